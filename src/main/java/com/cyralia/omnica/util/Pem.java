/*
 * Wraps bytes in PEM text and unwraps certificate PEM back to bytes, using the package's Base64
 * codec for the body.
 */
package com.cyralia.omnica.util;

import com.cyralia.omnica.network.OmniLogMgr;

public class Pem{
	private static final int BASE64_LINE_LENGTH = 48;
	private static final String BEGIN = "-----BEGIN ";
	private static final String END = "-----END ";
	private static final String TAIL = "-----";
	private static final String NEWLINE = "\r\n";

	public static String encode(String pemheader, byte[] in){
		if(in == null){
			OmniLogMgr.AddLog("OmniCA-Pem","input is null");
			return null;
		}

		if(pemheader == null){
			OmniLogMgr.AddLog("OmniCA-Pem","pemheader is null");
			return null;
		}

		byte[] tmp = new byte[BASE64_LINE_LENGTH];
		String out = BEGIN + pemheader + TAIL + NEWLINE;
		int i=0;
		// Each full 48-byte chunk goes on its own line; 48 bytes encode to 64 Base64 characters
		// with no padding. For example, 100 bytes give two full lines and a 4-byte remainder line.
		for(i=0; i < in.length/BASE64_LINE_LENGTH; i++){
			System.arraycopy(in, i*BASE64_LINE_LENGTH,tmp, 0, BASE64_LINE_LENGTH);
			out = out + new String(Base64.encode(tmp, 2));
			out = out + NEWLINE;
		}

		if((in.length % BASE64_LINE_LENGTH) > 0){
			tmp = new byte[in.length % BASE64_LINE_LENGTH];
			System.arraycopy(in, i*BASE64_LINE_LENGTH,tmp,0,in.length%BASE64_LINE_LENGTH);
			out = out + new String(Base64.encode(tmp, 2));
			out = out + NEWLINE;
		}

		out = out +  END + pemheader + TAIL + NEWLINE;
		return out;
	}

	public static byte[] decode(String in){
		if(in == null){
			OmniLogMgr.AddLog("OmniCA-Pem","input is null");
			return null;
		}

		// Only CERTIFICATE markers are stripped; other labels stay in the text handed to the
		// decoder, and blank input skips stripping.
		if(in != null && !in.trim().isEmpty()){
			in = in.replace(BEGIN+"CERTIFICATE"+TAIL, "");
			in = in.replace(END+"CERTIFICATE"+TAIL, "");
		}

		return Base64.decode(in.getBytes(), 2);
	}
}
