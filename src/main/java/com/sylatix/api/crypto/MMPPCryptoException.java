/*
 * Checked exception, with an optional message, that the abstract crypto service's operations
 * declare they may throw.
 */
package com.sylatix.api.crypto;

/**
 * Possible Crypto exceptions.
 */
public class MMPPCryptoException extends Exception
{
	private static final long serialVersionUID = 5390806000678983285L;

	public MMPPCryptoException(){};

	public MMPPCryptoException(String Message)
	{
		super(Message);		 
	};
}
