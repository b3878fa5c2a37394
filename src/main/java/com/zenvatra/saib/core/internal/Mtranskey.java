/*
 * Decrypts a value passed in as JSON and returns it Base64-encoded. kwjsCall hands the JSON to
 * getDecryptValue, which decodes KEY, picks one of three decrypt calls by MODE and cuts the fixed
 * 60-byte output at its first zero byte. An empty string comes back when the mode is unknown or no
 * usable bytes were produced. Buffers holding decrypted bytes are passed to ByteBuf.clearMemory
 * once they have been copied or encoded.
 */
package com.zenvatra.saib.core.internal;

import android.content.Context;

import com.zenvatra.saib.util.crypto.ByteBuf;
import com.zenvatra.saib.util.crypto.CustomBase64;
import com.zenvatra.saib.util.log.AIBLog;
import com.quarira.transkey.TransKeyCipher;

import org.json.JSONObject;

public class Mtranskey extends KwjsNativeAPI {
	
	@Override
	public String getName(){
		return "MTRANSKEY";
	}

	@Override
    public String kwjsCall(Context context, JSONObject value) {
	    byte[] result = getDecryptValue(value);
	    // A null from getDecryptValue (unknown mode or failed decryption) becomes an empty string,
	    // so this method never returns null.
	    if(result==null) return "";
	    String strResult =  CustomBase64.encodeToString(result, 2);
	    ByteBuf.clearMemory(result);
	    return strResult;
    }

	public static byte[] getDecryptValue(JSONObject value){
		// A missing KEY decodes from an empty string.
		byte[] key = CustomBase64.decode(value.optString("KEY", ""), 2);
	    String mode = value.optString("MODE", "");
	    String crypt = value.optString("INPUT", ""); 
	    
	    // The three modes share one block and differ only in the decrypt call; any other MODE,
	    // including the empty string when MODE is absent, falls through to default and yields
	    // null.
	    switch (mode) {
	        case "DATA":
	        case "DATAEX":
	        case "DATAEXPADDING": {
	        	TransKeyCipher transKey = null;
	            byte[] decrypt = null;
	            transKey = new TransKeyCipher("SEED");
	            transKey.setSecureKey(key);
	            // The plaintext must fit in 60 bytes with a zero byte after it, or the scan below
	            // reports failure.
	            final int kDataSize = 60;
	            byte[] output = new byte[kDataSize];

	            ByteBuf.clearMemory(output);
	            if (mode.equals("DATA")) {
	                transKey.getDecryptCipherData(crypt, output);
	            } else if (mode.equals("DATAEX")) {
	                transKey.getDecryptCipherDataEx(crypt, output);
	            } else if (mode.equals("DATAEXPADDING")) {
	                transKey.getDecryptCipherDataExWithPadding(crypt, output);
	            }

		        // The length is the index of the first zero byte: four nonzero bytes followed by
		        // zeros give 4. A zero first byte gives 0, which is also a failure.
		        int length = 0;
		        for (length = 0; length < output.length; length++) {
		            if (output[length] == 0x00) {
		                break;
		            }
		        }
		        // no terminating zero byte is treated as a failure
		        if (length == output.length) {
		            length = 0;
		        }

		        if (length == 0) {
		        	AIBLog.d(" DECRYPT(MTRANSKEY:" + mode + ") FAILED");
		        	return null;
		        }

		        // Only the first length bytes are copied out, so the zero padding never reaches
		        // the caller.
		        ByteBuf buf = new ByteBuf();
		        buf.write(output, 0, length);
		        ByteBuf.clearMemory(output);
		        decrypt = buf.getBuf();
		        
	            return decrypt;
	        }
	        default:
	        	break;
	    }
	    
	    return null;
	}
}
