/*
 * Checked exception type that holds only an optional detail message.
 */
package kr.or.alvivik.fdid.api;

public class KFTCFDidExceptionCrypto extends Exception
{
	private int errorCode = 0;
	
	public KFTCFDidExceptionCrypto()
	{
		super();
	}
	
	public KFTCFDidExceptionCrypto(String errorMessage)
	{
		super(errorMessage);
	}

}
