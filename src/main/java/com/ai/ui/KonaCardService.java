package com.ai.ui;

import android.content.Context;

import com.dorletec.opensdk.open.api.OpenApiProvider;
import com.dorletec.opensdk.open.data.AddressInfoData;
import com.dorletec.opensdk.open.data.HeaderData;
import com.dorletec.opensdk.open.data.PaymentData;
import com.dorletec.opensdk.open.data.ReqDeviceChangeData;
import com.dorletec.opensdk.open.data.ReqLoginData;
import com.dorletec.opensdk.open.data.ReqRegistData;

/**
 * The Kona card requests of the web page (SignHost.doNCallKonaCard*): each goes to the open SDK
 * (OpenApiProvider) with the page's values, and the SDK's answer back to the page's BridgeCallback
 * through the SdkCallback adapters. The page's arguments fill the SDK's request in the order of
 * its fields; the first names the member (mpaId) where the request has no member field.
 */
public class KonaCardService {
    private static final KonaCardService INSTANCE = new KonaCardService();

    public static KonaCardService getInstance() {
        return INSTANCE;
    }

    private static HeaderData header(String mpaId) {
        HeaderData header = new HeaderData();
        header.setMpaId(mpaId);
        return header;
    }

    public void registerUser(Context context, String loginId, String loginPassword, String userName, String birthDate,
                             String gender, String mobileNumber, String ci, String nationality, String zipCode,
                             String address, String detail, BridgeCallback callback) {
        ReqRegistData data = new ReqRegistData();
        data.setLoginId(loginId);
        data.setLoginPassword(loginPassword);
        data.setUserName(userName);
        data.setBirthDate(birthDate);
        data.setGender(gender);
        data.setMobileNumber(mobileNumber);
        data.setCi(ci);
        data.setNationality(nationality);
        AddressInfoData addressInfo = new AddressInfoData();
        addressInfo.setZipCode(zipCode);
        addressInfo.setAddress(address);
        addressInfo.setDetail(detail);
        data.setAddressInfo(addressInfo);
        OpenApiProvider.requestUserRegistration(header(loginId), data, new SdkCallbackAdapter(this, callback));
    }

    public void login(Context context, String mpaId, String loginId, String loginPassword, BridgeCallback callback) {
        ReqLoginData data = new ReqLoginData();
        data.setLoginId(loginId);
        data.setLoginPassword(loginPassword);
        OpenApiProvider.login(header(mpaId), data, new SdkCallbackAdapter2(this, callback));
    }

    public void changeDevice(Context context, String mpaId, String userId, String refreshToken, BridgeCallback callback) {
        ReqDeviceChangeData data = new ReqDeviceChangeData();
        data.setUserId(userId);
        HeaderData header = header(mpaId);
        header.setRefreshToken(refreshToken);
        OpenApiProvider.requestDeviceChange(header, data, new SdkCallbackForwarder(this, callback));
    }

    public void requestPaymentBarCode(Context context, String agentName, String secdKey, String merchantId, String userId,
                                      BridgeCallback callback) {
        HeaderData header = header(userId);
        header.setAspId(agentName);
        header.setXAuthToken(secdKey);
        PaymentData data = new PaymentData();
        data.setPar(merchantId);
        OpenApiProvider.getPaymentBarCode(header, data, new SdkCallbackRelay(this, callback));
    }
}
