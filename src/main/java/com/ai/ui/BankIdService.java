package com.ai.ui;

import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import kr.or.alvivik.fdid.api.KFTCFDidException;
import kr.or.alvivik.fdid.api.KFTCFDidManager;
import kr.or.alvivik.fdid.api.OnCompleteListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bank ID (FDID) requests of the web page (SignHost.doNCallBankIDVC*): the page's JSON request
 * becomes the SDK's request bundle, and the KFTCFDidManager request named by the operation
 * (reqVCVerify, reqVCPrivacy, ...) runs it; its answer goes back to the page's callback as JSON.
 */
public class BankIdService {
    private static final BankIdService INSTANCE = new BankIdService();

    public static BankIdService getInstance() {
        return INSTANCE;
    }

    public static String getTag() {
        return BankIdService.class.getSimpleName();
    }

    /** The answer as FdidCompleteListener gives it: the result bundle on success, the error code otherwise. */
    public void execute(Context context, String operation, String request, StringCallback2 callback) {
        run(context, operation, request, new FdidCompleteListener(this, callback), callback);
    }

    /** The answer as BundleResultListener gives it: always the result code with the bundle. */
    public void request(Context context, String operation, String request, StringCallback2 callback) {
        run(context, operation, request, new BundleResultListener(this, operation, callback), callback);
    }

    private void run(Context context, String operation, String request, OnCompleteListener listener, StringCallback2 callback) {
        try {
            KFTCFDidManager manager = KFTCFDidManager.getInstance(context);
            KFTCFDidManager.class.getMethod(operation, Bundle.class, OnCompleteListener.class)
                    .invoke(manager, toBundle(request), listener);
        } catch (KFTCFDidException e) {
            callback.onError(e.getMessage());
        } catch (InvocationTargetException e) {
            callback.onError(String.valueOf(e.getCause()));
        } catch (NoSuchMethodException | IllegalAccessException | JSONException e) {
            callback.onError(e.toString());
        }
    }

    private static Bundle toBundle(String request) throws JSONException {
        Bundle bundle = new Bundle();
        if (request == null || request.isEmpty()) {
            return bundle;
        }
        JSONObject json = new JSONObject(request);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            bundle.putString(key, json.optString(key));
        }
        return bundle;
    }
}
