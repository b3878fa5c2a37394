/*
 * Checked exception whose constructors pass an optional message to Exception.
 */
package kr.or.alvivik.fdid.api;

public class KFTCFDidExceptionNetData extends Exception {

	private int errorCode = 0;
	
	public KFTCFDidExceptionNetData()
	{
		super();
	}
	
	public KFTCFDidExceptionNetData(String errorMessage)
	{
		super(errorMessage);
	}
	
}
