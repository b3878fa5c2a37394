package com.dorletec.logger.util;

import android.util.Log;

public class LogHelper {

    public static boolean DEBUG = false;//inizialmente a false; il suo valore può essere cambiato una sola volta tramite setDebug
    private static boolean isUpdated = false;

    public static void setDebug(boolean isDebug){
        if(!isUpdated){
            DEBUG = isDebug;
            isUpdated = true;
        }
    }

    public static void log(String tag, String msg){
        if(DEBUG){
            Log.d(tag, msg);
        }
    }

    public static void println(String msg){
        if(DEBUG){
            System.out.println(msg);
        }
    }

    public static void printStackTrace(Throwable t){
        if(DEBUG){
            t.printStackTrace();
        }
    }
}
