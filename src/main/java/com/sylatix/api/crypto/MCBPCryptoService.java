package com.sylatix.api.crypto;

import com.sylatix.api.bytes.ByteArray;

/**
 * Implementations supply every primitive below and are reached through one shared static instance,
 * so callers depend only on this type. Register a concrete subclass with setInstance before any
 * caller uses getInstance.
 */
public abstract class MCBPCryptoService {

	/**
	 * This is a single process-wide slot. Whatever was stored last is what every caller sees.
	 */
	private static MCBPCryptoService instance;
	
	/**
	 * Returns null until setInstance has been called, so callers that run before registration get
	 * null rather than an exception from this method.
	 */
	public static MCBPCryptoService getInstance() {
		return instance;
	}

	/**
	 * Overwrites any earlier instance without checking it. Passing null clears the slot, and later
	 * getInstance calls return null again.
	 */
	public static void setInstance(MCBPCryptoService i) {
		instance = i;
	}

	/**
	 * Generates a truncated hash of a given message.
	 * @param message the message to hash. 
	 * @return ByteArray object.
	 */
	public abstract ByteArray generateTruncatedHash(ByteArray message);
	
	/**
	 * Generates random bytes.
	 * @param nBytes number of bytes to generate. 
	 * @return ByteArray object.
	 */	
	public abstract ByteArray generateRandom(int nBytes);

	/**
	 * Computes an RSA operation on the encoded input.
	 * @param encoded the encoded input. 
	 * @return ByteArray object.
	 * @throws MMPPCryptoException
	 */
	public abstract ByteArray RSA(final ByteArray encoded) throws MMPPCryptoException;

	/**
	 * Perform encrypt or decrypt operations using CTR mode.
	 * @param input the data to process. 
	 * @param key the key that is used. 
	 * @param CounterVal the counter value. 
	 * @param willEncrypt whether to encrypt or decrypt. 
	 * @param includeCounterVal whether or not CounterVal should be included in the result value. 
	 * @return ByteArray object.
	 * @throws MMPPCryptoException
	 */
	public abstract ByteArray encryptDecryptUsingCTRMode (final ByteArray input, final ByteArray key, final  byte CounterVal[],  final boolean willEncrypt, final boolean includeCounterVal)	throws MMPPCryptoException;

	/**
	 * Initiate RSA private key
	 * @param modulus the modulus. 
	 * @param publicExponent the public exponent.
	 * @param privateExponent the private exponent. 
	 * @param prime1 the first prime. 
	 * @param prime2 the second prime. 
	 * @return int value
	 * @throws MMPPCryptoException
	 */
	public abstract int initRSAPrivateKey( final ByteArray modulus, final ByteArray publicExponent,final ByteArray privateExponent, final ByteArray prime1, final ByteArray prime2 )throws MMPPCryptoException;
	
	/**
	 * Compute Mac
	 * @param input input message. 
	 * @param key key that is used.
	 * @return ByteArray object
	 * @throws MMPPCryptoException
	 */

	public abstract ByteArray mac(final ByteArray input, final ByteArray key) throws MMPPCryptoException;

	/**
	 * Calculate MAC using SHA-256
	 * @param input input message. 
	 * @param key key that is used.
	 * @return ByteArray object containing the MAC
	 * @throws MMPPCryptoException
	 */

	public abstract ByteArray macSHA256(ByteArray input, ByteArray key) throws MMPPCryptoException;

	/**
	 * Compute SHA1
	 * @param input_msg input message. 
	 * @return ByteArray generated hash.
	 * @throws MMPPCryptoException
	 */

	public abstract ByteArray SHA1(final ByteArray input_msg) throws MMPPCryptoException;

	/**
	 * Compute SHA256
	 * @param input_msg input message. 
	 * @return ByteArray generated hash.
	 * @throws MMPPCryptoException
	 */

	public abstract ByteArray SHA256(final ByteArray input_msg) throws MMPPCryptoException;

	/**
	 * Compute AESCBCMAC
	 * @param input_msg input message. 
	 * @param key key that is used
	 * @return ByteArray generated MAC.
	 * @throws MMPPCryptoException
	 */

	public abstract ByteArray AESCBCMAC(final ByteArray input_msg, final ByteArray key) throws MMPPCryptoException;

	
	/**
	 * Compute DES
	 * @param input_msg input message. 
	 * @param key key that is used
	 * @param encrypt whether to encrypt or decrypt
	 * @return ByteArray result.
	 * @throws MMPPCryptoException
	 */

	public abstract ByteArray DES(final ByteArray input_msg,final ByteArray key,final boolean encrypt ) throws MMPPCryptoException;

	
	/**
	 * Compute DES3
	 * @param input_msg input message. 
	 * @param key key that is used
	 * @param encrypt whether to encrypt or decrypt
	 * @return ByteArray result.
	 * @throws MMPPCryptoException
	 */

	public abstract ByteArray DES3(final ByteArray input_msg,final ByteArray key,final boolean encrypt ) throws MMPPCryptoException;
	
	/**
	 * Compute AES
	 * @param input_msg input message. 
	 * @param key key that is used
	 * @param encrypt whether to encrypt or decrypt
	 * @return ByteArray result.
	 * @throws MMPPCryptoException
	 */
	public abstract ByteArray AES(final ByteArray input_msg,final ByteArray key,final boolean encrypt ) throws MMPPCryptoException;

	/**
	 * Compute DESCBC
	 * @param input_msg input message. 
	 * @param key key that is used
	 * @param encrypt whether to encrypt or decrypt
	 * @return ByteArray result.
	 * @throws MMPPCryptoException
	 */
	public abstract ByteArray DESCBC(final ByteArray input_msg,final ByteArray key,final boolean encrypt ) throws MMPPCryptoException;


}
