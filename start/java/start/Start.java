/*
 * The start command (README, "Start"): runs the app under Robolectric with the bank server
 * stand-in (stubs/server) started on loopback and the app's server setting pointed at it.
 * Robolectric creates the manifest's Application; this then creates the manifest's launcher
 * activity, or the activity named by -Dstart=<class> with -Dextras=<key[:type]=value,...>,
 * goes on as the app does (see launch), taps the views named by -Dtap=<id,...> in turn as the user would, prints the shown screen's view tree and saves a PNG of it (-Dpng=<file>, default target/start/<Activity>.png). Surefire runs it only when
 * -Dstart is given (the "start" profile in pom.xml). With -Dasm=setup|auth|reset it plays the
 * pattern authenticator's ASM host instead (see asmHost), the request bundle in -Dextras.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bankserver.BankServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kr.co.bratavex.omb.config.AppConfig;

import org.alvivik.mobile.authenticator.AuthenticatorPreferences;
import org.alvivik.mobile.authenticator.interactor.OMSInteractor;

import standin.AndroidKeyStoreProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    private static BankServer server;

    /** Before the Application is created, so that the app reads the stand-in's address. */
    @BeforeClass
    public static void startServer() throws IOException {
        server = BankServer.start();
        server.log = System.out;
        System.setProperty(AppConfig.SERVER_SETTING, server.baseUrl()); // a constant: AppConfig is not loaded here
        System.out.println("bank server stand-in: " + server.baseUrl());
        AndroidKeyStoreProvider.install(); // the device's key store, for the app's keys
    }

    /**
     * What the device does at an app's start and Robolectric leaves out: the device's id, the
     * manifest's content providers (androidx.startup's runs the initializers that the manifest names),
     * and its screens: one that the manifest doesn't declare fails to start (ActivityNotFoundException),
     * and the system's permission dialog takes the request that Activity.requestPermissions sends.
     */
    private static void startDevice(Application app) throws Exception {
        shadowOf(app).checkActivities(true);
        ComponentName permissionDialog = new ComponentName(app.getPackageManager().getPermissionControllerPackageName(), "GrantPermissionsActivity");
        IntentFilter permissionRequest = new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS);
        permissionRequest.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(permissionDialog);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(permissionDialog, permissionRequest);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start", "");
        String asm = System.getProperty("asm", ""), extras = System.getProperty("extras", "");
        long wait = Long.getLong("wait", 3000);
        Activity shown = asm.isEmpty() ? launch("true".equals(name) ? "" : name, extras, wait) : asmHost(asm, extras, wait);
        show(shown, System.getProperty("png", "target/start/" + shown.getClass().getSimpleName() + ".png"));
    }

    /**
     * Creates the named activity (the manifest's launcher when name is empty) with the extras, then
     * goes on as the app does, until it rests for waitMs: each activity that the shown one starts is
     * created, a finished one hands its result back to the one that asked for it, and permissions
     * asked for are granted, as a user who allows them would; when it rests, it taps the next view that
     * -Dtap names (by id name) on the shown screen.
     */
    public static Activity launch(String name, String extras, long waitMs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startDevice(app);
        Intent intent = new Intent();
        if (name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) throw new IllegalStateException("the manifest names no launcher activity");
            name = found.get(0).activityInfo.name;
        }
        intent.setClassName(app, name);
        for (String extra : extras.split(",")) putExtra(intent, extra.trim());
        return goOn(create(intent), waitMs);
    }

    /**
     * The ASM host's part: its screen (a plain Activity, the stand-in for the ASM's own) creates
     * OMSInteractor with a Handler that prints each answer, and calls set-up, sign-in (with the most
     * tries the pattern screen allows) or reset with the request bundle (key=value,... as extras);
     * then it goes on from the pattern screen that opens, as launch does.
     */
    public static Activity asmHost(String call, String request, long waitMs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startDevice(app);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE); // as the intro's permission step leaves it
        Intent bundle = new Intent();
        for (String extra : request.split(",")) putExtra(bundle, extra.trim());
        Bundle requestData = bundle.getExtras() == null ? new Bundle() : bundle.getExtras();
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        OMSInteractor interactor = new OMSInteractor(host.get(), new Handler(Looper.getMainLooper(), msg -> {
            byte[] data = msg.getData().getByteArray("data");
            System.out.println("ASM answer: res " + msg.getData().getShort("res") + ", data " + (data == null ? "none" : data.length + " bytes"));
            return true;
        }));
        switch (call) {
            case "setup": interactor.innerAsyncSetupDlg(requestData); break;
            case "auth": interactor.innerAsnycAuthDlg(requestData, AuthenticatorPreferences.getPatternMaxErrCount()); break;
            case "reset": interactor.innerAsyncResetEnrollment(requestData); break;
            default: throw new IllegalArgumentException("-Dasm is setup, auth or reset: " + call);
        }
        return goOn(host, waitMs);
    }

    /** The loop of launch, from the first activity shown. */
    private static Activity goOn(ActivityController<? extends Activity> first, long waitMs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Deque<Shown> stack = new ArrayDeque<>();
        stack.push(new Shown(first, -1));
        Set<Object> answered = new HashSet<>();
        Deque<String> taps = new ArrayDeque<>();
        for (String tap : System.getProperty("tap", "").split(",")) if (!tap.trim().isEmpty()) taps.add(tap.trim());
        long end = System.currentTimeMillis() + waitMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Shown top = stack.peek();
            ShadowActivity shadow = shadowOf(top.controller.get());
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (asked != null && answered.add(asked)) {
                System.out.println("permissions granted: " + String.join(", ", asked.requestedPermissions));
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
                top.controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            } else if (next != null && next.intent.getComponent() == null) {
                System.out.println("started outside the app: " + next.intent);
            } else if (next != null) {
                System.out.println("started " + next.intent.getComponent().getClassName());
                top.controller.pause();
                stack.push(new Shown(create(next.intent), next.requestCode));
            } else if (top.controller.get().isFinishing() && stack.size() > 1) {
                stack.pop();
                top.controller.pause().stop().destroy();
                Shown under = stack.peek();
                if (top.requestCode >= 0) {
                    shadowOf(under.controller.get()).callOnActivityResult(top.requestCode, shadow.getResultCode(), shadow.getResultIntent());
                }
                under.controller.resume();
                System.out.println("back to " + under.controller.get().getClass().getName());
            } else if (!taps.isEmpty()) {
                String tap = taps.poll();
                View view = top.controller.get().findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName()));
                System.out.println(view == null ? "no view to tap: " + tap : "tapped " + tap);
                if (view != null) view.performClick();
            } else {
                Thread.sleep(20); // the server's answers come in on other threads
                continue;
            }
            end = System.currentTimeMillis() + waitMs;
        }
        return stack.peek().controller.get();
    }

    /** An activity on the back stack and the request code it was started with (-1: none). */
    private static final class Shown {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Shown(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private static ActivityController<? extends Activity> create(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** key=value (a String), or key:int=, key:long=, key:bool= */
    private static void putExtra(Intent intent, String extra) {
        int eq = extra.indexOf('=');
        if (eq < 0) return;
        String key = extra.substring(0, eq), value = extra.substring(eq + 1);
        String type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "";
        key = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
        switch (type) {
            case "int": intent.putExtra(key, Integer.parseInt(value)); break;
            case "long": intent.putExtra(key, Long.parseLong(value)); break;
            case "bool": intent.putExtra(key, Boolean.parseBoolean(value)); break;
            default: intent.putExtra(key, value);
        }
    }

    /** Prints the activity's view tree (and a showing dialog's) and saves PNGs of them. */
    public static File show(Activity activity, String png) throws IOException {
        StringBuilder tree = new StringBuilder("screen " + activity.getClass().getName() + "\n");
        View root = activity.getWindow().getDecorView();
        print(root, "  ", tree);
        File file = savePng(root, new File(png));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            tree.append("dialog ").append(dialog.getClass().getName()).append('\n');
            print(dialog.getWindow().getDecorView(), "  ", tree);
            tree.append("dialog png ").append(savePng(dialog.getWindow().getDecorView(),
                    new File(png.replaceAll("\\.png$", "") + "-dialog.png")).getAbsolutePath()).append('\n');
        }
        System.out.print(tree.append("png ").append(file.getAbsolutePath()).append('\n'));
        return file;
    }

    private static void print(View v, String indent, StringBuilder out) {
        out.append(indent).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v.getVisibility() != View.VISIBLE) out.append(v.getVisibility() == View.GONE ? " gone" : " invisible");
        out.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ", out);
        }
    }

    private static File savePng(View root, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
