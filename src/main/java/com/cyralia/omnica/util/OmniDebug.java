/*
 * Prints byte buffers to standard output as a hex dump with a 16-byte hex column and a character
 * column. The label and slice forms print a size header and pass their bytes to the full-buffer
 * dump.
 */
package com.cyralia.omnica.util;

public class OmniDebug {

	public static void printHex(String where, byte[] buf) {
		System.out.println("[" + where + "] " + buf.length + "bytes");
		printHex(buf);
	}
	
	public static void printHex(String where, byte[] buf, int ofs, int len) {
		System.out.println("[" + where + "] "+ len + "bytes");
		byte[] newBuf = new byte[len];
		// Throws if ofs and len reach past the end of buf.
		System.arraycopy(buf, ofs, newBuf, 0, len);
		printHex(newBuf);
		
	}

	public static void printHex(byte[] buf) {
		int len = buf.length;
		int index = 0, piece = 0;
		int bpl =  16;
		int lines = len/bpl;

		System.out.println("01:02:03:04:05:06:07:08:09:10:11:12:13:14:15:16:   1234567890123456");
		System.out.println("================================================   ================");

		// Runs len/16 + 1 passes; for len 32 the third pass has remains 0 and prints only spacing.
		for (piece = 0; piece <= lines; piece++) {
			StringBuffer line = new StringBuffer(4 + 79 + 4);

			int remains = Math.min(bpl, len - (piece * bpl));

			for (int i = 0; i < remains; i++) {
				index = piece * bpl+i;
				char hex1 = 0, hex2 = 0;
				
				hex1 = Character.forDigit(((buf[index] >> 4) & 0x0F), 16);
				hex2 = Character.forDigit(((buf[index]) & 0x0F), 16);
				
				line.append(Character.toUpperCase(hex1));
				line.append(Character.toUpperCase(hex2));
				line.append(':');
			}
			
			// Adds 17 - remains groups of three spaces: one gap for a full row, or 12 groups for 5
			// bytes, covering the 11 missing hex cells plus the gap.
			for (int i = bpl; i >= remains; i--) {
				line.append("   ");
			}
			
			for (int i = 0; i < remains; i++) {
				index = piece * bpl+i;
				if (Character.isISOControl((char)buf[index]))
					line.append('.');
				else
					line.append((char)buf[index]);
			}
			
			System.out.println(line);
		}
		System.out.println("");
	}
}
