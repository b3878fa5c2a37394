package app.pririra;

import com.pririra.network.LauncherNetworkHandler;
import com.pririra.network.dto.ResponseModelData;

/**
 * One blocking request to the registration server, through the launcher's network handler
 */
public class ApiRequest {
    private final LauncherNetworkHandler handler = new LauncherNetworkHandler();

    public ResponseModelData send(String path, String body, ActionType actionType, String tag) {
        return handler.requestLauncherService(path, body, LauncherNetworkHandler.ContentType.JSON,
                tag == null || tag.length() == 0 ? actionType.name() : tag);
    }

    /** The result code of the last answer */
    public String getRawResponse() {
        return handler.getResultCode();
    }
}
