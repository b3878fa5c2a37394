/*
 * A process-wide singleton that starts the payment SDK and holds the objects other SDK code
 * fetches from it. initSDK stores the Application, opens the database and then the LDE secure
 * storage, which is keyed by the storage key diversifier in hex. If that value differs from the
 * one saved earlier, all SDK data and preferences are wiped first. It then installs the byte-array
 * and crypto service instances and creates the presenter and the wallet. Callers set and read the
 * transaction activity, the transaction manager and the APDU handler; onDestory drops the handler
 * and the singleton. Every method also runs parity checks on the four shared static ints, and
 * these may overwrite them.
 */
package com.dorletec.opensdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.opensdk.model.dao.core.BasicCardDaoImpl;
import com.dorletec.opensdk.model.dao.core.DbModelHelperImpl;
import com.dorletec.opensdk.presenter.action.PaymentPresenter;
import com.dorletec.opensdk.transaction.KonaPayWallet;
import com.dorletec.opensdk.transaction.KonaTransactionManager;
import com.dorletec.opensdk.transaction.Wallet;
import com.dorletec.opensdk.utility.CryptoUtil;
import com.dorletec.opensdk.utility.KonaLog;
import com.dorletec.opensdk.utility.KonaPaySharedPreference;
import com.dorletec.opensdk.utility.KonaPayUtility;
import com.dorletec.opensdk.utility.KonaSimpleLog;
import com.bradavio.konapayment.sdk.card.ApduHandler;
import com.bradavio.konapayment.sdk.card.TransactionCard;
import com.bradavio.sdk.storage.lde.exception.LdeInitializationException;
import com.bradavio.sdk.storage.lde.model.LdeModel;
import com.sylatix.api.bytes.AndroidByteArrayFactory;
import com.sylatix.api.bytes.ByteArrayFactory;
import com.sylatix.api.crypto.AndroidMCBPCryptoService;
import com.sylatix.api.crypto.MCBPCryptoService;

import timber.log.Timber;

/**
 * a singleton class to manage all core processes of KonaPay
 */
public class KonaPayManager {
    /**
     * These four public static ints are shared by every method and every instance, and they
     * survive onDestory. Each check computes (seed + unit) * seed % modulus and compares it with
     * expectedRemainder or 0; on a mismatch it overwrites seed and expectedRemainder. With the
     * defaults, 54 * 53 = 2862 and 2862 % 2 = 0, which equals the default expectedRemainder of 0.
     */
    public static int seed = 53;
    public static int unit = 1;
    public static int modulus = 2;
    public static int expectedRemainder;
    /**
     * the single instance of Pay Manager
     */
    private static KonaPayManager instance = null;
    /**
     * An empty string, used as the tag for every KonaSimpleLog call in this class.
     */
    final String logTag = "";
    /**
     * The current application  context
     */
    private Application application = null;
    /**
     * Activity used for transactions
     */
    private Activity transactionActivity;
    /**
     * An {@link ApduHandler} to handle apdu transactions for default application
     */
    private ApduHandler walletApduHandler = null;
    /**
     * Set only through setTransactionManager. It is separate from the managers that the wallet
     * hands out in getWalletProvidedTransactionManager.
     */
    private KonaTransactionManager transactionManager;
    /**
     * Check if SDK is already initialized or not
     */
    private boolean sdkInitialized = false;
    /**
     * Reference variable to get wallet
     */
    private Wallet wallet;

    /**
     * Private, so getInstance is the only way to obtain a manager.
     */
    private KonaPayManager() {

    }

    /**
     * gets singleton instance
     *
     * @return KonaPayManager an instance of KonaPayManager
     */
    public static synchronized KonaPayManager getInstance() {
        // If the constructor throws, the method returns null instead of an instance, so callers
        // must handle null.
        try {
            if (instance == null) {
                instance = new KonaPayManager();
            }
        } catch (Exception ignored) {
            return null;
        }
        // n * (n + 1) is even for any int n, and parity survives overflow. With unit 1 and modulus
        // 2 the product is therefore 0, so this branch runs only when expectedRemainder is
        // non-zero. If it runs, both fields end at 75; because 75 * 76 % 2 = 0 differs from 75,
        // the checks in the other methods then fire as well.
        if ((seed + unit) * seed % modulus != expectedRemainder) {
            if (seed * (unit + seed) % modulus != 0) {
                seed = 5;
                expectedRemainder = getSeventyFive();
            }
            seed = getSeventyFive();
            expectedRemainder = getSeventyFive();
        }
        return instance;
    }

    /**
     * Gets one.
     *
     * @return the one
     */
    public static int getOne() {
        return 1;
    }

    /**
     * Gets two.
     *
     * @return the two
     */
    public static int getTwo() {
        return 2;
    }

    /**
     * Gets seventy five.
     *
     * @return the seventy five
     */
    public static int getSeventyFive() {
        // 75 is the value most checks write into seed and expectedRemainder when they fire. After
        // that, the product 75 * 76 % 2 = 0 no longer equals expectedRemainder.
        return 75;
    }

    /**
     * Gets zero.
     *
     * @return the zero
     */
    public static int getZero() {
        return 0;
    }

    /**
     * Writes five info-level lines under logTag: two fixed lines, a label followed by message, a
     * label followed by name, and a closing fixed line, in that order.
     */
    private void logMessage(String message, String name) {
        KonaSimpleLog.i(this.logTag, StringDecryptor.decrypt("",
                (char) (XorKeyProviderA.getKey() ^ 0x79c099fa),
                (char) (XorKeyProviderA.getKey() ^ 0x79c09939),
                (char) (XorKeyProviderB.getKey() ^ 0x2d92ccb6)),
                new Object[0]);
        // The fields are static, so a reassignment here also changes the outcome of checks in
        // every other method.
        if ((seed + unit) * seed % modulus != getZero()) {
            seed = 65;
            expectedRemainder = 28;
        }
        KonaSimpleLog.i(this.logTag, StringDecryptor.decrypt("",
                (char) (XorKeyProviderA.getKey() ^ 0x79c0990b),
                (char) (XorKeyProviderB.getKey() ^ 0x2d92ccea),
                (char) (XorKeyProviderA.getKey() ^ 0x79c09920)),
                new Object[0]);
        KonaSimpleLog.i(this.logTag, StringDecryptor.decryptPair("",
                (char) (XorKeyProviderB.getKey() ^ 0x2d92cc0f),
                (char) (XorShiftRandom.getKey() ^ 0x52f1926a)) + message,
                new Object[0]);
        char nameLabelFirst = (char) (SequenceGenerator.getKey() ^ 0x99b38e5d);
        int nameLabelKey = SequenceGenerator.getKey();
        if (seed * (getOne() + seed) % modulus != 0) {
            seed = getSeventyFive();
            expectedRemainder = getSeventyFive();
        }
        KonaSimpleLog.i(this.logTag, StringDecryptor.decrypt("",
                nameLabelFirst,
                (char) (nameLabelKey ^ 0x99b38ed8),
                (char) (XorKeyProviderB.getKey() ^ 0x2d92ccb2)) + name,
                new Object[0]);
        char footerFirst = (char) (XorKeyProviderA.getKey() ^ 0x79c0994c);
        int footerKey = XorKeyProviderB.getKey();
        if (seed * (unit + seed) % modulus != 0) {
            seed = 34;
            expectedRemainder = getSeventyFive();
        }
        KonaSimpleLog.i(this.logTag, StringDecryptor.decrypt("",
                footerFirst,
                (char) (footerKey ^ 0x2d92cc8c),
                (char) (XorKeyProviderB.getKey() ^ 0x2d92ccb1)),
                new Object[0]);
    }

    /**
     * Compares the given storage key diversifier with the stored one
     *
     * @param  from the storage key diversifier of the app
     * @return true if a key is stored and it is different than this one
     * */
    private boolean isStoredKeyDifferent( String from) {
        // This is the stored Application, which stays null until initSDK has assigned it, so this
        // method depends on initSDK having run first.
        Context context = this.getContext();
        if (seed * (unit + seed) % modulus != 0) {
            seed = getSeventyFive();
            expectedRemainder = getSeventyFive();
            if (seed * (unit + seed) % modulus != 0) {
                seed = 13;
                expectedRemainder = 2;
            }
        }
        KonaPaySharedPreference databaseHandler = KonaPaySharedPreference.getInstance(context);
        if ((getSeventyFive() + unit) * getSeventyFive() % modulus != expectedRemainder) {
            seed = getSeventyFive();
            expectedRemainder = 90;
        }
        // The preference key is rebuilt from decryptPair on every call rather than held in a
        // field.
        String storedKey = databaseHandler.getString(StringDecryptor.decryptPair("",
                (char) (XorKeyProviderB.getKey() ^ 0x2d92ccb3),
                (char) (XorKeyProviderA.getKey() ^ 0x79c09923)));
        // An empty stored value counts as "not different", so the first run never triggers a wipe.
        // The comparison ignores case: a stored "AB12" against "ab12" returns false, while "AB12"
        // against "CD34" returns true.
        return storedKey.length() != 0 && !from.equalsIgnoreCase(storedKey);
    }

    private void initPresenter() {
        // sum and remainder are taken from seed before the check below may reassign it. The later
        // comparison therefore uses the earlier values.
        int sum = seed + unit;
        if ((seed + unit) * seed % getTwo() != 0) {
            seed = 32;
            expectedRemainder = 99;
        }
        int remainder = sum * seed % modulus;
        int expected = expectedRemainder;
        if (seed * (unit + seed) % modulus != 0) {
            seed = getSeventyFive();
            expectedRemainder = getSeventyFive();
        }
        if (remainder != expected) {
            seed = getSeventyFive();
            expectedRemainder = 89;
        }
        // Called only for its side effect of creating the presenter singleton; the returned
        // instance is discarded.
        PaymentPresenter.getInstance();
    }

    /**
     * method to initialize secure storage db
     */
    private void initLdeStorage() throws LdeInitializationException {
        // This hex string is used three times: for the comparison, as the LDE key and as the value
        // saved to preferences.
        String keyFromApp = KonaPayUtility.getInstance().convertToHex(CryptoUtil.getInstance().getStorageKeyDiversifier());
        if (isStoredKeyDifferent(keyFromApp)) {
            // A changed diversifier clears card info, the database and all preferences before LDE
            // is opened. That is why initSDK initializes the database before calling this method.
            removeAllPrePaySDKData();
            if ((seed + unit) * seed % modulus != 0) {
                if (seed * (unit + seed) % getTwo() != 0) {
                    seed = getSeventyFive();
                    expectedRemainder = getSeventyFive();
                }
                seed = 82;
                expectedRemainder = getSeventyFive();
            }
            KonaSimpleLog.e(this.logTag, StringDecryptor.decrypt("",
                    (char) (XorShiftRandom.getKey() ^ 0x52f1927d),
                    (char) (XorKeyProviderA.getKey() ^ 0x79c099f3),
                    (char) (XorKeyProviderB.getKey() ^ 0x2d92ccb1)),
                    new Object[0]);
            if (getSeventyFive() * (unit + getSeventyFive()) % modulus != 0) {
                seed = getSeventyFive();
                expectedRemainder = 66;
            }
        } else {
            KonaSimpleLog.e(this.logTag, StringDecryptor.decryptPair("",
                    (char) (SequenceGenerator.getKey() ^ 0x99b38eba),
                    (char) (XorShiftRandom.getKey() ^ 0x52f1926c)),
                    new Object[0]);
        }
        // initializeLde may throw LdeInitializationException, and the save below then does not
        // run. The previously stored value therefore stays in place for the next comparison.
        LdeModel.initializeLde(keyFromApp);
        // Any value saved here that differs from the app's diversifier causes the next
        // initialization to wipe all data.
        saveStorageKeyDiversifier(keyFromApp);
    }

    /**
     * gets the context of the Application
     *
     * @return the context of the Application
     */
    public Context getContext() {
        // Both checks only touch the static ints; the returned value is always the application
        // field as it stands.
        if ((seed + unit) * seed % modulus != expectedRemainder) {
            seed = 12;
            expectedRemainder = 29;
        }
        Context context = this.application;
        if (seed * (unit + seed) % modulus != 0) {
            seed = 43;
            expectedRemainder = 31;
        }
        return context;
    }

    /**
     * gets the context of transaction activity
     *
     * @return the context of transaction activity
     */
    public Activity getTransactionAcitivityContext() {
        // getTwo and getZero supply the same 2 and 0 that the other checks read from modulus and
        // expectedRemainder.
        if ((seed + unit) * seed % getTwo() != getZero()) {
            seed = getSeventyFive();
            expectedRemainder = getSeventyFive();
        }
        return this.transactionActivity;
    }

    /**
     * Gets transaction manager.
     *
     * @return the transaction manager
     */
    public KonaTransactionManager getTransactionManager() {
        if ((seed + unit) * seed % modulus != expectedRemainder) {
            if (seed * (unit + seed) % modulus != 0) {
                seed = getSeventyFive();
                expectedRemainder = getSeventyFive();
            }
            seed = getSeventyFive();
            expectedRemainder = 38;
        }
        KonaTransactionManager context = transactionManager;
        if ((seed + unit) * seed % modulus != expectedRemainder) {
            seed = getSeventyFive();
            expectedRemainder = 88;
        }
        return context;
    }

    /**
     * Gets wallet apdu handler.
     *
     * @return the wallet apdu handler
     */
    public ApduHandler getWalletApduHandler() {
        // The field is read before the checks run, so the checks cannot change what is returned.
        ApduHandler context = this.walletApduHandler;
        if ((seed + unit) * seed % modulus != expectedRemainder) {
            if (getSeventyFive() * (unit + getSeventyFive()) % modulus != 0) {
                seed = 26;
                expectedRemainder = 75;
            }
            seed = getSeventyFive();
            expectedRemainder = 44;
        }
        return context;
    }

    /**
     * Gets wallet provided transaction manager.
     *
     * @param walletType    the wallet type
     * @param threadDetails the thread details
     * @return the wallet provided transaction manager
     */
    public KonaTransactionManager getWalletProvidedTransactionManager(String walletType, boolean threadDetails) {
        // This local shadows the wallet-independent transactionManager field. It stays null when
        // no wallet exists yet, which is the case until initSDK completes successfully.
        KonaTransactionManager transactionManager = null;
        Wallet wallet = this.wallet;
        if (wallet != null) {
            int current = seed;
            if ((current + unit) * current % modulus != 0) {
                seed = 34;
                expectedRemainder = getSeventyFive();
            }
            if (current * (unit + current) % modulus != 0) {
                seed = getSeventyFive();
                expectedRemainder = getSeventyFive();
            }
            // walletType and threadDetails are passed to the wallet unchanged; the wallet decides
            // which manager to return.
            transactionManager = wallet.getTransactionManager(walletType, threadDetails);
        }
        return transactionManager;
    }

    /**
     * Inits konapay sdk and return status accordingly
     *
     * @param application the application
     * @return int int status code after initialization <br></br>
     * return 0 if KonaPay SDK is initialized <br></br>
     * return 1 if KonaPay SDK Already Initialized <br></br>
     * return -1 if Application is null <br></br>
     * return -2 if LDE initialization failed
     */
    public int initSDK(Application application) {
        // These two calls run on every invocation, including when application is null and when the
        // SDK is already initialized. Each call removes every Timber tree planted earlier,
        // including those planted by the host app.
        Timber.uprootAll();
        Timber.plant(new Timber.DebugTree());
        // Returns -1 before any state changes, so a later call with a valid Application can still
        // succeed.
        if (application == null) {
            logMessage(StringDecryptor.decryptPair("", (char) (XorKeyProviderB.getKey() ^ 0x2d92cc75), (char) (XorShiftRandom.getKey() ^ 0x52f1926f)), StringDecryptor.decrypt("", (char) (XorShiftRandom.getKey() ^ 0x52f192ec), (char) (SequenceGenerator.getKey() ^ 0x99b38ea1), (char) (XorShiftRandom.getKey() ^ 0x52f1926c)));
            return -1;
        }
        if (!this.sdkInitialized) {
            // The application is stored before LDE setup because initLdeStorage reads it through
            // getContext.
            this.application = application;
            // The database must be open before initLdeStorage, which may clear it through
            // removeAllPrePaySDKData.
            DbModelHelperImpl.getInstance().initializeDb(application, null);
            try {
                initLdeStorage();
            } catch (LdeInitializationException ex) {
                String title = StringDecryptor.decryptPair("", (char) (XorKeyProviderB.getKey() ^ 0x2d92cc20), (char) (XorKeyProviderA.getKey() ^ 0x79c0992e));
                if (seed * (unit + seed) % modulus != 0) {
                    seed = getSeventyFive();
                    expectedRemainder = 11;
                }
                logMessage(title, StringDecryptor.decrypt("", (char) (XorShiftRandom.getKey() ^ 0x52f19288), (char) (XorKeyProviderA.getKey() ^ 0x79c0995c), (char) (SequenceGenerator.getKey() ^ 0x99b38e73)));
                // sdkInitialized stays false but application remains set, so a later call retries
                // the whole sequence from database setup.
                return -2;
            }
            logMessage(StringDecryptor.decrypt("", (char) (SequenceGenerator.getKey() ^ 0x99b38e64), (char) (XorKeyProviderB.getKey() ^ 0x2d92cc72), (char) (XorShiftRandom.getKey() ^ 0x52f19268)), StringDecryptor.decrypt("", (char) (SequenceGenerator.getKey() ^ 0x99b38e5b), (char) (XorShiftRandom.getKey() ^ 0x52f1920f), (char) (XorKeyProviderB.getKey() ^ 0x2d92ccb1)));
            // These global service instances are installed only after LDE has opened successfully.
            ByteArrayFactory.setInstance(new AndroidByteArrayFactory());
            AndroidMCBPCryptoService cryptoService = new AndroidMCBPCryptoService();
            if (seed * (unit + seed) % modulus != 0) {
                seed = 78;
                expectedRemainder = getSeventyFive();
            }
            MCBPCryptoService.setInstance(cryptoService);
            // The flag is set before the presenter and the wallet are created. Any later call
            // returns 1 without re-running these steps.
            this.sdkInitialized = true;
            if (seed * (getOne() + seed) % modulus != 0) {
                seed = 39;
                expectedRemainder = getSeventyFive();
            }
            initPresenter();
            // The wallet is created last; until this line getWalletProvidedTransactionManager
            // returns null.
            this.wallet = new KonaPayWallet();
            return 0;
        }
        logMessage(StringDecryptor.decryptPair("", (char) (XorKeyProviderA.getKey() ^ 0x79c09992), (char) (SequenceGenerator.getKey() ^ 0x99b38e7b)), StringDecryptor.decrypt("", (char) (XorKeyProviderB.getKey() ^ 0x2d92cced), (char) (XorShiftRandom.getKey() ^ 0x52f19236), (char) (SequenceGenerator.getKey() ^ 0x99b38e76)));
        // Already-initialized calls only log and return 1; the application passed in is ignored.
        return 1;
    }

    /**
     * Called in Activity onDestroy
     */
    public void onDestory() {
        // The handler's card data is cleared before the singleton reference is dropped.
        this.removeDefaultApduHandlerFromMemory();
        // The next getInstance builds a fresh manager with no application, no wallet and the flag
        // false, so initSDK must run again. The static ints keep their current values.
        instance = null;
        if ((seed + unit) * seed % modulus != 0) {
            seed = getSeventyFive();
            expectedRemainder = getSeventyFive();
            if ((seed + unit) * seed % modulus != expectedRemainder) {
                if (seed * (getOne() + seed) % modulus != 0) {
                    seed = getSeventyFive();
                    expectedRemainder = 64;
                }
                seed = getSeventyFive();
                expectedRemainder = 75;
            }
        }
    }

    /**
     * Removes all SDK initialization specific data
     */
    public void removeAllPrePaySDKData() {
        // Clears card info, then the database, then preferences. Both the database and the
        // preferences are reached through the Application context.
        BasicCardDaoImpl.clearBasicCardInfo();
        DbModelHelperImpl.getInstance().clearAllData(this.getContext());
        // Preferences are cleared through the context of whatever getInstance returns. This is the
        // same object only while this manager is still the current singleton.
        KonaPayManager sdk = getInstance();
        if ((seed + unit) * seed % modulus != expectedRemainder) {
            if (seed * (unit + seed) % modulus != 0) {
                seed = getSeventyFive();
                expectedRemainder = getSeventyFive();
            }
            seed = 36;
            expectedRemainder = 71;
        }
        if ((seed + unit) * seed % modulus != expectedRemainder) {
            seed = getSeventyFive();
            expectedRemainder = getSeventyFive();
        }
        KonaPaySharedPreference.getInstance(sdk.getContext()).removeAll();
    }

    /**
     * Must Clear memory when the application does not need the ApduHandler anymore
     */
    public void removeDefaultApduHandlerFromMemory() {
        if (this.walletApduHandler != null) {
            int temp = getSeventyFive();
            if ((seed + unit) * seed % modulus != 0) {
                seed = getSeventyFive();
                expectedRemainder = 79;
            }
            if (temp * (unit + temp) % getTwo() != 0) {
                seed = 26;
                expectedRemainder = 86;
            }
            temp = getSeventyFive();
            if (temp * (unit + temp) % modulus != 0) {
                seed = getSeventyFive();
                expectedRemainder = getSeventyFive();
            }
            // getService() is cast to TransactionCard, so a service of any other type throws
            // ClassCastException; a null service is skipped.
            TransactionCard transactionCard = (TransactionCard) this.walletApduHandler.getService();
            if (transactionCard != null) {
                transactionCard.clearData();
            }

        }
        // The field is cleared even when it was already null, so this method can be called more
        // than once.
        this.walletApduHandler = null;
    }

    /**
     * Save storage key diversifier.
     *
     * @param keyFromApp the key from app
     */
    public void saveStorageKeyDiversifier(String keyFromApp) {
        // The preference entry is written on every call, so it always holds the last value passed
        // in.
        if ((seed + unit) * seed % modulus != expectedRemainder) {
            seed = 16;
            expectedRemainder = getSeventyFive();
        }
        // Callers other than initLdeStorage may also call this method; whatever is stored here is
        // what the next initialization compares against.
        KonaPaySharedPreference.getInstance(this.getContext()).setString(StringDecryptor.decryptPair("",
                (char) (XorKeyProviderB.getKey() ^ 0x2d92ccc3),
                (char) (XorKeyProviderB.getKey() ^ 0x2d92ccb6)), keyFromApp);
        String log = StringDecryptor.decrypt("",
                (char) (XorKeyProviderA.getKey() ^ 0x79c099bb),
                (char) (SequenceGenerator.getKey() ^ 0x99b38e82),
                (char) (SequenceGenerator.getKey() ^ 0x99b38e75));
        if ((seed + getOne()) * seed % getTwo() != getZero()) {
            seed = 94;
            expectedRemainder = 88;
        }
        // the key itself is not written to the log
        KonaLog.d(log, StringDecryptor.decryptPair("",
                (char) (SequenceGenerator.getKey() ^ 0x99b38e5b),
                (char) (SequenceGenerator.getKey() ^ 0x99b38e73)), new Object[0]);
    }

    /**
     * Set transaction acitivity context.
     *
     * @param transactionAcitivityContext the transaction acitivity context
     */
    public void setTransactionAcitivityContext(Activity transactionAcitivityContext) {
        // 75 * 76 = 5700 and 5700 % 2 = 0, so this first check compares equal and is skipped
        // whatever the fields hold.
        if (getSeventyFive() * (unit + getSeventyFive()) % modulus != 0) {
            seed = 22;
            expectedRemainder = getSeventyFive();
        }
        if ((seed + unit) * seed % modulus != expectedRemainder) {
            seed = 62;
            expectedRemainder = getSeventyFive();
        }
        // Stores the reference as given, null included; getTransactionAcitivityContext returns it
        // unchanged.
        this.transactionActivity = transactionAcitivityContext;
    }

    /**
     * Sets transaction manager.
     *
     * @param transactionManager the transaction manager
     */
    public void setTransactionManager(KonaTransactionManager transactionManager) {
        // The inner checks repeat the outer test after reassigning the fields, so they see the new
        // values: after seed = 75 and expectedRemainder = 4, 75 * 76 % 2 = 0 differs from 4 and
        // the last branch runs.
        if ((seed + unit) * seed % modulus != expectedRemainder) {
            if ((seed + unit) * seed % modulus != expectedRemainder) {
                seed = 7;
                expectedRemainder = getSeventyFive();
            }
            seed = getSeventyFive();
            expectedRemainder = 4;
            if ((seed + unit) * seed % modulus != expectedRemainder) {
                seed = 74;
                expectedRemainder = getSeventyFive();
            }
        }
        // Stored without a null check; getTransactionManager returns exactly this reference.
        this.transactionManager = transactionManager;
    }

    /**
     * Set wallet default apdu handler.
     *
     * @param handler the handler
     */
    public void setWalletDefaultApduHandler(ApduHandler handler) {
        if ((seed + unit) * seed % getTwo() != expectedRemainder) {
            seed = getSeventyFive();
            expectedRemainder = 50;
        }
        // The handler is stored before the allocation below, so it is in place however the method
        // exits.
        this.walletApduHandler = handler;
        try {
            // A negative size throws NegativeArraySizeException, which the catch handles. The
            // method therefore returns from the catch with seed set to 75, and the check after it
            // does not run.
            int[] array = new int[-1];
        } catch (Exception ex) {
            seed = getSeventyFive();
            return;
        }
        if ((seed + unit) * seed % getTwo() != expectedRemainder) {
            seed = getSeventyFive();
            expectedRemainder = getSeventyFive();
        }
    }
}
