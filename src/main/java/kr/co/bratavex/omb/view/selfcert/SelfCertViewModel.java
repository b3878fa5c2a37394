package kr.co.bratavex.omb.view.selfcert;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.cyralia.omnica.OmniCA;

import java.security.cert.X509Certificate;
import java.util.Date;

import kr.co.bratavex.omb.viewmodel.CommonViewModel;

/**
 * The state of the simple-login certificates kept on the device (OmniCA): the device certificate
 * (type 1) and the user's certificate (type 2), and the login method the user registered.
 */
public class SelfCertViewModel extends CommonViewModel {

    static final int DEVICE_CERT_TYPE = 1;
    static final int USER_CERT_TYPE = 2;

    /** The user's certificate as a check found it, or as the screens set it. */
    public enum USER_CERT { REQUIRE_ISSUE, NOT_FOUND, INVALID, VALID, VALID_DEVICE, VALID_ACCOUNT, NOT_REGISTERED, REGISTERED, UNAVAILABLE, NEED_LOGIN, FAIL, CANCEL }

    /** The device certificate as a check found it, or as the screens set it. */
    public enum DEVICE_CERT { VALID, REISSUE_FAILED, NO_MATCH, NEED_ISSUE, USER_CHECK, ISSUED, REISSUED, EXPIRING_SOON, VERIFY_OTHER,
        VERIFIED, VERIFY_FAILED, NOT_ISSUED, ALREADY_EXISTS }

    /** The login method the user registered ("" for none). */
    public static String registedLoginType = "";

    public MutableLiveData<USER_CERT> userCertState = new MutableLiveData<>();
    public MutableLiveData<DEVICE_CERT> deviceCertState = new MutableLiveData<>();
    public MutableLiveData<Boolean> isAvailableCertBio = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFingerprintAvailable = new MutableLiveData<>();

    /** The certificate of that type is kept and not yet expired. */
    static boolean isValid(X509Certificate cert) {
        return cert != null && cert.getNotAfter().after(new Date());
    }

    /** A device without a valid device certificate must get one; with one, the user's is checked next. */
    public void checkDeviceCert(Context context) {
        deviceCertState.postValue(isValid(new OmniCA().FH_GetCertInfo(DEVICE_CERT_TYPE)) ? DEVICE_CERT.USER_CHECK : DEVICE_CERT.NEED_ISSUE);
    }

    /** No user certificate must be issued; an expired one is invalid. */
    public void checkUserCert(Context context) {
        X509Certificate cert = new OmniCA().FH_GetCertInfo(USER_CERT_TYPE);
        if (cert == null) {
            userCertState.postValue(USER_CERT.REQUIRE_ISSUE);
        } else {
            userCertState.postValue(isValid(cert) ? USER_CERT.VALID : USER_CERT.INVALID);
        }
    }
}
