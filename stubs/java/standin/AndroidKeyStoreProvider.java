package standin;

import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device's "AndroidKeyStore" JCA provider, which the Robolectric host lacks. AES
 * keys asked for with a KeyGenParameterSpec are made in software and kept under its alias. Key
 * pairs asked for with a KeyGenParameterSpec or KeyPairGeneratorSpec are made in software, given a
 * self-signed certificate with the spec's subject, serial and dates, and kept under the spec's
 * alias in memory for the life of the process. Hardware backing and user authentication are not
 * modelled. install() registers it; the host's start and the tests call it.
 */
public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    static final Map<String, Object[]> ENTRIES = new ConcurrentHashMap<>(); // alias -> {key or null, chain}

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "AndroidKeyStore stand-in");
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyPairGenerator.RSA", Rsa.class.getName());
        put("KeyPairGenerator.EC", Ec.class.getName());
        put("KeyGenerator.AES", Aes.class.getName());
    }

    public static synchronized void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    public static final class Store extends KeyStoreSpi {
        private static Object[] entry(String alias) {
            return alias == null ? null : ENTRIES.get(alias);
        }

        @Override public Key engineGetKey(String alias, char[] password) {
            Object[] e = entry(alias);
            return e == null ? null : (Key) e[0];
        }

        @Override public Certificate[] engineGetCertificateChain(String alias) {
            Object[] e = entry(alias);
            return e == null ? null : ((Certificate[]) e[1]).clone();
        }

        @Override public Certificate engineGetCertificate(String alias) {
            Certificate[] chain = engineGetCertificateChain(alias);
            return chain == null || chain.length == 0 ? null : chain[0];
        }

        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            Object[] e = entry(alias);
            if (e == null) return null;
            if (e[0] instanceof SecretKey) return new KeyStore.SecretKeyEntry((SecretKey) e[0]);
            if (e[0] == null) return new KeyStore.TrustedCertificateEntry(((Certificate[]) e[1])[0]);
            return new KeyStore.PrivateKeyEntry((PrivateKey) e[0], ((Certificate[]) e[1]).clone());
        }

        @Override public Date engineGetCreationDate(String alias) {
            return ENTRIES.containsKey(alias) ? new Date() : null;
        }

        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            if (!(key instanceof PrivateKey) || chain == null || chain.length == 0) {
                throw new KeyStoreException("a private key and its certificate chain are needed");
            }
            ENTRIES.put(alias, new Object[] { key, chain.clone() });
        }

        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("encoded keys are not imported");
        }

        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            ENTRIES.put(alias, new Object[] { null, new Certificate[] { cert } });
        }

        @Override public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
        }

        @Override public Enumeration<String> engineAliases() {
            return Collections.enumeration(ENTRIES.keySet());
        }

        @Override public boolean engineContainsAlias(String alias) {
            return alias != null && ENTRIES.containsKey(alias);
        }

        @Override public int engineSize() {
            return ENTRIES.size();
        }

        @Override public boolean engineIsKeyEntry(String alias) {
            return engineGetKey(alias, null) != null;
        }

        @Override public boolean engineIsCertificateEntry(String alias) {
            Object[] e = entry(alias);
            return e != null && e[0] == null;
        }

        @Override public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Object[]> e : ENTRIES.entrySet()) {
                if (((Certificate[]) e.getValue()[1])[0].equals(cert)) return e.getKey();
            }
            return null;
        }

        @Override public void engineStore(OutputStream stream, char[] password) {
        }

        @Override public void engineLoad(InputStream stream, char[] password) {
        }
    }

    abstract static class Generator extends KeyPairGeneratorSpi {
        private final String algorithm;
        private final int defaultSize;
        private String alias;
        private int keySize;
        private String subject;
        private BigInteger serial;
        private Date notBefore;
        private Date notAfter;

        Generator(String algorithm, int defaultSize) {
            this.algorithm = algorithm;
            this.defaultSize = defaultSize;
        }

        @Override public void initialize(int keysize, SecureRandom random) {
            throw new IllegalArgumentException("AndroidKeyStore needs a key spec with an alias");
        }

        @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (params instanceof KeyGenParameterSpec) {
                KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
                alias = spec.getKeystoreAlias();
                keySize = spec.getKeySize();
                subject = spec.getCertificateSubject() == null ? null : spec.getCertificateSubject().getName();
                serial = spec.getCertificateSerialNumber();
                notBefore = spec.getCertificateNotBefore();
                notAfter = spec.getCertificateNotAfter();
            } else if (params instanceof KeyPairGeneratorSpec) {
                KeyPairGeneratorSpec spec = (KeyPairGeneratorSpec) params;
                alias = spec.getKeystoreAlias();
                keySize = spec.getKeySize();
                subject = spec.getSubjectDN() == null ? null : spec.getSubjectDN().getName();
                serial = spec.getSerialNumber();
                notBefore = spec.getStartDate();
                notAfter = spec.getEndDate();
            } else {
                throw new InvalidAlgorithmParameterException("unsupported spec: " + params);
            }
            if (alias == null) {
                throw new InvalidAlgorithmParameterException("the spec has no alias");
            }
        }

        @Override public KeyPair generateKeyPair() {
            try {
                // the platform's own generator: this provider is registered after the JDK's
                KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm);
                generator.initialize(keySize > 0 ? keySize : defaultSize);
                KeyPair pair = generator.generateKeyPair();
                Date from = notBefore != null ? notBefore : new Date(0);
                Date to = notAfter != null ? notAfter : new Date(2461449600000L);
                JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(
                        new X500Name(subject != null ? subject : "CN=fake"),
                        serial != null ? serial : BigInteger.ONE, from, to,
                        new X500Name(subject != null ? subject : "CN=fake"), pair.getPublic());
                String signAlg = algorithm.equals("EC") ? "SHA256withECDSA" : "SHA256withRSA";
                Certificate cert = new JcaX509CertificateConverter().getCertificate(
                        builder.build(new JcaContentSignerBuilder(signAlg).build(pair.getPrivate())));
                ENTRIES.put(alias, new Object[] { pair.getPrivate(), new Certificate[] { cert } });
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException("key generation failed: " + e.getMessage(), e);
            }
        }
    }

    /** AES keys asked for with a KeyGenParameterSpec, kept under its alias. */
    public static final class Aes extends KeyGeneratorSpi {
        private String alias;
        private int keySize = 256;

        @Override protected void engineInit(SecureRandom random) {
            throw new IllegalArgumentException("AndroidKeyStore needs a key spec with an alias");
        }

        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("unsupported spec: " + params);
            }
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            if (spec.getKeySize() > 0) keySize = spec.getKeySize();
        }

        @Override protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalArgumentException("AndroidKeyStore needs a key spec with an alias");
        }

        @Override protected SecretKey engineGenerateKey() {
            byte[] raw = new byte[keySize / 8];
            new SecureRandom().nextBytes(raw);
            SecretKey key = new SecretKeySpec(raw, "AES");
            ENTRIES.put(alias, new Object[] { key, new Certificate[0] });
            return key;
        }
    }

    public static final class Rsa extends Generator {
        public Rsa() {
            super("RSA", 2048);
        }
    }

    public static final class Ec extends Generator {
        public Ec() {
            super("EC", 256);
        }
    }
}
