package com.melmemex.wbsvc;

import com.melmemex.wbproxy.WBCommandRequest;
import com.melmemex.wbproxy.WBCommandResponse;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/** Binds WBNative's native methods, under Robolectric, to the white-box stand-in in stubs/. */
@Implements(WBNative.class)
public class ShadowWBNative {
    @RealObject
    private WBNative real;

    @Implementation
    protected long CreateWBContext(int wbId, int sendBufSize, int recvBufSize) {
        return WBNativeLibrary.createContext(wbId, sendBufSize, recvBufSize);
    }

    @Implementation
    protected void DestroyWBContext() {
        WBNativeLibrary.destroyContext(ReflectionHelpers.<Long>getField(real, "mNativePtr"));
    }

    @Implementation
    protected boolean ProcessWBCommand(WBCommandRequest wbRequest, WBCommandResponse wbResponse) {
        return WBNativeLibrary.process(ReflectionHelpers.<Long>getField(real, "mNativePtr"), wbRequest, wbResponse);
    }
}
