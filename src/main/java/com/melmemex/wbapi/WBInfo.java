/*
 * Holds the fixed defaults every WB description carries (type, technology, UUID, file name) and
 * derives WBConfig size limits from a command table shared by all instances. WBController reads
 * those limits through getWBConfig when loading, and nextTypeIdx hands out process-wide increasing
 * indices.
 */
package com.melmemex.wbapi;

import android.os.Build;

import com.melmemex.wbproxy.MelmeMexLog;

import java.io.File;
import java.lang.reflect.Constructor;

public class WBInfo {

    private static final String TAG = "TFw:WBInfo";

    public static final boolean bUsesPinRandom = true;

    public static final String TFW_WB_TECH = "WB_MELMEMEX";

    /**
     * Removes every non-digit from Build.BOARD. For example, board "abc123" gives wb/WB_MELMEMEX/123
     * with "/" as the separator.
     */
    private static final String WB_DIR = "wb" + File.separator + TFW_WB_TECH + File.separator + Build.BOARD.replaceAll("[^\\d]*", "");

    private static int mMinTypeIdx = 1000; // next value returned by nextTypeIdx

    /**
     * Returns the current value and then increments it, so the first call yields 1000 and the
     * second 1001. Synchronizing on the class keeps concurrent callers from getting the same
     * value.
     */
    public static synchronized int nextTypeIdx() {
        return mMinTypeIdx++;
    }

    private int mType = 2;
    private String mWBTechnology = TFW_WB_TECH;

    private Class<?> mWBClass = WBController.class;

    private String mUUID = "ffffffff00000000000000000000001c";
    private String mWBFileName = mUUID+".mp3";
    private boolean mLoadFromSystem = true;

    private WBConfig wbConfig;

    /**
     * Static, so every WBInfo and every getWBConfig call reads the same command sizes.
     */
    public static final WBCommands mCommands = new WBCommands();

    public static final String WB_INFO_LSI_UUID = "ffffffff00000000000000000000001c";
    public static final String WB_INFO_LSI_PATH = "ffffffff00000000000000000000001c.mp3";
    public static final int TFW_WB_TYPE = 2;

    private static String PINRANDOMFILE_POSTFIX = ".dat";

    public int getWBType() {
        return mType;
    }

    public String getWBTechnology() {
        return mWBTechnology;
    }

    public String getWBId() {
        return mUUID;
    }

    public String getWBFileName() {
        return mWBFileName;
    }

    public boolean isLoadFromSystem() {
        return mLoadFromSystem;
    }

    public String toString() {
        return "WB - Technology = " + mWBTechnology + " uuid = " + mUUID;
    }

    static public class WBConfig{
        public int maxSendCmdSize = 0;
        public int maxRecvRespSize = 0;
        public WBConfig(int maxSendCmdSize, int maxRecvRespSize){
            this.maxSendCmdSize = maxSendCmdSize;
            this.maxRecvRespSize = maxRecvRespSize;
        }
    }

    /**
     * Builds a new WBConfig from the command table's maximum request and response sizes through
     * its public (int, int) constructor, caches it in wbConfig and returns it. Any reflection
     * failure is printed and null is returned, leaving the earlier cached value in place.
     */
    public WBConfig getWBConfig() {
        WBCommands.CommandsInfo commandsInfo = mCommands.getCommandsInfo();

        try {
            Class<?> cls = WBConfig.class;
            Constructor<?> newWBConfigConstructor = cls.getConstructor(int.class, int.class);
            if (newWBConfigConstructor != null) {
                wbConfig = (WBConfig) newWBConfigConstructor.newInstance(commandsInfo.mMaxRequestSize, commandsInfo.mMaxResponseSize);
            } else {
                MelmeMexLog.AddLog(TAG, "New WB Config Constructor not present.");
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return wbConfig;
    }

}
