package com.quavifen.api;

import android.os.Handler;
import android.os.Looper;

import com.quavifen.api.http.Client;
import com.quavifen.api.http.Method;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Traffic-control client: BEGIN asks the queue server for entry and tells the listener whether the
 * app may go on, must wait (and how long), or is blocked; END gives the entry back. The server is
 * the app's server setting (system property omb.server) under /quavifen; when it can't be asked,
 * the app goes on (ErrorBypass).
 */
public class Quavifen {
    public enum EvnetCode {
        Success(1), NotUsed(2), Bypass(3), ErrorBypass(4), ExpressNumber(5),
        Continue(10), ContinueInterval(11),
        Block(20), IpBlock(21),
        Stop(30),
        ErrorTimeout(40), ErrorServer(41);

        private final int value;

        EvnetCode(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        public boolean isSuccess() {
            return value < 10;
        }

        public boolean isContinue() {
            return this == Continue || this == ContinueInterval;
        }

        public boolean isBlocking() {
            return this == Block || this == IpBlock;
        }

        public boolean isStop() {
            return this == Stop;
        }
    }

    public interface Listener {
        void quavifenMessage(Quavifen client, EvnetCode event);
    }

    /** The server's last answer. */
    public static class Response {
        int code;
        int ttl;
        int tps;
        String key = "";

        public int getCode() {
            return code;
        }

        public int getTTL() {
            return ttl;
        }

        public int getTPS() {
            return tps;
        }
    }

    /** Where the server is and the limits of the waiting screen. */
    public static class Property {
        String host = System.getProperty("omb.server", "") + "/quavifen";
        int timeout = 5;
        int uiWaitTimeLimit = 3600;
        int uiWaitCountLimit = 100000;
        int uiNextCountLimit = 100000;

        public int getUiWaitTimeLimit() {
            return uiWaitTimeLimit;
        }

        public int getUiWaitCountLimit() {
            return uiWaitCountLimit;
        }

        public int getUiNextCountLimit() {
            return uiNextCountLimit;
        }
    }

    private static Quavifen globalInstance = new Quavifen("", "", "", null);

    public int retry_acount;
    private final String serviceId;
    private final String actionId;
    private final String userKey;
    private final Listener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Response response = new Response();
    private final ContinueData continueData = new ContinueData();
    private final Property property = new Property();
    private volatile boolean canceled;
    private volatile boolean entered;

    Quavifen(String serviceId, String actionId, String userKey, Listener listener) {
        this.serviceId = serviceId;
        this.actionId = actionId;
        this.userKey = userKey;
        this.listener = listener;
    }

    public static Quavifen getGlobalInstance() {
        return globalInstance;
    }

    /** Asks for entry on a thread of its own; the listener hears the outcome on the main thread. */
    public static synchronized void BEGIN(String serviceId, String actionId, String userKey, Listener listener) {
        globalInstance.canceled = true;
        Quavifen client = new Quavifen(serviceId, actionId, userKey, listener);
        globalInstance = client;
        new Thread(client::waitForEntry).start();
    }

    /** Gives the entry back to the server, if one was given. */
    public static synchronized void END() {
        Quavifen client = globalInstance;
        client.canceled = true;
        if (client.entered) {
            client.entered = false;
            new Thread(() -> client.ask("end")).start();
        }
    }

    /** The user leaves the queue. */
    public void StopContinue() {
        canceled = true;
        notice(EvnetCode.Stop, Code.Success);
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public Response getResponse() {
        return response;
    }

    public ContinueData getContinueData() {
        return continueData;
    }

    public Property getProperty() {
        return property;
    }

    public void notice(EvnetCode event, Code code) {
        response.code = code.value();
        if (listener != null) {
            mainHandler.post(() -> listener.quavifenMessage(this, event));
        }
    }

    private void waitForEntry() {
        String answer = ask("begin");
        while (!canceled) {
            if (answer == null) {
                notice(EvnetCode.ErrorBypass, Code.ErrorServer);
                return;
            }
            Code code = read(answer);
            switch (code) {
                case Continue:
                    notice(EvnetCode.Continue, code);
                    for (int second = 0; second < Math.max(1, response.ttl) && !canceled; second++) {
                        sleep();
                        continueData.currentWaitTimeSecond = Math.max(0, continueData.currentWaitTimeSecond - 1);
                        notice(EvnetCode.ContinueInterval, code);
                    }
                    answer = ask("check");
                    continue;
                case Success:
                    entered = true;
                    notice(EvnetCode.Success, code);
                    return;
                case NotUsed:
                    notice(EvnetCode.NotUsed, code);
                    return;
                case Bypass:
                    notice(EvnetCode.Bypass, code);
                    return;
                case ExpressNumber:
                    entered = true;
                    notice(EvnetCode.ExpressNumber, code);
                    return;
                case Block:
                    notice(EvnetCode.Block, code);
                    return;
                case IpBlock:
                    notice(EvnetCode.IpBlock, code);
                    return;
                default:
                    notice(EvnetCode.ErrorBypass, code);
                    return;
            }
        }
    }

    /** Sends one request (begin, check or end); null when the server can't be asked. */
    String ask(String op) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("op", op));
        params.add(new BasicNameValuePair("sid", serviceId));
        params.add(new BasicNameValuePair("aid", actionId));
        params.add(new BasicNameValuePair("key", response.key.isEmpty() ? userKey : response.key));
        try {
            return Client.execute(property.host, Method.GET, null, params, property.timeout, 0);
        } catch (Exception e) {
            DLog.d("request failed: " + e.getMessage());
            return null;
        }
    }

    /** Reads an answer of the form code=201&ttl=3&tps=10&key=...&nwait=...&nnext=...&wtime=...&percent=... */
    Code read(String answer) {
        int code = -1;
        for (NameValuePair pair : URLEncodedUtils.parse(answer.trim(), StandardCharsets.UTF_8)) {
            int number = toInt(pair.getValue());
            switch (pair.getName()) {
                case "code": code = number; break;
                case "ttl": response.ttl = number; break;
                case "tps": response.tps = number; break;
                case "key": response.key = pair.getValue() == null ? "" : pair.getValue(); break;
                case "nwait": continueData.currentWaitCount = number; break;
                case "nnext": continueData.currentNextCount = number; break;
                case "wtime": continueData.currentWaitTimeSecond = number; break;
                case "percent": continueData.currentWaitPercent = number; break;
                default: break;
            }
        }
        if (continueData.firstWaitCount == 0) {
            continueData.firstWaitCount = continueData.currentWaitCount;
        }
        return Code.of(code);
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
