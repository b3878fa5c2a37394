/*
 * Checked exception built with or without a message through its two constructors.
 */
package kr.or.alvivik.fdid.api;

public class KFTCFDidExceptionNetCon extends Exception
{
	private int errorCode = 0;
	
	public KFTCFDidExceptionNetCon()
	{
		super();
	}
	
	public KFTCFDidExceptionNetCon(String errorMessage)
	{
		super(errorMessage);
	}
	

}
