package com.ai.ui;

import java.util.Arrays;

import kr.co.bratavex.omb.api.dalvebex.DalveBexResultActivity;
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseTask implements Runnable {
    public final DataUploadHandler host;
    public final Object data;
    public final int requestType;

    public JsonResponseTask(DataUploadHandler host, Object data, int requestType) {
        this.host = host;
        this.data = data;
        this.requestType = requestType;
    }

    @Override
    public void run() {
        host.activity.closeProgressDialog();

        try {
            JSONObject jsonObject = new JSONObject(data.toString());

            if (requestType == 0) {
                String resultCode = jsonObject.getString(ConnectionState.reverseXor((Object) ""));
                DalveBexResultActivity.ocrDataOf(host.activity).setInfoJson(jsonObject.getString(HoldDpstAccList1.decodeString("")));
                AppConfig2.ocrInfoJson = DalveBexResultActivity.ocrDataOf(host.activity).getInfoJson();

                AppConfig2.ocrResult = jsonObject.getString(ConnectionState.reverseXor((Object) ""));
                if (! HoldDpstAccList1.decodeString("").equals(resultCode)) {
                    DalveBexResultActivity.requestCloseDialog(host.activity);
                }
            } else {
                DalveBexResultActivity.requestRetakeDialog(host.activity);
            }

        } catch (JSONException e) {
            AppLogger.logWarning(DalveBexResultActivity.tagOf(host.activity), ConnectionState.reverseXor((Object) "") + e.getMessage());
            DalveBexResultActivity.requestRetakeDialog(host.activity);
        }

        // Wipe the raw payload bytes once they are no longer needed
        Arrays.fill(host.payload, (byte) 0);
    }
}
