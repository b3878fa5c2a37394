package com.dalleria.ksw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.CertificatePolicies;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.PolicyInformation;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;

/** RSKSW's own DER reading of a certificate: names, policy and validity in Korean time. */
public class RSKSWCertificateTest {
    private static final long DAY = 24L * 3600 * 1000;

    private static byte[] cert(long notBefore, long notAfter) throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        KeyPair ca = g.generateKeyPair();
        return new JcaX509v3CertificateBuilder(new X500Name("C=kr,O=yessign,OU=AccreditedCA,CN=yessignCA Class 2"),
                BigInteger.TEN, new Date(notBefore), new Date(notAfter),
                new X500Name("C=kr,O=yessign,OU=personal4IB,OU=NACF,CN=hong()0001"), ca.getPublic())
                .addExtension(Extension.certificatePolicies, true, new CertificatePolicies(
                        new PolicyInformation(new ASN1ObjectIdentifier("1.2.410.200005.1.1.1"))))
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(ca.getPrivate())).getEncoded();
    }

    @Test
    public void certificateIsParsed() throws Exception {
        // 2030-01-01 20:00 UTC is 2030-01-02 05:00 in Korea
        RSKSWCertificate c = new RSKSWCertificate(cert(System.currentTimeMillis() - DAY, 1893528000000L), "/npki/hong");
        assertEquals("hong()0001", c.getSubjectCn());
        assertEquals("cn=hong()0001,ou=personal4IB,ou=NACF,o=yessign,c=kr", c.getSubjectDn());
        assertEquals("yessignCA Class 2", c.getIssuerCn());
        assertEquals("1.2.410.200005.1.1.1", c.getPolicy());
        assertEquals("2030.01.02", c.getNotAfterDate());
        assertEquals(1893528000000L, c.getNotAfter().getTime());
        assertFalse(c.isExpired());
        assertEquals("/npki/hong", c.getDirPath());

        assertTrue(new RSKSWCertificate(cert(System.currentTimeMillis() - 9 * DAY, System.currentTimeMillis() - DAY), null).isExpired());
    }

    @Test
    public void nameValueOf128BytesOrMoreIsParsed() throws Exception {
        KeyPair k = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String locality = new String(new char[130]).replace('\0', 'a');
        byte[] der = new JcaX509v3CertificateBuilder(new X500Name("C=kr,O=yessign,CN=yessignCA Class 2"), BigInteger.TEN,
                new Date(), new Date(System.currentTimeMillis() + DAY), new X500Name("C=kr,O=yessign,L=" + locality + ",CN=hong()0001"),
                k.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(k.getPrivate())).getEncoded();
        assertEquals("hong()0001", new RSKSWCertificate(der, null).getSubjectCn());
    }

    @Test
    public void dataThatIsNoCertificateIsRefused() throws Exception {
        try {
            new RSKSWCertificate("not a certificate".getBytes(), null);
            fail();
        } catch (RSKSWException e) {
            assertEquals(-8041, e.errorCode);
        }
        byte[] cut = cert(0, DAY);
        cut[1] = (byte) 0x85; // a length that runs past the data
        try {
            new RSKSWCertificate(cut, null);
            fail();
        } catch (RSKSWException e) {
            assertEquals(-8041, e.errorCode);
        }
    }
}
