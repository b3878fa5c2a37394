/*
 * Sends HTTP requests through OkHttp and returns the response body as a string. A Client instance
 * collects a URL, headers, query parameters and a timeout, and its execute() hands them to the
 * static execute and keeps the result for getResponse. The static execute appends parameters to
 * the URL for GET, adds the headers, and runs the call synchronously while a daemon timer cancels
 * it once the timeout passes and reports the timeout to the global Quavifen instance. Each call
 * builds its own OkHttpClient and shuts down that client's dispatcher executor afterwards.
 */
package com.quavifen.api.http;

import com.quavifen.api.Code;
import com.quavifen.api.CodeException;
import com.quavifen.api.DLog;
import com.quavifen.api.Quavifen;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class Client {
    public Client()
    {
        this.heads_ = new ArrayList<NameValuePair>();
        this.params_ = new ArrayList<NameValuePair>();
    }

    /**
     * Resets the request settings for reuse; the port is left as it was.
     */
    public void clear()
    {
        if( null != this.url_ )
            this.url_.clear();
        this.method_ = Method.GET;
        if( null != this.heads_ )
            this.heads_.clear();
        if( null != this.params_ )
            this.params_.clear();
        // A timeout of -1 (or 0) means no OkHttp call timeout and no cancel timer, because both
        // only act on positive values.
        this.timeout_ = -1;
        this.response_ = "";
    }

    public void setTimeout(int timeout)
    {
        this.timeout_ = timeout;
    }
    public int getTimeout()
    {
        return this.timeout_;
    }

    public void setPort(int port)
    {
        this.port_ = port;
    }
    public int getPort()
    {
        return this.port_;
    }

    public void setURL(URL url)
    {
        this.url_ = url;
    }
    public void setURL(String url) throws MalformedURLException
    {
        this.url_ = new URL(url);
    }
    public URL getURL()
    {
        return this.url_;
    }

    /**
     * Replaces any header of the same name, so each name appears at most once; an empty name is
     * ignored, and a null name throws when its length is read.
     */
    public void addHead(String name, String value)
    {
        if( name.length() < 1 ) return;
        this.removeHead(name);
        this.heads_.add(new BasicNameValuePair(name, value));
    }

    public void removeHead(String name)
    {
        if( name.length() < 1 ) return;

        // Only the first match is removed, which is enough because addHead never stores two
        // entries with the same name.
        for(int i=0; i<this.heads_.size(); i++) {
            if (name.equals(this.heads_.get(i).getName())) {
                this.heads_.remove(i);
                break;
            }
        }
    }

    public void addParam(String name, String value)
    {
        if( name.length() < 1 ) return;
        this.removeParam(name);
        this.params_.add(new BasicNameValuePair(name, value));
    }

    public void removeParam(String name)
    {
        if( name.length() < 1 ) return;

        for(int i=0; i<this.params_.size(); i++) {
            if (name.equals(this.params_.get(i).getName())) {
                this.params_.remove(i);
                break;
            }
        }
    }

    /**
     * url_ must be set before this call; the result, which may be null when the request fails
     * without an exception, becomes the stored response.
     */
    public String execute() throws Exception
    {
        return this.response_ =  execute(
                this.url_.toString(),
                this.method_,
                this.heads_,
                this.params_,
                this.timeout_, this.port_);
    }

    public String getResponse() throws IOException
    {
        // Thrown after an execute() that produced no body; clear() resets the response to an empty
        // string, which passes this check.
        if( null == this.response_ )
            throw new IOException("There's no response");
        return this.response_;
    }

    public static String execute(String url) throws Exception
    {
        return execute(
                url,
                Method.GET,
                null,
                null,
                -1,
                0);
    }

    public static String GetParamMerge(String url, List<NameValuePair> params)
    {
        if( null != params && 0 < params.size() ) {
            String query = URLEncodedUtils.format(params, "utf-8");
            // Appends nothing when the encoded query is too short to hold a name and value.
            if(query.length() > 1) {
                if (url.endsWith("?"))
                    url += "&";
                else
                    url += "?";
                url += query;
            }
        }
        return url;
    }

    public static String execute(String url, Method method, List<NameValuePair> heads, List<NameValuePair> params, int timeout, int port) throws Exception
    {

        String result = null;
        // Timeout is in seconds; negative values are raised to 0, which OkHttp treats as no limit
        // on the whole call.
        OkHttpClient client = new OkHttpClient.Builder()
                .callTimeout(Math.max(timeout, 0), TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        try {

            if (method == Method.POST) {

            } else if (method == Method.GET) {
                url = GetParamMerge(url, params);
            }

            okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                    .url(url);
            if (null != heads) {
                for (NameValuePair head : heads)
                    builder.addHeader(head.getName(), head.getValue());
            }
            okhttp3.Request request = builder.build();

            final Call finalCall = client.newCall(request);

            // cancels the call and reports a timeout if it has not finished in time
            TimerTask finalTask = new TimerTask() {
                public void run() {
                    if (finalCall != null) {
                        finalCall.cancel();
                        client.dispatcher().executorService().shutdown();
                        Quavifen.getGlobalInstance().retry_acount++;
                        Quavifen.getGlobalInstance().setCanceled(true);
                        Quavifen.getGlobalInstance().notice(Quavifen.EvnetCode.ErrorTimeout, Code.ErrorTimeout);
                    }
                }
            };

            // A daemon timer, so a pending task never keeps the JVM alive.
            java.util.Timer timer = new java.util.Timer(true);
            // The timer delay is in milliseconds, hence timeout * 1000; for example, 5 seconds
            // becomes 5000.
            if (timeout > 0)
                timer.schedule(finalTask, timeout * 1000);

            okhttp3.Response response = null;

            try {
                response = finalCall.execute();
                // Cancelling the task once the call returns stops a late timer run from cancelling
                // a finished call and reporting a false timeout.
                finalTask.cancel();
            } catch (InterruptedIOException e) {
                finalTask.cancel();
                e.printStackTrace();
                throw new CodeException(Code.ErrorTimeout);
            } catch (Exception e) {
                finalTask.cancel();
                e.printStackTrace();
                DLog.d("okHTTPClient.execute() method occurs exception");
            } finally {
                // Stops the timer thread on every path so each request leaves no timer running.
                timer.cancel();
            }

            if (response != null) {
                // The body is read fully into memory here.
                result = response.body().string();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (CodeException e) {
            e.printStackTrace();
            throw e;
        }
        catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if(client != null) {
                try {
                    // Releases the threads of this per-call client's dispatcher, since the client
                    // is not reused.
                    client.dispatcher().executorService().shutdown();
                } catch (Exception e) {
                    e.printStackTrace();
                    DLog.d("okHTTPClient shutdown is not working.");
                }
            }
        }
        return result;
    }


    private URL url_ = null;
    private Method method_ = Method.GET;
    private List<NameValuePair> heads_ = null;
    private List<NameValuePair> params_ = null;
    private int timeout_ = -1;
    private int port_ = 80;
    private String response_ = "";

}
