/*
 * Stand-in for interezen's I3G device-information SDK (not served by any registry): the app's calls
 * only. Gets the result of a device information round.
 */
package com.interezen.mobile.android;

import com.interezen.mobile.android.info.DeviceResult;

public interface I3GAsyncResponse {
    void i3GProcessFinish(DeviceResult deviceResult);
}
