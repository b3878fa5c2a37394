/*
 * Holds one received frame in two steps. setHeader stores the fixed-width length field, and
 * setBody stores the bytes received so far and works out how many are still missing from the
 * length the header announces.
 */
package com.pririra.service.visualars.textview;

import com.pririra.util.PririRaLog;

import ocs.StringDecoder;

public class TVPacketData {
	private byte []  header = null;
	private byte []  body = null;
	private int headerLength;
	private int bodyLength;
	private int reminderLength;
	
	private static final String logTag = StringDecoder.decode("");
	
	public void setHeader(byte []  data)
	{
		header = data;
		headerLength = data.length;
	}
	
	public byte[] getHeader()
	{
		return header;
	}
	
	/**
	 * Removes a decoded pattern from the header text with replaceAll, parses the rest and
	 * subtracts the field's own nine characters, so a header for 129 gives 120. A missing or
	 * unparsable header yields 0.
	 */
	public int getBodyLength()
	{
		int actualBodyLength = 0;
		
		try
		{			
			int headerDataInt = Integer.parseInt((new String(header)).replaceAll(StringDecoder.decode(""), "") );
		
			actualBodyLength = headerDataInt-9;
			PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + headerDataInt + StringDecoder.decode("") + actualBodyLength);
		}
		catch (Exception e)
		{
			return 0;
		}
		
		return actualBodyLength;
	}
	
	
	public void setBody(byte []  data)
	{
		body = data;
		bodyLength = getBodyLength();
		// Example: 120 bytes expected and 80 received leaves 40 still to read.
		reminderLength = bodyLength - data.length;
		PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + bodyLength +  StringDecoder.decode("") + data.length + StringDecoder.decode("") +reminderLength);
	}
	
	public void setBodyLength(int size)
	{
		bodyLength = size;
	}
	
	public byte[] getBody()
	{
		return body;
	}

	public int getReminderLength()
	{
		return reminderLength;
	}
	
	public int getHeaderLength()
	{
		return headerLength;
	}
}
