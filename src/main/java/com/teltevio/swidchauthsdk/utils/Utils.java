/*
 * Static helpers for byte and hex encoding, little-endian integer packing, JSON checks, asset
 * reading and Base64 decoding with flags chosen from the input. They also load UAF request arrays,
 * channel binding or the unwrapped protocol message through UAFMessage. getFacetId derives the
 * Android facet identifier from the app's first signing certificate, and checkFacetId matches a
 * facet against a list by substring. Several helpers report failure by returning null, false or an
 * empty string instead of throwing.
 */
package com.teltevio.swidchauthsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;

import com.teltevio.swidchauthsdk.msg.AuthenticationRequest;
import com.teltevio.swidchauthsdk.msg.ChannelBinding;
import com.teltevio.swidchauthsdk.msg.DeregistrationRequest;
import com.teltevio.swidchauthsdk.msg.RegistrationRequest;
import com.teltevio.swidchauthsdk.msg.client.UAFMessage;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Utils {

	 public static int TYPE_WIFI = 1;
	    public static int TYPE_MOBILE = 2;
	    public static int TYPE_NOT_CONNECTED = 0;
    public static final String TAG = "Utils";

	public static byte[] toBytes(char[] chars) {
	    CharBuffer charBuffer = CharBuffer.wrap(chars);
	    ByteBuffer byteBuffer = StandardCharsets.UTF_8.encode(charBuffer);
	    // Only the range from position to limit holds encoded bytes, since the backing array can
	    // be larger. The whole array is zeroed afterwards so no copy of the text stays behind.
	    byte[] bytes = Arrays.copyOfRange(byteBuffer.array(), byteBuffer.position(), byteBuffer.limit());
	    Arrays.fill(byteBuffer.array(), (byte) 0); // clear sensitive data
	    return bytes;
	}
    public static byte [] encodeInt(int number){
        // Little-endian, low 16 bits only: 0x1234 gives {0x34, 0x12}, and higher bits are dropped.
        byte [] res = new byte[2];
        int mask;
        res[0]=(byte) (number&0x0ff);
        mask = 0xff00;
        res[1]=(byte) ((number&mask)>>8);
        return res;
    }

    public static byte [] encodeInt(int number, int bytes){
        // Little-endian over the given byte count: 0x010203 with 3 gives {0x03, 0x02, 0x01}. bytes
        // must be at least 1, or res[0] throws.
        byte [] res = new byte[bytes];
        res[0]=(byte) (number&0x0ff);
        for(int i=1;i<bytes;i++){
            int mask = 0xff << i*8;
            res[i]=(byte) ((number&mask)>>i*8);
        }

        return res;
    }
    
    
    public static boolean isDigit(String str){

        boolean b=false; //assume that the string is not numeric
        // The empty string returns true because the loop never runs.
        for(int i=0;i<str.length();i++){
            if(!Character.isDigit(str.charAt(i)))
                return b;  //not a number
        }
        b=true; //is a number
        return b;

    }

    /**
     * Accepts either a JSON object or a JSON array.
     */
    public static boolean isJSONValid(String jsonInString) {
        try {
            new JSONObject(jsonInString);
        } catch (JSONException ex) {
            try {
                new JSONArray(jsonInString);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }
    
    public static String readAssetFile(Context context, String inFile) {
    	String tContents = "";
    	  
    	InputStream inputStream=null;
    	try {
    	  inputStream = context.getResources().getAssets().open(inFile);
    	  
    	  BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
    	  // Each line read overwrites tContents, so only the last line is returned. Any failure
    	  // returns "" or whatever was read before it.
    	  while (in.ready()) {
    	    String line = in.readLine();
    	    if (line != null)
    	      tContents = line;
    	  }
    	 
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	if(inputStream!=null) {
    		try {
    			inputStream.close();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    	  
    	return tContents;
    }
    
    
    
    public static byte[] base64Decode(String targ){
        byte[] rawData = null;
        int type=10;

        // Android Base64 flags: '+' or '/' selects the standard alphabet (2 = NO_WRAP, 3 adds
        // NO_PADDING), otherwise URL_SAFE is added (10, or 11 with NO_PADDING). "u003d" also
        // counts as an '=' escaped in JSON. For example, "ab-_" gives 10.
        if(targ.contains("+")||targ.contains("/")){
            if(targ.contains("=")||targ.contains("u003d"))
                type=3;
            else
                type=2;
        }else{
            if(targ.contains("=")||targ.contains("u003d"))
                type=11;
            else
                type=10;
        }
        rawData = Base64.decode(targ, type);
        return rawData;
    }
    

    public static RegistrationRequest[] loadFromJsonRegistrationRequests(String jsonString) {
		// Null or empty input returns null; UAFMessage does the parsing.
		if (TextUtils.isEmpty(jsonString))
			return null;

		UAFMessage msg = new UAFMessage();
		msg.loadFromJsonRegistrationRequests(jsonString);
		return msg.registrationRequests;
	}

    public static AuthenticationRequest[] loadFromJsonAuthenticationRequests(String jsonString){
        if (TextUtils.isEmpty(jsonString))
            return null;

        UAFMessage msg = new UAFMessage();
        msg.loadFromJsonAuthenticationRequests(jsonString);
        return msg.authenticationRequests;
    }
    public static DeregistrationRequest[] loadFromJsonDeRegistrationRequests(String jsonString){
        if (TextUtils.isEmpty(jsonString))
            return null;

        UAFMessage msg = new UAFMessage();
        msg.loadFromJsonDeRegistrationRequests(jsonString);
        return msg.deregistrationRequests;
    }


    public static ChannelBinding loadFromJsonChannelBinding(String jsonString){
        try {
            // Unlike the request loaders, this method and extract turn any parsing exception into
            // null.
            if (TextUtils.isEmpty(jsonString))
                return null;

            UAFMessage msg = new UAFMessage();
            msg.loadFromJsonChannelBinding(jsonString);
            return msg.channelBinding;
        } catch(Exception ex){
            return null;
        }
    }
    
    public static String extract(String json) {
        try {
            if (TextUtils.isEmpty(json))
                return null;

            UAFMessage msg = new UAFMessage();
            msg.loadFromJson(json);
            return msg.uafProtocolMessage;
        } catch(Exception ex){
            return null;
        }
    }
    

    public static boolean checkFacetId(String facetId, String signedFacetList){
        if(facetId==null||signedFacetList==null||facetId.isEmpty()||signedFacetList.isEmpty())
            return false;

        // A plain substring test, so a facet that is a prefix of a listed entry also matches.
        if(signedFacetList.contains(facetId))
            return true;

        return false;
    }
    
    public static String getFacetId(Context mycontext){
        try {
            Signature[] sigs = mycontext.getPackageManager().getPackageInfo(mycontext.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first signer is used. The SHA-1 is taken over the whole DER-encoded
            // certificate and Base64-encoded with flag 3 (NO_PADDING | NO_WRAP).
            byte [] rawCert = sigs[0].toByteArray();
            InputStream certStream = new ByteArrayInputStream(rawCert);
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate x509Cert = (X509Certificate)cf.generateCertificate(certStream);

            String facetId = null;
            byte[] publicKey = x509Cert.getEncoded();
            MessageDigest md1 = MessageDigest.getInstance("SHA1");
            byte[] pubKeyShaDgst = md1.digest(publicKey);
            facetId = "android:apk-key-hash:"+Base64.encodeToString(pubKeyShaDgst,3);
            return facetId;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException | CertificateException e) {
            e.printStackTrace();
        }
        return null;

    }

    public static String stringToHex(String str){
        String res="";
        for(int i=0;i<str.length();i++){

            // Each char becomes at least two uppercase hex digits, e.g. "A1" gives "4131". Chars
            // above 0xFF give more digits.
            res+=String.format("%02X", (int)str.charAt(i));
        }
        return res;
    }

    public static String toHexString(byte[] array) {
        StringBuffer hexString = new StringBuffer();
        for (int i=0; i < array.length; i++) {
            // Adding 256 forces three hex digits so substring(1) keeps the leading zero: 0x0A
            // gives 266, then "10a", then "0a". -1 gives 511, then "1ff", then "ff".
            hexString.append(Integer.toHexString((0xFF & array[i]) + 256).substring(1));
        }
        return hexString.toString();
    }

}
