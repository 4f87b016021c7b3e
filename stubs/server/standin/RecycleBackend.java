// Stand-in: the recycle backend that the SDK's RecycleAPI (com.talrelor.recycle) talks to, served on
// HostServer for the hosts api.partner.example (the envelope calls of Constant and the plain GETs of
// delivery address and price history), www.partner.example (courier route), logreport.partner.example
// (log reports) and restapi.amap.com (region lookup). It speaks the envelope of
// com.talrelor.encryption.utils: a request {"data", "key", "header"} has its data encrypted to this
// backend's public key (gzip when header.gzip), the client's public key in "key"; the answer
// {"data", "sign", "header": {statusCode, statusMsg, dataEncoding}} has its data encrypted to the
// client's key and signed with this backend's key. Its key pair is made at start; the caller hands
// publicKey() to RecycleAPI.init(Context, String). Each answer is computed from the request, the data
// set stubs/data/recycle.json and what earlier calls stored (users and sessions, orders, coupons, read
// flags, feedback, searches, log reports). It also plays the SMS gateway (sms) and, for tests, can sign
// its answers wrongly (forgeSignatures), as an answer damaged on the way would be.
package standin;

import android.util.Base64;

import com.talrelor.encryption.gzip;
import com.talrelor.encryption.rsa;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class RecycleBackend {
    /** A call turned down: its statusCode and statusMsg, and no data. */
    private static class Refused extends Exception {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final String publicKey;
    private final String privateKey;
    private final JSONObject data;
    private final int pageSize;
    private final Random random = new Random();
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, JSONObject> sessions = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private final List<JSONObject> deviceReports = new ArrayList<>();
    private final Set<String> read = new HashSet<>();
    private final Set<String> alipayTargets = new HashSet<>();
    private final Map<String, Integer> searches = new LinkedHashMap<>();
    private final List<String> logReports = Collections.synchronizedList(new ArrayList<>());
    private int verifications;
    private boolean forge;

    private RecycleBackend() throws Exception {
        Map<String, Object> keys = rsa.initKey();
        publicKey = rsa.getPublicKey(keys);
        privateKey = rsa.getPrivateKey(keys);
        data = new JSONObject(new String(getClass().getResourceAsStream("/recycle.json").readAllBytes(), StandardCharsets.UTF_8));
        pageSize = data.getInt("pageSize");
        for (Object keyword : list(data.getJSONArray("hotKeywords"))) {
            searches.put((String) keyword, 1);
        }
    }

    /** Makes the key pair and serves the backend's hosts on the running HostServer. */
    public static RecycleBackend start(HostServer hosts) throws Exception {
        RecycleBackend backend = new RecycleBackend();
        hosts.host("api.partner.example", backend::api);
        hosts.host("www.partner.example", backend::route);
        hosts.host("logreport.partner.example", backend::logReport);
        hosts.host("restapi.amap.com", backend::regeo);
        return backend;
    }

    /** The public key (Base64 X.509) the client encrypts to and checks the signatures with. */
    public String publicKey() {
        return publicKey;
    }

    /** The last verify code sent to a mobile number, as its phone would show it. */
    public synchronized String sms(String mobile) {
        return sms.get(mobile);
    }

    /** The log reports received, each as its decoded query. */
    public List<String> logReports() {
        return logReports;
    }

    public synchronized void forgeSignatures(boolean on) {
        forge = on;
    }

    // ---- the envelope ----

    private synchronized HostServer.Answer api(String path, String query, String body) throws Exception {
        Map<String, String> params = params(query);
        if (path.equals("/api/common/getDeliveryAddress")) {
            JSONObject address = data.getJSONObject("delivery").optJSONObject(params.get("platform"));
            return json(address == null ? o("_errCode", "1", "_errMsg", "no such platform") : o("_errCode", "0", "_data", address));
        }
        if (path.equals("/api/product/getPriceHistory")) {
            return json(priceHistory(params.get("productId")));
        }
        JSONObject request = new JSONObject(body);
        JSONObject header = request.getJSONObject("header");
        boolean zip = header.optBoolean("gzip");
        byte[] plain = rsa.decryptByPrivateKey(Base64.decode(request.getString("data"), Base64.DEFAULT), privateKey);
        JSONObject in = new JSONObject(zip ? gzip.uncompress(plain) : new String(plain));
        JSONObject status = o("statusCode", "SUCCESS", "statusMsg", "OK");
        JSONObject answer = o("header", status);
        try {
            String out = call(path.substring("/api/".length()), in, header.optString("sid")).toString();
            byte[] cipher = rsa.encryptByPublicKey(zip ? gzip.compress(out) : out.getBytes(), request.getString("key"));
            answer.put("data", Base64.encodeToString(cipher, Base64.NO_WRAP)).put("sign", sign(cipher));
            status.put("dataEncoding", zip ? "gzip" : "plain");
        } catch (Refused e) {
            status.put("statusCode", e.code).put("statusMsg", e.getMessage());
        }
        return json(answer);
    }

    private String sign(byte[] cipher) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
        signature.update(forge ? new byte[1] : cipher);
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    private Object call(String call, JSONObject in, String sid) throws Exception {
        JSONObject user = sessions.get(sid);
        switch (call) {
            case "device/verify": {
                List<JSONObject> found = deviceProducts(in.getJSONObject("deviceInfo"));
                if (found.isEmpty()) {
                    return o("status", 0, "no", "", "model", "", "id", 0);
                }
                JSONObject product = found.get(0);
                for (JSONObject p : found) {
                    if (p.getString("storage").equals(in.getJSONObject("deviceInfo").optString("storage"))) {
                        product = p;
                    }
                }
                return o("status", 1, "no", String.format(Locale.US, "V%05d", ++verifications), "model", product.getString("name"),
                        "id", product.getInt("id"));
            }
            case "device/info": {
                JSONArray products = new JSONArray();
                for (JSONObject p : deviceProducts(in.getJSONObject("deviceInfo"))) {
                    products.put(o("id", p.getInt("id"), "name", p.getString("name"), "icon", icon(p), "optionList", data.getJSONArray("options")));
                }
                return o("common_id", 0, "productList", products);
            }
            case "device/report":
                deviceReports.add(in);
                return o("reportId", deviceReports.size());
            case "product/getBrands":
                return o("brandList", data.getJSONArray("brands"));
            case "product/getProducts":
                return productPage(brandProducts(in.getInt("brandId")), in.getInt("page"));
            case "product/search": {
                String key = in.getString("key").trim();
                searches.merge(key, 1, Integer::sum);
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject p : products()) {
                    if (p.getString("name").toLowerCase(Locale.US).contains(key.toLowerCase(Locale.US))) {
                        found.add(p);
                    }
                }
                return productPage(found, in.getInt("page"));
            }
            case "product/hotSearch": {
                List<String> keywords = new ArrayList<>(searches.keySet());
                keywords.sort((a, b) -> searches.get(b) - searches.get(a));
                return o("keywordsList", new JSONArray(keywords.subList(0, Math.min(5, keywords.size()))));
            }
            case "product/getAll": {
                int type = -1;
                for (JSONObject t : objects(data.getJSONArray("types"))) {
                    type = t.getString("name").equals(in.getString("type")) ? t.getInt("id") : type;
                }
                if (type < 0) {
                    throw new Refused("PARAM_ERROR", "no such type");
                }
                JSONArray brands = new JSONArray();
                for (JSONObject b : typeBrands(type)) {
                    JSONArray products = new JSONArray();
                    for (JSONObject p : brandProducts(b.getInt("id"))) {
                        products.put(product(p));
                    }
                    brands.put(o("id", b.getInt("id"), "name", b.getString("name"), "icon", b.getString("icon"), "productList", products));
                }
                return o("expire", data.getInt("expire"), "brandList", brands);
            }
            case "product/typeBrand": {
                JSONArray types = new JSONArray();
                for (JSONObject t : objects(data.getJSONArray("types"))) {
                    types.put(o("id", t.getInt("id"), "name", t.getString("name"), "brandList", new JSONArray(typeBrands(t.getInt("id")))));
                }
                return o("typeList", types);
            }
            case "product/productList": {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject b : typeBrands(in.getInt("typeId"))) {
                    if (in.getInt("brandId") == 0 || in.getInt("brandId") == b.getInt("id")) {
                        found.addAll(brandProducts(b.getInt("id")));
                    }
                }
                return o("productList", beans(page(found, in.getInt("page"))));
            }
            case "product/highPriceRecycle": {
                List<JSONObject> all = products();
                all.sort((a, b) -> maxPrice(b) - maxPrice(a));
                return o("productList", beans(all.subList(0, 3)));
            }
            case "product/getOptions":
                productById(in.getInt("productId"));
                return o("optionList", data.getJSONArray("options"));
            case "product/evaluate":
                return o("price", price(productById(in.getInt("productId")), in.getJSONArray("answerList")), "date", day(0));
            case "product/historyPrice": {
                JSONArray prices = productById(in.getInt("productId")).getJSONArray("prices");
                JSONArray priceList = new JSONArray();
                for (int i = 0; i < prices.length(); i++) {
                    Calendar month = Calendar.getInstance();
                    month.set(Calendar.DAY_OF_MONTH, 1);
                    month.add(Calendar.MONTH, i - prices.length() + 1);
                    priceList.put(o("price", prices.getInt(i), "time", (int) (month.getTimeInMillis() / 1000)));
                }
                int last = prices.getInt(prices.length() - 1);
                return o("forecast", o("interval", "30 day", "price", last - drop(prices)), "priceList", priceList);
            }
            case "order/submit": {
                JSONObject product = productById(in.getInt("productId"));
                payway(in.getInt("paywayId"));
                JSONObject order = o("orderId", String.format(Locale.US, "R%s%03d", day(0).replace("-", ""), orders.size() + 1),
                        "userId", signedIn(user).getInt("userId"), "productName", product.getString("name"),
                        "price", price(product, in.getJSONArray("answerList")), "orderStatus", "PLACE",
                        "addTime", now(), "mobile", in.optString("mobile"), "paywayId", in.getInt("paywayId"));
                orders.add(order);
                return o("orderId", order.getString("orderId"));
            }
            case "order/list": {
                String flag = in.getString("orderStatusFlag").replace("ORDER_LIST_", "");
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject order : orders) {
                    if (order.getInt("userId") == signedIn(user).getInt("userId")
                            && (flag.equals("ALL") || flag.equals(order.getString("orderStatus")))) {
                        found.add(order);
                    }
                }
                return o("orderList", new JSONArray(page(found, in.getInt("page"))));
            }
            case "order/detail":
                return order(user, in);
            case "order/status": {
                JSONObject order = order(user, in);
                return o("orderId", order.getString("orderId"), "orderStatus", order.getString("orderStatus"));
            }
            case "order/cancel":
                placed(order(user, in)).put("orderStatus", "CANCEL");
                return o("orderId", in.getString("orderId"), "orderStatus", "CANCEL");
            case "order/postSF": {
                JSONObject order = placed(order(user, in));
                order.put("orderStatus", "RECEIVE").put("pickup", in)
                        .put("mailno", String.format(Locale.US, "SF%010d", Math.abs(order.getString("orderId").hashCode())));
                return o("orderId", order.getString("orderId"), "mailno", order.getString("mailno"));
            }
            case "order/postSFConfig":
                return o("dateList", visitDates());
            case "user/sendVerifyCode": {
                String mobile = in.getString("mobile");
                if (!mobile.matches("1\\d{10}")) {
                    throw new Refused("MOBILE_ERROR", "not a mobile number");
                }
                sms.put(mobile, String.format(Locale.US, "%06d", random.nextInt(1000000)));
                return o("mobile", mobile, "expire", 300);
            }
            case "user/login":
                if ("wechat".equals(in.optString("type"))) {
                    return session("wechat:" + in.getJSONObject("wechatInfo").optString("openid"), "WeChat user");
                }
                // a mobile login, like user/mobileRelogin
            case "user/mobileRelogin": {
                String mobile = in.getString("mobile");
                if (!in.getString("verifyCode").equals(sms.get(mobile))) {
                    throw new Refused("VERIFY_CODE_ERROR", "wrong verify code");
                }
                sms.remove(mobile);
                return session(mobile, mobile.substring(0, 3) + "****" + mobile.substring(7));
            }
            case "user/logout":
                sessions.remove(sid);
                return o("userId", signedIn(user).getInt("userId"));
            case "pay/paywayList":
                return o("paywayList", data.getJSONArray("payways"));
            case "pay/alipayAuthCode": {
                String target = "T" + Math.abs(random.nextLong());
                alipayTargets.add(target);
                String query = "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&target_id=" + target;
                return o("alipay_sign", query + "&sign=" + sign(query.getBytes()));
            }
            case "pay/alipayUserInfo": {
                String code = in.getString("authCode");
                if (!alipayTargets.remove(code)) {
                    throw new Refused("AUTH_CODE_ERROR", "unknown auth code");
                }
                return o("alipayUserId", String.format(Locale.US, "2088%012d", Math.abs(code.hashCode())), "authCode", code);
            }
            case "region/areaAll": {
                JSONArray provinces = new JSONArray();
                for (JSONObject p : objects(data.getJSONArray("provinces"))) {
                    provinces.put(o("id", p.getString("id"), "name", p.getString("name"), "cityList", cities(p)));
                }
                return o("provinceList", provinces);
            }
            case "region/all": {
                JSONArray cities = new JSONArray();
                for (JSONObject p : objects(data.getJSONArray("provinces"))) {
                    for (Object city : list(cities(p))) {
                        cities.put(city);
                    }
                }
                return o("cityList", cities);
            }
            case "region/cityMetro": {
                JSONArray lines = new JSONArray();
                for (JSONObject p : objects(data.getJSONArray("provinces"))) {
                    for (JSONObject city : objects(p.getJSONArray("cities"))) {
                        for (Object line : list(city.getJSONArray("metro"))) {
                            lines.put(line);
                        }
                    }
                }
                return o("cityMetroList", lines);
            }
            case "region/visitConfig":
                for (JSONObject p : objects(data.getJSONArray("provinces"))) {
                    for (JSONObject city : objects(p.getJSONArray("cities"))) {
                        if (city.getString("id").equals(in.getString("cityId"))) {
                            return o("dateList", visitDates());
                        }
                    }
                }
                throw new Refused("CITY_NOT_SERVED", "no visits in this city");
            case "common/about":
            case "common/help": {
                String name = call.substring("common/".length());
                JSONObject text = data.getJSONObject("texts").getJSONObject(name);
                return o(name, o("htmlContent", "<p>" + text.getString("text") + "</p>", "textContent", text.getString("text"),
                        "url", text.getString("url"), "type", name));
            }
            case "common/banner":
                return o("bannerList", data.getJSONArray("banners"));
            case "message/list": {
                JSONArray messages = new JSONArray();
                for (JSONObject m : page(objects(data.getJSONArray("messages")), in.getInt("page"))) {
                    messages.put(new JSONObject(m.toString()).put("isRead", read.contains(m.getString("id")) ? 1 : 0));
                }
                return o("messageList", messages);
            }
            case "message/updateRead":
                for (JSONObject m : objects(data.getJSONArray("messages"))) {
                    if (m.getString("id").equals(in.getString("id"))) {
                        read.add(m.getString("id"));
                        return o("id", m.getString("id"), "isRead", 1);
                    }
                }
                throw new Refused("MESSAGE_NOT_EXIST", "no such message");
            case "discovery/list": {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject d : objects(data.getJSONArray("discovery"))) {
                    if (d.getInt("position") == in.getInt("positionId")) {
                        found.add(d);
                    }
                }
                return o("discoveryList", new JSONArray(page(found, in.getInt("page"))));
            }
            case "feedback/types":
                return o("feedbackTypeList", data.getJSONArray("feedbackTypes"));
            case "feedback/submit":
            case "feedback/add": {
                String text = in.optString(call.endsWith("add") ? "content" : "details").trim();
                boolean typeKnown = !call.endsWith("add");
                for (JSONObject t : objects(data.getJSONArray("feedbackTypes"))) {
                    typeKnown |= t.getInt("id") == in.optInt("typeId");
                }
                if (text.isEmpty() || !typeKnown) {
                    throw new Refused("PARAM_ERROR", "no text or no such kind");
                }
                feedback.add(in);
                return o("feedbackId", feedback.size());
            }
            case "activity/allowActivityList": {
                int total = total(in);
                JSONArray list = new JSONArray();
                for (JSONObject a : objects(data.getJSONArray("activities"))) {
                    if (total >= a.getInt("min")) {
                        list.put(o("Fcoupon_money", total * a.getInt("rate") / 100, "Factivity_name", a.getString("name"),
                                "Factivity_des", a.getString("desc"), "Factivity_id", a.getString("id"), "Factivity_reward",
                                new JSONArray().put(o("Ftype", "rate", "Fmin_item", "" + a.getInt("min"), "Fadd_rate", "" + a.getInt("rate"),
                                        "Fcondition_unit", "yuan"))));
                    }
                }
                return o("sid", user == null ? null : sid, "list", list);
            }
            case "coupon/getAllowCouponList": {
                int total = total(in);
                JSONArray list = new JSONArray();
                for (JSONObject c : objects(signedIn(user).getJSONArray("coupons"))) {
                    JSONObject coupon = coupon(c.getString("couponId"));
                    list.put(o("couponsId", coupon.getString("id"), "couponsName", coupon.getString("name"), "couponsDesc", coupon.getString("desc"),
                            "desc", coupon.getString("desc"), "couponsValue", coupon.getInt("value"), "minQuation", coupon.getInt("limit"),
                            "couponsSerial", c.getString("serialNo"), "couponsValidity", c.getString("validEndTime"),
                            "isCanUse", c.getInt("status") == 0 && total >= coupon.getInt("limit") ? 1 : 0));
                }
                return o("couponsList", list);
            }
            case "coupon/getUserList": {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject c : objects(signedIn(user).getJSONArray("coupons"))) {
                    if (c.getString("status").equals(in.getString("status"))) {
                        found.add(c);
                    }
                }
                int from = Math.min(found.size(), (in.getInt("pageIndex") - 1) * in.getInt("pageSize"));
                return o("couponUseLogList", new JSONArray(found.subList(from, Math.min(found.size(), from + in.getInt("pageSize")))));
            }
            case "coupon/addByCode": {
                JSONArray mine = signedIn(user).getJSONArray("coupons");
                for (JSONObject coupon : objects(data.getJSONArray("coupons"))) {
                    if (coupon.getString("code").equalsIgnoreCase(in.getString("couponCode"))) {
                        for (JSONObject c : objects(mine)) {
                            if (c.getString("couponId").equals(coupon.getString("id"))) {
                                throw new Refused("COUPON_ALREADY_ADDED", "coupon already added");
                            }
                        }
                        JSONObject c = o("couponId", coupon.getString("id"), "couponName", coupon.getString("name"),
                                "couponDes", coupon.getString("desc"), "couponValue", coupon.getInt("value"),
                                "couponValueLimit", coupon.getInt("limit"), "userId", "" + user.getInt("userId"),
                                "serialNo", String.format(Locale.US, "S%d%04d", user.getInt("userId"), mine.length() + 1),
                                "addTime", now(), "validBeginTime", day(0), "validEndTime", day(coupon.getInt("days")), "status", 0);
                        mine.put(c);
                        return o("couponId", coupon.getString("id"), "serialNo", c.getString("serialNo"));
                    }
                }
                throw new Refused("COUPON_NOT_EXIST", "no such coupon");
            }
            default:
                throw new Refused("NOT_FOUND", "no such call: " + call);
        }
    }

    // ---- the plain GETs ----

    private synchronized HostServer.Answer route(String path, String query, String body) throws Exception {
        String id = params(query).get("orderid");
        for (JSONObject order : orders) {
            if (order.getString("orderId").equals(id) && order.has("mailno")) {
                JSONObject pickup = order.getJSONObject("pickup");
                JSONObject step = o("acceptTime", pickup.getString("sendTime"), "acceptAddress", pickup.getString("address"),
                        "remark", data.getJSONObject("texts").getString("route"));
                return json(o("code", 0, "data", o("mailno", order.getString("mailno"), "routeList", new JSONArray().put(step))));
            }
        }
        return json(o("code", 1, "msg", "no route for this order"));
    }

    private HostServer.Answer logReport(String path, String query, String body) throws Exception {
        logReports.add(URLDecoder.decode(query, "UTF-8"));
        return json(o("ret", "0"));
    }

    private synchronized HostServer.Answer regeo(String path, String query, String body) throws Exception {
        String[] location = String.valueOf(params(query).get("location")).split(",");
        if (location.length != 2) {
            return json(o("status", "0", "info", "INVALID_PARAMS"));
        }
        double longitude = Double.parseDouble(location[0]);
        double latitude = Double.parseDouble(location[1]);
        String province = "";
        for (JSONObject p : objects(data.getJSONArray("provinces"))) {
            for (JSONObject city : objects(p.getJSONArray("cities"))) {
                JSONArray box = city.getJSONArray("box");
                if (longitude >= box.getDouble(0) && latitude >= box.getDouble(1) && longitude <= box.getDouble(2) && latitude <= box.getDouble(3)) {
                    province = p.getString("name");
                }
            }
        }
        return json(o("status", "1", "info", "OK", "regeocode", o("addressComponent", o("province", province))));
    }

    /** The month-on-month drops of a product's price, the last one the drop expected next month. */
    private JSONObject priceHistory(String productId) throws Exception {
        for (JSONObject p : products()) {
            if (String.valueOf(p.getInt("id")).equals(productId)) {
                JSONArray prices = p.getJSONArray("prices");
                JSONArray drops = new JSONArray();
                JSONArray months = new JSONArray();
                for (int i = 1; i <= prices.length(); i++) {
                    drops.put(i < prices.length() ? prices.getInt(i - 1) - prices.getInt(i) : drop(prices));
                    Calendar month = Calendar.getInstance();
                    month.add(Calendar.MONTH, i - prices.length() + 1);
                    months.put(new SimpleDateFormat("yyyy-MM", Locale.US).format(month.getTime()));
                }
                return o("_errCode", "0", "_data", o("prices", drops, "months", months));
            }
        }
        return o("_errCode", "1", "_errMsg", "no such product");
    }

    // ---- the data set and the stored state ----

    private List<JSONObject> products() throws JSONException {
        return objects(data.getJSONArray("products"));
    }

    private JSONObject productById(int id) throws Exception {
        for (JSONObject p : products()) {
            if (p.getInt("id") == id) {
                return p;
            }
        }
        throw new Refused("PRODUCT_NOT_EXIST", "no such product");
    }

    /** The products of the brand and model that a device report names. */
    private List<JSONObject> deviceProducts(JSONObject info) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject b : objects(data.getJSONArray("brands"))) {
            if (b.getString("name").equalsIgnoreCase(info.optString("brand"))) {
                for (JSONObject p : brandProducts(b.getInt("id"))) {
                    if (p.getString("model").equalsIgnoreCase(info.optString("model"))) {
                        found.add(p);
                    }
                }
            }
        }
        return found;
    }

    private List<JSONObject> typeBrands(int type) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject b : objects(data.getJSONArray("brands"))) {
            if (b.getInt("type") == type) {
                found.add(o("id", b.getInt("id"), "name", b.getString("name"), "icon", b.getString("icon")));
            }
        }
        return found;
    }

    private List<JSONObject> brandProducts(int brand) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : products()) {
            if (p.getInt("brand") == brand) {
                found.add(p);
            }
        }
        return found;
    }

    private static int maxPrice(JSONObject product) {
        JSONArray prices = product.optJSONArray("prices");
        return prices.optInt(prices.length() - 1);
    }

    /** The average month-on-month drop of a price history. */
    private static int drop(JSONArray prices) throws JSONException {
        return (prices.getInt(0) - prices.getInt(prices.length() - 1)) / (prices.length() - 1);
    }

    private static String icon(JSONObject product) throws JSONException {
        return "product/" + product.getInt("id") + ".png";
    }

    private static JSONObject product(JSONObject p) throws JSONException {
        return o("id", p.getInt("id"), "name", p.getString("name"), "icon", icon(p), "maxPrice", maxPrice(p));
    }

    private JSONObject productPage(List<JSONObject> all, int page) throws JSONException {
        JSONArray products = new JSONArray();
        for (JSONObject p : page(all, page)) {
            products.put(product(p));
        }
        return o("pageInfo", o("currentPage", page, "totalPage", (all.size() + pageSize - 1) / pageSize, "pageSize", pageSize,
                "total", all.size()), "productList", products);
    }

    private static JSONArray beans(List<JSONObject> products) throws JSONException {
        JSONArray beans = new JSONArray();
        for (JSONObject p : products) {
            beans.put(o("productid", "" + p.getInt("id"), "productname", p.getString("name"), "productlogo", icon(p),
                    "maxprice", "" + maxPrice(p)));
        }
        return beans;
    }

    private List<JSONObject> page(List<JSONObject> all, int page) {
        int from = Math.max(0, Math.min(all.size(), (page - 1) * pageSize));
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    /** The highest price less the cut of each answer given; every option must be answered. */
    private int price(JSONObject product, JSONArray answers) throws Exception {
        int cut = 0;
        for (JSONObject option : objects(data.getJSONArray("options"))) {
            JSONObject given = null;
            for (JSONObject answer : objects(option.getJSONArray("answerList"))) {
                for (JSONObject a : objects(answers)) {
                    given = a.getInt("optionId") == option.getInt("id") && a.getInt("answerId") == answer.getInt("id") ? answer : given;
                }
            }
            if (given == null) {
                throw new Refused("ANSWER_MISSING", "not answered: " + option.getString("name"));
            }
            cut += given.getInt("cut");
        }
        return maxPrice(product) * (100 - cut) / 100;
    }

    private JSONObject payway(int id) throws Exception {
        for (JSONObject p : objects(data.getJSONArray("payways"))) {
            if (p.getInt("id") == id) {
                return p;
            }
        }
        throw new Refused("PAYWAY_NOT_EXIST", "no such payway");
    }

    private JSONObject coupon(String id) throws JSONException {
        for (JSONObject c : objects(data.getJSONArray("coupons"))) {
            if (c.getString("id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The price of the products asked about, in yuan (the requests give cents). */
    private static int total(JSONObject in) throws JSONException {
        int total = 0;
        for (JSONObject p : objects(in.getJSONArray("productList"))) {
            total += p.getInt("price") * p.getInt("num") / 100;
        }
        return total;
    }

    private JSONArray visitDates() throws JSONException {
        JSONArray dates = new JSONArray();
        for (int i = 1; i <= data.getInt("visitDays"); i++) {
            dates.put(o("date", day(i), "timeList", data.getJSONArray("visitTimes")));
        }
        return dates;
    }

    private static JSONArray cities(JSONObject province) throws JSONException {
        JSONArray cities = new JSONArray();
        for (JSONObject city : objects(province.getJSONArray("cities"))) {
            cities.put(o("id", city.getString("id"), "name", city.getString("name")));
        }
        return cities;
    }

    private static JSONObject signedIn(JSONObject user) throws Refused {
        if (user == null) {
            throw new Refused("UNAUTHORIZATION_ERROR", "not signed in");
        }
        return user;
    }

    /** Signs the user of this mobile (or WeChat id) in, making the user at the first time. */
    private JSONObject session(String account, String name) throws JSONException {
        JSONObject user = users.get(account);
        if (user == null) {
            user = o("userId", users.size() + 1, "username", name, "coupons", new JSONArray());
            users.put(account, user);
        }
        String sid = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(sid, user);
        return o("sid", sid, "userInfo", o("username", user.getString("username"), "userId", user.getInt("userId")));
    }

    private JSONObject order(JSONObject user, JSONObject in) throws Exception {
        for (JSONObject order : orders) {
            if (order.getString("orderId").equals(in.getString("orderId")) && order.getInt("userId") == signedIn(user).getInt("userId")) {
                return order;
            }
        }
        throw new Refused("ORDER_NOT_EXIST", "no such order");
    }

    private static JSONObject placed(JSONObject order) throws Exception {
        if (!order.getString("orderStatus").equals("PLACE")) {
            throw new Refused("ORDER_STATUS_ERROR", "order is " + order.getString("orderStatus"));
        }
        return order;
    }

    // ---- JSON and small helpers ----

    private static JSONObject o(Object... keysAndValues) throws JSONException {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return json;
    }

    private static List<Object> list(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.get(i));
        }
        return list;
    }

    private static List<JSONObject> objects(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    private static Map<String, String> params(String query) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static String day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date());
    }

    private static HostServer.Answer json(JSONObject json) {
        return HostServer.Answer.json(json.toString());
    }
}
