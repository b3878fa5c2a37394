/*
 * Checks an incoming UAF server message and sends it to registration, authentication or
 * deregistration through the ASM layer. handleMessage reads the stored FIDO config record and
 * checks the message's appID against the transport setting and the caller's facet. It then maps
 * the biometric name to an authenticator index and builds Reg, Auth and Dereg helpers with that
 * index. One branch is chosen by the operation token in the message, and that branch attaches its
 * callback to a fresh ASMOperation. ASMOperator.parseMessage then builds the operator that
 * handle() runs. Each failure caught in this method reaches the FidoEventListener with a null
 * response id.
 */
package com.teltevio.swidchauthsdk.swidchAuthInterface;

import sdk.core.internal.crypto.BindingData;
import sdk.core.internal.crypto.HashUtils;
import fido.client.internal.db.ConfigRecord;
import fido.client.internal.db.DatabaseHelper;
import sdk.core.internal.db.KeyStore2;
import sdk.core.internal.exception.UAFException;
import fido.client.internal.callback.DeregOperationCallback;
import fido.client.internal.callback.OperationHandler;
import fido.client.internal.callback.RegOperationCallback;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.teltevio.swidchauthsdk.NDKInterface;
import com.teltevio.swidchauthsdk.constants.Constants;
import com.teltevio.swidchauthsdk.constants.SwidchAuthSDKError;
import com.teltevio.swidchauthsdk.msg.ASMRequest;
import com.teltevio.swidchauthsdk.msg.obj.AuthenticateIn;
import com.teltevio.swidchauthsdk.msg.obj.Transaction;
import com.teltevio.swidchauthsdk.op.ASMOperator;
import com.teltevio.swidchauthsdk.op.Auth;
import com.teltevio.swidchauthsdk.op.Dereg;
import com.teltevio.swidchauthsdk.op.Reg;
import com.teltevio.swidchauthsdk.utils.Utils;

import java.util.Arrays;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONException;

public class UAFClient {
    public Reg regOperation = null;
    public Auth authOperation = null;
    public Dereg deregOperation = null;
    /**
     * Replaced on every handleMessage call; the operation callbacks are built with this client
     * itself, not with the listener.
     */
    public UAFClient.FidoEventListener eventListener = null;
    public ASMOperation asmOperation = null;
    public Context context = null;
    public Cipher cipher = null;

    public UAFClient() {
    }

    /**
     * Runs one UAF operation. msg must parse as a JSON array whose first element has header.appID,
     * and biometric must exactly match an entry of Constants.bio_list. param must be non-empty
     * unless biometric is the first entry. ASM results go to the callback set on asmOperation.
     */
    public void handleMessage(FidoEventListener eventListener, NDKInterface ndk, Context ctx, Cipher cipher, String opType, String suffix, String msg, String param, String biometric) throws UAFException {
        this.eventListener = eventListener;
        this.context = ctx;
        this.cipher = cipher;
        // A new ASMOperation for each call, so the listener attached below belongs to this message
        // alone.
        this.asmOperation = new ASMOperation();
        int tc = 0;
        int useHttp = 0;
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(ctx);
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // A nonzero tcMode turns on tcEnabled further down; with no record, tc stays 0.
        ConfigRecord record = databaseHelper.getRecord(db, "FIDO");
        if(record != null) {
            tc = record.tcMode;
        }

        // httpAllowed of 0, which is also the value when no record exists, enables the https check
        // below.
        record = databaseHelper.getRecord(db, "FIDO");
        if(record != null) {
            useHttp = record.httpAllowed;
        }

        try {
            JSONArray uafMsgApp = new JSONArray(msg);
            String facetId = uafMsgApp.getJSONObject(0).getJSONObject("header").getString("appID");
            String calledby = Utils.getFacetId(this.context);
            if(useHttp==0&&!facetId.contains("https://")){
                eventListener.onReceivedEvent(SwidchAuthSDKError.INSECURE_TRANSPORT, null, "insecure error");
                return;
            }

            // The caller's apk-key-hash facet must pass the native trust check for this appID.
            if(!ndk.checkTrustFacetID(this.context, calledby, facetId)) {
                eventListener.onReceivedEvent(SwidchAuthSDKError.UNTRUSTED_FACET_ID, null, "facet error");
                return;
            }
        } catch (JSONException e) {
            eventListener.onReceivedEvent(SwidchAuthSDKError.INVALID_SERVER_DATA, null, "server error");
            return;
        }

        int index = -1;
        // The contains test is case-sensitive, so only an exact spelling reaches the
        // case-insensitive loop. index is 1-based: a match at bio_list[2] gives 3, and no match
        // leaves -1.
        if (Arrays.asList(Constants.bio_list).contains(biometric)) {
            for(int i = 0; i < Constants.bio_list.length; ++i) {
                if (Constants.bio_list[i].equalsIgnoreCase(biometric)) {
                    index = i + 1;
                    break;
                }
            }
        }

        if (index == -1) {
            eventListener.onReceivedEvent(SwidchAuthSDKError.NO_SUITABLE_AUTHENTICATOR, null, "undefined");
            return;
        } else {
            // All three helpers get the same index, opType and suffix, though only one of them is
            // used for a given message.
            this.regOperation = new Reg(ctx, this.cipher, opType, suffix, index);
            this.authOperation = new Auth(ctx, this.cipher, opType, suffix, index);
            this.deregOperation = new Dereg(ctx, this.cipher, opType, suffix, index);
        }

        boolean tcEnabled;
        if(tc != 0) {
            tcEnabled = true;
        } else {
            tcEnabled = false;
        }

        if(msg.contains("uafProtocolMessage")) {
            // Unwraps the inner protocol message; extract returns null on empty input or on any
            // parse error.
            msg = Utils.extract(msg);
            if(msg == null) {
                eventListener.onReceivedEvent(SwidchAuthSDKError.INVALID_SERVER_DATA, null, "server error");
                return;
            }
        }

        // Single quotes become double quotes so that the quoted token checks below also match
        // messages written with single quotes.
        String uafMessage = msg.replace("'", "\"");
        // Only the first bio_list entry may go without param. Any other entry with empty param
        // reports INPUT_PARAMS_ERROR and skips everything else.
        if(!biometric.equalsIgnoreCase(Constants.bio_list[0]) && (param == null || param.length() < 1)) {
            eventListener.onReceivedEvent(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null, "param error");
        } else {
            String resId = "";
            String signed_challenge = "";
            String aaid = "";
            if (Arrays.asList(Constants.bio_list).contains(biometric)) {
                for(int i = 0; i < Constants.bio_list.length; ++i) {
                    if (Constants.bio_list[i].equalsIgnoreCase(biometric)) {
                        // resId joins opType, the model entry at the same index and suffix; its
                        // SHA-256 goes to the registration callback. aaid is the same model with
                        // the "0042#" prefix.
                        resId = opType + Constants.aaid_model_list[i] + suffix;
                        aaid = "0042#" + Constants.aaid_model_list[i];
                        break;
                    }
                }
            }

            String resIdHash = HashUtils.hash(resId, "SHA-256");
            ASMOperator asmOperator=null;
            String responseMessage;

            // Tokens are tested in the order Reg, Auth, Dereg, so a message that holds more than
            // one is handled as the first that matches.
            if (uafMessage.contains("\"Reg\"") ) {
                //Registration
                String regParam;
                ASMOperation.FidoASMEventListener listener;
                // For the first bio_list entry, the registration parameter is made here: the
                // SHA-256 of fresh binding data, then Base64 of that hash string's bytes. A key
                // row for opType, aaid and suffix is also stored.
                if(biometric.equalsIgnoreCase(Constants.bio_list[0])) {
                    regParam = HashUtils.hash(BindingData.create(), "SHA-256");
                    regParam = Base64.encodeToString(regParam.getBytes(), Base64.NO_WRAP);

                    try {
                        KeyStore2 keyStore = KeyStore2.getInstance(this.context);
                        SQLiteDatabase ks = keyStore.getReadableDatabase();
                        keyStore.insertKey(ks, opType, aaid, suffix);
                    } catch (Exception e) {
                        e.printStackTrace();
                        eventListener.onReceivedEvent(SwidchAuthSDKError.UNKNOWN, null, e.getMessage());
                        return;
                    }
                } else {
                    // For other entries, param was already checked non-empty above, so the length
                    // test below only rejects a null derived value.
                    regParam = param;
                }

                if(regParam != null && regParam.length() >= 1) {
                    responseMessage = this.regOperation.handleRegIn(uafMessage, "");
                    try {
                        if(responseMessage != null && responseMessage.length() >= 1) {
                            listener = new RegOperationCallback(this, tcEnabled, resIdHash);
                            // The listener is set before parseMessage because ASMOperation passes
                            // results straight to it.
                            asmOperation.listener = listener;
                            asmOperator = ASMOperator.parseMessage(ctx, cipher, regParam, opType, uafMessage, responseMessage, biometric, tcEnabled, suffix, "", asmOperation);
                        } else {
                            eventListener.onReceivedEvent(SwidchAuthSDKError.UNKNOWN, null, "message null");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        eventListener.onReceivedEvent(SwidchAuthSDKError.UNKNOWN, null, e.getMessage());
                        return;
                    }
                } else {
                    eventListener.onReceivedEvent(SwidchAuthSDKError.PROTOCOL_ERROR, null, "param error");
                    return;
                }
            }  else if (uafMessage.contains("\"Auth\"")) {
                //Authentication
                responseMessage = this.authOperation.handleAuthIn(uafMessage, "");
                try {
                    if(responseMessage != null && responseMessage.length() >= 1) {
                        // A "policy_failed" reply from handleAuthIn stops the flow with UNKNOWN.
                        if(!responseMessage.equalsIgnoreCase("policy_failed")) {
                            try {
                                AuthenticateIn authenticateIn = ASMRequest.fromJson(responseMessage, AuthenticateIn.class).args;
                                Transaction[] transactions = authenticateIn.transaction;
                                // Only the first transaction is examined. If it has pkcs7Content,
                                // that text is signed; otherwise signed_challenge stays empty and
                                // is still passed on.
                                if(transactions != null&&transactions.length > 0&&transactions[0].pkcs7Content!=null) {
                                    String plainContent = transactions[0].pkcs7Content;
                                    signed_challenge = HashUtils.sign(this.context, opType, biometric, suffix, plainContent);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                eventListener.onReceivedEvent(SwidchAuthSDKError.UNKNOWN, null, ex.getMessage());
                                return;
                            }

                            ASMOperation.FidoASMEventListener authOp = new OperationHandler(this, signed_challenge);
                            asmOperation.listener = authOp;
                            asmOperator = ASMOperator.parseMessage(ctx, cipher, param, opType, uafMessage, responseMessage, biometric, tcEnabled, suffix, signed_challenge, asmOperation);
                        } else {
                            eventListener.onReceivedEvent(SwidchAuthSDKError.UNKNOWN, null, "policy failed");
                            return;
                        }
                    } else {
                        eventListener.onReceivedEvent(SwidchAuthSDKError.UNKNOWN, null, "auth message null");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    eventListener.onReceivedEvent(SwidchAuthSDKError.UNKNOWN, null, e.getMessage());
                    return;
                }
            } else if(uafMessage.contains("\"Dereg\"")) {
                //Deregistration
                String deregMessage = this.deregOperation.handleDeregIn(uafMessage);
                try {
                    if(deregMessage != null && deregMessage.length() >= 1) {
                        // Deregistration needs no extra data; its callback gets only this client.
                        asmOperation.listener = new DeregOperationCallback(this);
                        asmOperator = ASMOperator.parseMessage(ctx, cipher, param, opType, uafMessage, deregMessage, biometric, tcEnabled, suffix, "", asmOperation);
                    } else {
                        eventListener.onReceivedEvent(SwidchAuthSDKError.UNKNOWN, null, "dereg message null");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    eventListener.onReceivedEvent(SwidchAuthSDKError.UNKNOWN, null, e.getMessage());
                    return;
                }
            } else {
                // No message type matched. Inform error to mobile application
                eventListener.onReceivedEvent(SwidchAuthSDKError.PROTOCOL_ERROR, null, "operation type error");
                return;
            }

            try {
                // Reached only after one of the three branches has assigned asmOperator from
                // parseMessage; exceptions from handle are reported as UNKNOWN.
                asmOperator.handle();
            } catch (Exception e) {
                e.printStackTrace();
                eventListener.onReceivedEvent(SwidchAuthSDKError.UNKNOWN, null, e.getMessage());
            }
        }

    }

    public interface FidoEventListener {
        void onReceivedEvent(int resultCode, String responseId, String responseMessage);
    }
}
