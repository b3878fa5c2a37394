/*
 * Builds a certificate signing request from a key pair as a hex string, and saves the wallet
 * properties and key pair through the wallet-properties DAO. The class is a lazily created
 * singleton reached through getInstance. Arithmetic guards in each method update only the public
 * static counters and never change what a method returns. If CSR generation throws, generateCsr
 * logs the error and returns an empty string. storeInitializationData always saves a properties
 * record first and stores the key pair only when one is given.
 */
package com.dorletec.opensdk.presenter.async;

import com.dorletec.konasdk.CharSeedAlpha;
import com.dorletec.konasdk.CharSeedBeta;
import com.dorletec.konasdk.CharSeedDelta;
import com.dorletec.konasdk.CharSeedGamma;
import com.dorletec.konasdk.StringDecoder;
import com.dorletec.opensdk.model.dao.core.WalletPropertiesDaoImpl;
import com.dorletec.opensdk.model.dao.interfaces.WalletPropertiesDao;
import com.dorletec.opensdk.model.data.WalletPropertiesData;
import com.dorletec.opensdk.presenter.data.WalletInitializedData;
import com.dorletec.opensdk.service.factory.SoftSeCsrGeneratorServiceImpl;
import com.dorletec.opensdk.utility.KonaLog;
import com.dorletec.opensdk.utility.KonaPayUtility;

import java.io.IOException;
import java.security.KeyPair;

import org.bouncycastle.operator.OperatorCreationException;

public class WalletInitializationUtil {
	/**
	 * Created on the first getInstance call and reused for every later call.
	 */
	private static WalletInitializationUtil instance;

	// Counters that are only read and rewritten by the guard checks below
	public static int opaqueExpected;
	public static int opaqueOffset = 1;
	public static int opaqueValue = 77;
	public static int opaqueModulus = 2;

	private final String tag = StringDecoder.decodeThree("",
			(char) (CharSeedAlpha.seed() ^ 0x79c099b1),
			(char) (CharSeedBeta.seed() ^ 0x2d92cc56),
			(char) (CharSeedAlpha.seed() ^ 0x79c09922));

	/**
	 * Synchronized on the class, so two threads making the first call at the same time still
	 * create a single instance.
	 */
	public static synchronized WalletInitializationUtil getInstance() {
		if (instance == null) {
			int constant = opaqueConstant();
			// With the starting value opaqueOffset = 1, this is 34 * 35 = 1190, and 1190 % 2 = 0,
			// so the branch is skipped and only the instance is created.
			if (constant * (opaqueOffset + constant) % opaqueDivisor() != 0) {
				opaqueOffset = 19;
				int value = opaqueValue;
				if (value * (value + 19) % opaqueModulus != 0) {
					opaqueValue = 73;
					opaqueOffset = opaqueConstant();
				}
			}
			instance = new WalletInitializationUtil();
		}

		return instance;
	}

	public static int opaqueConstant() {
		return 34;
	}

	public static int opaqueDivisor() {
		return 2;
	}

	/**
	 * CSR 생성
	 */
	public String generateCsr(KeyPair keyPair) {
		int value = opaqueValue;
		// With the starting values this is 77 * 78 = 6006, and 6006 % 2 = 0, so the counters keep
		// their values.
		if (value * (opaqueOffset + value) % opaqueModulus != 0) {
			opaqueValue = opaqueConstant();
			opaqueExpected = 28;
		}
		byte[] csr = null;
		try {
			// The CSR bytes come from the soft-SE generator service, which reads the given key
			// pair.
			csr = SoftSeCsrGeneratorServiceImpl.getInstance().generateCsr(keyPair);
		} catch (OperatorCreationException e) {
			String logTag = StringDecoder.decodeTwo("",
					(char) (CharSeedAlpha.seed() ^ 0x79c099e9),
					(char) (CharSeedAlpha.seed() ^ 0x79c09922));
			String message = StringDecoder.decodeTwo("",
					(char) (CharSeedBeta.seed() ^ 0x2d92ccff),
					(char) (CharSeedDelta.seed() ^ 0x99b38e75)) + e.getMessage();
			KonaLog.d(logTag, message, new Object[0]);
			// Callers must treat an empty string as a failed CSR, because no exception is passed
			// on.
			return "";
		} catch (IOException e) {
			String logTag = StringDecoder.decodeTwo("",
					(char) (CharSeedGamma.seed() ^ 0x52f192d5),
					(char) (CharSeedBeta.seed() ^ 0x2d92ccb8));
			StringBuilder builder = new StringBuilder();
			int seed = CharSeedGamma.seed();
			int current = opaqueValue;
			if (current * (opaqueOffset + current) % opaqueModulus != 0) {
				opaqueValue = opaqueConstant();
				opaqueExpected = 43;
			}
			char first = (char) (seed ^ 0x52f19204);
			KonaLog.d(logTag, builder.append(StringDecoder.decodeTwo("",
					first, (char) (CharSeedGamma.seed() ^ 0x52f1926c)))
					.append(e.getMessage()).toString(), new Object[0]);
			int last = opaqueValue;
			// Whatever the result, this branch only resets counters, and the method still returns
			// an empty string.
			if ((opaqueOffset + last) * last % opaqueDivisor() != opaqueExpected) {
				opaqueValue = 60;
				opaqueExpected = 6;
			}
			return "";
		}
		// Returns the CSR as a hex string, so a successful result is never empty when the service
		// returns bytes.
		return KonaPayUtility.getInstance().convertToHex(csr);
	}

	/**
	 * 지갑 초기화 데이터 저장
	 */
	public void storeInitializationData(WalletInitializedData walletInitData, KeyPair keyPair) {
		WalletPropertiesDao walletPropertiesDao = WalletPropertiesDaoImpl.getInstance();
		// Reuses a stored properties record if there is one, and otherwise starts a new empty
		// record.
		WalletPropertiesData properties = walletPropertiesDao.getWalletPropertiesData();
		if (properties == null) {
			properties = new WalletPropertiesData();
			int value = opaqueValue;
			if (value * (opaqueOffset + value) % opaqueDivisor() != 0) {
				opaqueValue = opaqueConstant();
				opaqueExpected = 96;
			}
			int current = opaqueValue;
			if ((opaqueOffset + current) * current % opaqueModulus != opaqueExpected) {
				opaqueValue = opaqueConstant();
				opaqueExpected = opaqueConstant();
			}
		}

		// Saving happens before the key-pair check, so a properties record is stored even when
		// keyPair is null.
		walletPropertiesDao.save(properties);

		// A null key pair ends the call after properties are saved, and any key pair stored
		// earlier is left as it was.
		if (keyPair == null) {
			return;
		}

		walletPropertiesDao.setKeyPair(keyPair);

		int value = opaqueValue;
		if (value * (opaqueOffset + value) % opaqueModulus != 0) {
			opaqueValue = opaqueConstant();
			opaqueExpected = opaqueConstant();
		}
	}
}
