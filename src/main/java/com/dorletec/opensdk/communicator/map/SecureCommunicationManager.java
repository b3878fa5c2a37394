/*
 * Wraps outgoing payloads for the secure component and unwraps secure filter responses, using
 * PKCS#7 enveloped data carried as hex text inside JSON. A request is encrypted to the secure
 * component's certificate and tagged with the wallet's mpaId. A response is parsed, hex-decoded
 * and decrypted with the wallet's private key. One shared instance holds the mpaId and the
 * credential and JSON services that both directions use.
 */
package com.dorletec.opensdk.communicator.map;

import com.dorletec.konasdk.FirstKeySource;
import com.dorletec.konasdk.FourthKeySource;
import com.dorletec.konasdk.SecondKeySource;
import com.dorletec.konasdk.StringDecoder;
import com.dorletec.konasdk.ThirdKeySource;
import com.dorletec.opensdk.communicator.asp.MapUtil;
import com.dorletec.opensdk.communicator.asp.request.SecureComponentRequest;
import com.dorletec.opensdk.communicator.asp.response.SecureFilterResponse;
import com.dorletec.opensdk.communicator.json.JsonProcessor;
import com.dorletec.opensdk.communicator.json.JsonProcessorImpl;
import com.dorletec.opensdk.model.dao.core.WalletInfoDaoImpl;
import com.dorletec.opensdk.service.factory.CredentialServiceImpl;
import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.exception.CryptoOperationFailedException;
import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.exception.Pkcs7DecodingException;
import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.exception.Pkcs7EncodingException;
import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.pkcs7.Pkcs7Decoder;
import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.pkcs7.Pkcs7Encoder;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateParsingException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

/**
 * Provide all the cryptographic operations regarding secure component requests
 * and secure filter responses.
 */
public class SecureCommunicationManager {
  /**
   * Built once at class initialization by passing an empty string and three characters to
   * StringDecoder, each character taken from a key source value XORed with a fixed constant.
   */
  public static final String TAG = StringDecoder.decodeWithThreeKeys("",
      (char) (FirstKeySource.getKey() ^ 0x99b38e10),
      (char) (SecondKeySource.getKey() ^ 0x2d92ccf2),
      (char) (ThirdKeySource.getKey() ^ 0x52f1926d));
  /**
   * Read from the wallet info store when the instance is constructed; only updateMpaId changes it
   * afterwards.
   */
  private String mpaId = WalletInfoDaoImpl.getInstance().getMpaId();

  private static SecureCommunicationManager instance;

  private CredentialServiceImpl credentialService = CredentialServiceImpl.getInstance();
  private JsonProcessor jsonProcessor = JsonProcessorImpl.getInstance();

  /**
   * Creates the instance on the first call and returns that same object on every later call, so
   * all callers share one mpaId and one set of service references.
   */
  public static SecureCommunicationManager getInstance() {
    if (instance == null) {
      instance = new SecureCommunicationManager();
    }
    return instance;
  }

  public static void logd(String tag, String text, Object... args) {
    // Logging is disabled.
  }

  /**
   * Changes only the value held by this object, and it takes effect for requests built after the
   * call.
   */
  public void updateMpaId(String mpaId) {
    this.mpaId = mpaId;
  }

  /**
   * Reverses what the server produced: it reads the bytes as JSON, takes the hex data field, and
   * decrypts that PKCS#7 envelope with the wallet private key. Parsing, decoding and key failures
   * are not caught here and reach the caller as the declared exceptions.
   */
  public byte[] getDecryptedResponseForSecureFilter(byte[] responseBytes) throws Pkcs7DecodingException, NoSuchPaddingException,
      ShortBufferException, CertificateParsingException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, NoSuchProviderException, InvalidKeyException, CryptoOperationFailedException, InvalidKeySpecException {
    // Uses the platform default charset, the same one that getBytes uses when building requests.
    String responseJson = new String(responseBytes);

    logd(StringDecoder.decodeWithTwoKeys("",
            (char) (FourthKeySource.getKey() ^ 0x79c099ae),
            (char) (SecondKeySource.getKey() ^ 0x2d92ccb7)),
        StringDecoder.decodeWithTwoKeys("",
            (char) (SecondKeySource.getKey() ^ 0x2d92ccf3),
            (char) (SecondKeySource.getKey() ^ 0x2d92ccb4)));
    logd(StringDecoder.decodeWithThreeKeys("",
            (char) (SecondKeySource.getKey() ^ 0x2d92cc91),
            (char) (SecondKeySource.getKey() ^ 0x2d92cc48),
            (char) (FourthKeySource.getKey() ^ 0x79c09925)),
        StringDecoder.decodeWithThreeKeys("",
            (char) (FirstKeySource.getKey() ^ 0x99b38e8e),
            (char) (ThirdKeySource.getKey() ^ 0x52f19207),
            (char) (FourthKeySource.getKey() ^ 0x79c09924)) + responseJson);

    SecureFilterResponse secureFilterResponse = jsonProcessor.fromJson(responseJson,
        SecureFilterResponse.class);

    // The data field holds the PKCS#7 envelope as hex text, so it must be turned into raw bytes
    // before the decoder can read it.
    byte[] encryptedData = MapUtil.convertHexStringToBytes(secureFilterResponse.getData());

    Pkcs7Decoder pkcs7Decoder = new Pkcs7Decoder(encryptedData);
    // Decryption works only if the envelope was made for the certificate that belongs to this
    // wallet private key.
    byte[] decryptedData = pkcs7Decoder.getPkcs7DecryptEnvelopedData(credentialService.getWalletPrivateKey());
    if (encryptedData != null) {
      logd(StringDecoder.decodeWithTwoKeys("",
              (char) (FirstKeySource.getKey() ^ 0x99b38e28),
              (char) (ThirdKeySource.getKey() ^ 0x52f1926d)),
          StringDecoder.decodeWithThreeKeys("",
              (char) (FirstKeySource.getKey() ^ 0x99b38e7f),
              (char) (FirstKeySource.getKey() ^ 0x99b38e84),
              (char) (0x2d92ccb7 ^ SecondKeySource.getKey())));
      // The second argument appends the full decrypted payload as text to a fixed prefix.
      logd(StringDecoder.decodeWithTwoKeys("",
              (char) (ThirdKeySource.getKey() ^ 0x52f192de),
              (char) (SecondKeySource.getKey() ^ 0x2d92ccb0)),
          StringDecoder.decodeWithTwoKeys("",
              (char) (ThirdKeySource.getKey() ^ 0x52f192eb),
              (char) (0x52f1926b ^ ThirdKeySource.getKey())) + new String(decryptedData));
    } else {
      logd(StringDecoder.decodeWithThreeKeys("",
              (char) (ThirdKeySource.getKey() ^ 0x52f192fd),
              (char) (FourthKeySource.getKey() ^ 0x79c099d4),
              (char) (0x52f1926b ^ ThirdKeySource.getKey())),
          StringDecoder.decodeWithThreeKeys("",
              (char) (SecondKeySource.getKey() ^ 0x2d92cc53),
              (char) (ThirdKeySource.getKey() ^ 0x52f19264),
              (char) (ThirdKeySource.getKey() ^ 0x52f1926a)));
    }

    return decryptedData;
  }

  /**
   * Builds the counterpart of a response: it envelopes the raw data for the secure component's
   * certificate, stores the result as hex next to the current mpaId, and serializes the request to
   * JSON bytes.
   */
  public byte[] getEncryptedRequestBytesForSecureComponent(byte[]  data) throws Pkcs7EncodingException, CryptoOperationFailedException, IOException {
    SecureComponentRequest secureComponentRequest = new SecureComponentRequest();
    secureComponentRequest.setMpaId(mpaId);

    Pkcs7Encoder pkcs7Encoder = new Pkcs7Encoder();
    byte[] certificate = credentialService.getSecureComponentCertificate();

    // Only the holder of the secure component's private key can open this envelope, so the wallet
    // itself cannot decrypt what it sends.
    byte[] encodedEnvelopedData = pkcs7Encoder.getPkcs7EncodedEnvelopedData(data, certificate);
    secureComponentRequest.setData(MapUtil.byteArrayToHex(encodedEnvelopedData));

    String componentRequestJson = jsonProcessor.toJson(secureComponentRequest);

    // Encoded with the platform default charset, to match how responses are decoded.
    return componentRequestJson.getBytes();
  }
}
