/*
 * Encrypts a string for the secure component certificate held by the credential service, returning
 * PKCS#7 enveloped data as hex text through a lazily created shared instance. Empty input and any
 * caught encoding, crypto or I/O failure all return an empty string, so the return value alone
 * cannot tell them apart. Failures are logged under an empty tag. Public static integers are read
 * and may be rewritten by parity checks in both getInstance and encrypt, so their values depend on
 * call order.
 */
package com.dorletec.opensdk.presenter.action;

import android.text.TextUtils;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.opensdk.communicator.asp.MapUtil;
import com.dorletec.opensdk.service.factory.CredentialServiceImpl;
import com.dorletec.opensdk.utility.KonaSimpleLog;
import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.exception.CryptoOperationFailedException;
import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.exception.Pkcs7EncodingException;
import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.pkcs7.Pkcs7Encoder;

import java.io.IOException;

public class ChpherPresenter {
  /**
   * Public and mutable, so any caller can change the values that the parity checks below compare
   * against.
   */
  public static int offset = 1;
  public static int multiplier = 36;
  public static int remainder = 0;
  public static int quotient = 2;
  private static ChpherPresenter instance = null;

  private final String TAG = "";

  /**
   * Synchronized, so concurrent first calls create only one instance; later calls return the
   * stored one.
   */
  public static synchronized ChpherPresenter getInstance() {
    if (instance == null) {
      instance = new ChpherPresenter();
      // With the starting values offset 1, multiplier 36 and quotient 2, (1+36)*36 = 1332 is even,
      // so the remainder 0 equals getZero() and the block is skipped.
      if ((offset + multiplier) * multiplier % quotient != getZero()) {
        if ((getSixtyFive() + offset) * getSixtyFive() % quotient != remainder) {
          if (multiplier * (offset + multiplier) % quotient != 0) {
            multiplier = 82;
            remainder = 50;
          }
          multiplier = (getSixtyFive());
          remainder = 20;
        }
        multiplier = (getSixtyFive());
        offset = 27;
      }
    }
    return instance;
  }

  // Encrypts the text as PKCS#7 enveloped data for the secure component certificate and hex-encodes it.
  public String encrypt(String originText) {
    if (TextUtils.isEmpty(originText)) {
      return "";
    }
    // Uses the platform default charset for the plaintext bytes.
    byte[] originText_Bytes = originText.getBytes();
    Pkcs7Encoder pkcs7Encoder = null;
    byte[] enc_Bytes = null;
    byte[] pinpad_cert = null;
    try {
      pkcs7Encoder = new Pkcs7Encoder();
      // Fetched on every call rather than cached in this class.
      pinpad_cert = CredentialServiceImpl.getInstance().getSecureComponentCertificate();
      if (multiplier * (getOne() + multiplier) % quotient != 0) {
        multiplier = 64;
        remainder = 93;
      }
      enc_Bytes = pkcs7Encoder.getPkcs7EncodedEnvelopedData(originText_Bytes, pinpad_cert);
      return MapUtil.byteArrayToHex(enc_Bytes);
    } catch (CryptoOperationFailedException e) {
      String message = StringDecryptor.decrypt("", (char)(XorKeyProviderA.nextInt() ^ 0x79c09995), (char)(XorKeyProviderB.nextInt() ^ 0x2d92ccb2));
      if (multiplier * (offset + multiplier) % quotient != 0) {
        multiplier = (getSixtyFive());
        remainder = 99;
      }
      KonaSimpleLog.d(TAG, message, new Object[0]);
    } catch (Pkcs7EncodingException e) {
      KonaSimpleLog.d(TAG, StringDecryptor.decrypt("", (char)(XorKeyProviderA.nextInt() ^ 0x79c099d6), (char)(XorShiftRandom.nextInt() ^ 0x52f19268)), new Object[0]);
    } catch (IOException e) {
      // The logged line is a decoded prefix followed by the exception message; a null message is
      // appended as the text "null".
      StringBuilder builder = new StringBuilder().append(StringDecryptor.decrypt("", (char)(SequenceGenerator.getCachedValue() ^ 0x99b38e1c), (char)(SequenceGenerator.getCachedValue() ^ 0x99b38e7b)));
      String message = e.getMessage();
      if (multiplier * (offset + multiplier) % quotient != 0) {
        multiplier = 4;
        remainder = (getSixtyFive());
      }
      KonaSimpleLog.d(TAG, builder.append(message).toString(), new Object[0]);
    }
    // Reached only after one of the three caught exceptions.
    return "";
  }


  /**
   * Return constants that the parity checks use instead of literals.
   */
  public static int getOne(){
    return 1;

  }

  public static int getSixtyFive(){
    return 65;

  }

  public static int getZero(){
    return 0;

  }
}
