package com.solrelia.smartmedic.core;

import android.content.Context;
import android.os.Handler;

import com.solrelia.smartmedic.NetworkNotAvailableException;
import com.solrelia.smartmedic.SmartMedic;
import com.solrelia.smartmedic.SmartMedicUpdater;
import com.solrelia.smartmedic.VLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Updates the engine's patterns from the update server: the server's update.properties names the
 * newest pattern version ("pattern") and its file ("file"); a newer version is downloaded, moved
 * into the engine's folder and the engine reloads it. The installed version is kept in
 * SmartMedicPreferences.
 */
public final class SmartMedicUpdaterImpl implements SmartMedicUpdater {
    private static final String TAG = "SmartMedicUpdater";
    static final String INDEX = "update.properties";
    static final String KEY_PATTERN = "pattern_version";
    static final String KEY_DUAL = "dual_version";
    static final String PATTERN_FILE = "smartmedic.pattern";

    private final Context context;
    private String updateUrl = Constants.baseUrl;
    /** Where the screen that runs the update wants its messages. */
    private Handler handler;
    private String statusText = "";
    private String resultKey = "";
    private String scanSource = "";
    private int scanMode = 1;
    private Properties remote;
    private File downloaded;

    public SmartMedicUpdaterImpl(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /** Download progress of the running update, in bytes: nothing in the app shows it. */
    public static void updateProgress(String name, int done, int total) {
    }

    @Override
    public void setUpdatePath(String url) {
        updateUrl = url == null ? "" : url;
    }

    @Override
    public void H(String url) {
        setUpdatePath(url);
    }

    /** The engine's version (its pattern DB's log line). */
    @Override
    public String L() {
        return SmartMedic.getInfo().version;
    }

    /** The installed pattern version. */
    @Override
    public String M() {
        return SmartMedicPreferences.getString(context, KEY_PATTERN, "0");
    }

    /** The second engine's pattern version. */
    @Override
    public String A() {
        return SmartMedicPreferences.getString(context, KEY_DUAL, "0");
    }

    @Override
    public boolean A_2() {
        return SmartMedicJni.loaded;
    }

    @Override
    public boolean L_2() {
        return SmartMedicJni.dbLoaded;
    }

    @Override
    public boolean k() {
        return isPatternCurrent();
    }

    @Override
    public void H_3() {
        prepareUpdate();
    }

    @Override
    public void H_4() throws NetworkNotAvailableException {
        update();
    }

    /** The second engine's patterns come with its licence, which is refused (BDOfflineAVSDK): nothing to fetch. */
    @Override
    public void M_2() {
        VLog.log(TAG, "second engine patterns need its licence");
    }

    @Override
    public void anyValidIdentifierName(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void anyValidIdentifierName(String statusText) {
        setStatusText(statusText);
    }

    @Override
    public void anyValidIdentifierName_4() {
        checkUpdate();
    }

    @Override
    public void anyValidIdentifierName_5() throws NetworkNotAvailableException {
        update();
    }

    /** Reads the server's index; a newer pattern version than the installed one needs an update. */
    @Override
    public boolean isUpdateNeeded() throws NetworkNotAvailableException {
        if (updateUrl == null || updateUrl.isEmpty() || !Util.isHostResolvable(updateUrl)) {
            throw new NetworkNotAvailableException("no update server");
        }
        File index = Util.downloadFile(context, updateUrl, INDEX, INDEX);
        if (index == null) {
            throw new NetworkNotAvailableException("update server did not answer");
        }
        Properties properties = new Properties();
        try (FileInputStream in = new FileInputStream(index)) {
            properties.load(in);
        } catch (IOException e) {
            throw new NetworkNotAvailableException(e.getMessage());
        } finally {
            index.delete();
        }
        remote = properties;
        return version(properties.getProperty("pattern")) > version(M());
    }

    @Override
    public void downloadUpdate() throws NetworkNotAvailableException {
        if (remote == null) {
            isUpdateNeeded();
        }
        String file = remote.getProperty("file", PATTERN_FILE);
        downloaded = Util.downloadFile(context, updateUrl, file, file + ".part");
        if (downloaded == null) {
            throw new NetworkNotAvailableException("pattern download failed");
        }
    }

    @Override
    public void installUpdate() {
        if (downloaded == null || remote == null) {
            return;
        }
        File target = new File(context.getFilesDir(), PATTERN_FILE);
        if (downloaded.renameTo(target)) {
            SmartMedicPreferences.putString(context, KEY_PATTERN, remote.getProperty("pattern", "0"));
            refresh();
        }
        downloaded = null;
    }

    @Override
    public boolean isUpdateCompleted() {
        return remote == null || version(remote.getProperty("pattern")) <= version(M());
    }

    @Override
    public void handleIncompleteUpdate() {
        if (downloaded != null) {
            downloaded.delete();
            downloaded = null;
        }
    }

    @Override
    public void update() throws NetworkNotAvailableException {
        if (isUpdateNeeded()) {
            downloadUpdate();
            installUpdate();
        }
        if (!isUpdateCompleted()) {
            handleIncompleteUpdate();
        }
    }

    /** The engine reads its patterns again. */
    @Override
    public void refresh() {
        SmartMedic.isReady(context, true);
    }

    /** The engine's licence can't be confirmed by any server here, so it is refused. */
    @Override
    public void checkLicense() throws NetworkNotAvailableException {
        if (updateUrl == null || updateUrl.isEmpty()) {
            throw new NetworkNotAvailableException("no licence server");
        }
        SmartMedic.hasLicense(context);
    }

    @Override
    public void prepareUpdate() {
        remote = null;
        handleIncompleteUpdate();
    }

    @Override
    public void checkUpdate() {
        try {
            isUpdateNeeded();
        } catch (NetworkNotAvailableException e) {
            VLog.log(TAG, e.getMessage());
        }
    }

    @Override
    public void applyUpdate() {
        try {
            if (remote != null && !isUpdateCompleted()) {
                downloadUpdate();
                installUpdate();
            }
        } catch (NetworkNotAvailableException e) {
            handleIncompleteUpdate();
        }
    }

    @Override
    public void refreshDatabase() {
        refresh();
    }

    @Override
    public boolean isEngineCurrent() {
        return SmartMedicJni.loaded;
    }

    @Override
    public boolean isPatternCurrent() {
        return isUpdateCompleted();
    }

    @Override
    public void setStatusText(String text) {
        statusText = text == null ? "" : text;
    }

    @Override
    public void setResultKey(String key) {
        resultKey = key;
    }

    @Override
    public void setScanSource(String source) {
        scanSource = source;
    }

    @Override
    public void setScanMode(int mode) {
        scanMode = mode;
    }

    private static long version(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
