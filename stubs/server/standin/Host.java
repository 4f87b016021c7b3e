// The part of Android that Robolectric, the app's host here, leaves to its caller: it creates the
// activities and delivers to the services what the app starts, one instance per service as the
// system would; it gives the splash's GLSurfaceView the GL10 of a surface Robolectric never
// creates; it puts the phone on a Wi-Fi network; and it tells what a screen shows.
package standin;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordario.atm.app.AtmSplashActivity;
import com.tordario.atm.app.FirstPageActivity;
import com.tordario.atm.app.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

public class Host {
    public static final String GL_VENDOR = "Robolectric";
    public static final String GL_RENDERER = "Robolectric software renderer";

    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final List<Intent> outside = new ArrayList<>();

    /**
     * Starts the app as the launcher does: the splash, its GL surface, then the first page it
     * opens.
     */
    public FirstPageActivity launch() throws Exception {
        phoneHardware();
        ActivityController<AtmSplashActivity> splash = Robolectric.buildActivity(AtmSplashActivity.class).setup();
        activities.add(splash);
        createGlSurface(splash.get(), R.id.glfvLogo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        run();
        return top(FirstPageActivity.class);
    }

    /** Starts an activity of the app as another app would. */
    public void start(Class<? extends Activity> cls) {
        start(new Intent(app, cls));
        run();
    }

    /**
     * Does what the app asked the system for, as soon as it asked, and runs the main looper, until
     * nothing is left.
     */
    @SuppressWarnings("unchecked")
    public void run() {
        ShadowApplication system = shadowOf(app);
        while (true) {
            Intent intent;
            if ((intent = system.getNextStoppedService()) != null) {
                ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
                if (service != null) {
                    service.destroy();
                }
            } else if ((intent = system.getNextStartedService()) != null) {
                String name = intent.getComponent().getClassName();
                ServiceController<? extends Service> service = services.get(name);
                if (service == null) {
                    service = Robolectric.buildService((Class<? extends Service>) load(name), intent).create();
                    services.put(name, service);
                }
                service.withIntent(intent).startCommand(0, 1);
            } else if ((intent = system.getNextStartedActivity()) != null) {
                start(intent);
            } else if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                services.values().removeIf(service -> {
                    if (shadowOf(service.get()).isStoppedBySelf()) {
                        service.destroy();
                        return true;
                    }
                    return false;
                });
                for (ActivityController<? extends Activity> a : new ArrayList<>(activities)) {
                    if (a.get().isFinishing()) {
                        activities.remove(a);
                        a.pause().stop().destroy();
                    }
                }
                return;
            }
        }
    }

    /** Ends the app as the system ends its process: each running service is destroyed. */
    public void stop() {
        services.values().forEach(ServiceController::destroy);
        services.clear();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            outside.add(intent);
            return;
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) load(component.getClassName());
        ActivityController<? extends Activity> top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        boolean reuse = (intent.getFlags() & (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)) != 0
                || cls.getName().endsWith("AtmMainActivity");
        if (top != null && reuse && top.get().getClass() == cls && !top.get().isFinishing()) {
            top.newIntent(intent);
            return;
        }
        if (top != null) {
            top.pause();
        }
        activities.add(Robolectric.buildActivity(cls, intent).setup());
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screens of other apps (dialer, settings) that the app opened, in order. */
    public List<Intent> outside() {
        return outside;
    }

    /** The newest live activity of that class, or null. */
    public <T extends Activity> T top(Class<T> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (cls.isInstance(a) && !a.isFinishing()) {
                return cls.cast(a);
            }
        }
        return null;
    }

    /** The running instance of that service, or null. */
    public <T extends Service> T service(Class<T> cls) {
        ServiceController<? extends Service> service = services.get(cls.getName());
        return service == null ? null : cls.cast(service.get());
    }

    /** The activity on top. */
    public Activity screen() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /**
     * Runs the app until the condition holds, for up to timeoutMillis; the main looper's clock
     * goes on with the time waited.
     */
    public boolean await(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            run();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** A phone has a back and a front camera. */
    private void phoneHardware() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
    }

    /** Creates the GL surface of the activity's GLSurfaceView: its renderer gets a GL10. */
    public static void createGlSurface(Activity activity, int glSurfaceViewId) throws Exception {
        GLSurfaceView view = activity.findViewById(glSurfaceViewId);
        Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
        field.setAccessible(true);
        GLSurfaceView.Renderer renderer = (GLSurfaceView.Renderer) field.get(view);
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("glGetString")) {
                        return (Integer) args[0] == GL10.GL_VENDOR ? GL_VENDOR : GL_RENDERER;
                    }
                    return null;
                });
        renderer.onSurfaceCreated(gl, null);
    }

    /** Puts the phone on a Wi-Fi network with this SSID (the ATM's contains "atm"). */
    public static void joinWifi(Context context, String ssid) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{(byte) 192, (byte) 168, 1, 20}));
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
    }

    /** What a screen shows: its visible texts, in layout order. */
    public static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder(activity.getClass().getSimpleName()).append(':');
        texts(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getId() != View.NO_ID) {
            sb.append(" [picture ").append(view.getResources().getResourceEntryName(view.getId())).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
