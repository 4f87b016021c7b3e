// Stand-in for the ATM backend: the hosts boss.recycler.example (device registration and the
// device-id url), backend.vendor.example (prices), api.vendor.example (the app update) and
// static.vendor.example (product pictures), served by HostServer. Products and the offered version
// come from stubs/data/atm-backend.json; registered devices and the evaluated price of each
// detection id (recorded by the Kiosk stand-in) are kept while it runs.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class AtmBackend {
    /** The kiosk's machine number: the phone publishes to its topic. */
    public static final String MACHINE = "kiosk-1";

    private final JsonObject data;
    private final Map<String, String> secrets = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> evaluations = new ConcurrentHashMap<>();
    private volatile String lastDevice;

    public AtmBackend(HostServer hosts) {
        this(hosts, load());
    }

    public AtmBackend(HostServer hosts, JsonObject data) {
        this.data = data;
        hosts.host("boss.recycler.example", this::boss);
        hosts.host("backend.vendor.example", this::prices);
        hosts.host("api.vendor.example", this::update);
        hosts.host("static.vendor.example", (path, query, body) -> picture(path));
    }

    public static JsonObject load() {
        return JsonParser.parseReader(new InputStreamReader(AtmBackend.class.getResourceAsStream("/atm-backend.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A device registered here logs in to the broker with the secret it was given. */
    public boolean checkSecret(String deviceName, String secret) {
        return deviceName != null && secret != null && secret.equals(secrets.get(deviceName));
    }

    /** The ATM device name of the phone that last asked for its device id: the kiosk sends to it. */
    public String phoneDeviceNum() {
        return lastDevice == null ? null : deviceNum(lastDevice);
    }

    /** What the kiosk evaluated a detection of this brand and model at. */
    public void record(String detectionId, String brand, String model, String price, String downprice) {
        JsonObject product = product(brand, model);
        JsonObject info = new JsonObject();
        info.addProperty("price", price);
        info.addProperty("downprice", downprice);
        info.addProperty("avgprice", product == null ? "" : product.get("avgprice").getAsString());
        info.addProperty("picurl", product == null ? "" : product.get("picurl").getAsString());
        evaluations.put(detectionId, info);
    }

    private static String deviceNum(String deviceName) {
        return "phone-" + deviceName;
    }

    private HostServer.Answer boss(String path, String query, String body) {
        if (path.equals("/device/registerDevice")) {
            String name = param(body, "deviceName");
            if (name == null || name.isEmpty()) {
                return fail("deviceName is empty");
            }
            String secret = secrets.computeIfAbsent(name, n -> UUID.randomUUID().toString());
            JsonObject info = new JsonObject();
            info.addProperty("deviceName", name);
            info.addProperty("deviceSecret", secret);
            info.addProperty("url", "https://boss.recycler.example/device/getDeviceId?deviceName=" + name);
            return ok(info);
        }
        if (path.equals("/device/getDeviceId") && query != null && query.startsWith("deviceName=")) {
            String name = query.substring("deviceName=".length());
            if (!secrets.containsKey(name)) {
                return null;
            }
            lastDevice = name;
            JsonObject ids = new JsonObject();
            ids.addProperty("device_num", deviceNum(name));
            ids.addProperty("machine_num", MACHINE);
            return HostServer.Answer.json(ids.toString());
        }
        return null;
    }

    private HostServer.Answer prices(String path, String query, String body) {
        if (path.equals("/device/getProductInfo")) {
            JsonObject product = product(param(body, "brand"), param(body, "model"));
            if (product == null) {
                return fail("unknown product");
            }
            JsonObject info = new JsonObject();
            for (String key : new String[]{"maxprice", "avgprice", "picurl"}) {
                info.add(key, product.get(key));
            }
            return ok(info);
        }
        if (path.equals("/device/getProductEvaluateInfo")) {
            JsonObject info = evaluations.get(String.valueOf(param(body, "detetion_id")));
            return info == null ? fail("unknown detection") : ok(info);
        }
        return null;
    }

    private HostServer.Answer update(String path, String query, String body) {
        return path.equals("/api/common/checkUpdateAndroid") ? ok(data.getAsJsonObject("update")) : null;
    }

    /** A plain placeholder picture for every product picture asked for. */
    private HostServer.Answer picture(String path) throws Exception {
        if (!path.startsWith("/img/phone/")) {
            return null;
        }
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(0x3F, 0x7F, 0xBF));
        g.fillRect(0, 0, 48, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new HostServer.Answer("image/png", out.toByteArray());
    }

    private JsonObject product(String brand, String model) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("brand").getAsString().equalsIgnoreCase(brand) && p.get("model").getAsString().equalsIgnoreCase(model)) {
                return p;
            }
        }
        return null;
    }

    private static String param(String body, String key) {
        JsonElement value = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("_param").get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static HostServer.Answer ok(JsonObject info) {
        JsonObject data = new JsonObject();
        data.addProperty("_ret", "0");
        data.add("dataInfo", info);
        JsonObject answer = new JsonObject();
        answer.add("_data", data);
        return HostServer.Answer.json(answer.toString());
    }

    private static HostServer.Answer fail(String why) {
        JsonObject data = new JsonObject();
        data.addProperty("_ret", "1");
        data.addProperty("_errStr", why);
        JsonObject answer = new JsonObject();
        answer.add("_data", data);
        return HostServer.Answer.json(answer.toString());
    }
}
