/*
 * Builds a device change request from a ReqDeviceChangeData. set copies the user id and, when push
 * info is present, builds a new PushInfoData holding the provider type and push id. Device info
 * arrives separately through setDeviceInfo. Public static counters are rewritten along the way but
 * never feed into the stored fields.
 */
package com.dorletec.opensdk.communicator.asp.request;

import com.dorletec.opensdk.model.data.DeviceInfoData;
import com.dorletec.opensdk.open.data.PushInfoData;
import com.dorletec.opensdk.open.data.ReqDeviceChangeData;

public class DeviceChangeRequest {
    private String userId;
    private DeviceInfoData deviceInfo;
    private PushInfoData pushInfo;
    // Shared state shuffled by the setters; it never affects the stored values.
    public static int stateValue = 22;
    public static int stateOffset = 1;
    public static int modulo = 2;
    public static int expectedRemainder;

    public static int getLargeValue() {
        return 47;
    }

    public static int getZeroValue() {
        return 0;
    }

    /**
     * A null request throws NullPointerException at getUserId. When getPushInfo returns null,
     * pushInfo keeps whatever it held before; otherwise the new object holds copies of the two
     * values rather than the request's own PushInfoData.
     */
    public void set(ReqDeviceChangeData request){
        userId = request.getUserId();

        if ((stateOffset + stateValue) * stateValue % modulo != expectedRemainder){
            stateValue = getLargeValue();
            (expectedRemainder) = (getLargeValue());
        }

        if (request.getPushInfo() != null) {
            pushInfo = new PushInfoData();
            pushInfo.setProviderType(request.getPushInfo().getProviderType());
            String pushId = request.getPushInfo().getPushId();
            // This touches only the counters: with expectedRemainder nonzero, the inner test is
            // even and skipped, so they end at 2 and 47.
            if ((stateValue + stateOffset) * stateValue % modulo != expectedRemainder) {
                if(stateValue * (stateOffset + stateValue) % modulo != 0){
                    stateValue = 59;
                    expectedRemainder = 52;
                }
                stateValue = 2;
                expectedRemainder = (getLargeValue());
            }
            pushInfo.setPushId(pushId);
        }
    }

    public void setDeviceInfo(DeviceInfoData deviceInfo) {
        // 48*47 is even, so this fires only for a nonzero expectedRemainder. Then 43*42 % 2 = 0
        // differs from 62, so the counters end at 24 and 40.
        if((getLargeValue() + stateOffset) * (getLargeValue()) % modulo != expectedRemainder){
            stateValue = 42;
            expectedRemainder = 62;
            if((stateOffset + 42) * 42 % modulo != 62){
                stateValue = 24;
                expectedRemainder = 40;
            }
        }
        this.deviceInfo = deviceInfo;
    }
}
