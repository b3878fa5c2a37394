/*
 * Fetches a service configuration over HTTP on a background thread, saves it in the
 * LauncherServiceConfigData singleton when it differs from what is stored, and reports completion
 * through the caller's Handler. The notifyOnComplete flag picks the path in run. When true, run
 * only downloads, and downloadConfig sends message 6000 on failure, on an unparsable body and on
 * success. When false, run also applies the debug switch, records the current time in private
 * preferences and sends MESSAGE_RECEIVED_CONFIG_DOWNLOAD_FINISH. A failed transfer also reports
 * result code -201 to LauncherPririRa on either path.
 */
package com.pririra.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import ocs.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class LauncherConfigDownload extends Thread {

    private final Context context;

    /**
     * Selects which completion message the Handler receives; see run.
     */
    private final Boolean notifyOnComplete;

    /**
     * May be null; every send checks it first.
     */
    private Handler handler;

    private final String url;

    /**
     * メッセージ出力（LogCat） デバッグ用
     *
     * @param msg メッセージ
     */
    private void logMessage(final String msg) {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + getClass().getName() + StringDecoder.decode("") + msg);
    }

    /**
     * Reloads the config singleton from the context and sets PririRaLog debug output from its
     * debug-mode value; with no context it does nothing.
     */
    private void applyDebugMode() {
        if (context == null)
            return;
        LauncherServiceConfigData serviceConfigData = LauncherServiceConfigData.getInstance();
        serviceConfigData.init(context);
        PririRaLog.debugOn(serviceConfigData.getDebugMode());
    }

    /**
     * Socket通信(HTTP)でサービス情報の取得
     */
    private void downloadConfig() {
        // A blank URL or a null context returns before any network work, and no Handler message or
        // result is sent on these early returns.
        if (StringUtil.isBlank(url))
            return;
        if (context == null)
            return;
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + url);
        logMessage(StringDecoder.decode("") + url);
        StringBuilder stringBuilder = new StringBuilder();
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        boolean downloadFailed = false;
        try {
            URL murl = new URL(url);
            conn = (HttpURLConnection) murl.openConnection();
            // Connect and read each wait at most 3000 ms; a timeout lands in the
            // SocketTimeoutException branch and counts as a failed download.
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            inputStream = new BufferedInputStream(conn.getInputStream());
            InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            char[] buf = new char[1024];
            // Appends decoded UTF-8 characters until end of stream; for example a 2500-character
            // body might arrive as reads of 1024, 1024 and 452 before -1 ends the loop.
            while (true) {
                int len = reader.read(buf);
                if (len == -1)
                    break;
                stringBuilder.append(buf, 0, len);
            }
            logMessage(StringDecoder.decode("") + stringBuilder);
        } catch (SocketTimeoutException e) {
            logMessage(StringDecoder.decode("") + e.getMessage());
            downloadFailed = true;
        } catch (IOException e) {
            PririRaLog.printStackTrace(e);
            logMessage(StringDecoder.decode("") + e.getMessage());
            downloadFailed = true;
        } catch (Exception e) {
            logMessage(StringDecoder.decode("") + e.getMessage());
            downloadFailed = true;
        } finally {
            // Runs whether or not the read succeeded; a close failure is only logged, and the
            // connection is still disconnected.
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (Exception e) {
                    PririRaLog.printStackTrace(e);
                }
            if (conn != null)
                conn.disconnect();
        }
        // ダウンロード失敗時は完了を通知し、失敗結果を返す
        if (downloadFailed) {
            // Failure is reported as -201 whatever notifyOnComplete is; only message 6000 depends
            // on the flag.
            if (handler != null && notifyOnComplete)
                handler.sendEmptyMessage(6000);
            sendResult(-201, StringDecoder.decode(""));
            return;
        }
        final String str = stringBuilder.toString();
        try {
            // Parsing serves as a check that the body is a JSON object; what gets stored later is
            // the raw string, and a body that fails the check leaves the saved config untouched.
            JSONObject json = new JSONObject(str);
        } catch (JSONException e) {
            /*
             * セットすべきConfig情報が取得出来なかった場合はリターン
             * JSONとしてパース出来ないデータの場合は処理を終了
             */
            if (handler != null && notifyOnComplete)
                handler.sendEmptyMessage(6000);
            return;
        }
        LauncherServiceConfigData serviceConfigData = LauncherServiceConfigData.getInstance();
        serviceConfigData.init(context);
        String config = serviceConfigData.readData();
        //Configの取得値が違う場合は設定情報を更新（初回インストール時等）
        if (config == null || !config.equals(str)) {
            PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
            serviceConfigData.setServiceConfig(str);
        }
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + serviceConfigData.getNotificationMessage());
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + serviceConfigData.getNotificationMessageDetail());
        if (handler != null && notifyOnComplete) {
            handler.sendEmptyMessage(6000);
        }
    }
    /**
     * Config情報をダウンロードする処理を実施する
     *
     * @param context
     * @param url
     * @param handler
     * @param notifyOnComplete
     */
    public LauncherConfigDownload(Context context, final String url, Handler handler, boolean notifyOnComplete) {
        // Only stores arguments; the download happens when the thread is started.
        this.context = context;
        this.handler = handler;
        this.url = url;
        this.notifyOnComplete = notifyOnComplete;
    }

    @Override
    public void run() {
        // Both branches download first; they differ only in what follows.
        if (notifyOnComplete) {
            downloadConfig();
        } else {
            downloadConfig();
            applyDebugMode();
            // The editor's apply writes asynchronously, so the finish message below may be sent
            // before the timestamp reaches disk.
            SharedPreferences pref = context.getSharedPreferences(context.getApplicationContext().getPackageName() + StringDecoder.decode("") + StringDecoder.decode(""), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            if (editor != null) {
                long nowTime = System.currentTimeMillis();
                PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("") + nowTime);
                editor.putLong(StringDecoder.decode(""), nowTime);
                editor.apply();
            }
            if (handler != null) {
                // Sent whatever the download's outcome, so it marks the end of the attempt rather
                // than success.
                handler.sendEmptyMessage(LauncherPririRaPreparation.MESSAGE_RECEIVED_CONFIG_DOWNLOAD_FINISH);
            }
        }
    }

    /**
     * Forwards to the LauncherPririRa singleton.
     */
    private void sendResult(int resultCode, String message) {
        LauncherPririRa.getInstance().sendResult(resultCode, message);
    }
}
