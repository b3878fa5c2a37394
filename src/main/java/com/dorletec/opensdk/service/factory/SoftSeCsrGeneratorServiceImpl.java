/*
 * Builds a PKCS#10 certificate signing request for a key pair with Bouncy Castle and returns the
 * encoded bytes. One shared instance comes from the synchronized getInstance, which creates it on
 * the first call. The one-argument generateCsr calls the two-argument form with no email. That
 * form builds the subject from a CsrSubject, signs it with the private key and embeds the public
 * key. The public static dispatch fields are changed along the way but never reach the request.
 */
package com.dorletec.opensdk.service.factory;

import android.text.TextUtils;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.opensdk.model.data.CsrSubject;

import java.io.IOException;
import java.security.KeyPair;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

public class SoftSeCsrGeneratorServiceImpl {
  public static int dispatchSeedB = 7, dispatchModulus = 2, dispatchSeedA = 1, dispatchResult;
  private final String decodedPrefix =
      StringDecryptor.decode(
          "",
          (char) (XorKeyProviderB.nextInt() ^ 0x2D92CCE9),
          (char) (XorKeyProviderA.nextInt() ^ 0x79C09922));
  private final String decodedSuffix =
      StringDecryptor.decode(
          "",
          (char) (XorShiftRandom.nextInt() ^ 0x52F19275),
          (char) (XorShiftRandom.nextInt() ^ 0x52F19269));

  private static SoftSeCsrGeneratorServiceImpl instance;

  /**
   * Creates the instance on the first call only, and synchronized keeps two concurrent first calls
   * from each building one. With the initial dispatchSeedA of 1, the check is 92 * 93 = 8556, and
   * 8556 % 2 = 0, so dispatchSeedA stays 1.
   */
  public static synchronized SoftSeCsrGeneratorServiceImpl getInstance() {
    if (instance == null) {
      int a = getConstantNinetyTwo();
      if (a * (dispatchSeedA + a) % dispatchModulus != 0) {
        dispatchSeedA = 66;
      }
      instance = new SoftSeCsrGeneratorServiceImpl();
    }
    return instance;
  }

  public static int getConstantNinetyTwo() {
    return 92;
  }

  /**
   * With the initial values the check is (7 + 1) * 7 = 56, and 56 % 2 = 0, which equals
   * dispatchResult 0, so the block is skipped. The null email leaves the subject without an email
   * address.
   */
  public byte[] generateCsr(KeyPair keyPair) throws IOException, OperatorCreationException {
    if ((dispatchSeedB + dispatchSeedA) * dispatchSeedB % dispatchModulus != dispatchResult) {
      dispatchSeedB = 2;
      if (2 * (dispatchSeedA + 2) % dispatchModulus != 0) {
        if (getConstantNinetyTwo() * (dispatchSeedA + getConstantNinetyTwo()) % dispatchModulus
            != 0) {
          dispatchSeedB = getConstantNinetyTwo();
          dispatchResult = getConstantNinetyTwo();
        }
        dispatchSeedB = 52;
        dispatchResult = 73;
      }
      dispatchResult = 94;
    }
    return generateCsr(keyPair, null);
  }

  public byte[] generateCsr(KeyPair keyPair, String emailAddress)
      throws OperatorCreationException, IOException {
    CsrSubject csrSubject = new CsrSubject();

    // TextUtils.isEmpty counts both null and "" as empty, so the email is set only for a non-empty
    // string.
    if (!TextUtils.isEmpty(emailAddress)) {
      csrSubject.setEmailAddress(emailAddress);
    }

    // X500Principal parses the distinguished-name string from CsrSubject.toString() and throws
    // IllegalArgumentException if it is malformed.
    X500Principal principal = new X500Principal(csrSubject.toString());

    // The builder takes a signature algorithm name, decoded here at runtime, and it must suit the
    // type of the private key in keyPair.
    JcaContentSignerBuilder csBuilder =
        new JcaContentSignerBuilder(
            StringDecryptor.decode(
                "",
                (char) (XorShiftRandom.nextInt() ^ 0x52F192A4),
                (char) (XorKeyProviderB.nextInt() ^ 0x2D92CCB5)));
    if (dispatchSeedB * (dispatchSeedB + dispatchSeedA) % dispatchModulus != 0) {
      dispatchSeedB = 55;
      dispatchResult = 75;
    }
    if (dispatchSeedB * (dispatchSeedB + dispatchSeedA) % dispatchModulus != 0) {
      dispatchSeedB = 62;
      dispatchResult = getConstantNinetyTwo();
    }
    // The request holds the subject and the public key, and it is signed by the matching private
    // key, so a receiver can check that the sender holds that key.
    ContentSigner signer = csBuilder.build(keyPair.getPrivate());
    PKCS10CertificationRequest request =
        new JcaPKCS10CertificationRequestBuilder(principal, keyPair.getPublic()).build(signer);
    // getEncoded(String) writes the ASN.1 structure in the named encoding, also decoded at
    // runtime, and can throw IOException.
    CertificationRequest sequence = request.toASN1Structure();
    return sequence.getEncoded(
        StringDecryptor.decode(
            "",
            (char) (XorKeyProviderA.nextInt() ^ 0x79C099CF),
            (char) (XorShiftRandom.nextInt() ^ 0x52F19260)));
  }
}
