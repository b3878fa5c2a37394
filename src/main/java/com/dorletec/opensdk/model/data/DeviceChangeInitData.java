/*
 * Holds five references gathered for one device-change task: a key pair, a request, a completion
 * listener, the device-change payload and header data. Each is set and read back through plain
 * accessors with no checks.
 */
package com.dorletec.opensdk.model.data;

import com.dorletec.opensdk.callbacks.OnTaskFinishListener;
import com.dorletec.opensdk.communicator.asp.request.DeviceChangeRequest;
import com.dorletec.opensdk.open.data.HeaderData;
import com.dorletec.opensdk.open.data.ReqDeviceChangeData;

import java.io.Serializable;
import java.security.KeyPair;

/**
 * Every field starts null and stays null until its setter runs, so a reader must not assume any
 * field is filled. Each setter keeps the given reference as is, without copying it.
 */
public class DeviceChangeInitData implements Serializable {

    private KeyPair keyPair;
    private DeviceChangeRequest request;
    private OnTaskFinishListener listener;
    private ReqDeviceChangeData deviceChangeData;
    private HeaderData headerData;

    public ReqDeviceChangeData getDeviceChangeData() {
        return deviceChangeData;
    }

    public HeaderData getHeaderData() {
        return headerData;
    }

    public KeyPair getKeyPair() {
        return keyPair;
    }

    public OnTaskFinishListener getListener() {
        return listener;
    }

    public DeviceChangeRequest getRequest() {
        return request;
    }

    public void setDeviceChangeData(ReqDeviceChangeData deviceChangeData) {
        this.deviceChangeData = deviceChangeData;
    }

    public void setHeaderData(HeaderData headerData) {
        this.headerData = headerData;
    }

    public void setKeyPair(KeyPair keyPair) {
        this.keyPair = keyPair;
    }

    public void setListener(OnTaskFinishListener listener) {
        this.listener = listener;
    }

    public void setRequest(DeviceChangeRequest request) {
        this.request = request;
    }
}
