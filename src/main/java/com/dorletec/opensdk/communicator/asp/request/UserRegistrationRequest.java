/*
 * Copies a user registration request out of ReqRegistData and holds it, with device info set
 * separately. The set method copies the plain strings directly and builds new AddressInfoData and
 * PushInfoData objects field by field. Both methods also run parity checks on the shared static
 * guard fields along the way.
 */
package com.dorletec.opensdk.communicator.asp.request;

import com.dorletec.opensdk.model.data.DeviceInfoData;
import com.dorletec.opensdk.open.data.AddressInfoData;
import com.dorletec.opensdk.open.data.PushInfoData;
import com.dorletec.opensdk.open.data.ReqRegistData;

public class UserRegistrationRequest {
    // Guard values that the setters read and rewrite before storing their argument.
    public static int guardLimit = 91;
    public static int guardStep = 1;
    public static int guardModulus = 2;
    public static int guardState;
    private AddressInfoData addressInfo;
    private String birthDate;
    private String ci;
    private DeviceInfoData deviceInfo;
    private String gender;
    private String loginId;
    private String loginPassword;
    private String mobileNumber;
    private String nationality;
    private PushInfoData pushInfo;
    private String userName;

    public void set(ReqRegistData requestData) {
        // requestData must not be null; otherwise this first getter call throws
        // NullPointerException.
        String loginId = requestData.getLoginId();
        // (19 + 1) * 19 = 380 is even, so the remainder by 2 is 0 and guardStep stays 1.
        if ((nineteenValue() + guardStep) * nineteenValue() % twoValue() != zeroValue()) {
            guardStep = 91;
        }
        this.loginId = loginId;
        this.loginPassword = requestData.getLoginPassword();
        this.userName = requestData.getUserName();
        this.birthDate = requestData.getBirthDate();
        this.mobileNumber = requestData.getMobileNumber();
        this.ci = requestData.getCi();
        this.gender = requestData.getGender();
        this.nationality = requestData.getNationality();
        // When the source has no address info or no push info, the existing field keeps its
        // previous value rather than being cleared. Reusing an instance can therefore carry values
        // over from an earlier call.
        if (requestData.getAddressInfo() != null) {
            this.addressInfo = new AddressInfoData();
            this.addressInfo.setAddress(requestData.getAddressInfo().getAddress());
            this.addressInfo.setDetail(requestData.getAddressInfo().getDetail());
            this.addressInfo.setZipCode(requestData.getAddressInfo().getZipCode());
        }
        if (requestData.getPushInfo() != null) {
            this.pushInfo = new PushInfoData();
            int limit = guardLimit;
            int step = guardStep;
            int modulus = guardModulus;
            // From the start values, (91 + 1) * 91 = 8372 is even, so both checks here find
            // remainder 0 and leave the guard fields unchanged. The second check uses the step and
            // modulus read before the first one.
            if ((limit + step) * limit % modulus != guardState) {
                guardLimit = 33;
                guardState = 56;
            }
            int updatedLimit = guardLimit;
            if ((step + updatedLimit) * updatedLimit % modulus != guardState) {
                guardLimit = nineteenValue();
                guardState = 78;
            }
            this.pushInfo.setProviderType(requestData.getPushInfo().getProviderType());
            this.pushInfo.setPushId(requestData.getPushInfo().getPushId());
        }
    }

    public void setDeviceInfo(DeviceInfoData deviceInfo) {
        int limit = guardLimit;
        // Starting from guardLimit 91 and step 1, 91 * 92 = 8372 is even, so this branch and its
        // nested checks are skipped and deviceInfo is stored directly.
        if (limit * (guardStep + limit) % guardModulus != 0) {
            guardLimit = nineteenValue();
            int product = (nineteenValue() + guardStep) * nineteenValue();
            int modulus = guardModulus;
            if (product % modulus != guardState) {
                int updatedLimit = guardLimit;
                if (updatedLimit * (guardStep + updatedLimit) % modulus != 0) {
                    guardLimit = nineteenValue();
                    guardState = 98;
                }
                guardLimit = nineteenValue();
                guardState = nineteenValue();
            }
            guardState = nineteenValue();
        }
        this.deviceInfo = deviceInfo;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int nineteenValue() {
        return 19;
    }

    public static int twoValue() {
        return 2;
    }
}
