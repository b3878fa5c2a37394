package com.dalleria.ksw;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.PBEParameter;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

/**
 * The certificates kept on the device in the NPKI layout (NPKI/&lt;CA&gt;/USER/&lt;name&gt;/ with
 * signCert.der and signPri.key, the key encrypted with the user's password by
 * pbeWithSHA1AndSEED-CBC): listed, password-checked, used to sign, deleted. Every use needs the
 * CERT licence option.
 */
public class RSKSWCertManager {
    private static final String PBE_SEED_OID = "1.2.410.200004.1.15";
    private static final ASN1ObjectIdentifier RANDOM_NUM_OID = new ASN1ObjectIdentifier("1.2.410.200004.10.1.1.3");
    private static RSKSWCertManager instance;

    private final Context mContext;
    private int certLoadingMode = 1;
    private int certSavingMode = 1;
    private byte[] mTranskeyRandom;
    public String[] filterIssuer;
    public String[] filterPolicyOid;

    private RSKSWCertManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized RSKSWCertManager getInstance(Context context) {
        RSKSWLibrary.getInstance(context); // check license
        if (instance == null) {
            instance = new RSKSWCertManager(context);
        }
        return instance;
    }

    private static void checkLicense() throws RSKSWException {
        int state = RSKSWLibrary.getLibraryState(RSKSWLibrary.STATE_ACTIVATE_CERT);
        if (state < 0) {
            throw new RSKSWException(state);
        }
    }

    public int getCertLoadingMode() {
        return certLoadingMode;
    }

    /** Bits of the places to look in; bit 1 is the app's own storage, the one this host has. */
    public void setCertLoadingMode(int mode) {
        certLoadingMode = mode;
    }

    /** Bits of the places to save in, as for loading; this host saves in the app's own storage. */
    public void setCertSavingMode(int mode) {
        certSavingMode = mode;
    }

    /**
     * Keeps an imported certificate and its encrypted key in the NPKI layout, in a folder named
     * after the issuer's organisation and the subject; gives back the key as kept.
     */
    public byte[] saveCert(byte[] cert, byte[] key) throws IOException {
        return saveCert(cert, key, null, null);
    }

    /** As saveCert(cert, key), with the key-management certificate and key beside them when given. */
    public byte[] saveCert(byte[] cert, byte[] key, byte[] kmCert, byte[] kmKey) throws IOException {
        int state = RSKSWLibrary.getLibraryState(RSKSWLibrary.STATE_ACTIVATE_CERT);
        if (state < 0) {
            throw new IOException(new RSKSWException(state));
        }
        if (cert == null || key == null) {
            throw new IOException("no certificate to save");
        }
        X509Certificate x509;
        try {
            x509 = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(cert));
        } catch (Exception e) {
            throw new IOException(e);
        }
        File dir = new File(new File(new File(npkiDir(), rdn(x509.getIssuerX500Principal().getName(), "O")), "USER"),
                x509.getSubjectX500Principal().getName().replaceAll("[\\\\/:*?\"<>|]", "_"));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        Files.write(new File(dir, "signCert.der").toPath(), cert);
        Files.write(new File(dir, "signPri.key").toPath(), key);
        if (kmCert != null && kmKey != null) {
            Files.write(new File(dir, "kmCert.der").toPath(), kmCert);
            Files.write(new File(dir, "kmPri.key").toPath(), kmKey);
        }
        return key;
    }

    private static String rdn(String name, String type) {
        for (String part : name.split(",")) {
            if (part.trim().startsWith(type + "=")) {
                return part.trim().substring(type.length() + 1);
            }
        }
        return name;
    }

    /** Passwords then come from the secure keypad, sealed with this random. */
    public void setCertPwdModeMTranskey(byte[] secureRandom) {
        mTranskeyRandom = secureRandom;
    }

    private File npkiDir() {
        return new File(mContext.getFilesDir(), "NPKI");
    }

    public ArrayList<RSKSWCertificate> getArrCert() throws RSKSWException {
        checkLicense();
        ArrayList<RSKSWCertificate> list = new ArrayList<RSKSWCertificate>();
        File[] cas = (certLoadingMode & 1) != 0 ? npkiDir().listFiles() : null;
        for (File ca : cas == null ? new File[0] : cas) {
            File[] users = new File(ca, "USER").listFiles();
            for (File dir : users == null ? new File[0] : users) {
                try {
                    byte[] cert = Files.readAllBytes(new File(dir, "signCert.der").toPath());
                    byte[] key = Files.readAllBytes(new File(dir, "signPri.key").toPath());
                    RSKSWCertificate c = new RSKSWCertificate(cert, key, dir.getAbsolutePath());
                    if (matches(filterIssuer, c.getIssuerDn()) && matches(filterPolicyOid, c.getPolicy())) {
                        list.add(c);
                    }
                } catch (Exception e) {
                    RSKSWLog.printStackTrace(e);
                }
            }
        }
        return list;
    }

    private static boolean matches(String[] filter, String value) {
        if (filter == null || filter.length == 0) {
            return true;
        }
        for (String f : filter) {
            if (f.length() > 0 && value != null && value.contains(f)) {
                return true;
            }
        }
        return false;
    }

    /** The decrypted PKCS#8 key, or null for a wrong password. */
    private byte[] decryptKey(RSKSWCertificate cert, byte[] password) {
        try {
            EncryptedPrivateKeyInfo info = EncryptedPrivateKeyInfo.getInstance(cert.getKey());
            if (!PBE_SEED_OID.equals(info.getEncryptionAlgorithm().getAlgorithm().getId())) {
                return null;
            }
            PBEParameter pbe = PBEParameter.getInstance(info.getEncryptionAlgorithm().getParameters());
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(password);
            byte[] dk = sha1.digest(pbe.getSalt());
            for (int i = 1; i < pbe.getIterationCount().intValue(); i++) {
                dk = sha1.digest(dk);
            }
            byte[] iv = Arrays.copyOf(sha1.digest(Arrays.copyOfRange(dk, 16, 20)), 16);
            BufferedBlockCipher c = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new SEEDEngine()));
            c.init(false, new ParametersWithIV(new KeyParameter(Arrays.copyOf(dk, 16)), iv));
            byte[] enc = info.getEncryptedData();
            byte[] out = new byte[c.getOutputSize(enc.length)];
            int n = c.processBytes(enc, 0, enc.length, out, 0);
            n += c.doFinal(out, n);
            byte[] der = Arrays.copyOf(out, n);
            PrivateKeyInfo.getInstance(der);
            return der;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean checkPassword(RSKSWCertificate cert, byte[] password) {
        if (RSKSWLibrary.getLibraryState(RSKSWLibrary.STATE_ACTIVATE_CERT) < 0) {
            throw new IllegalStateException(RSKSWUtils.getTranslator().TranslateKSExceptionErrorMessage(-8013));
        }
        return cert != null && cert.getKey() != null && password != null && decryptKey(cert, password) != null;
    }

    private byte[] keyFor(RSKSWCertificate cert, byte[] password) throws RSKSWException {
        checkLicense();
        byte[] der = cert == null || cert.getKey() == null || password == null ? null : decryptKey(cert, password);
        if (der == null) {
            throw new RSKSWException(-8501);
        }
        return der;
    }

    /** The random value the CA put in the key (for identity checks), or null without one. */
    public byte[] getRandom(RSKSWCertificate cert, byte[] password) throws RSKSWException {
        ASN1Set attrs = PrivateKeyInfo.getInstance(keyFor(cert, password)).getAttributes();
        for (int i = 0; attrs != null && i < attrs.size(); i++) {
            Attribute a = Attribute.getInstance(attrs.getObjectAt(i));
            if (RANDOM_NUM_OID.equals(a.getAttrType())) {
                ASN1Encodable v = a.getAttrValues().getObjectAt(0);
                return DERBitString.getInstance(v).getBytes();
            }
        }
        return null;
    }

    public byte[] cmsSign(RSKSWCertificate cert, byte[] data, byte[] password) throws RSKSWException {
        byte[] der = keyFor(cert, password);
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
            X509Certificate x509 = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(cert.getCert()));
            CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
            gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(key), x509));
            gen.addCertificates(new JcaCertStore(Arrays.asList(x509)));
            return gen.generate(new CMSProcessableByteArray(data), true).getEncoded();
        } catch (Exception e) {
            throw new RSKSWException("CMS signing failed: " + e.getMessage());
        }
    }

    /** Signs the user's agreement text; the result is Base64. */
    public String cmsSignUCPID(RSKSWCertificate cert, byte[] password, String userAgreement, String nonce) throws RSKSWException {
        String text = nonce == null ? userAgreement : userAgreement + nonce;
        return Base64.encodeToString(cmsSign(cert, text.getBytes(java.nio.charset.StandardCharsets.UTF_8), password), Base64.NO_WRAP);
    }

    /** 0 when the certificate's folder is gone, a negative code otherwise. */
    public int delCert(RSKSWCertificate cert) {
        if (RSKSWLibrary.getLibraryState(RSKSWLibrary.STATE_ACTIVATE_CERT) < 0) {
            return -8013;
        }
        if (cert == null || cert.getDirPath() == null) {
            return -8010;
        }
        File dir = new File(cert.getDirPath());
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
        return dir.delete() || !dir.exists() ? 0 : -8010;
    }
}
