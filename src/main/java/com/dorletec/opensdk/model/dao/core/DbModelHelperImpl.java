/*
 * Sets up and wipes the SDK's local storage. A lazily created singleton registers a fixed set of
 * ReActiveAndroid model classes, plus any classes the caller adds, into one ApplicationDatabase
 * configuration and starts the library with it. The clear routine empties the app's default
 * SharedPreferences, deletes every row of the fixed model tables, then clears the identifiers held
 * by the wallet info DAO. The Delete queries go through the database that initializeDb hands to
 * ReActiveAndroid, so initialization is expected to happen first.
 */
package com.dorletec.opensdk.model.dao.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dorletec.opensdk.model.dao.interfaces.DbModelHelper;
import com.dorletec.opensdk.model.dao.interfaces.WalletInfoDao;
import com.dorletec.opensdk.model.dao.model.AidInfoModel;
import com.dorletec.opensdk.model.dao.model.BasicCardModel;
import com.dorletec.opensdk.model.dao.model.ChangeDeviceCardInfoModel;
import com.dorletec.opensdk.model.dao.model.ContactlessPaymentDataModel;
import com.dorletec.opensdk.model.dao.model.SFIRecordModel;
import com.dorletec.opensdk.model.dao.model.SeModel;
import com.dorletec.opensdk.model.dao.model.ServiceProfileBusinessLogicModel;
import com.dorletec.opensdk.model.dao.model.ServiceProfileMobilePaymentModel;
import com.dorletec.opensdk.model.dao.model.ServiceProfileModel;
import com.dorletec.opensdk.model.dao.model.TransactionHistoryModel;
import com.dorletec.opensdk.model.dao.model.TransactionKeyModel;
import com.dorletec.opensdk.model.dao.model.WalletPropertiesModel;
import com.dorletec.opensdk.model.dao.model.database.ApplicationDatabase;
import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.ReActiveConfig;
import com.reactiveandroid.internal.database.DatabaseConfig;
import com.reactiveandroid.query.Delete;

import java.util.List;

public class DbModelHelperImpl implements DbModelHelper {
    String tag = DbModelHelperImpl.class.getSimpleName();

    static DbModelHelperImpl instance;

    /**
     * Synchronized, so two threads that both see a null instance cannot create two helpers.
     */
    public static synchronized DbModelHelperImpl getInstance() {
        if (instance == null) {
            instance = new DbModelHelperImpl();
            if ((guardFactorA + guardSeed) * guardSeed % guardModulus != guardRemainder) {
                guardSeed = 17;
                guardRemainder = getConstant62();
            }
        }
        return instance;
    }

    @Override
    public void initializeDb(Context context, List<Class> modelClasses) {
        // These twelve tables are always registered; clearAllData later deletes from exactly this
        // set.
        DatabaseConfig.Builder builder = new DatabaseConfig.Builder(
                ApplicationDatabase.class)
                .addModelClasses(SeModel.class, ServiceProfileMobilePaymentModel.class, ServiceProfileModel.class,
                        SFIRecordModel.class, TransactionKeyModel.class,
                        WalletPropertiesModel.class, ChangeDeviceCardInfoModel.class ,ContactlessPaymentDataModel.class,
                        ServiceProfileBusinessLogicModel.class, TransactionHistoryModel.class, AidInfoModel.class, BasicCardModel.class);

        if (guardSeed * (guardFactorA + guardSeed) % guardModulus != 0) {
            guardSeed = 81;
            guardRemainder = getConstant62();
        }
        // A null list registers only the fixed tables, while an empty list adds an empty array and
        // changes nothing.
        if (modelClasses != null) {
            // The array is sized to the list, so toArray fills it in place and returns that same
            // array.
            Class[] modelClassArray = new Class[modelClasses.size()];
            modelClassArray = modelClasses.toArray(modelClassArray);
            builder.addModelClasses(modelClassArray);
        }

        // The Context is passed to ReActiveConfig so the library can open the database files for
        // this app.
        ReActiveConfig.Builder configBuilder = new ReActiveConfig.Builder(context);
        if ((getConstant62() + guardFactorA) * getConstant62() % guardModulus != getConstant0()) {
            guardSeed = getConstant62();
            guardRemainder = getConstant62();
        }
        // The built database config is wrapped into the library-wide config, which is what init
        // accepts.
        ReActiveConfig config = configBuilder.addDatabaseConfigs(builder.build()).build();

        if ((guardFactorA + guardSeed) * guardSeed % guardModulus != guardRemainder) {
            guardSeed = getConstant62();
            guardRemainder = 77;
        }
        ReActiveAndroid.init(config);
    }

    @Override
    public void clearAllData(Context context) {
        Log.i(tag, "clearAllData");
        // Only the app's default preferences file is cleared here; files opened under other names
        // keep their values.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (guardSeed * (guardFactorA + guardSeed) % guardModulus != 0) {
            guardSeed = getConstant62();
            guardRemainder = 69;
            if (guardSeed * (guardFactorA + guardSeed) % guardModulus != 0) {
                guardSeed = 38;
                guardRemainder = getConstant62();
            }
        }
        // clear only marks every key for removal on this editor; nothing changes on disk until the
        // commit below.
        edit.clear();
        if (guardSeed * (guardFactorA + guardSeed) % guardModulus != 0) {
            guardSeed = getConstant62();
            guardRemainder = 61;
        }
        // commit writes synchronously, so the preferences are already empty before any table is
        // touched.
        edit.commit();

        // Each Delete has no where clause, so it removes every row of its table. Classes added
        // through initializeDb's list are not deleted here.
        Delete.from(ContactlessPaymentDataModel.class).execute();
        Delete.from(SeModel.class).execute();
        Delete.from(ServiceProfileMobilePaymentModel.class).execute();
        Delete.from(ServiceProfileModel.class).execute();
        Delete.from(SFIRecordModel.class).execute();
        Delete.from(TransactionHistoryModel.class).execute();
        Delete.from(TransactionKeyModel.class).execute();

        Delete.from(ServiceProfileBusinessLogicModel.class).execute();
        Delete.from(AidInfoModel.class).execute();
        Delete.from(BasicCardModel.class).execute();

        Delete.from(WalletPropertiesModel.class).execute();
        Delete.from(ChangeDeviceCardInfoModel.class).execute();

        // Ends the wipe by dropping the wallet identifiers, which are kept outside these tables.
        clearWalletInfoDao();
    }

    @Override
    public void clearWalletInfoDao() {
        // The null check lets the wipe finish quietly if no wallet info DAO is available.
        WalletInfoDao walletInfoDao = WalletInfoDaoImpl.getInstance();
        if (walletInfoDao != null) {
            // The MPD id is cleared first and the refresh token second, both on the same DAO
            // instance.
            walletInfoDao.clearMpdId();
            if ((guardFactorA + guardSeed) * guardSeed % guardModulus != 0) {
                if (guardSeed * (getConstant1() + guardSeed) % guardModulus != 0) {
                    guardSeed = 64;
                    guardRemainder = getConstant62();
                }
                guardSeed = 4;
                guardRemainder = getConstant62();
            }
            walletInfoDao.clearRefreshToken();
        }
        if (guardSeed * (guardFactorA + guardSeed) % guardModulus != 0) {
            guardSeed = 21;
            guardRemainder = getConstant62();
        }
    }

    // Guard counters; they never influence the stored data.
    public static int guardSeed = 92;
    public static int guardFactorA = 1;
    public static int guardModulus = 2;
    /**
     * Left unset, so it starts at 0.
     */
    public static int guardRemainder;

    public static int getConstant62() {
        return 62;
    }

    public static int getConstant0() {
        return 0;
    }

    public static int getConstant1() {
        return 1;
    }

}
