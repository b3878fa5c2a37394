package com.cyralia.omnica;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyralia.omnica.util.Base64;
import com.cyralia.omnica.util.Pem;
import com.cyralia.spongycastle.crypto.CryptoHelper;
import com.cyralia.spongycastle.crypto.SignVerifyResult;

import java.io.StringReader;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AndroidKeyStoreProvider;

/** OmniCA as the app's initializer makes it: a certificate issued for its key, kept, used, deleted. */
@RunWith(RobolectricTestRunner.class)
public class OmniCATest {
    private static final long DAY = 24L * 3600 * 1000;
    private Context app;
    private OmniCA omniCA;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        app = RuntimeEnvironment.getApplication();
        omniCA = new OmniCA(); // as OmniCAInitializer makes it
        omniCA.FH_SetApplicationContext(app);
    }

    @After
    public void tearDown() {
        omniCA.FH_CertDelete(app, OmniCA.CERTIFICATE_PERSONAL);
    }

    /** The bank's CA answers OmniCA's request with a certificate, as the server would. */
    private X509Certificate issue(String user) throws Exception {
        String csr = omniCA.FH_CertIssue(app, user, OmniCA.CERTIFICATE_PERSONAL, null, 0, null);
        assertNotNull("CSR, error " + omniCA.FH_GetLastError(), csr);
        PKCS10CertificationRequest request = (PKCS10CertificationRequest) new PEMParser(new StringReader(new String(Base64.decode(csr, 3)))).readObject();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair ca = generator.generateKeyPair();
        // the CA writes the subject most significant first (C, O, OU, CN), as CAs do
        RDN[] rdns = request.getSubject().getRDNs();
        Collections.reverse(Arrays.asList(rdns));
        X500Name subject = new X500Name(rdns);
        X509v3CertificateBuilder builder = new X509v3CertificateBuilder(new X500Name("CN=Test Bank CA, O=Test, C=kr"),
                BigInteger.valueOf(7), new Date(System.currentTimeMillis() - DAY), new Date(System.currentTimeMillis() + 365 * DAY),
                subject, request.getSubjectPublicKeyInfo())
                .addExtension(Extension.basicConstraints, true, new BasicConstraints(false));
        return new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(ca.getPrivate())));
    }

    private int save(X509Certificate cert, String user) throws Exception {
        String pem = Pem.encode("CERTIFICATE", cert.getEncoded());
        return omniCA.FH_CertSave(app, Base64.encodeToString(pem.getBytes(), 2), user, OmniCA.CERTIFICATE_PERSONAL);
    }

    @Test
    public void certificateIsImportedListedExportedAndDeleted() throws Exception {
        assertNull(omniCA.FH_GetCertList(app, OmniCA.CERTIFICATE_PERSONAL, OmniCA.CN));
        X509Certificate cert = issue("hong");

        assertEquals(OmniCA.ERROR_SUCCESS, save(cert, "hong"));
        assertArrayEquals(new String[] { "hong" }, omniCA.FH_GetCertList(app, OmniCA.CERTIFICATE_PERSONAL, OmniCA.CN));
        assertEquals(cert, omniCA.FH_GetCertInfo(app, OmniCA.CERTIFICATE_PERSONAL));

        assertEquals(OmniCA.ERROR_SUCCESS, omniCA.FH_CertDelete(app, OmniCA.CERTIFICATE_PERSONAL));
        assertNull(omniCA.FH_GetCertList(app, OmniCA.CERTIFICATE_PERSONAL, OmniCA.CN));
        assertNull(omniCA.FH_GetCertInfo(app, OmniCA.CERTIFICATE_PERSONAL));
    }

    @Test
    public void certificateIsParsedAndItsKeySignsWhatVerifies() throws Exception {
        save(issue("kim"), "kim");
        X509Certificate cert = omniCA.FH_GetCertInfo(app, OmniCA.CERTIFICATE_PERSONAL);
        assertTrue(cert.getSubjectX500Principal().getName().contains("CN=kim"));
        assertTrue(cert.getIssuerX500Principal().getName().contains("CN=Test Bank CA"));
        cert.checkValidity();

        String signed = omniCA.FH_Sign(app, OmniCA.CERTIFICATE_PERSONAL, OmniCA.KEY_ALGORITHM_RSA, "transfer 1000", null, null);
        assertNotNull("sign, error " + omniCA.FH_GetLastError(), signed);
        SignVerifyResult result = CryptoHelper.verify(signed.getBytes(), "SC");
        assertTrue(result.isVerify());
        assertEquals(cert.getPublicKey(), result.getPub());
    }

    @Test
    public void badInputAndTamperedSignaturesAreRefused() throws Exception {
        assertEquals(OmniCA.ERROR_PEMFORMAT, omniCA.FH_CertSave(app, "not base64 pem", "lee", OmniCA.CERTIFICATE_PERSONAL));
        assertEquals(OmniCA.ERROR_INVALID_VALUE, omniCA.FH_CertDelete(app, 9));
        assertNull(omniCA.FH_GetCertList(app, 9, OmniCA.CN));
        assertEquals(OmniCA.ERROR_INVALID_VALUE, omniCA.FH_GetLastError());

        save(issue("lee"), "lee");
        byte[] cms = Base64.decode(omniCA.FH_Sign(app, OmniCA.CERTIFICATE_PERSONAL, OmniCA.KEY_ALGORITHM_RSA, "transfer 1000", null, null), 10);
        byte[] message = "transfer 1000".getBytes();
        for (int i = 0; i + message.length <= cms.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(cms, i, i + message.length), message)) {
                cms[i + 9] = '9'; // transfer 9000
            }
        }
        assertFalse(CryptoHelper.verify(Base64.encode(cms, 10), "SC").isVerify());
    }
}
