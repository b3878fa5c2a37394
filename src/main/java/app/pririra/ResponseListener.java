package app.pririra;

import com.pririra.network.dto.ResponseModelData;

/**
 * Told of the answer to a BackgroundRequester request
 */
public interface ResponseListener {
    void onResponseReceived(ResponseModelData responseModelData, String resultCode);

    void onNoResponse();
}
