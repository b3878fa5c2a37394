/*
 * Builds the same framed RSA packet as RsaCipher, but uses the default provider order, and can
 * append a second ciphertext. encrypt frames the rsaEncrypt output as a four-character length, the
 * Base64 ciphertext, random filler, a four-character sequence length and the sequence.
 * encryptPacket builds that packet for rnd2, then appends the formatted encryption of src under
 * the same key. Every failure is caught, and its exception message is returned as the result.
 */
package com.quarira.transkey.crypto2;

import android.util.Base64;

import com.quarira.transkey.PopupWindows;
import com.quarira.transkey.pattern.zhanghai.StringUtil2;
import com.quarira.transkey.support.SecureRandomHelper;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class RsaDataFormatter {
  private static String algorithmName = "TransKeyRSA";

  public static String encrypt(String publicKeyStr, String keypadSeq, byte[] src) {
	  String result ="";
	  
	  try {
		  byte[] encryptedSrc = rsaEncrypt(publicKeyStr, src);
          String encypt = String.format(StringUtil2.decode(""), new Object[] { Base64.encodeToString(encryptedSrc, 0) });
          encypt = encypt.replace(PopupWindows.decode(""), "");
          
          // random filler up to 256 characters, lengths padded to four characters
          String randomSrc = randomString(256 - encypt.length());
          
          String encSize = String.valueOf(encypt.length());
          String seqSize = String.valueOf(keypadSeq.length());
          int encSizeLen = encSize.length();
          int seqSizeLen = seqSize.length();
          
          // For example, a 12-character keypadSeq gives seqSize "12" with two pad strings
          // prepended, bringing it to four characters.
          for (int i = 0; i < 4 - encSizeLen; i++) {
              encSize = StringUtil2.decode("") + encSize;
          }
          for (int i = 0; i < 4 - seqSizeLen; i++) {
              seqSize = PopupWindows.decode("") + seqSize;
          }

          result = encSize +  encypt + randomSrc +  seqSize + keypadSeq;
		  
	  } catch (NoSuchAlgorithmException e) {
		  // Each catch returns the exception message at once, skipping the final replace below.
		  result = e.getMessage();
		  e.printStackTrace();
		  return result;
	  } catch (InvalidKeySpecException e) {
		  result = e.getMessage();
		  e.printStackTrace();
		  return result;
	  } catch (NoSuchPaddingException e) {
		  result = e.getMessage();
		  e.printStackTrace();
		  return result;
	  } catch (InvalidKeyException e) {
		  result = e.getMessage();
		  e.printStackTrace();
		  return result;
	  } catch(Exception e){
		  result = e.getMessage();
		  e.printStackTrace();
		  return result;
	  }
	  // Removes occurrences of the decoded string from the whole packet, including keypadSeq and
	  // the filler, after the length fields were computed.
	  return result.replace(StringUtil2.decode(""), "");
  }


  /**
   * rnd2 goes through encrypt with encHex as the keypad sequence. src is encrypted separately with
   * the same key and appended with no length field of its own. If encrypt fails, its error message
   * becomes the prefix.
   */
  public static String encryptPacket(String publicKeyStr, String encHex, byte[] rnd2, byte[] src) {
	  String result = "";
	  try {

		  // encrypt rnd2, src
		  result = encrypt(publicKeyStr, encHex, rnd2);
		  // Unlike encrypt, rsaEncrypt throws its checked exceptions, so the catches below handle
		  // failures on src.
		  result = concatEncoded(result, rsaEncrypt(publicKeyStr, src));
		  result = result.replace(StringUtil2.decode(""), "");

	  } catch (NoSuchAlgorithmException e) {
		  result = e.getMessage();
		  e.printStackTrace();
	  } catch (InvalidKeySpecException e) {
		  result = e.getMessage();
		  e.printStackTrace();
	  } catch (NoSuchPaddingException e) {
		  result = e.getMessage();
		  e.printStackTrace();
	  } catch (InvalidKeyException e) {
		  result = e.getMessage();
		  e.printStackTrace();
	  } catch(Exception e){
		  result = e.getMessage();
		  e.printStackTrace();
	  }

	  return result;
  }
  
  private static byte[] rsaEncrypt(String publicKeyStr, byte[] src) throws Exception {
	    KeyFactory keyFactory = null;
	    PublicKey key = null;
	    X509EncodedKeySpec x509KeySpec = null;
	    Cipher cipher = null;
	    // Neither getInstance call names a provider, so the first installed provider offering each
	    // algorithm is used.
	    keyFactory = KeyFactory.getInstance(PopupWindows.decode(""));
	    x509KeySpec = new X509EncodedKeySpec(Base64.decode(publicKeyStr, 0));
	    key = keyFactory.generatePublic(x509KeySpec);
	    cipher = Cipher.getInstance(StringUtil2.decode(""));
	    // Mode 1 is ENCRYPT_MODE, and doFinal encrypts in one RSA operation, so src must fit
	    // within the key's size limit.
	    cipher.init(1, key);
	    return cipher.doFinal(src);
  }

  /**
   * The first argument receives the packet built so far, and src's Base64 text, formatted by the
   * decoded pattern, is appended to it.
   */
  private static String concatEncoded(String encHex, byte[] src) {
	  String encrypt = String.format(PopupWindows.decode(""), new Object[] {
				Base64.encodeToString(src, 0) });
	  return encHex + encrypt;
  }
  
  
  

  private static String randomString(int length)
  {
    // Same generator as RsaCipher.randomString: each character is a letter a to z or a single
    // digit.
    SecureRandomHelper randombytes = SecureRandomHelper.getInstance();

    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < length; i++) {
      boolean bAlphaBool = randombytes.nextBoolean();
      if (bAlphaBool) {
        char c = (char)(97 + randombytes.nextInt(26));
        sb.append(c);
      }
      else {
        sb.append(randombytes.nextInt(10));
      }
    }
    return sb.toString();
  }

}
