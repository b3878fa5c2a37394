/*
 * Builds ASCII request frames for an RA server, sends one over a KSNet connection and keeps two
 * values parsed from the reply. raProcIssue and raProcUpdateBill each call a builder (makeMSGIssue
 * or makeMSGUpdate) and pass its frame to sendRAmsg. The builder lays out a '$'-separated body
 * from the static fields, a time string from dateParsing and 13 digits taken from the clock, then
 * puts a 29-byte header in front of it. sendRAmsg writes the frame, reads a length-prefixed reply
 * and stores ref_num and auth_code for the two getters. Every call rewrites the shared instance
 * fields IDNum, CTime, TTime, socket, ref_num and auth_code.
 */
package com.dalleria.crypto;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class KSRmpYessign {

	private static String COMPANY = "samplecorp";
	private static String USER_NAME = "yessign";
	private static String E_USER_NAME = "Mobisign";
	private static String USER_ID = "user01";
	private static String EMAIL = "user01@samplecorp.example";
	private static String CELLPHONE = "010-1111-1111";
	private static String FAX = "123-1234";
	private static String ZIP_CODE = "123-123";
	private static String ADD = "123 Sample Street, Example City";
	private static String PHONE = "1234-1234";
	private static String OPER_ID = "internet";

	/**
	 * Each builder fills this with the 13 low decimal digits of the current epoch milliseconds,
	 * least significant digit first; a clock value ending in 4567 gives '7','6','5','4' in the
	 * first four bytes.
	 */
	private byte IDNum[] = new byte[13];

	/**
	 * Each builder sets both: CTime is the body's request time and TTime the header's. They come
	 * from separate dateParsing calls, so they can differ by a second.
	 */
	private String CTime;
	private String TTime;

	private String ref_num = null;
	private String auth_code = null;

	/**
	 * Each sendRAmsg call replaces this with a new connection and closes it before returning or
	 * throwing.
	 */
	private KSNet socket;

	/**
	 * Returns the whole frame: 29 header bytes (4-digit total length, "20", a 14-character time,
	 * "0001", 4-digit body length, '$') followed by bodyLength body bytes. The body is built first
	 * in a 250-byte scratch buffer because the header needs its length; a body longer than that
	 * fails with an index exception.
	 */
	public byte[] makeMSGIssue(){

		long seed;

		//전문 메시지를 담을 변수
		byte MSG[] = new byte[250];

		int index = 0;

		byte nCount[] = new byte[4];

		byte[] sendData = null;

	// 업무 구분
		System.arraycopy(OPER_ID.getBytes(), 0, MSG, index, OPER_ID.length());

		index += OPER_ID.length();
		MSG[index] = '$';
		index += 1;

	// 요청 시간
		CTime = dateParsing();

		System.arraycopy(CTime.getBytes(), 0, MSG, index, CTime.length());
		index += CTime.length();
		MSG[index] =  '$';
		index += 1;
		// The two '$' written back to back leave an empty field between the request time and the
		// '1' that follows.
		MSG[index] =  '$';

	// 안전보호요소
		index += 1;
		MSG[index] =  '1';

		index += 1;
		MSG[index] =  '$';

	// 기업 ID
		index += 1;
		System.arraycopy(COMPANY.getBytes(), 0, MSG, index, COMPANY.length());
		index += COMPANY.length();
		MSG[index] = '$';

		index += 1;
		// The copy length here is the encoded byte count, so index advances by exactly the bytes
		// written, even for non-ASCII text.
		System.arraycopy(USER_NAME.getBytes(), 0, MSG, index, USER_NAME.getBytes().length);
		index +=  USER_NAME.getBytes().length;
		MSG[index] = '(';

		index += 1;
		System.arraycopy(E_USER_NAME.getBytes(), 0, MSG, index, E_USER_NAME.length());
		index += E_USER_NAME.length();
		MSG[index] = ')';

		index += 1;
	// 사용자 등록번호
		seed = (new Date()).getTime();
		for (int i=0; i<IDNum.length; i++){
			long t = seed%10;
			IDNum[i] = (byte)(t+'0');
			seed /= 10;
		}

		MSG[index] = '$';

		// This field is "04" followed by IDNum[5], the sixth-least-significant clock digit.
		MSG[index+1] = '0'; MSG[index+2] = '4'; MSG[index+3] = IDNum[5];

		index += 4;
		byte sbuf[] = new byte[12];
		for(int i=0; i<sbuf.length; i++){
			sbuf[i] = IDNum[i];
		}
		System.arraycopy(sbuf, 0, MSG, index, 12);
		index += USER_ID.length();

	// 기업 사용자 ID 추가
		MSG[index] = '$';
		index += 1;
		System.arraycopy(IDNum, 0, MSG, index, IDNum.length);

		index += IDNum.length;
		MSG[index] = '$';
		MSG[index+1] = '0'; MSG[index+2] = '4';

		// Together with the writes above this produces "$04$", and index ends just past the second
		// '$'.
		index += 2;
		MSG[index+1] = '$';

		index += 2;
		System.arraycopy(EMAIL.getBytes(), 0, MSG, index, EMAIL.length());
		index += EMAIL.length();
		MSG[index] = '$';

		index += 1;
		System.arraycopy(CELLPHONE.getBytes(), 0, MSG, index, CELLPHONE.length());
		index += CELLPHONE.length();
		MSG[index] = '$';

		index += 1;
		System.arraycopy(FAX.getBytes(), 0, MSG, index, FAX.length());
		index += FAX.length();
		MSG[index] = '$';

		index += 1;
		System.arraycopy(ZIP_CODE.getBytes(), 0, MSG, index, ZIP_CODE.length());
		index += ZIP_CODE.length();
		MSG[index] = '$';

		index += 1;
		// Exactly 20 bytes of ADD are copied, so longer text is cut off; an ADD shorter than 20
		// bytes makes arraycopy throw.
		System.arraycopy(ADD.getBytes(), 0, MSG, index, 20);
		index += 20;
		MSG[index] = '$';

		index += 1;
		System.arraycopy(PHONE.getBytes(), 0, MSG, index, PHONE.length());
		index += PHONE.length();
		MSG[index] = '$';
		MSG[index+1] = '$';

		index += 2;
		MSG[index] = '$';

		index += 1;
		MSG[index] = '$';

	// 전체 메세지 길이 (헤더 29바이트를 더한 길이에서 1을 뺀 값)
		int bodyLength = index;
		// bodyLength is taken from index, so the '$' stored at MSG[index] just above falls outside
		// the body copied at the end, which therefore ends in three '$'. The total length is
		// bodyLength + 28; a 150-byte body gives 178, sent as "0178".
		int l = bodyLength + 28;
		byte msglength[] = new byte[4];
		// Splits l into four ASCII digits with the units in msglength[0], so they are written in
		// reverse below to read most significant first. A value of 10000 or more loses its high
		// digits.
		for(int i=0; i < msglength.length ; i++){
			long t = l%10;
			msglength[i] = (byte)(t+'0');
			l /= 10;
		}

		sendData = new byte[bodyLength + 29];

		index = 0;
		sendData[index] = msglength[3];
		index += 1;
		sendData[index] = msglength[2];
		index += 1;
		sendData[index] = msglength[1];
		index += 1;
		sendData[index] = msglength[0];

		index += 1;
	// 형식
		sendData[index] = '2';

		index += 1;
		sendData[index] = '0';

		index += 1;
	// 증명 대행 요청 시간
		TTime = dateParsing();
		// dateParsing returns 14 characters for a four-digit year, and the fixed 29-byte header
		// size depends on that.
		System.arraycopy(TTime.getBytes(), 0, sendData, index, TTime.length());

		index += TTime.length();
		sendData[index] = '0';

		index += 1;
		sendData[index] = '0';

		index += 1;
		sendData[index] = '0';

		index += 1;
		sendData[index] = '1';

		index += 1;
	// 본문 길이
		l = bodyLength;
		// Uses the same four-digit encoding as the total length; a 150-byte body becomes "0150".
		for(int i=0; i < nCount.length ; i++){
			long t = l%10;
			nCount[i] = (byte)(t+'0');
			l /= 10;
		}
		sendData[index] = nCount[3];

		index += 1;
		sendData[index] = nCount[2];

		index += 1;
		sendData[index] = nCount[1];

		index += 1;
		sendData[index] = nCount[0];

		index += 1;
		sendData[index] = '$';
		index += 1;

		System.arraycopy(MSG, 0, sendData, index, bodyLength);

		return sendData;
	}

	/**
	 * Builds a frame with the same layout and fixed values as makeMSGIssue, using fresh times and
	 * clock digits. It advances over USER_NAME by its character count rather than its encoded byte
	 * count, and the two agree only while USER_NAME is single-byte text.
	 */
	public byte[] makeMSGUpdate(){

		long seed;
		//전문 메시지를 담을 변수
		byte MSG[] = new byte[250];

		int index = 0;

	// 업무 구분
		System.arraycopy(OPER_ID.getBytes(), 0, MSG, index, OPER_ID.length());

		index += OPER_ID.length();
		MSG[index] = '$';
		index += 1;

	// 요청 시간
		CTime = dateParsing();

		System.arraycopy(CTime.getBytes(), 0, MSG, index, CTime.length());
		index += CTime.length();
		MSG[index] =  '$';
		index += 1;
		MSG[index] =  '$';

	// 안전보호요소
		index += 1;
		MSG[index] =  '1';

		index += 1;
		MSG[index] =  '$';

	// 기업 ID
		index += 1;
		System.arraycopy(COMPANY.getBytes(), 0, MSG, index, COMPANY.length());
		index += COMPANY.length();
		MSG[index] = '$';

		index += 1;
		System.arraycopy(USER_NAME.getBytes(), 0, MSG, index, USER_NAME.length());
		index += USER_NAME.length();
		MSG[index] = '(';

		index += 1;
		System.arraycopy(E_USER_NAME.getBytes(), 0, MSG, index, E_USER_NAME.length());
		index += E_USER_NAME.length();
		MSG[index] = ')';

		index += 1;
	// 사용자 등록번호
		seed = (new Date()).getTime();
		for (int i=0; i<IDNum.length; i++){
			long t = seed%10;
			IDNum[i] = (byte)(t+'0');
			seed /= 10;
		}

		MSG[index] = '$';

		MSG[index+1] = '0'; MSG[index+2] = '4'; MSG[index+3] = IDNum[5];

		index += 4;
		byte sbuf[] = new byte[12];
		for(int i=0; i<sbuf.length; i++){
			sbuf[i] = IDNum[i];
		}
		System.arraycopy(sbuf, 0, MSG, index, 12);
		index += USER_ID.length();

	// 기업 사용자 ID 추가
		MSG[index] = '$';
		index += 1;
		System.arraycopy(IDNum, 0, MSG, index, IDNum.length);

		index += IDNum.length;
		MSG[index] = '$';
		MSG[index+1] = '0'; MSG[index+2] = '4';

		index += 2;
		MSG[index+1] = '$';

		index += 2;
		System.arraycopy(EMAIL.getBytes(), 0, MSG, index, EMAIL.length());
		index += EMAIL.length();
		MSG[index] = '$';

		index += 1;
		System.arraycopy(CELLPHONE.getBytes(), 0, MSG, index, CELLPHONE.length());
		index += CELLPHONE.length();
		MSG[index] = '$';

		index += 1;
		System.arraycopy(FAX.getBytes(), 0, MSG, index, FAX.length());
		index += FAX.length();
		MSG[index] = '$';

		index += 1;
		System.arraycopy(ZIP_CODE.getBytes(), 0, MSG, index, ZIP_CODE.length());
		index += ZIP_CODE.length();
		MSG[index] = '$';

		index += 1;
		System.arraycopy(ADD.getBytes(), 0, MSG, index, 20);
		index += 20;
		MSG[index] = '$';

		index += 1;
		System.arraycopy(PHONE.getBytes(), 0, MSG, index, PHONE.length());
		index += PHONE.length();
		MSG[index] = '$';
		MSG[index+1] = '$';

		index += 2;
		MSG[index] = '$';

		index += 1;
		MSG[index] = '$';

	// 전체 메세지 길이 (헤더 29바이트를 더한 길이에서 1을 뺀 값)
		int bodyLength = index;
		int l = bodyLength + 28;
		byte msglength[] = new byte[4];
		for(int i=0; i < msglength.length ; i++){
			long t = l%10;
			msglength[i] = (byte)(t+'0');
			l /= 10;
		}

		byte msg[] = new byte[bodyLength + 29];

		index = 0;
		msg[index] = msglength[3];
		index += 1;
		msg[index] = msglength[2];
		index += 1;
		msg[index] = msglength[1];
		index += 1;
		msg[index] = msglength[0];

		index += 1;
	// 형식
		msg[index] = '2';

		index += 1;
		msg[index] = '0';

		index += 1;
	// 증명 대행 요청 시간
		TTime = dateParsing();
		System.arraycopy(TTime.getBytes(), 0, msg, index, TTime.length());

		index += TTime.length();
		msg[index] = '0';

		index += 1;
		msg[index] = '0';

		index += 1;
		msg[index] = '0';

		index += 1;
		msg[index] = '1';

		index += 1;
	// 본문 길이
		l = bodyLength;
		// Reuses msglength, whose total-length digits are already in msg, to encode the body
		// length.
		for(int i=0; i < msglength.length ; i++){
			long t = l%10;
			msglength[i] = (byte)(t+'0');
			l /= 10;
		}
		msg[index] = msglength[3];

		index += 1;
		msg[index] = msglength[2];

		index += 1;
		msg[index] = msglength[1];

		index += 1;
		msg[index] = msglength[0];

		index += 1;
		msg[index] = '$';
		index += 1;

		System.arraycopy(MSG, 0, msg, index, bodyLength);

		return msg;
	}

	/**
	 * Returns local time as yyyyMMddHHmmss, padding each two-digit part with a leading zero; month
	 * 3, day 7 at 9:05:02 ends in "0307090502". The year is not padded, so a year below 1000 gives
	 * fewer than 14 characters.
	 */
	public String dateParsing(){

		Calendar cal = Calendar.getInstance();

		int uYear = cal.get(Calendar.YEAR);
		int uMonth = cal.get(Calendar.MONTH)+1;
		int uDate = cal.get(Calendar.DATE);
		int uHour = cal.get(Calendar.HOUR_OF_DAY);
		int uMinite = cal.get(Calendar.MINUTE);
		int uSecond = cal.get(Calendar.SECOND);

		String date = " ";
		String sMonth;
		String sDate;
		String sHour;
		String sMinite;
		String sSecond;

		if(uMonth<10){
			sMonth = "0"+Integer.toString(uMonth);
		}
		else{
			sMonth = Integer.toString(uMonth);
		}

		if(uDate<10){
			sDate = "0" + Integer.toString(uDate);
		}
		else{
			sDate = Integer.toString(uDate);
		}

		if(uHour<10){
			sHour = "0" + Integer.toString(uHour);
		}
		else{
			sHour = Integer.toString(uHour);
		}

		if(uMinite<10){
			sMinite = "0" + Integer.toString(uMinite);
		}
		else{
			sMinite = Integer.toString(uMinite);
		}

		if(uSecond <10){
			sSecond = "0" + Integer.toString(uSecond);
		}
		else{
			sSecond = Integer.toString(uSecond);
		}
		date = Integer.toString(uYear) + sMonth + sDate + sHour + sMinite + sSecond ;

		return date;
	}

	/**
	 * Sends data on a new connection and reads a reply framed as four ASCII digits giving the
	 * number of bytes that follow. On success both auth_code and ref_num are replaced. On any
	 * exception the socket is closed and the exception rethrown, and by then auth_code alone may
	 * already hold a new value.
	 */
	public void sendRAmsg(byte[] data, String ip, int port) throws IOException, Exception{

		//RA 서버 응답 데이터 길이
		int message_length;

		//응답 길이를 받을 버퍼
	    byte recvData[] = new byte[4];

	    socket = new KSNet(ip, port);

		try{
			socket.write(data);
			socket.readFully(recvData);
			// Checks that every prefix byte is a decimal digit before the prefix is used as a
			// length, which keeps message_length within 0..9999.
			for (int i = 0; i < recvData.length; i++) {
				if (recvData[i] < '0' || recvData[i] > '9') {
					throw new IOException("Invalid response length");
				}
			}
		//응답 데이터 길이
			message_length = (recvData[0]-'0')*1000
							+ (recvData[1]-'0')*100
		    				+ (recvData[2]-'0')*10
		    				+ (recvData[3]-'0');

			byte bRecvData[] = new byte[message_length];

			socket.readFully(bRecvData);
			String sRecvData = new String(bRecvData);

		// 뒤에서 세 번째 '$' 다음이 인증코드, 네 번째 '$' 다음이 참조번호
			int i1 = sRecvData.lastIndexOf('$');
			// Each search starts just before the previous hit, so the three calls find the last
			// three '$' positions in order from the end.
			int i2 = sRecvData.lastIndexOf('$', i1-1);
			int i3 = sRecvData.lastIndexOf('$', i2-1);

			// auth_code is the 19 characters after i3 (the end index i3+20 is exclusive), and this
			// check keeps that end inside the string.
			if (i3 + 20 > sRecvData.length()) {
				throw new IOException("Invalid response data");
			}
			auth_code = sRecvData.substring(i3+1, i3+20);

			i1 = sRecvData.lastIndexOf('$', i3-1);

			if (i1 + 9 > sRecvData.length()) {
				throw new IOException("Invalid response data");
			}
			// ref_num is the 8 characters after that '$'; the check above keeps i1+9 inside the
			// string.
			ref_num = sRecvData.substring(i1+1, i1+9);

			socket.close();
		}
		catch(Exception e){
			socket.close();
			throw e;
		}
	}

	/**
	 * Builds the issue frame, then sends it; the parsed values are read afterwards through
	 * getRefNum and getAuthCode.
	 */
	public void raProcIssue(String ip, int port) throws IOException, Exception{
		byte[] sendData = null;

		sendData = makeMSGIssue();
		sendRAmsg(sendData, ip, port);
	}

	public void raProcUpdateBill(String ip, int port) throws IOException, Exception{

		byte[] sendData = null;

		sendData = makeMSGUpdate();
		sendRAmsg(sendData, ip, port);
	}

	/**
	 * Stays null until sendRAmsg has parsed a reply.
	 */
	public String getRefNum(){
		return ref_num;
	}

	public String getAuthCode(){
		return auth_code;

	}
}
