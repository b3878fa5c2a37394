/*
 * Registers the user's wallet with the backend in two steps. doInBackground generates a key pair,
 * builds a signing request from it and gathers device and OS details into a
 * UserRegistrationRequest. It stores the request and the key pair back on the
 * UserRegistrationInitData it was given and returns that object. onPostExecute expects that same
 * object: it sends the request through Retrofit and handles the reply on a callback. On success it
 * clears the old card profile, stores the returned initialization data with the key pair, saves
 * the new card profile and notifies the listener.
 */
package com.dorletec.opensdk.presenter.async;

import com.google.gson.Gson;
import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.BaseApiTask;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.opensdk.communicator.OpenInterfaceFactory;
import com.dorletec.opensdk.communicator.asp.callback.ApiGateWayCallback;
import com.dorletec.opensdk.communicator.asp.request.UserRegistrationRequest;
import com.dorletec.opensdk.model.dao.core.BasicCardDaoImpl;
import com.dorletec.opensdk.model.data.CardBasicInfo;
import com.dorletec.opensdk.model.data.DeviceInfoData;
import com.dorletec.opensdk.model.data.MobileDeviceInfoData;
import com.dorletec.opensdk.model.data.OsInfoData;
import com.dorletec.opensdk.model.data.UserRegistrationInitData;
import com.dorletec.opensdk.presenter.action.CommonInfo;
import com.dorletec.opensdk.presenter.data.WalletInitializedData;
import com.dorletec.opensdk.service.factory.MobileDeviceInfoServiceImpl;
import com.dorletec.opensdk.utility.CryptoUtil;
import com.dorletec.opensdk.utility.KonaLog;
import com.dorletec.opensdk.utility.KonaPayUtility;
import com.dorletec.opensdk.utility.KonaSimpleLog;

import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;

import retrofit2.Call;
import retrofit2.Response;

public class UserRegistrationAsyncTask extends BaseApiTask
{
    @Override
    public void onPreExecute() {
    }
    
    @Override
    public Object doInBackground(Object... params) {
        // The first parameter must be a UserRegistrationInitData, or the cast throws
        // ClassCastException; any further parameters are ignored.
        final UserRegistrationInitData initData = (UserRegistrationInitData)params[0];
        KeyPair keyPair = null;
        // If key generation throws NoSuchAlgorithmException, the message is logged and the method
        // carries on with keyPair still null.
        try {
            keyPair = CryptoUtil.getInstance().generateKeyPair();
        }
        catch (NoSuchAlgorithmException e) {
            KonaLog.d(StringDecryptor.decrypt("", (char) (XorShiftRandom.nextInt() ^ 0x52f1923a), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e75)), e.getMessage(), new Object[0]);
        }
        final byte[] deviceFingerPrint = MobileDeviceInfoServiceImpl.getInstance().getDeviceFingerPrint();
        // The raw fingerprint bytes are sent as a hex string rather than as bytes.
        final String deviceFingerPrintHex = KonaPayUtility.getInstance().convertToHex(deviceFingerPrint);
        final MobileDeviceInfoData deviceInfo = MobileDeviceInfoServiceImpl.getInstance().getDeviceInfo();
        final OsInfoData osInfoData = new OsInfoData();
        // The CSR is built from the same key pair that is stored on initData below, so the success
        // handler can store the server's data together with the private key.
        osInfoData.setCsr(WalletInitializationUtil.getInstance().generateCsr(keyPair));
        osInfoData.setDeviceFingerPrint(deviceFingerPrintHex);
        osInfoData.setOsFirmwireBuild(deviceInfo.getOsFirmWareBuild());
        osInfoData.setOsVersion(deviceInfo.getOsVersion());
        final DeviceInfoData deviceInfoData = new DeviceInfoData();
        deviceInfoData.setDeviceId(deviceInfo.getDeviceId());
        deviceInfoData.setImei(deviceInfo.getImei());
        deviceInfoData.setMfgFingerPrint(deviceInfo.getMfgFingerPrint());
        deviceInfoData.setMobileOs(deviceInfo.getOsName());
        deviceInfoData.setModel(deviceInfo.getModel());
        deviceInfoData.setOsInfo(osInfoData);
        deviceInfoData.setProduct(deviceInfo.getProduct());
        final UserRegistrationRequest request = new UserRegistrationRequest();
        // Copies the caller's registration data into the request before the device block is
        // attached.
        request.set(initData.getRegisterData());
        request.setDeviceInfo(deviceInfoData);
        // initData is both the input and the result: it now carries the request and key pair into
        // onPostExecute.
        initData.setRequest(request);
        initData.setKeyPair(keyPair);
        return initData;
    }
    
    @Override
    public void onPostExecute(Object result) {
        final UserRegistrationInitData mInitData = (UserRegistrationInitData)result;
        // The header data on initData selects the interface instance used to send the request.
        final Call<Object> call = OpenInterfaceFactory.getInstance().getInterface(mInitData.getHeaderData()).requestUserRegistration(mInitData.getRequest());
        final ApiGateWayCallback<Object> apiGateWayCallback = new ApiGateWayCallback<Object>() {
            @Override
            public void onResponse(final Call<Object> call, final Response<Object> response) {
                if (response.isSuccessful()) {
                    // The body arrives untyped, so it is turned back into JSON; the same string is
                    // logged, parsed below and passed to onSuccess.
                    final String s = new Gson().toJson(response.body());
                    KonaLog.d(StringDecryptor.decryptChars("", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e35), (char) (XorKeyProviderA.nextInt() ^ 0x79c09945), (char) (XorShiftRandom.nextInt() ^ 0x52f19269)), new StringBuilder().append(StringDecryptor.decryptChars("", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e1d), (char) (XorKeyProviderA.nextInt() ^ 0x79c09936), (char) (XorKeyProviderA.nextInt() ^ 0x79c09923))).append(s).toString(), new Object[0]);
                    // Runs before parsing, so the old card profile is removed even if parsing or
                    // storage below throws.
                    UserRegistrationAsyncTask.this.removeCardProfile();
                    try {
                        final WalletInitializedData walletInitializedData = new Gson().fromJson(s, WalletInitializedData.class);
                        WalletInitializationUtil.getInstance().storeInitializationData(walletInitializedData, mInitData.getKeyPair());
                        // saveCardProfile may return null; only a non-null result is stored
                        // through the DAO.
                        final CardBasicInfo basicCardInfo = CommonInfo.getInstance().saveCardProfile(walletInitializedData.getBasicCardInfo());
                        if (basicCardInfo != null) {
                            BasicCardDaoImpl.getInstance().saveCardBasicInfo(basicCardInfo);
                        }
                        // The listener is optional; on success it receives the raw JSON string.
                        if (mInitData.getListener() != null) {
                            mInitData.getListener().onSuccess(s);
                        }
                    }
                    catch (Exception ex) {
                        KonaSimpleLog.d(StringDecryptor.decrypt("", (char) (XorShiftRandom.nextInt() ^ 0x52f192a2), (char) (XorShiftRandom.nextInt() ^ 0x52f1926f)), StringDecryptor.decrypt("", (char) (XorKeyProviderA.nextInt() ^ 0x79c0993c), (char) (XorKeyProviderA.nextInt() ^ 0x79c09924)), new Object[0]);
                        KonaLog.d(StringDecryptor.decrypt("", (char) (XorKeyProviderA.nextInt() ^ 0x79c0999f), (char) (XorKeyProviderA.nextInt() ^ 0x79c09924)), ex.getMessage(), new Object[0]);
                        if (mInitData.getListener() != null) {
                            mInitData.getListener().onFailure(StringDecryptor.decryptChars("", (char) (XorKeyProviderB.nextKey() ^ 0x2d92cc17), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38ed3), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e72)), ex.getMessage());
                        }
                    }
                }
                else {
                    // An HTTP reply that is not successful is handed to the base class's
                    // responseFail together with the listener.
                    UserRegistrationAsyncTask.this.responseFail(response, mInitData.getListener(), StringDecryptor.decrypt("", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e0c), (char) (XorShiftRandom.nextInt() ^ 0x52f1926c)));
                }
            }
            
            @Override
            public void onFailure(final Call<Object> call, final Throwable t) {
                // Transport-level failures, where no HTTP reply arrived, go to the base class's
                // failure handler instead.
                UserRegistrationAsyncTask.this.failure(t, mInitData.getListener(), StringDecryptor.decryptChars("", (char) (XorKeyProviderA.nextInt() ^ 0x79c099c0), (char) (XorShiftRandom.nextInt() ^ 0x52f1927c), (char) (XorKeyProviderB.nextKey() ^ 0x2d92ccb5)));
            }
        };
        // enqueue returns at once, so onPostExecute finishes before either callback method runs.
        call.enqueue(apiGateWayCallback);
    }
}
