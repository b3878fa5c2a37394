/*
 * Receives an app list from the SmartMedic native callback, replaces the stored app-list table
 * with it, reads the table back and sends that stored copy through MvcUtil.sendPackageList with
 * the context, string and key given at construction. Each list entry is one delimited string that
 * is split into at least four fields.
 */
package com.WellaVik.mVaccine.b2b2c.util;

import android.content.Context;
import android.util.Log;

import com.solrelia.smartmedic.core.SmartMedicJni;

import java.util.ArrayList;
import java.util.List;

public final class AppListCallback implements SmartMedicJni.ApkInfoCallback {
    public AppListCallback(Context context, String str, StringKeyC stringKey) {
        this.context = context;
        this.value = str;
        this.stringKey = stringKey;
    }

    public final Context context;
    public final String  value;
    public final StringKeyC    stringKey;

    @Override
    public final void onApkInfo(List appList) {
        DBManager instance = DBManager.getInstance(this.context, StringDecoder.decode(""), null, 2);
        // The table is created and then emptied before inserting, so each callback leaves only the
        // current list and drops rows from earlier calls.
        instance.createAppListTable();
        instance.deleteAppList();
        for (int i = 0; i < appList.size(); i++) {
            String[] split = ((String) appList.get(i)).split(ResponseListener.decode(""));
            Log.d(MvcUtil.TAG, StringDecoder.decode("") + i + ResponseListener.decode("") + split);
            // Fields are stored out of order, with index 3 passed before index 2. An entry with
            // fewer than four fields throws ArrayIndexOutOfBoundsException, which stops the loop
            // after the earlier rows are already inserted.
            instance.insertAppList(split[0], split[1], split[3], split[2]);
        }
        ArrayList savedAppList = instance.getAppList();
        Log.d(MvcUtil.TAG, StringDecoder.decode("") + savedAppList);
        MvcUtil.sendPackageList(this.context, this.value, this.stringKey, savedAppList);
    }
}
