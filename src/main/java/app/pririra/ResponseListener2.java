/*
 * Callback contract with two events: onDone, and onResponse, which carries a ResponseModelData
 * with its service class and a caller-supplied object.
 */
package app.pririra;

import com.pririra.network.dto.ResponseModelData;

public interface ResponseListener2 {
    void onDone();
    void onResponse(ResponseModelData model, String serviceClass, Object custom);
}
