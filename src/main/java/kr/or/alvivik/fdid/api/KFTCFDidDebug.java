/*
 * Logging helpers. logMessage writes to Logcat under one tag when KFTCFDidManager.isPrintLog()
 * allows it. The dump methods format bytes into 16-byte rows inside a local buffer.
 */
package kr.or.alvivik.fdid.api;

import android.util.Log;

public class KFTCFDidDebug implements KFTCFDidConst {
	private static final String logTag = "KFTC.FDidApi";
	private static final int maxLogLength = 4000;

	// 로그 메시지 출력하기
	public static void logMessage(String msg) {
		if (KFTCFDidManager.isPrintLog() && msg != null) {
			if ( msg.length() > maxLogLength ) {
				Log.i(logTag, msg.substring(0, maxLogLength));
				logMessage(msg.substring(maxLogLength, msg.length()));
			} else {
				Log.i(logTag, msg);
			}
		}
	}
	
	// 행 단위 덤프 문자열을 만들기만 하고 출력하지는 않는다
	public static void hexDump(byte[] in) {
        if (in == null) return;

        final int iBytesPerLine = 16;
        int iTotalLen = in.length;
        char cTmp;
        int iHighBits, iLowBits;

        StringBuffer sDataFormat = new StringBuffer(83);

        int iDumpLen = iBytesPerLine;
        // Runs length/16 + 1 times, so when the length is a multiple of 16 the last pass has
        // iDumpLen 0; for example, 32 bytes give rows of 16, 16 and 0 bytes.
        for (int iCounter = 0; iCounter <= (iTotalLen / iBytesPerLine); iCounter++) {
            // Clearing the buffer at the start of each row means it only ever holds one row.
            sDataFormat.setLength(0);

            // 하나의 데이터 Row내에 데이터 seek..
            int iSeekIndex = (iCounter * iBytesPerLine);

            if ((iTotalLen - iSeekIndex) < iBytesPerLine) {
                iDumpLen = iTotalLen - iSeekIndex;
            }

            // Each byte becomes two uppercase hex digits followed by a colon; for example, 0x4A
            // gives "4A:".
            for (int iRowCounter = 0; iRowCounter < iDumpLen; iRowCounter++) {
                iLowBits = in[iSeekIndex + iRowCounter] & 0x0F;
                iHighBits = (in[iSeekIndex + iRowCounter] >> 4) & 0x0F;

                sDataFormat.append(Character.toUpperCase(Character.forDigit(iHighBits, 16)));
                sDataFormat.append(Character.toUpperCase(Character.forDigit(iLowBits, 16)));
                sDataFormat.append(':');
            }

            // Pads from iDumpLen-1 up to 15, so a full row gets one 3-space pad and a 5-byte row
            // gets 12.
            for (int iAdjust = (iDumpLen - 1); iAdjust < iBytesPerLine; iAdjust++) {
                sDataFormat.append("   ");
            }

            for (int iAsciiCounter = 0; iAsciiCounter < iDumpLen; iAsciiCounter++) {
                // ISO control characters are shown as '.', and every other byte is cast directly
                // to char.
                if (Character.isISOControl((char) in[iSeekIndex + iAsciiCounter])) {
                    cTmp = '.';
                } else {
                    cTmp = (char) in[iSeekIndex + iAsciiCounter];
                }
                sDataFormat.append(cTmp);
            }
        } 
	}	
	
	/**
	 * offset and length must lie within hexData, or arraycopy throws.
	 */
	public static void hexDumpRange(byte[] hexData, int offset, int length) {
		byte[] hexData2 = new byte[length];
		System.arraycopy(hexData, offset, hexData2, 0, length);
		
		hexDump(hexData2);		
	}
	
	public static void logHexDump(String msg, byte[] hexData) {
		hexDump(hexData);
	}	
}
