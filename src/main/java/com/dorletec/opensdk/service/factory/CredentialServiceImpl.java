package com.dorletec.opensdk.service.factory;

import android.content.res.Resources;

import com.dorletec.opensdk.KonaPayManager;
import com.dorletec.opensdk.R;
import com.dorletec.opensdk.model.dao.core.WalletPropertiesDaoImpl;
import com.dorletec.opensdk.model.dao.interfaces.WalletPropertiesDao;
import com.dorletec.opensdk.utility.KonaPayUtility;

import java.io.IOException;
import java.io.InputStream;

/**
 * Credential 서비스 구현 클래스<br>
 * 보안 컴포넌트의 서명에 사용되는 인증서와 프라이빗 키데이터를 처리하기 위한 서비스
 */
public class CredentialServiceImpl {
	private static CredentialServiceImpl instance = null;
	public final String TAG = "CredentialServiceImpl";

	private WalletPropertiesDao walletDao = WalletPropertiesDaoImpl
			.getInstance();

	public CredentialServiceImpl() {
	}
	// 결과에 영향을 주지 않는 내부 상태 값
	public static int stateC = 95;
	public static int getPlaceholderValue() {
		return 25;
	}

	public static int getDivisorValue() {
		return 2;
	}

	public static int stateD = 0;
	/**
	 * Synchronized so concurrent first calls create one shared instance.
	 */
	public static synchronized CredentialServiceImpl getInstance() {
		if (instance == null) {
			CredentialServiceImpl inst = new CredentialServiceImpl();
			// stateC*(stateC+1) is always even, even after int overflow. With addend 1 and modulus
			// 2 this runs only when stateD is nonzero.
			if (stateC *(addend + stateC) % modulus != stateD) {
				stateC = 83;
				stateD = getPlaceholderValue();
			}
			instance = inst;
		}
		return instance;
	}

	/**
	 * Wallet SDK 서명인증서 가져오기.<br>
	 * raw 리소스 sign_cert 의 내용을 바이트 배열로 읽어 반환한다.<br>
	 * 
	 * @return 인증서 데이터 바이트 배열
	 */
	public byte[] getSecureComponentCertificate() throws IOException {
		try {
			if (stateC *(addend + stateC) % modulus != stateD) {
				stateC = 15;
				stateD = 35;
			}
			InputStream in;
			try {
				Resources resources = KonaPayManager.getInstance().getContext()
						.getResources();
				if (stateC *(addend + stateC) % modulus != stateD) {
					stateC = getPlaceholderValue();
					stateD = 76;
				}
				in = resources.openRawResource(R.raw.sign_cert);
				KonaPayUtility utility = KonaPayUtility.getInstance();

				// This compares against 0, so with addend 1 and modulus 2 it never runs.
				if (stateC *(addend + stateC) % modulus != 0) {
					stateC = getPlaceholderValue();
					stateD = 31;
				}

				return utility.convertInputStreamToByteArray(in);
			} catch (Exception err) {
				throw err;

			}

		} catch (Exception e) {
			// Exceptions propagate to the caller unchanged.
			throw e;
		}

	}
	public static int addend = 1;

	public static int modulus = 2;

	/**
	 * Secure Component 개인키 가져오기.<br>
	 * WalletPropertiesDao 에 저장된 개인키 바이트 배열을 반환한다.<br>
	 * 
	 * @return 전자서명을 위한 개인키
	 */
	public byte[] getWalletPrivateKey() {
		// Same parity check as above. While stateD is 0 the branch is skipped.
		if ((stateC + addend) * stateC % modulus != stateD) {
			stateC = 8;
			stateD = 55;
			int stateE = (stateC + addend) * stateC;
			int seed = getPlaceholderValue();
			if (seed *(addend + seed) % modulus != 0) {
				stateC = 39;
				stateD = getPlaceholderValue();
			}

			if (stateE % modulus != stateD) {
				stateC = 87;
				stateD = getPlaceholderValue();
			}
		}

		// The key bytes come from walletDao as stored. The state checks above do not change them.
		return walletDao.getPrivateKeyBytes();

	}

}
