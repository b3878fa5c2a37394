/*
 * Sends one POST request per call over HttpURLConnection and returns the response body, the
 * session cookie and the server date. postRequest sets fixed headers, writes the body as UTF-8 and
 * reads a 200 response in full. On a call made without a cookie, it hands the response to
 * extractCookie, which also stores the session id through the manager. The most recent connection
 * is kept in a static field shared by all callers, so disconnect acts on whichever request was
 * opened last.
 */
package kr.or.alvivik.fdid.api;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class KFTCFDidHttpsController {
	
	private static final String FDID_MIME_TYPE = "application/fdid";

	/**
	 * Overwritten by each postRequest call, and stays null until the first request opens a
	 * connection.
	 */
	public static HttpURLConnection connection = null;

    private static final String ENCODING = "utf-8";
    /**
     * Read wait in milliseconds, used only when isLongTimeOut is true.
     */
    private static final int LONG_READ_TIMEOUT = 60000;
    /**
     * Connect timeout in milliseconds, used for every request.
     */
    private static final int CONNECT_TIMEOUT = 5000;
    /**
     * Read wait in milliseconds for ordinary requests.
     */
    private static final int READ_TIMEOUT = 5000;
    /**
     * Pattern for the Date request header; postRequest pairs it with Locale.US so day and month
     * names stay English whatever the device locale.
     */
    private static final String DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss z";
    private static final String CACHE_CONTROL = "no-store, no-cache";
	
    private static final String JSON_MEDIA_TYPE = "application/json";
    private static final String FDID_MEDIA_TYPE =  "application/fdid";
    private static final String METHOD_POST = "POST";

    private static final String HOST = "fdid.alvivik.or.kr";

    private static String sessionCookie;
    
    /**
     * Returns three elements: the response body, a cookie, and the server time formatted by
     * formatUtc. A non-null cookie is sent and returned unchanged. A null cookie sends an empty
     * Cookie header, and the returned cookie is then taken from Set-Cookie, or is "" if there is
     * none. Any status other than 200 ends in an IOException carrying the code.
     */
    public static String[] postRequest(String urlString, String jsonObject,boolean isLongTimeOut,String cookie) throws NoSuchAlgorithmException, IOException, KeyManagementException{
        int timeOut;
        boolean isRealServer =  KFTCFDidManager.isRealMode();
        KFTCFDidDebug.logMessage("[ServerManager] HTTP URL : "+ urlString);
        KFTCFDidDebug.logMessage("[ServerManager] Language : " + "ko");
        KFTCFDidDebug.logMessage("[ServerManager] Connect Timeout : " + CONNECT_TIMEOUT);
        KFTCFDidDebug.logMessage("[ServerManager] Read Timeout : " + READ_TIMEOUT);
        URL url = new URL(urlString);
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        String headerDate = df.format(new Date(System.currentTimeMillis()));

        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        // Published before any I/O so that disconnect can abort this request while it is still
        // writing or waiting.
        KFTCFDidHttpsController.connection = connection;


        connection.setRequestMethod(METHOD_POST);
        connection.setRequestProperty("Accept", FDID_MIME_TYPE);
        connection.setRequestProperty("Accept-Language", "ko");
        connection.setRequestProperty("Host", HOST);
        connection.setRequestProperty("Content-Type", FDID_MIME_TYPE);
        connection.setRequestProperty("Content-Encoding", ENCODING);
        connection.setRequestProperty("AppVersion", "0101");
        connection.setRequestProperty("MobModel", Build.MODEL);
        connection.setRequestProperty("OSVersion", Build.VERSION.RELEASE);
        connection.setRequestProperty("User-Agent", "FDIDInApp/0101");
        connection.setRequestProperty("Date", headerDate);
        if(cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }else {
            connection.setRequestProperty("Cookie", "");
        }
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        connection.setConnectTimeout(CONNECT_TIMEOUT);

        // isLongTimeOut changes only the read wait, 60 s instead of 5 s; the connect timeout stays
        // at 5 s.
        if (isLongTimeOut) {
            timeOut = LONG_READ_TIMEOUT;
            connection.setReadTimeout(timeOut);
        } else {
            timeOut = READ_TIMEOUT;
            connection.setReadTimeout(timeOut);
        }

        
        DataOutputStream dos = null;
        
        // Opening the output stream starts the connection. On any failure the stream is closed
        // before the error is rethrown, and precise rethrow lets the Throwable pass as the
        // declared IOException.
        try{
            dos = new DataOutputStream(connection.getOutputStream());
            dos.write(jsonObject.getBytes(ENCODING));
            dos.flush();
        }catch(Throwable throwable) {
            if(dos != null)
                dos.close();
            throw throwable;
        }
        dos.close();

        try {
        if(connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int read = 0;
            // Collects the whole body in 1024-byte chunks before decoding, so a multi-byte UTF-8
            // character split across two chunks still decodes correctly.
            while((read = connection.getInputStream().read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, read);
            }
            baos.flush();
            String responseMessage = new String(baos.toByteArray(), ENCODING);
            if (cookie == null) {
                cookie = extractCookie(connection);
                KFTCFDidDebug.logMessage("getCookie() : " + cookie);
            }
            KFTCFDidDebug.logMessage("result Cookie : "+ cookie);
            // getDate returns 0 when the response has no Date header, so the third element then
            // holds the epoch in UTC.
            return  new String[] { responseMessage, cookie, KFTCFDidUtil.formatUtc(new Date(connection.getDate())) };
        }else {
            throw new IOException("HTTP response code : "+connection.getResponseCode());
        }
        } finally {
            // Runs on both the success and the error path, so the connection is released whether
            // or not a result is returned.
            connection.disconnect();
        }

    }

    /**
     * Joins every Set-Cookie value with ";" and picks out the FDID_SID segment. Example: a single
     * header "FDID_SID=ab12; Path=/" splits into "FDID_SID=ab12" and " Path=/", giving ssid
     * "ab12". With several matches the last one wins. With none, ssid stays "" and is still passed
     * to setAppId.
     */
    private static String extractCookie(HttpURLConnection connection) {

        Map<String, List<String>> headerMap = connection.getHeaderFields();

        // Without any Set-Cookie header, this returns "" early and leaves the app id untouched.
        if (!headerMap.containsKey("Set-Cookie")) {
            return "";
        }

        StringBuilder cookie = new StringBuilder();
        boolean isFirst = true;
        for (String cookieItem : headerMap.get("Set-Cookie")) {
            if (isFirst) isFirst = false;
            else cookie.append(";");
            cookie.append(cookieItem);
        }

        String cookieValue = cookie.toString();

        String ssid="";
        String[] cookieTemp = cookieValue.split(";");
        for(int i = 0; i < cookieTemp.length; i++){
        	 if(cookieTemp[i].indexOf("FDID_SID") != -1){
                 ssid = cookieTemp[i].replace("FDID_SID=", "");
             }
        }
       
        KFTCFDidDebug.logMessage("Cookie :"+cookieValue);
        KFTCFDidDebug.logMessage("Session Id :"+ssid);
        KFTCFDidManager.setAppId(ssid);

        return cookieValue;
    }

    /**
     * Throws when no request has been made since the class was loaded; otherwise disconnects the
     * last opened connection, even if that request already finished.
     */
    public static void disconnect() throws KFTCFDidException {
		
		if(connection == null){
			throw new KFTCFDidException("WAS Disconnect");
		}else{
			connection.disconnect();
		}
	}
}
