package com.dorletec.opensdk.model.dao.interfaces;

import android.content.Context;

import java.util.List;

public interface DbModelHelper {

    /**
     * With a raw Class list, the compiler checks no element type of modelClasses.
     */
    void initializeDb(Context context, List<Class> modelClasses);


    void clearAllData(Context context);

    /**
     * This will delete all wallet specific information. This is helpful when you remove
     * a wallet from your device.
     */
    void clearWalletInfoDao();
}
