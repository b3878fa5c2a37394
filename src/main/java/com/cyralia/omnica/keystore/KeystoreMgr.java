/*
 * Manages the RSA and EC key pairs and X.509 certificates of the library, keeping each under an
 * alias built from a shared prefix plus a per-type name. Keys live either in the Android Keystore
 * or, for software-generated RSA keys, as raw encoded files in the app's files directory. Lookups
 * consult the files first, keyed on the private-key file, and fall back to the Keystore, so a
 * file-backed key hides a Keystore entry with the same alias. A typical flow creates a key pair,
 * builds a PKCS#10 request from it with genenrateCSR, and stores the issued certificate with
 * saveCert, either beside the key files or in the Keystore entry. For the biometric key,
 * unlockAutenticate or getSignature first sets a shared static Signature and public key, and
 * genenrateCSR called with a null key pair then signs through that Signature after fingerprint
 * authentication.
 */
package com.cyralia.omnica.keystore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import com.cyralia.omnica.OmniCA;
import com.cyralia.omnica.fingerprint.FingerprintHandler;
import com.cyralia.omnica.network.OmniLogMgr;
import com.cyralia.omnica.security.SecurityMgr;
import com.cyralia.omnica.util.Base64;
import com.cyralia.omnica.util.Pem;
import com.cyralia.spongycastle.csr.CsrHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import org.spongycastle.operator.OperatorCreationException;
import org.spongycastle.pkcs.PKCS10CertificationRequest;

/**
 * Most methods catch their own exceptions, log them through OmniLogMgr or printStackTrace, and
 * report failure as null, false or a negative code, so callers must check return values rather
 * than rely on exceptions.
 */
public class KeystoreMgr {
	public static final String TAG = "[OmniCA-Key]";

	/**
	 * Serves both as the KeyStore type and as the KeyPairGenerator provider, so keys generated
	 * here land in the same store that the lookup methods read.
	 */
	private static final String KEYSTORE_NAME = "AndroidKeyStore";
	private static final String UTF8 = "UTF-8";
	/**
	 * Used by both encryptTextWithRSA and decryptTextWithRSA with the secret-key pair; with PKCS#1
	 * v1.5 padding one RSA block carries at most the modulus length minus 11 bytes, so the text
	 * passed in must fit that.
	 */
	private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

	private static final String TAG_KEY_DEVICE = "device";
	private static final String TAG_KEY_PERSONAL = "personal";
	private static final String TAG_KEY_BIOMETRIC = "biometric";
	private static final String TAG_KEY_FAKEBIOMETRIC = "fakebiometric";
	public static final String TAG_KEY_SECRET = "secretKey";

	/**
	 * Created lazily by getInstance; the constructor is private.
	 */
	private static KeystoreMgr instance;
	/**
	 * Public half of the biometric key, set by getSignature and unlockAutenticate and read by
	 * genenrateCSR when it is called with a null key pair; it is static, so the latest call wins
	 * for all callers.
	 */
	public static PublicKey publicKey;
	/**
	 * Signature initialised for signing with the biometric private key; unlockAutenticate wraps it
	 * for fingerprint authentication, and genenrateCSR signs the request with it, so it must be
	 * prepared before that call.
	 */
	public static Signature signature;
	/**
	 * Holds the FingerprintManager.CryptoObject built around signature; it is set and cleared only
	 * in unlockAutenticate.
	 */
	public static Object cryptoObject;

	/**
	 * Prepended to every alias getTag builds, so setTagPrefix changes the aliases all callers see,
	 * and keys stored under an earlier prefix are no longer found. Both the empty default and a
	 * null prefix give the bare type names.
	 */
	private static String TAG_PREFIX = "";

	private KeystoreMgr()
	{
	}

	/**
	 * Returns the one shared instance, creating it on the first call; the instance carries no
	 * state of its own because every field is static.
	 */
	public static KeystoreMgr getInstance()
	{
		if (instance == null) instance = new KeystoreMgr();
		return instance;
	}

	/**
	 * Set this before creating or looking up keys, because aliases and file names are derived from
	 * the prefix at each call.
	 */
	public void setTagPrefix(String prefix)
	{
		TAG_PREFIX = prefix;
	}

	public String getTagPrefix()
	{
		return TAG_PREFIX;
	}

	/* 1: device, 2: personal, 3: biometric, 4: secret key, 5: fake biometric */
	public String getTag(int certInfo)
	{
		// Maps a certificate type to its alias by appending the type name to TAG_PREFIX; with
		// prefix "user1_", CERTIFICATE_DEVICE yields "user1_device".
		switch (certInfo)
		{
			case OmniCA.CERTIFICATE_DEVICE:
				return (TAG_PREFIX != null ? (TAG_PREFIX + TAG_KEY_DEVICE) : TAG_KEY_DEVICE);
			case OmniCA.CERTIFICATE_PERSONAL:
				return (TAG_PREFIX != null ? (TAG_PREFIX + TAG_KEY_PERSONAL) : TAG_KEY_PERSONAL);
			case OmniCA.CERTIFICATE_BIOMETRIC:
				return (TAG_PREFIX != null ? (TAG_PREFIX + TAG_KEY_BIOMETRIC) : TAG_KEY_BIOMETRIC);
			case OmniCA.CERTIFICATE_SECRET:
				return (TAG_PREFIX != null ? (TAG_PREFIX + TAG_KEY_SECRET) : TAG_KEY_SECRET);
			case OmniCA.CERTIFICATE_FAKEBIOMETRIC:
				return (TAG_PREFIX != null ? (TAG_PREFIX + TAG_KEY_FAKEBIOMETRIC) : TAG_KEY_FAKEBIOMETRIC);
		}
		// Any other certInfo yields null, which getPrivateKey turns into a null result rather than
		// an exception.
		return null;
	}

	/*--------------------------------------------------------------------------------------------*/
	/*   KEY STORE                                                                                */
	/*--------------------------------------------------------------------------------------------*/
	public KeyStore getKeyStore()
	{
		KeyStore keyStore = null;
		try
		{
			keyStore = KeyStore.getInstance(KEYSTORE_NAME);
			// Loading with a null parameter is required before an AndroidKeyStore instance can be
			// queried; the platform holds the entries, so no stream or password is involved.
			keyStore.load(null);
		}
		catch (KeyStoreException e)
		{
			e.printStackTrace();
			OmniLogMgr mgr = new OmniLogMgr();
			mgr.execute(TAG, "ERROR_GET_KEYSTORE", "getKeyStore:110", e.getMessage());
		}
		catch (CertificateException e)
		{
			e.printStackTrace();
			OmniLogMgr mgr = new OmniLogMgr();
			mgr.execute(TAG, "ERROR_GET_KEYSTORE", "getKeyStore:113", e.getMessage());
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			OmniLogMgr mgr = new OmniLogMgr();
			mgr.execute(TAG, "ERROR_GET_KEYSTORE", "getKeyStore:116", e.getMessage());
		}
		catch (IOException e)
		{
			e.printStackTrace();
			OmniLogMgr mgr = new OmniLogMgr();
			mgr.execute(TAG, "ERROR_GET_KEYSTORE", "getKeyStore:119", e.getMessage());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			OmniLogMgr mgr = new OmniLogMgr();
			mgr.execute(TAG, "ERROR_GET_KEYSTORE", "getKeyStore:167", e.getMessage());
		}

		// Null after any failure, which has already been logged; callers must test it before use.
		return keyStore;
	}

	/**
	 * A file-backed key is recognised by its private-key file (_p2) alone; the public-key and
	 * certificate files are not checked. A null context returns false instead of failing in the
	 * path helpers.
	 */
	public boolean isKeyExistInFile(Context context, String alias)
	{
		return (context != null) ? isFileExist(getPrivateKeyPath(context, alias)) : false;
	}

	public boolean isCertificateExistInFile(Context context, String alias){
		// On Android 12 and later, with the internal-database preference on, this reports true for
		// any alias without looking at files, since certificates are then read through
		// SecurityMgr; the preference is read through OmniCA.mContext, not the context argument.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			SharedPreferences pref = OmniCA.mContext.getSharedPreferences("omnica.pref", Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			if(pref.getBoolean("pref_device_save_internal_database", false)) return true;
		}
		// Otherwise true only when the alias has no complete Keystore entry and both the
		// certificate file and the private-key file exist, that is, a file-backed key that already
		// holds its issued certificate.
		return (context != null) ?
				(	isKeyExistInKeyStore(alias) == false && isFileExist(getCertificatePath(context, alias)) == true &&
					isKeyExistInKeyStore(alias) == false && isFileExist(getPrivateKeyPath(context, alias)) == true)
				: false;
	}

	public boolean isKeyExistInKeyStore(String alias)
	{
		OmniLogMgr.AddLog(TAG, "isKeyExistInKeyStore");

		// Below Android 6.0 (API 23) this always answers false, so on those devices only
		// file-backed keys count as present, and deleteKey never removes Keystore entries.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
			return false;

		try
		{
			KeyStore keyStore = getKeyStore();
			// An alias counts only when both the private key and the certificate's public key can
			// be loaded; containsAlias alone is not enough.
			if (keyStore != null && keyStore.containsAlias(alias) == true)
			{
				PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, null);
				PublicKey publicKey = keyStore.getCertificate(alias).getPublicKey();

				if (privateKey != null && publicKey != null)
				{
					OmniLogMgr.AddLog(TAG, "get keypair success");
					return true;
				}
				else
				{
					// An entry missing either half is deleted here, so this check can remove data
					// as a side effect. An entry with no certificate at all throws
					// NullPointerException on getPublicKey instead and is left in place.
					keyStore.deleteEntry(alias);
					OmniLogMgr.AddLog(2, TAG, "There is ENTRY but has no keypair or certificate");
					OmniLogMgr.AddLog(2, TAG, "isKeyExistInKeyStore:133," + alias + ", containsAlias return true but there is no privateKey or certificate");
				}
			}
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
			OmniLogMgr.AddLog(TAG, "isKeyExistInKeyStore:150," + alias + ", message:" + e.getMessage());
		}
		catch (KeyStoreException e)
		{
			e.printStackTrace();
			OmniLogMgr.AddLog(TAG, "isKeyExistInKeyStore:154," + alias + ", message:" + e.getMessage());
		}
		catch (UnrecoverableEntryException e)
		{
			e.printStackTrace();
			OmniLogMgr.AddLog(TAG, "isKeyExistInKeyStore:157," + alias + ", message:" + e.getMessage());
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			OmniLogMgr.AddLog(TAG, "isKeyExistInKeyStore:160," + alias + ", message:" + e.getMessage());
		}
		// Reached for a missing alias, a null key store, any caught exception, or after an
		// incomplete entry was deleted.
		return false;
	}

	/**
	 * File-backed keys are checked first; with a null context only the Keystore is consulted.
	 */
	public boolean isKeyExist(Context context, String alias)
	{
		OmniLogMgr.AddLog(TAG, "isKeyExist : " + alias);
		//context가 없는 인증서를 지원하는 로직
		if(isKeyExistInFile(context, alias) == true)
			return true;
		else if(isKeyExistInKeyStore(alias) == true)
			return true;
		return false;
	}

	/**
	 * Ensures the RSA pair used by encryptTextWithRSA and decryptTextWithRSA exists under the
	 * secret-key alias, generating it with the legacy KeyPairGeneratorSpec. Returns true whether
	 * or not a pair was generated, and false only when the key store is unavailable or generation
	 * throws.
	 */
	private boolean createSecKey(Context context)
	{
		try
		{
			KeyStore keyStore = getKeyStore();
			if (keyStore != null)
			{
				// On API 23 and later a pair is generated whenever isKeyExistInKeyStore rejects
				// the alias. Below API 23 that check always says false, so containsAlias is what
				// keeps an existing pair from being replaced; a new pair could not decrypt text
				// encrypted under the old one.
				if (isKeyExistInKeyStore(getTag(OmniCA.CERTIFICATE_SECRET)) != true && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || !keyStore.containsAlias(getTag(OmniCA.CERTIFICATE_SECRET))))
				{
					Calendar startDate = Calendar.getInstance();
					Calendar endDate = Calendar.getInstance();
					// The certificate runs from now to 1000 years ahead, with a fixed subject and
					// serial number 1 for every generated pair.
					endDate.add(Calendar.YEAR, 1000);
					KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
							.setAlias(getTag(OmniCA.CERTIFICATE_SECRET))
							.setSubject(new X500Principal("CN=OmniCA, O=CyraLia"))
							.setSerialNumber(BigInteger.ONE)
							.setStartDate(startDate.getTime())
							.setEndDate(endDate.getTime())
							.build();
					KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", KEYSTORE_NAME);
					keyPairGenerator.initialize(spec);
					keyPairGenerator.generateKeyPair();
				}
				return true;
			}
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			OmniLogMgr mgr = new OmniLogMgr();
			mgr.execute(TAG, "CREATE_KEY_EXCEPTION", "createSecKey:178", e.getMessage());
		}
		catch (NoSuchProviderException e)
		{
			e.printStackTrace();
			OmniLogMgr mgr = new OmniLogMgr();
			mgr.execute(TAG, "CREATE_KEY_EXCEPTION", "createSecKey:181", e.getMessage());
		}
		catch (InvalidAlgorithmParameterException e)
		{
			e.printStackTrace();
			OmniLogMgr mgr = new OmniLogMgr();
			mgr.execute(TAG, "CREATE_KEY_EXCEPTION", "createSecKey:184", e.getMessage());
		}
		catch (KeyStoreException e)
		{
			e.printStackTrace();
			OmniLogMgr mgr = new OmniLogMgr();
			mgr.execute(TAG, "CREATE_KEY_EXCEPTION", "createSecKey:187", e.getMessage());
		}
		return false;
	}

	/**
	 * Encrypts UTF-8 text with the public key of the secret-key certificate, creating the pair
	 * first if needed. The ciphertext is returned as Base64 produced with flag 10;
	 * decryptTextWithRSA decodes with the same flag, so the two must change together. Returns null
	 * on any failure.
	 */
	public String encryptTextWithRSA(Context context, String text)
	{
		try
		{
			createSecKey(context);
			KeyStore keyStore = getKeyStore();
			if (keyStore != null)
			{
				// Encryption needs only the certificate's public key; the private key stays in the
				// Keystore and is used only by decryptTextWithRSA.
				RSAPublicKey rsaPublicKey = (RSAPublicKey) keyStore.getCertificate(getTag(OmniCA.CERTIFICATE_SECRET)).getPublicKey();
				Cipher input = Cipher.getInstance(TRANSFORMATION);
				input.init(Cipher.ENCRYPT_MODE, rsaPublicKey);

				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				CipherOutputStream cipherOutputStream = new CipherOutputStream(bytes, input);
				cipherOutputStream.write(text.getBytes(UTF8));
				// Closing the stream runs the cipher's final step, which emits the RSA block, so
				// the ciphertext is complete in bytes only after close.
				cipherOutputStream.close();

				return Base64.encodeToString(bytes.toByteArray(), 10);
			}
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		catch (KeyStoreException e)
		{
			e.printStackTrace();
		}
		catch (NoSuchPaddingException e)
		{
			e.printStackTrace();
		}
		catch (InvalidKeyException e)
		{
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reverses encryptTextWithRSA but never creates the key: with no key entry under the secret
	 * alias it returns null, as it does for any decoding or cipher failure.
	 */
	public String decryptTextWithRSA(Context context, String encryptedText)
	{
		try
		{
			KeyStore keyStore = getKeyStore();
			if (keyStore == null || !keyStore.isKeyEntry(getTag(OmniCA.CERTIFICATE_SECRET)))
			{
				return null;
			}
			PrivateKey privateKey = (PrivateKey) keyStore.getKey(getTag(OmniCA.CERTIFICATE_SECRET), null);
			Cipher output = Cipher.getInstance(TRANSFORMATION);
			output.init(Cipher.DECRYPT_MODE, privateKey);
			// The input must be Base64 written with flag 10, as encryptTextWithRSA produces it.
			CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(Base64.decode(encryptedText, 10)), output);
			ArrayList<Byte> values = new ArrayList<>();
			// Decrypted bytes are read one at a time until end of stream (-1), then copied into an
			// array and decoded as UTF-8 in one step, so multi-byte characters are decoded only
			// once all their bytes are present.
			while (true)
			{
				int next = cipherInputStream.read();
				if (next == -1)
				{
					byte[] bytes = new byte[values.size()];
					for (int i = 0; i < bytes.length; i++)
					{
						bytes[i] = values.get(i).byteValue();
					}
					return new String(bytes, 0, bytes.length, UTF8);
				}
				else
					values.add((byte) next);
			}
		}
		catch (KeyStoreException e)
		{
			e.printStackTrace();
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns the pair already held for alias when the Keystore has a complete entry. Otherwise it
	 * generates a Keystore EC pair limited to signing and verifying with no digest, SHA-1, SHA-256
	 * or SHA-512. Returns null when the key store is unavailable or generation fails.
	 */
	public KeyPair createECKey(Context context, String alias)
	{
		OmniLogMgr.AddLog(TAG, "createECKey : " + alias);
		try
		{
			KeyPair kp = null;
			KeyStore keyStore = getKeyStore();
			if (keyStore != null)
			{
				// getKeyPair checks files before the Keystore, so a file-backed RSA pair under the
				// same alias would be returned instead of the Keystore EC pair.
				if (isKeyExistInKeyStore(alias))
				{
					kp = getKeyPair(context, alias);
				}
				else
				{
					KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, KEYSTORE_NAME);
					KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(alias,
							KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
							.setDigests(KeyProperties.DIGEST_NONE, KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
							.setCertificateSubject(new X500Principal("CN=OmniCA, O=CyraLia"))
							.build();
					keyPairGenerator.initialize(keyGenParameterSpec);
					kp = keyPairGenerator.generateKeyPair();
				}
				return kp;
			}
			else
			{
				new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createECKey:439", "can not get keystore");
			}
		}
		catch(NullPointerException e) {
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createECKey:265", "alias:" + alias + ": " + e.getMessage());
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createECKey:271", "alias:" + alias + ": " +  e.getMessage());
		}
		catch(NoSuchProviderException e) {
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createECKey:275", "alias:" + alias + ": " +  e.getMessage());
		}
		catch(InvalidAlgorithmParameterException e) {
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createECKey:277", "alias:" + alias + ": " +  e.getMessage());
		}
		catch(Exception e) {
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createECKey:402", "alias:" + alias + ": " + e.getMessage());
		}
		return null;
	}

	/* 파일 삭제 */
	private boolean deleteFile(String path)
	{
		// Returns false when the file is missing or cannot be removed; deleteKey does not look at
		// the result.
		File f = new File(path);
		return f.delete();
	}

	/* 파일 쓰기 */
	private void writeFileWithCryto(Context context, String filePath, byte[] data)
	{
		// Writes the bytes unchanged, replacing any existing file. Failures are logged, not
		// thrown, so the caller cannot tell whether the file was written.
		File file = new File(filePath);
		try
		{
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			fileOutputStream.write(data);
			fileOutputStream.close();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			OmniLogMgr.AddLog(TAG, "KeystoreMgr.writeFile:" + e.getMessage());
			OmniLogMgr mgr = new OmniLogMgr();
			mgr.execute(TAG, "ERROR_CREATE_KEY_FILE_FAIL", "writeFile:326", e.getMessage());
		}
		catch (IOException e)
		{
			e.printStackTrace();
			OmniLogMgr.AddLog(TAG, "KeystoreMgr.writeFile:330" + e.getMessage());
			OmniLogMgr mgr = new OmniLogMgr();
			mgr.execute(TAG, "ERROR_CREATE_KEY_FILE_FAIL", "writeFile:330", e.getMessage());
		}

	}

	/* 파일 읽기 */
	private byte[] readFileWithCrypto(Context context, String filePath)
	{
		try
		{
			File file = new File(filePath);
			// Returns null when the file is missing or an I/O error occurs.
			if (file.exists())
			{
				RandomAccessFile reader = new RandomAccessFile(filePath, "r");
				try
				{
					// The buffer is sized from the file length and filled in one readFully call;
					// the finally block closes the reader even if reading fails.
					int len = (int) reader.length();
					byte[] data = new byte[len];
					reader.readFully(data);
					return data;
				}
				finally
				{
					reader.close();
				}
			}
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		return null;
	}

	/**
	 * For alias "device" the three helpers give <filesDir>/device_c, device_p1 and device_p2 for
	 * the DER certificate, the X.509-encoded public key and the PKCS#8-encoded private key. All
	 * three depend only on the alias, so changing the tag prefix changes the file names.
	 */
	public String getCertificatePath(Context context, String alias)
	{
		return context.getFilesDir().getAbsolutePath() + File.separator + alias + "_c";
	}

	private String getPublicKeyPath(Context context, String alias)
	{
		return context.getFilesDir().getAbsolutePath() + File.separator + alias + "_p1";
	}

	private String getPrivateKeyPath(Context context, String alias)
	{
		return context.getFilesDir().getAbsolutePath() + File.separator + alias + "_p2";
	}


	/**
	 * Parses _p1 as an X.509 SubjectPublicKeyInfo with an RSA KeyFactory, so only RSA keys can be
	 * read back from files; returns null if the file is missing or does not parse.
	 */
	private PublicKey readPublicKeyFromFile(Context context, String alias)
	{
		byte[] publicKey = readFileWithCrypto(context, getPublicKeyPath(context, alias));
		if(publicKey != null)
		{
			try
			{
				KeyFactory rsa = KeyFactory.getInstance("RSA");
				X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKey);
				return rsa.generatePublic(publicKeySpec);
			}
			catch (NoSuchAlgorithmException e)
			{
				e.printStackTrace();
			}
			catch (InvalidKeySpecException e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Parses _p2 as a PKCS#8 RSA private key; returns null if the file is missing or does not
	 * parse.
	 */
	private PrivateKey readPrivatecKeyFromFile(Context context, String alias)
	{
		byte[] privateKey = readFileWithCrypto(context, getPrivateKeyPath(context, alias));
		if(privateKey != null)
		{
			try
			{
				KeyFactory rsa = KeyFactory.getInstance("RSA");
				PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(privateKey);
				return rsa.generatePrivate(privateKeySpec);
			}
			catch (NoSuchAlgorithmException e)
			{
				e.printStackTrace();
			}
			catch (InvalidKeySpecException e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}

	private boolean isFileExist(String filePath)
	{
		File file = new File(filePath);
		return file.exists();
	}

	/**
	 * Uses flag false, which lets API 23 and later generate the key inside the Keystore.
	 */
	public KeyPair createKey(Context context, String alias)
	{
		return createKey(context, alias, false);
	}

	/**
	 * Returns the pair already stored under alias, or creates one. With flag false on API 23 and
	 * later the new pair is an RSA pair generated in the Keystore; otherwise it is a 2048-bit
	 * software RSA pair whose encoded halves go to the _p1 and _p2 files, which later lookups
	 * prefer over the Keystore. Returns null on failure.
	 */
	public KeyPair createKey(Context context, String alias, boolean flag)
	{

		OmniLogMgr.AddLog(TAG, "createKey : " + alias);
		try
		{
			KeyStore keyStore = getKeyStore();
			if (keyStore != null)
			{
				//ENTRY OR LOWER 상태일때는 CHECK 함수에서 처리하지 않고 ENTRY 상태일때 지워버린다.
				OmniLogMgr.AddLog(TAG, "keystore success");
				// An existing key is returned as is, even if it came from the other storage or
				// another algorithm; getKeyPair can still return null if the stored files do not
				// parse.
				if (isKeyExist(context, alias))
				{
					OmniLogMgr.AddLog(TAG, "key " + alias + " already exist");
					return getKeyPair(context, alias);
				}
				else
				{
					OmniLogMgr.AddLog(TAG, "no alias");
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && flag == false)
					{
						try
						{
							OmniLogMgr.AddLog(TAG, " SDK_INT >= M");
							KeyPairGenerator keyPairGenerator = null;
							KeyGenParameterSpec spec = null;
							OmniLogMgr.AddLog(TAG, "KeyPairGenerator 1");

							boolean keyNotYetValid = false;

							// initSignature sets this preference after a signing attempt fails on
							// a key that is not yet valid; when it is on, the spec sets no
							// validity start at all instead of a backdated one.
							if(OmniCA.mContext != null)
							{
								SharedPreferences pref = OmniCA.mContext.getSharedPreferences("omnica.pref", Context.MODE_PRIVATE);
								keyNotYetValid = pref.getBoolean("pref_keynotyetvalid_device", false);
							}

							if (keyNotYetValid == true)
							{
								OmniLogMgr.AddLog(TAG, "KeyNotYetValid expected : " + Build.MODEL);
								spec = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
										.setCertificateSubject(new X500Principal("CN=OmniCA, O=CyraLia"))	//subject, dn
										.setCertificateSerialNumber(BigInteger.ONE)							//serial
										.setDigests(KeyProperties.DIGEST_NONE, KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512, KeyProperties.DIGEST_SHA1)
										.setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1, KeyProperties.SIGNATURE_PADDING_RSA_PSS)
										.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1,
												KeyProperties.ENCRYPTION_PADDING_RSA_OAEP,
												KeyProperties.ENCRYPTION_PADDING_NONE,
												KeyProperties.ENCRYPTION_PADDING_PKCS7)
										.build();
							}
							else
							{
								OmniLogMgr.AddLog(TAG, "general model");
								Calendar startDate = Calendar.getInstance();
								Calendar endDate = Calendar.getInstance();
								// The validity start is moved 40 years back so that a device clock
								// running behind does not make the new key not yet valid; the end
								// lies 1000 years ahead.
								startDate.add(Calendar.YEAR, -40); //-40년
								endDate.add(Calendar.YEAR, 1000);
								spec = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
										.setCertificateSubject(new X500Principal("CN=OmniCA, O=CyraLia"))	//subject, dn
										.setCertificateSerialNumber(BigInteger.ONE)							//serial
										.setKeyValidityStart(startDate.getTime())
										.setKeyValidityEnd(endDate.getTime())
										.setDigests(KeyProperties.DIGEST_NONE, KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512, KeyProperties.DIGEST_SHA1)
										.setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1, KeyProperties.SIGNATURE_PADDING_RSA_PSS)
										.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1,
												KeyProperties.ENCRYPTION_PADDING_RSA_OAEP,
												KeyProperties.ENCRYPTION_PADDING_NONE,
												KeyProperties.ENCRYPTION_PADDING_PKCS7)
										.build();
							}
							OmniLogMgr.AddLog(TAG, "KeyPairGenerator 2");
							// Because the pair is generated inside AndroidKeyStore, the private
							// key returned is a Keystore handle whose material is not exportable,
							// unlike the file-backed branch.
							keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEYSTORE_NAME);
							OmniLogMgr.AddLog(TAG, "KeyPairGenerator 3");
							keyPairGenerator.initialize(spec);
							OmniLogMgr.AddLog(TAG, "KeyPairGenerator 4");
							KeyPair keyPair = keyPairGenerator.generateKeyPair();
							OmniLogMgr.AddLog(TAG, " success");
							return keyPair;
						}
						catch(NullPointerException e) {
							e.printStackTrace();
							new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createKey:346", "alias:" + alias + ": " + e.getMessage());
						}
						catch (NoSuchAlgorithmException e)
						{
							e.printStackTrace();
							new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createKey:352", "alias:" + alias + ": " + e.getMessage());
						}
						catch (NoSuchProviderException e)
						{
							e.printStackTrace();
							new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createKey:355", "alias:" + alias + ": " + e.getMessage());
						}
						catch (InvalidAlgorithmParameterException e)
						{
							e.printStackTrace();
							new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createKey:358", "alias:" + alias + ": " + e.getMessage());
						}
						catch(Exception e) {
							e.printStackTrace();
							new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createKey:361", "alias:" + alias + ": " + e.getMessage());
						}
					}
					else
					{
						try {
							OmniLogMgr.AddLog(TAG, " SDK_INT < M");
							KeyPairGenerator keyPairGenerator = null;
							OmniLogMgr.AddLog(TAG, "KeyPairGenerator 1");
							// Software generation, used below API 23 or when flag is true; this
							// key never enters the Keystore.
							keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA);
							keyPairGenerator.initialize(2048);
							OmniLogMgr.AddLog(TAG, "KeyPairGenerator 2");
							KeyPair keyPair = keyPairGenerator.generateKeyPair();
							byte[] publicKey;
							byte[] privateKey;
							OmniLogMgr.AddLog(TAG, "KeyPairGenerator 3");
							publicKey = keyPair.getPublic().getEncoded();
							privateKey = keyPair.getPrivate().getEncoded();
							OmniLogMgr.AddLog(TAG, "KeyPairGenerator 4");
							// Re-parsing the encodings runs the same KeyFactory calls that
							// readPublicKeyFromFile and readPrivatecKeyFromFile use later; the
							// outcome is only logged, and a parse error goes to the catch blocks
							// instead.
							PublicKey publicKeyCheck = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey));
							PrivateKey privateKeyCheck = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(privateKey));
							OmniLogMgr.AddLog(TAG, "KeyPairGenerator 5");
							if(publicKeyCheck != null && privateKeyCheck != null)
							{
								OmniLogMgr.AddLog(TAG, "pub & pri success!!!!!");
							}
							else
							{
								OmniLogMgr.AddLog(TAG, "pub & pri failure T T : " + ", " + publicKeyCheck + ", " + privateKeyCheck);
							}

							OmniLogMgr.AddLog(TAG, "KeyPairGenerator 6");
							String publicKeyPath = getPublicKeyPath(context, alias);
							String privateKeyPath = getPrivateKeyPath(context, alias);
							OmniLogMgr.AddLog(TAG, "KeyPairGenerator 7");
							// Both files are written before the pair is returned; the private-key
							// file is what isKeyExistInFile tests, so its presence alone later
							// marks the key as existing.
							writeFileWithCryto(context, publicKeyPath, publicKey);
							writeFileWithCryto(context, privateKeyPath, privateKey);
							OmniLogMgr.AddLog(TAG, " success");
							return keyPair;
						}
						catch(NullPointerException e) {
							e.printStackTrace();
							new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createKey:346", "alias:" + alias + ": " + e.getMessage());
						}
						catch (NoSuchAlgorithmException e)
						{
							e.printStackTrace();
							new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createKey:352", "alias:" + alias + ": " + e.getMessage());
						}
						catch(Exception e) {
							e.printStackTrace();
							new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createKey:361", "alias:" + alias + ": " + e.getMessage());
						}
					}
					// Reached only after one of the generation branches threw.
					return null;

				}
			}
			else
			{
				new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createKey:349", "can not get keystore");
			}
		}
		catch(NullPointerException e) {
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createKey:346", "alias:" + alias + ": " + e.getMessage());
		}
		catch(Exception e) {
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "ERROR_CREATE_KEY_FAIL", "createKey:361", "alias:" + alias + ": " + e.getMessage());
		}

		return null;
	}


	/**
	 * Replaces the biometric key: any key under the biometric alias is deleted, then a Keystore
	 * pair requiring user authentication is generated. type_biometric 1 selects RSA and every
	 * other value selects EC. Returns null when the key store is unavailable or generation fails.
	 */
	public KeyPair createBiometricKey(Context context, int type_biometric)
	{
		try
		{
			KeyStore keyStore = getKeyStore();
			if (keyStore != null)
			{
				// Deletion comes before generation, so a failure below leaves no biometric key at
				// all; any file-backed key and certificate under the alias are removed too.
				deleteKey(context, getTag(OmniCA.CERTIFICATE_BIOMETRIC));
				if(type_biometric != 1)		// EC
				{
					Calendar startDate = Calendar.getInstance();
					Calendar endDate = Calendar.getInstance();
					startDate.add(Calendar.YEAR, -40); //-40년
					endDate.add(Calendar.YEAR, 1000);
					// Authentication required with a validity duration of -1 means each use of the
					// private key needs a fresh user authentication, which is why signing goes
					// through the fingerprint CryptoObject in unlockAutenticate.
					KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(getTag(OmniCA.CERTIFICATE_BIOMETRIC), KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
							.setCertificateSubject(new X500Principal("CN=OmniCA, O=CyraLia"))	//subject, dn
							.setCertificateSerialNumber(BigInteger.ONE)							//serial
							.setKeyValidityEnd(endDate.getTime())
							.setDigests(KeyProperties.DIGEST_NONE, KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
							.setUserAuthenticationValidityDurationSeconds(-1)
							.setUserAuthenticationRequired(true)
							.build();

					KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, KEYSTORE_NAME);
					keyPairGenerator.initialize(spec);
					return keyPairGenerator.generateKeyPair();
				}

				// RSA
				boolean keyNotYetValid = false;

				// Same not-yet-valid preference as in createKey, choosing between the same two
				// kinds of validity settings.
				if(OmniCA.mContext != null)
				{
					SharedPreferences pref = OmniCA.mContext.getSharedPreferences("omnica.pref", Context.MODE_PRIVATE);
					keyNotYetValid = pref.getBoolean("pref_keynotyetvalid_device", false);
				}

				KeyGenParameterSpec spec;
				if (keyNotYetValid == true)
				{
					spec = new KeyGenParameterSpec.Builder(getTag(OmniCA.CERTIFICATE_BIOMETRIC), KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
							.setCertificateSubject(new X500Principal("CN=OmniCA, O=CyraLia"))	//subject, dn
							.setCertificateSerialNumber(BigInteger.ONE)							//serial
							.setDigests(KeyProperties.DIGEST_NONE, KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512, KeyProperties.DIGEST_SHA1)
							.setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1, KeyProperties.SIGNATURE_PADDING_RSA_PSS)
							.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1,
									KeyProperties.ENCRYPTION_PADDING_RSA_OAEP,
									KeyProperties.ENCRYPTION_PADDING_NONE,
									KeyProperties.ENCRYPTION_PADDING_PKCS7)
							.setBlockModes(KeyProperties.BLOCK_MODE_CBC, KeyProperties.BLOCK_MODE_CTR, KeyProperties.BLOCK_MODE_ECB, KeyProperties.BLOCK_MODE_GCM)
							.setUserAuthenticationValidityDurationSeconds(-1)
							.setUserAuthenticationRequired(true)
							.build();
				}
				else
				{
					Calendar startDate = Calendar.getInstance();
					Calendar endDate = Calendar.getInstance();
					startDate.add(Calendar.YEAR, -40); //-40년
					endDate.add(Calendar.YEAR, 1000);
					spec = new KeyGenParameterSpec.Builder(getTag(OmniCA.CERTIFICATE_BIOMETRIC), KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
							.setCertificateSubject(new X500Principal("CN=OmniCA, O=CyraLia"))
							.setCertificateSerialNumber(BigInteger.ONE)
							.setKeyValidityStart(startDate.getTime())
							.setKeyValidityEnd(endDate.getTime())
							.setDigests(KeyProperties.DIGEST_NONE, KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512, KeyProperties.DIGEST_SHA1)
							.setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1, KeyProperties.SIGNATURE_PADDING_RSA_PSS)
							.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1,
									KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
							.setBlockModes(KeyProperties.BLOCK_MODE_CBC, KeyProperties.BLOCK_MODE_CTR, KeyProperties.BLOCK_MODE_ECB, KeyProperties.BLOCK_MODE_GCM)
							.setUserAuthenticationValidityDurationSeconds(-1)
							.setUserAuthenticationRequired(true)
							.build();
				}

				KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEYSTORE_NAME);
				keyPairGenerator.initialize(spec);
				return keyPairGenerator.generateKeyPair();
			}
		}
		catch (NoSuchAlgorithmException e)
		{
			new OmniLogMgr().execute(TAG, "NoSuchAlgorithmException", "createBiometricKey:395", e.getMessage());
			e.printStackTrace();
		}
		catch(NoSuchProviderException e) {
			new OmniLogMgr().execute(TAG, "NoSuchProviderException", "createBiometricKey:398", e.getMessage());
			e.printStackTrace();
		}
		catch(InvalidAlgorithmParameterException e) {
			new OmniLogMgr().execute(TAG, "InvalidAlgorithmParameterException", "createBiometricKey:401", e.getMessage());
			e.printStackTrace();
		}
		catch(Exception e) {
			new OmniLogMgr().execute(TAG, "Exception", "createBiometricKey:404", e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Removes a key from both stores: the three files when the private-key file exists, then the
	 * Keystore entry when a complete one exists.
	 */
	private void deleteKey(Context context, String alias)
	{
		OmniLogMgr.AddLog("OmniCA-KeyStoreMgr", "deleteKey: "+ alias);
		try
		{
			KeyStore keyStore = getKeyStore();

			// The _p2 file decides whether the _p1 and _c files are deleted, so stray _p1 or _c
			// files without a _p2 file stay on disk.
			if(isKeyExistInFile(context, alias) == true)
			{
				deleteFile(getPrivateKeyPath(context, alias));
				deleteFile(getPublicKeyPath(context, alias));
				deleteFile(getCertificatePath(context, alias));
			}

			if(isKeyExistInKeyStore(alias) == true)
			{
				keyStore.deleteEntry(alias);
			}
		}
		catch (KeyStoreException e)
		{
			new OmniLogMgr().execute(TAG, "KeyStoreException", "deleteKey:456", e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Builds the pair from the files when the private-key file exists, otherwise from the
	 * Keystore. A file-backed key that fails to parse gives null without falling back to the
	 * Keystore. A null alias returns null.
	 */
	public KeyPair getKeyPair(Context context, String alias)
	{
		OmniLogMgr.AddLog(TAG, "getKeyPair : " + alias);
		if (alias == null)
			return null;

		try
		{
			if (isKeyExistInFile(context, alias))
			{
				PublicKey publicKey = readPublicKeyFromFile(context, alias);
				PrivateKey privateKey = readPrivatecKeyFromFile(context, alias);

				if (publicKey != null && privateKey != null)
					return new KeyPair(publicKey, privateKey);
				else
					OmniLogMgr.AddLog(TAG, "There is no keypair 2");
			}
			else if (isKeyExistInKeyStore(alias) == true)
			{
				KeyStore keyStore = getKeyStore();
				PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, null);
				PublicKey publicKey = keyStore.getCertificate(alias).getPublicKey();

				if (publicKey != null && privateKey != null)
					return new KeyPair(publicKey, privateKey);
				else
					OmniLogMgr.AddLog(TAG, "There is no keypair 1");
			}
			else
			{
				OmniLogMgr.AddLog(TAG, "There is no keypair 3");
			}
		}
		catch (KeyStoreException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "KeyStoreException", "getKeyPair:475", e.getMessage());
		}
		catch (UnrecoverableEntryException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "UnrecoverableEntryException", "getKeyPair:478", e.getMessage());
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "NoSuchAlgorithmException", "getKeyPair:481", e.getMessage());
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "NullPointerException", "getKeyPair:484", e.getMessage());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "Exception", "getKeyPair:488", e.getMessage());
		}
		return null;
	}

	/**
	 * Resolves certInfo through getTag; an unknown value gives a null alias and therefore a null
	 * key.
	 */
	public PrivateKey getPrivateKey(Context context, int certInfo)
	{
		return getPrivateKey(context, getTag(certInfo));
	}

	/**
	 * Uses the same file-first order as getKeyPair; returns null for a null alias, an absent key
	 * or any failure.
	 */
	public PrivateKey getPrivateKey(Context context, String alias)
	{
		OmniLogMgr.AddLog(TAG, "getPrivateKey : " + alias);
		PrivateKey privateKey = null;

		if(alias == null) return privateKey;

		try
		{
			KeyStore keyStore = getKeyStore();

			if(isKeyExistInFile(context, alias) == true)
			{
				OmniLogMgr.AddLog(TAG, "isKeyExist fail and having context");
				privateKey = readPrivatecKeyFromFile(context, alias);
			}
			else if (isKeyExistInKeyStore(alias) == true)
			{
				privateKey = (PrivateKey) keyStore.getKey(alias, null);
			}
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "NoSuchAlgorithmException", "getPrivateKey:503", e.getMessage());
		}
		catch (KeyStoreException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "KeyStoreException", "getPrivateKey:506", e.getMessage());
		}
		catch (UnrecoverableEntryException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "UnrecoverableEntryException", "getPrivateKey:509", e.getMessage());
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "NullPointerException", "getPrivateKey:511", e.getMessage());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "Exception", "getPrivateKey:515", e.getMessage());
		}
		return privateKey;
	}

	/**
	 * Public-key counterpart of getPrivateKey, with the same file-first order and a null result on
	 * failure.
	 */
	public PublicKey getPublicKey(Context context, String alias)
	{
		PublicKey publicKey = null;

		// A null alias is reported through OmniLogMgr before returning null.
		if(alias == null)
		{
			new OmniLogMgr().execute(TAG, "ALIAS IS NULL", "getPublicKey:472", "alias:" + alias);
			return publicKey;
		}

		try
		{
			KeyStore keyStore = getKeyStore();

			if(isKeyExistInFile(context, alias) == true)
			{
				publicKey = readPublicKeyFromFile(context, alias);
			}
			else if (isKeyExistInKeyStore(alias) == true)
			{
				publicKey = keyStore.getCertificate(alias).getPublicKey();
			}
		}
		catch (KeyStoreException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "KeyStoreException", "getPublicKey:537", e.getMessage());
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "NullPointerException", "getPublicKey:543", e.getMessage());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "Exception", "getPublicKey:545", e.getMessage());
		}
		return publicKey;
	}


	/**
	 * Initialises signature for signing and returns false on failure, setting OmniCA.lastErrorCode
	 * to -16 for a permanently invalidated key, -28 for other invalid keys and -99 for anything
	 * else.
	 */
	private boolean initSignature(Signature signature, PrivateKey privateKey)
	{
		OmniLogMgr.AddLog(TAG, "initSignature");
		try
		{
			// KeyPermanentlyInvalidatedException extends InvalidKeyException, so its handler must
			// come first or the general handler below would take it.
			signature.initSign(privateKey);
			return true;
		}
		catch (KeyPermanentlyInvalidatedException e)
		{
			e.printStackTrace();
			OmniCA.lastErrorCode = -16;
			OmniLogMgr.AddLog(TAG, "KeyPermanentlyInvalidatedException - initSignature:884 : " + e.getMessage());
		}
		catch (InvalidKeyException e)
		{
			e.printStackTrace();
			// A not-yet-valid key leaves lastErrorCode unchanged and sets the preference that
			// makes createKey and createBiometricKey build later keys without a validity start.
			if(e.getMessage().contains("not yet valid"))
			{
				if(OmniCA.mContext != null)
				{
					SharedPreferences pref = OmniCA.mContext.getSharedPreferences("omnica.pref", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = pref.edit();
					// commit writes synchronously, so the flag is stored before the next key is
					// generated.
					editor.putBoolean("pref_keynotyetvalid_device", true);
					editor.commit();
				}
			}
			else
				OmniCA.lastErrorCode = -28;
			OmniLogMgr.AddLog(TAG, "InvalidKeyException - initSignature:896 : " + e.getMessage());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			OmniCA.lastErrorCode = -99;
			OmniLogMgr.AddLog(TAG, "Exception - initSignature:899" + e.getMessage());
		}
		return false;
	}
	/**
	 * Prepares the shared static signature and publicKey from the biometric Keystore key without
	 * starting fingerprint authentication, and returns the Signature when initSign succeeds. On
	 * failure it returns null and, if resetTag is true, deletes the biometric key through
	 * deleteCert.
	 */
	public Signature getSignature(String algorithm, boolean resetTag)
	{
		OmniLogMgr.AddLog(TAG, "getSignature");
		try
		{
			signature = Signature.getInstance(algorithm);
			KeyStore keyStore = getKeyStore();
			PrivateKey privateKey = (PrivateKey) keyStore.getKey(getTag(OmniCA.CERTIFICATE_BIOMETRIC), null);
			publicKey = keyStore.getCertificate(getTag(OmniCA.CERTIFICATE_BIOMETRIC)).getPublicKey();

			if(initSignature(signature, privateKey) == true)
			{
				return signature;
			}
			if(resetTag)
			{
				deleteCert(OmniCA.mContext, OmniCA.CERTIFICATE_BIOMETRIC);
			}
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			OmniLogMgr.AddLog(TAG, "NoSuchAlgorithm-getSignature:873 :" + e.getMessage());
		}
		catch (UnrecoverableKeyException e)
		{
			e.printStackTrace();
			OmniLogMgr.AddLog(TAG, "UnrecoerableKey-getSignature:876 :" + e.getMessage());
		}
		catch (KeyStoreException e)
		{
			e.printStackTrace();
			OmniLogMgr.AddLog(TAG, "KeyStoreException-getSignature:879 :" + e.getMessage());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			OmniLogMgr.AddLog(TAG, "Exception-getSignature:882 :" + e.getMessage());
		}
		return null;
	}

	/**
	 * Starts fingerprint authentication bound to the biometric signing key: it initialises the
	 * shared signature, wraps it in a CryptoObject and hands it to FingerprintHandler with the
	 * caller's listener and cancellation signal. A true result only means authentication started;
	 * the outcome arrives through the listener, after which genenrateCSR can sign with the
	 * authenticated signature.
	 */
	public boolean unlockAutenticate(Context context, FingerprintHandler.FingerprintListener listener, CancellationSignal cancellationSignal, String algorithm, boolean bResetTag)
	{
		/** The activity on which you want to use the fingerprint API should have the USE_FINGERPRINT permission in the manifest.
		 *  Note that USE_FINGERPRITN is a normal permission that the system grants by default if the app requests it.
		 **/
		OmniLogMgr.AddLog(TAG, "unlockAuthenticate");
		try
		{
			KeyStore keyStore = getKeyStore();

			// Requires a complete Keystore entry, so below API 23 this method always returns
			// false.
			if (isKeyExistInKeyStore(getTag(OmniCA.CERTIFICATE_BIOMETRIC)) == true)
			{
				signature = Signature.getInstance(algorithm);
				OmniLogMgr.AddLog(TAG, "set publicKey");
				PrivateKey privateKey = (PrivateKey) keyStore.getKey(getTag(OmniCA.CERTIFICATE_BIOMETRIC), null);
				publicKey = keyStore.getCertificate(getTag(OmniCA.CERTIFICATE_BIOMETRIC)).getPublicKey();

				if(initSignature(signature, privateKey) == true)
				{
					OmniLogMgr.AddLog(TAG, "initSignature success");
					FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
					OmniLogMgr.AddLog(TAG, "set cryptoObject");
					// The CryptoObject ties the authentication to this Signature instance; since
					// the key needs authentication for each use, signing with it works only after
					// the user authenticates.
					cryptoObject = new FingerprintManager.CryptoObject(signature);
					FingerprintHandler helper = new FingerprintHandler(context, listener);
					helper.startAuth(fingerprintManager, cancellationSignal);
					return true;
				}
				else
				{
					if(bResetTag)
					{
						// With bResetTag the unusable biometric key is deleted, so
						// createBiometricKey must run again before the next attempt.
						deleteCert(OmniCA.mContext, OmniCA.CERTIFICATE_BIOMETRIC);
					}
				}
				OmniLogMgr.AddLog(TAG, "initSignature fail");
				// Clearing the statics makes a later genenrateCSR with a null key pair stop at the
				// null signature check instead of using one from a failed attempt.
				signature = null;
				publicKey = null;
				cryptoObject = null;
			}
		}
		catch (KeyStoreException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "KeyStoreException", "unlockAutenticate:601", e.getMessage());
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "NoSuchAlgorithmException", "unlockAutenticate:604", e.getMessage());
		}
		catch (UnrecoverableKeyException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "UnrecoverableKeyException", "unlockAutenticate:607", e.getMessage());
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "NullPointerException", "unlockAutenticate:613", e.getMessage());
		}
		catch (Exception e) {
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "Exception-BiometricKeyPermenentlyInvalidated", "unlockAutenticate:617-", e.getMessage());
		}
		return false;
	}



	//csr 생성 - 지문 사용 가능
	public String genenrateCSR(KeyPair keyPair, String subject, String algorithm)
	{
		OmniLogMgr.AddLog(TAG, "KeystoreMgr.generateCSR ("+ ((keyPair != null) ? "keyPairNotNull" : "keyPairNull") + subject + ", " + algorithm + "," + ((cryptoObject != null) ? "cryptoObjNotNull" : "cryptoObjNull") + ")");
		String strCSR = null;
		byte[] encoded = null;
		try
		{
			// With an explicit pair, CsrHelper signs the request with its private key; without
			// one, the shared signature and publicKey set by unlockAutenticate or getSignature are
			// used.
			if (keyPair != null)
			{
				OmniLogMgr.AddLog(TAG, "keyPair not null");
				PKCS10CertificationRequest csr = CsrHelper.generateCSR(OmniCA.mContext, keyPair.getPrivate(), keyPair.getPublic(), algorithm, subject, null);
				if (csr != null)
				{
					OmniLogMgr.AddLog(TAG, "csr != null");
					// The DER request is wrapped in a PEM block labelled CERTIFICATE REQUEST, and
					// the PEM text is then Base64-encoded with flag 3, so the result is Base64 of
					// PEM, not of DER.
					String certRequest = Pem.encode("CERTIFICATE REQUEST", csr.getEncoded());
					if (certRequest != null)
					{
						encoded = certRequest.getBytes();
						strCSR =  Base64.encodeToString(encoded, 3);
					}
					else
					{
						OmniLogMgr.AddLog(TAG, "genrateCSR:688 - ERROR_CREATE_CSR_FAIL - start is null");
						return null;
					}
				}
				else
				{
					OmniLogMgr.AddLog(TAG, "csr == null");
					OmniLogMgr.AddLog(TAG, "genrateCSR:686 - generated csr is null - principal:" + subject + ", algorithm:" + algorithm);
					return null;
				}
			}
			else
			{
				/** keyPair is null when fingerprint authentication
				 *  To hold this case, we use signature(please prepare before)
				 **/
				if(signature == null)
				{
					// Returns null at once when neither a key pair nor a prepared signature is
					// available.
					OmniLogMgr.AddLog("[OmniCA-Fingerprint]", "genrateCSR:698 - ERROR_CREATE_CSR_FAIL - noKeyPiar noCryptoObj");
					return null;
				}

				OmniLogMgr.AddLog("[OmniCA-Fingerprint]", "keyPair is null but cryptoObject is not null");
				PKCS10CertificationRequest csr = null;
				// The signature path is limited to API 23 and later; below that csr stays null and
				// the method returns null.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
					csr = CsrHelper.generateCSR(OmniCA.mContext, null, publicKey, algorithm, subject, signature);
				else
					OmniLogMgr.AddLog("[OmniCA-Fingerprint]", "generateCSR:664 - DEVICE_VERSION LOWER THAN M - principal:" + subject + ", algorithm:" + algorithm);

				if (csr != null)
				{
					OmniLogMgr.AddLog("[OmniCA-Fingerprint]", "csr != null");
					String certRequest = Pem.encode("CERTIFICATE REQUEST", csr.getEncoded());
					if (certRequest != null)
					{
						encoded = certRequest.getBytes();
						strCSR = Base64.encodeToString(encoded, 3);
					}
					else
					{
						OmniLogMgr.AddLog("[OmniCA-Fingerprint]", "genrateCSR:710 - ERROR_CREATE_CSR_FAIL - start is null");
						return null;
					}
				}
				else
				{
					OmniLogMgr.AddLog("[OmniCA-Fingerprint]", "csr == null");
					OmniLogMgr.AddLog("[OmniCA-Fingerprint]", "generateCSR:686 - generated csr is null - principal:" + subject + ", algorithm:" + algorithm);
					return null;
				}
			}
			return strCSR;
		}
		catch (OperatorCreationException e)
		{
			e.printStackTrace();
			OmniLogMgr.AddLog(TAG, "generateCSR:682 - OperatorCreationException - principal:" + subject + ", algorithm:" + algorithm + ", msg:" + e.getMessage());
		}
		catch (IOException e)
		{
			e.printStackTrace();
			OmniLogMgr.AddLog(TAG, "generateCSR:685 - IOException - principal:" + subject + ", algorithm:" + algorithm + ", msg:" + e.getMessage());
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
			OmniLogMgr.AddLog(TAG, "generateCSR:688 - NullPointerException - principal:" + subject + ", algorithm:" + algorithm + ", msg:" + e.getMessage());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			OmniLogMgr.AddLog(TAG, "generateCSR:691 - Exception - principal:" + subject + ", algorithm:" + algorithm + ", msg:" + e.getMessage());
		}
		return null;
	}

	/**
	 * Stores an issued certificate with the private key of certInfo's alias, as a DER file for a
	 * file-backed key or as the new one-certificate chain of the Keystore entry. Returns 0 on
	 * success and also when no private key is found, which is only logged; -4 to -7 for Keystore,
	 * encoding, certificate and I/O failures; and -8 for anything else.
	 */
	public int saveCert(Context context, String encodedCert, int certInfo)
	{
		try
		{
			OmniLogMgr.AddLog(TAG, "saveCert : " + encodedCert);
			OmniLogMgr.AddLog(TAG, "saveCert TYPE : " + certInfo);
			KeyStore keyStore = getKeyStore();

			Certificate[] certs = new Certificate[1];
			//CERTIFICATE PEM FORMAT으로 변환
			byte[] pemEncoded = Base64.decode(encodedCert, 2);
			// encodedCert is Base64 (decoded with flag 2) of PEM text; Pem.decode turns it into
			// DER bytes, which are parsed and, for file-backed keys, written as the _c file that
			// getCert reads back.
			byte[] pemDecoded = Pem.decode(new String(pemEncoded));
			try
			{
				// CertificateEncodingException is a subclass of CertificateException, so its
				// handler must stay above the general one for -5 to be returned.
				CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
				InputStream in = new ByteArrayInputStream(pemDecoded);
				X509Certificate cert = (X509Certificate) certFactory.generateCertificate(in);
				in.close();
				certs[0] = cert;
				// The private key has to be passed again because setKeyEntry replaces the whole
				// entry; the same key is stored with the new chain.
				PrivateKey privateKey = getPrivateKey(context, getTag(certInfo));
				if(privateKey != null)
				{
					// File storage wins when both exist, matching the file-first order of the
					// lookup methods.
					if(isKeyExistInFile(context, getTag(certInfo)) == true)
					{
						//파일에 인증서를 쓰자.
						writeFileWithCryto(context, getCertificatePath(context, getTag(certInfo)), pemDecoded);
					}
					else if(isKeyExistInKeyStore(getTag(certInfo)) == true)
					{
						// The entry is written with a null password; a null key store throws
						// NullPointerException here, which the outer handler turns into -8.
						keyStore.setKeyEntry(getTag(certInfo), privateKey, null, certs);
					}
				}
				else
				{
					new OmniLogMgr().execute(TAG, "privateKey is null", "saveCert:1270", getTag(certInfo) + ", " + encodedCert);
				}
			}
			catch (KeyStoreException e)
			{
				e.printStackTrace();
				new OmniLogMgr().execute(TAG, "ERROR_KEYSTORE_EXCEPTION", "saveCert:737", e.getMessage() + ":" + encodedCert);
				return -4;
			}
			catch (CertificateEncodingException e)
			{
				e.printStackTrace();
				new OmniLogMgr().execute(TAG, "ERROR_CERTIFICAGTE_ENCODING", "saveCert:741", e.getMessage() + ":" + encodedCert);
				return -5;
			}
			catch (CertificateException e)
			{
				e.printStackTrace();
				new OmniLogMgr().execute(TAG, "ERROR_CERTIFICATE", "saveCert:745", e.getMessage() + ":" + encodedCert);
				return -6;
			}
			catch (IOException e)
			{
				e.printStackTrace();
				new OmniLogMgr().execute(TAG, "ERROR_IO", "saveCert:749", e.getMessage() + ":" + encodedCert);
				return -7;
			}
		}
		catch(Exception e)
		{
			// Also receives Base64 or PEM decoding failures raised before the inner try.
			new OmniLogMgr().execute(TAG, "ERROR_PEMFORMAT", "saveCert:754", e.getMessage() + ":" + encodedCert);
			return -8;
		}
		return 0;
	}

	/**
	 * Returns the certificate for a key, checking three places in order. On Android 12 and later
	 * with the internal-database preference on, it reads the Base64 (flag 0) certificate that
	 * SecurityMgr holds under String.valueOf(certInfo), returning null rather than falling back
	 * when it is absent. Otherwise it reads the _c file of a file-backed alias, or the Keystore
	 * certificate on API 23 and later. Only the first source uses certInfo; the others use alias.
	 */
	public X509Certificate getCert(Context context, String alias, int certInfo)
	{
		try
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
			{
				// This preference read goes through the context argument, so a null context ends
				// in the NullPointerException handler and a null result on Android 12 and later.
				SharedPreferences pref = context.getSharedPreferences("omnica.pref", Activity.MODE_PRIVATE);
				if (pref.getBoolean("pref_device_save_internal_database", false))
				{
					String certInStr = SecurityMgr.getInstance(context).getCert(String.valueOf(certInfo));
					if (certInStr != null)
					{
						byte[] bytes = Base64.decode(certInStr, 0);
						if (bytes == null || bytes.length == 0)
							return null;
						InputStream in = new ByteArrayInputStream(bytes);
						CertificateFactory cf = CertificateFactory.getInstance("X.509");
						return (X509Certificate) cf.generateCertificate(in);
					}
					else
						return null;
				}
			}

			// A file-backed key without a _c file yields null without trying the Keystore.
			if (context != null && isKeyExistInFile(context, alias) == true)
			{
				//조회 해서 인증서를 넘겨주자.
				byte[] encodedCert = readFileWithCrypto(context, getCertificatePath(context, alias));
				if (encodedCert != null)
				{
					InputStream in = new ByteArrayInputStream(encodedCert);
					CertificateFactory cf = CertificateFactory.getInstance("X.509");
					return (X509Certificate) cf.generateCertificate(in);
				}
			}
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isKeyExistInKeyStore(alias) == true)
			{
				KeyStore keyStore = getKeyStore();
				if (keyStore != null)
				{
					return (X509Certificate) keyStore.getCertificate(alias);
				}
			}
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "NullPointerException", "getCert:953", e.getMessage() + ":" + alias);
		}
		catch (KeyStoreException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "KeyStoreException", "getCert:956", e.getMessage() + ":" + alias);
		}
		catch (CertificateException e)
		{
			e.printStackTrace();
			new OmniLogMgr().execute(TAG, "CertificateException", "getCert:959", e.getMessage() + ":" + alias);
		}
		return null;
	}

	/**
	 * Deletes the key pair and certificate of a type, and on Android 12 and later with the
	 * internal-database preference on, also the copy held by SecurityMgr. A certInfo outside 1 to
	 * 5 returns -10 before anything is deleted; otherwise 0 is returned whatever the deletions
	 * did.
	 */
	public int deleteCert(Context context, int certInfo)
	{
		OmniLogMgr.AddLog("OmniCA-KeyStoreMgr", "deleteCert: " + certInfo);
		if (certInfo < 1 || certInfo > 5)
			return -10;

		deleteKey(context, getTag(certInfo));

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
		{
			// The preference is read through OmniCA.mContext, while SecurityMgr is given the
			// context argument.
			SharedPreferences pref = OmniCA.mContext.getSharedPreferences("omnica.pref", Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			if(pref.getBoolean("pref_device_save_internal_database", false)) {
				SecurityMgr.getInstance(context).deleteCert(String.valueOf(certInfo));
			}
		}
		return 0;
	}

	/**
	 * Imports an RSA private key given as PKCS#8 bytes, together with a certificate given as
	 * Base64 of PEM as in saveCert, into the Keystore under alias. Returns false when the
	 * certificate or the key cannot be parsed.
	 */
	public boolean savePriCert(String alias, byte[] encodedPriKey, String encodedCert)
	{
		Certificate[] certs = new Certificate[1];
		byte[] pemEncoded = Base64.decode(encodedCert, 2);
		byte[] pemDecoded = Pem.decode(new String(pemEncoded));
		try
		{
			CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
			InputStream in = new ByteArrayInputStream(pemDecoded);

			X509Certificate cert = (X509Certificate) certFactory.generateCertificate(in);
			in.close();
			certs[0] = cert;
			PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encodedPriKey));
			return savePriCert(alias, privateKey, certs);
		}
		catch (CertificateException | IOException | NoSuchAlgorithmException | InvalidKeySpecException e)
		{
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Writes privateKey and its chain as a Keystore entry with a null password, replacing any
	 * entry under alias; any exception, including the NullPointerException from a null key store,
	 * yields false.
	 */
	public boolean savePriCert(String alias, PrivateKey privateKey, Certificate[] certificates)
	{
		boolean result = false;
		KeyStore keyStore;
		try
		{
			keyStore = getKeyStore();
			keyStore.setKeyEntry(alias, privateKey, null, certificates);
			result = true;

		}
		catch (KeyStoreException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}
}
