package com.ai.obf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.api.retrofit.service.CommonAPIService;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.util.AppLogger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The fake-app finder: sends the installed apps' packages to the server's fake-app check and keeps
 * the ones it names as dangerous, for the screen that registered to show them. The screen's
 * listener hears the result on the main thread: "" and the list, with whether a remote check ran.
 */
public class FakeFinderManager {

    private static final FakeFinderManager INSTANCE = new FakeFinderManager();
    private static final String TAG = "FakeFinder";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ArrayList<FakeFinderData> found = new ArrayList<>();
    private Context context;
    private FakeFinderListener listener;
    private boolean shown;

    public static FakeFinderManager getInstance() {
        return INSTANCE;
    }

    public void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** The screen in front hears the results. */
    public void register(Context ctx, FakeFinderListener l) {
        init(ctx);
        listener = l;
    }

    public void start() {
        check(false);
    }

    /** The check again, for a screen that asks for the remote (server) list at the address given. */
    public void startRemote(String url) {
        check(true);
    }

    public synchronized int getCount() {
        return found.size();
    }

    public synchronized ArrayList<FakeFinderData> getList() {
        return new ArrayList<>(found);
    }

    /** The dialog of found apps is showing. */
    public void show() {
        shown = true;
    }

    public synchronized void removeAt(int index) {
        if (index >= 0 && index < found.size()) found.remove(index);
    }

    public synchronized void clear() {
        found.clear();
        shown = false;
    }

    private void check(boolean remote) {
        if (context == null) return;
        Context ctx = context;
        new Thread(() -> {
            try {
                JSONArray packages = new JSONArray();
                for (PackageInfo p : ctx.getPackageManager().getInstalledPackages(0)) {
                    packages.put(p.packageName);
                }
                JSONObject request = new JSONObject().put("packages", packages);
                Response<ResponseBody> response = CommonAPIService.getRetrofit().requestFakeFinder(
                        RequestBody.create(MediaType.parse("application/json"), request.toString())).execute();
                if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code());
                JSONObject data = new JSONObject(response.body().string()).getJSONObject("_msg_")
                        .getJSONObject("_body_").getJSONObject("RES_DATA_PART");
                JSONArray list = data.optJSONArray("detectList");
                List<FakeFinderData> apps = new ArrayList<>();
                for (int i = 0; list != null && i < list.length(); i++) {
                    String pkg = list.getString(i);
                    apps.add(new FakeFinderData(0, pkg, pkg, "", "", i == 0));
                }
                synchronized (this) {
                    found.clear();
                    found.addAll(apps);
                }
                main.post(() -> {
                    if (listener != null) listener.onResult("", getList(), remote);
                });
            } catch (IOException | JSONException | RuntimeException e) {
                AppLogger.warn(TAG, "check failed: " + e.getMessage());
                main.post(() -> {
                    if (listener != null) listener.onFail();
                });
            }
        }, TAG).start();
    }
}
