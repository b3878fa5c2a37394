/*
 * Sends JSON requests through a shared Volley queue and reports each result to a RestListener.
 * request picks the host from PongiftAgent's debug mode and builds a JsonObjectRequest. That
 * request's headers carry the stored cookie, and its response parsing saves any returned cookie.
 * Success hands the parsed JSONObject to onSuccess, while checkError sends 4xx bodies to onFail
 * and every other failure to onError with a localized message. Cookies persist between requests
 * through the CookieStore singleton, which is keyed by this service's context.
 */
package com.sellelio.pongiftsdk.Network;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sellelio.pongiftsdk.Managers.PongiftAgent;
import com.sellelio.pongiftsdk.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RestService {
    private static final String LOG_TAG = "RestService";

    private static final String SET_COOKIE = "set-cookie";
    private static final String COOKIE = "Cookie";

    private static final int TIME_OUT_MS = 5000;

    /**
     * Used for string resources, the cookie store and the request queue, so it must stay valid for
     * as long as callbacks can arrive.
     */
    private Context mContext;

    public RestService(Context context) {
        mContext = context;
    }

    public void request(Method method, String url, final JSONObject params, final RestListener listener) {
        // Runs synchronously on the caller's thread before anything is queued, so a listener can
        // prepare, for example by showing progress, before any other callback arrives.
        listener.onBefore();

        int requestMethod;
        switch (method) {
            case POST:
                requestMethod = Request.Method.POST;
                break;
            case PUT:
                requestMethod = Request.Method.PUT;
                break;
            case DELETE:
                requestMethod = Request.Method.DELETE;
                break;
            // Only GET reaches this branch, since every other Method value has its own case.
            default:
                requestMethod = Request.Method.GET;
                break;
        }

        String domain;
        if (PongiftAgent.getInstance().isDebugMode()) {
            domain = "https://dev.pongift.com";
        } else {
            domain = "https://pongift.com";
        }

        // The url argument is a path appended to the chosen host, so a path such as /api/items is
        // sent to the host followed by /api/items.
        url = domain + url;

        if (params != null) {
            Log.d(LOG_TAG, "Request params : " + params.toString());
        }

        JsonObjectRequest request = new JsonObjectRequest(requestMethod, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        listener.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                checkError(error, listener);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return makeHeaderFields();
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                saveCookie(response);
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));

                    Log.d(LOG_TAG, jsonString);

                    // An empty body becomes an empty JSONObject, so onSuccess always receives an
                    // object.
                    if (jsonString.isEmpty()) {
                        return Response.success(new JSONObject(), HttpHeaderParser.parseCacheHeaders(response));
                    } else {
                        return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
                    }

                } catch (UnsupportedEncodingException e) {
                    // A ParseError carries no network response, so checkError ends in its last
                    // branch and reports err_unexpected.
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };

        // Each attempt waits TIME_OUT_MS, and the retry count and backoff use Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(
                TIME_OUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(this.mContext).getRequestQueue().add(request);
    }

    /**
     * A 4xx response goes to onFail with the decoded response body. Any other status goes to
     * onError with err_server. With no response at all, the message depends on the error type.
     */
    private void checkError(VolleyError error, RestListener listener) {
        if (error.networkResponse != null) {
            if (error.networkResponse.statusCode >= 400 && error.networkResponse.statusCode < 500) {
                // This is the fallback text used if the body can't be decoded with the header's
                // charset.
                String failMsg = error.networkResponse.toString();
                try {
                    failMsg = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));
                } catch (UnsupportedEncodingException e) {
                    // Encoding error
                }
                listener.onFail(failMsg);
                Log.d(LOG_TAG, "onFail : " + error.networkResponse);
            } else {
                listener.onError(mContext.getString(R.string.err_server));
                Log.d(LOG_TAG, "onError");
            }
        } else {
            String errorMsg = "";
            if (error instanceof TimeoutError) {
                errorMsg = mContext.getString(R.string.err_timeout);
            } else if (error instanceof NoConnectionError) {
                errorMsg = mContext.getString(R.string.err_no_connection);
            } else if (error instanceof ServerError) {
                errorMsg = mContext.getString(R.string.err_server);
            } else if (error instanceof NetworkError) {
                errorMsg = mContext.getString(R.string.err_network);
            } else {
                errorMsg = mContext.getString(R.string.err_unexpected);
            }
            listener.onError(errorMsg);
        }
    }

    /**
     * Builds the whole header map for a request. It holds only the Cookie header, and only when
     * the store has a cookie for this context, so otherwise an empty map adds no headers.
     */
    private Map<String, String> makeHeaderFields() {
        Map<String, String> params = new HashMap<>();

        Log.d(LOG_TAG, "getHeaders");

        CookieStore cookieStore = CookieStore.getInstance();
        if (cookieStore.hasCookie(this.mContext)) {
            params.put(COOKIE, cookieStore.getCookie(this.mContext));
            Log.d(LOG_TAG, "Request Cookie attached");
        }

        return params;
    }

    private void saveCookie(NetworkResponse response) {
        // Only the single value the headers map holds under set-cookie is stored, and a response
        // without that header leaves the saved cookie unchanged.
        if (response.headers.containsKey(SET_COOKIE)) {
            CookieStore.getInstance().setCookie(this.mContext, response.headers.get(SET_COOKIE));
            Log.d(LOG_TAG, "쿠키 저장");
        }
    }

    /**
     * Callbacks for one request: onBefore comes first, then one of onSuccess, onFail or onError,
     * and onSuccess always receives a JSONObject.
     */
    public interface RestListener {
        void onBefore();

        void onSuccess(Object object);

        void onFail(String errorMsg);

        void onError(String errorMsg);
    }

    public enum Method {
        GET, POST, PUT, DELETE
    }
}
