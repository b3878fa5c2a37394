package com.solrelia.smartmedic;

import android.os.Handler;

/**
 * Keeps the engine and its patterns up to date from the update server. The b2b2c screens call the
 * same steps under short names (see SmartMedicUpdaterImpl).
 */
public interface SmartMedicUpdater {
    void setUpdatePath(String url);

    void H(String url);

    String L();

    String M();

    String A();

    boolean A_2();

    boolean L_2();

    boolean k();

    void H_3();

    void H_4() throws NetworkNotAvailableException;

    void M_2();

    void anyValidIdentifierName(Handler handler);

    void anyValidIdentifierName(String statusText);

    void anyValidIdentifierName_4();

    void anyValidIdentifierName_5() throws NetworkNotAvailableException;

    boolean isUpdateNeeded() throws NetworkNotAvailableException;

    void downloadUpdate() throws NetworkNotAvailableException;

    void installUpdate();

    boolean isUpdateCompleted();

    void handleIncompleteUpdate();

    void update() throws NetworkNotAvailableException;

    void refresh();

    void checkLicense() throws NetworkNotAvailableException;

    void prepareUpdate();

    void checkUpdate();

    void applyUpdate();

    void refreshDatabase();

    boolean isEngineCurrent();

    boolean isPatternCurrent();

    void setStatusText(String text);

    void setResultKey(String key);

    void setScanSource(String source);

    void setScanMode(int mode);
}
