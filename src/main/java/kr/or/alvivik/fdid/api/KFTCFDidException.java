package kr.or.alvivik.fdid.api;

/**
 * Checked exception; callers here pass the error code as message text, e.g. "-4005".
 */
public class KFTCFDidException extends Exception
{
	/**
	 * KFTCFDidException 은 FDID 라이브러리 내부 오류 처리에 대한 Exception 입니다.
	 */
	public KFTCFDidException()
	{
		super();
	}
	
	public KFTCFDidException(String errorMessage)
	{
		super(errorMessage);
	}

}
