package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dalleria.omnione.core.crypto.GDPCryptoHelperClient;
import com.dalleria.omnione.core.data.did.DIDs;
import com.dalleria.omnione.core.data.iw.Unprotected;
import com.dalleria.omnione.core.data.iw.v2.VerifiableCredential;
import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.key.IWDIDManager;
import com.dalleria.omnione.core.key.IWKeyManager;
import com.dalleria.omnione.core.key.IWKeyManagerInterface;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.fdid.message.FdidSuppTask;
import app.fdid.message.SsConnectTask;
import app.fdid.message.VcTrListTask;

/**
 * KFTCFDidManager
 * 
 * KFTC FDID API
 */
public class KFTCFDidManager implements KFTCFDidConst {

	/**
	 * The key and DID managers are static, so all instances share one wallet state.
	 */
	private static IWKeyManager keyManager;

	private static IWDIDManager didManager;

	/**
	 * Context
	 */
	private static Context context;

	/**
	 * printLog 설정
	 */
	private static boolean printLog = false;

	/**
	 * real mode 설정 플래그
	 */
	private static boolean realMode = false;

	private static boolean bioLockMode = false;

    private static String appId;

	/**
	 * MsgController
	 */
	private static MsgController msgController;

	private static String deviceId;

	private static KFTCFDidSharedPreference preference;
	/**
	 * svcMode is put into every request bundle sent by both flows.
	 */
	private static String svcMode;

	public static MsgController getMsgController() {
		return msgController;
	}

	public static void setMsgController(MsgController inputMsgController) {
		msgController = inputMsgController;
	}

	/**
	 * SDK RealMode 설정<br>
	 *
	 * @param inputRealMode Real 모드 설정 (true : RealMode , flase : TestMode)
	 */
    public static void setRealMode(boolean inputRealMode) {
        realMode = inputRealMode;
    }

	/**
	 * SDK App Id 설정<br>
	 *
	 * @param inputAppId AppId 설정
	 */
    public static void setAppId(String inputAppId) {
       appId = inputAppId;
    }

	/**
	 * Log 출력 여부 설정<br>
	 *
	 * @param inputPrintLog 설정 값 (T/F)
	 */
	public static void setPrintLog(boolean inputPrintLog) {
		printLog = inputPrintLog;
	}

	public static boolean isBioLockMode() {
		return bioLockMode;
	}

	/**
	 * VC 발급 완료 신청 (서버)
	 */
	private void requestVcIssue(final String issueSiteCode, final String issueSvcCode, final String phoneNumber,
			final String spDidKeyId, final String didDocRegInfo, final String infoType, final OnCompleteListener completeListener) {
		String methodName = "reqVCIssueInfo";
		final Bundle bundleData = new Bundle();
		// A fresh client nonce per request. The server's nonceS is combined with it to derive
		// seedKt.
		final String nonceC = KFTCFDidCrypto.generateRandomId();// nonceC 생성
		bundleData.putString("DATA_KEY_USE_SITE_CODE", issueSiteCode);
		bundleData.putString("nonceC", nonceC);
		bundleData.putString("svcMode", svcMode);
		SsConnectTask connectTask = new SsConnectTask(context, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				KFTCFDidDebug.logMessage("[processVcInfo] MsgProcessConnect");
				Bundle dataBundle = msg.getData();
				if (dataBundle != null){
					try {
						String nonceS = dataBundle.getString("nonceS");// nonceS 추출
						// sData, seedKt 생성
						String strSD = nonceC + nonceS + getPhoneNumber().substring(4, 12);
						// The session seed is the SHA-256 of nonceC, then the server's nonceS,
						// then the eight characters at indexes 4 to 11 of the phone number. The
						// phone number must therefore have at least 12 characters, or substring
						// throws StringIndexOutOfBoundsException, which neither catch below
						// handles.
						byte[] seedKt = KFTCFDidCrypto.sha256OfText(strSD);
						// With an empty didDocRegInfo the server reply is dropped: no DID request
						// is made, and completeListener is never called.
						if (didDocRegInfo.length() != 0){
							KFTCFDidDebug.logMessage("makeRequestDIDsModify");
							String didDoc =	didManager.makeRequestDIDsModify(didDocRegInfo, spDidKeyId, keyManager);
							DIDs dids = new DIDs(didDoc);
							String did = dids.getId();
							KFTCFDidDebug.logMessage("did : " + did);
							String nonce = UUID.randomUUID().toString();
							byte[] nonceHash = KFTCFDidCrypto.sha256OfText(nonce);
							String proof =didManager.makeProof(didDoc, spDidKeyId, nonceHash, keyManager);
							KFTCFDidDebug.logMessage("[processVcInfo] MsgProcessFDidSupp proof : " + proof);
							Bundle suppBundleData = new Bundle();
							suppBundleData.putString("svcMode", svcMode);
							// Device id, phone number and proof all go through decryptText2 with
							// the seedKt of this session. A new nonceC/nonceS pair gives a
							// different result each time.
							suppBundleData.putString("DATA_KEY_DEVICE_ID", decryptText2(seedKt, deviceId));
							suppBundleData.putString("DATA_KEY_DEVICE_OS", "1");
							suppBundleData.putString("DATA_KEY_ISSUE_SITE_CODE", issueSiteCode);// 발급 사업자 구분 코드 추가
							suppBundleData.putString("DATA_KEY_ISSUE_SVC_CODE", issueSvcCode);// 발급 서비스 코드 추가
							suppBundleData.putString("DATA_KEY_PHONE_NUMBER", decryptText2(seedKt, phoneNumber));// 전화번호 추가
							suppBundleData.putString("DATA_KEY_DID_DOC_REG_INFO", decryptText2(seedKt, proof));
							// The assertion covers one value: the upper-case hex SHA-256 of
							// issueSiteCode + deviceId. The search flow also appends wtMngToken.
							String phoneDeviceId = issueSiteCode + deviceId;
							byte[] phoneDeviceIdByte;
							phoneDeviceIdByte = KFTCFDidCrypto.sha256OfText(phoneDeviceId);
							String phoneDeviceIdHex = KFTCFDidUtil.toUpperHex(phoneDeviceIdByte);
							List<String> generateSHA256s = new ArrayList<String>();
							generateSHA256s.add(phoneDeviceIdHex);
							byte[] seed = null;
							try {
								// A 20-byte secure random value is the assertion nonce here. If it
								// cannot be generated, the request ends with the converted SDK
								// error before anything is saved.
								seed = new GDPCryptoHelperClient().generateSecureRandom(20);
							} catch (IWException e) {
								KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e.getMessage());
								finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
								return false;
							}
							// The DID document is written to file only while makeDIDAssertion
							// signs, then deleted. It is written again only once FdidSuppTask
							// returns data, so no DID file stays on disk if the server step fails.
							didManager.saveToFile(didDoc);
							String suppsign =
									didManager.makeDIDAssertion(spDidKeyId, seed, generateSHA256s, keyManager);
							didManager.deleteDIDFile();
							suppBundleData.putString("DATA_KEY_CONF_DID_SUPP_SIGN", suppsign);
							FdidSuppTask suppTask = new FdidSuppTask(context, new Handler.Callback() {
								@Override
								public boolean handleMessage(Message msg) {
									Bundle dataBundle =  msg.getData();
									if (dataBundle != null) {
										try {
											// The file is saved before the preferences are
											// written. If the token step then fails with -4203,
											// the DID file and spDidKeyId are already stored but
											// spKeyWtMngToken is not.
											didManager.saveToFile(didDoc);
										} catch (IWException e) {
											KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e.getMessage());
											finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
											return false;
										}
										preference.edit("spDidKeyId", spDidKeyId);
										String wtMngToken = dataBundle.getString("wtMngToken");
										try {
											// The token is stored after decryptText with seedKt,
											// not in the form the server sent.
											String wtMngTokenEncrypt = decryptText(seedKt, wtMngToken);
											preference.edit("spKeyWtMngToken", wtMngTokenEncrypt);
										} catch (KFTCFDidException e) {
											KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e.getMessage());
											finishWithErrorCode(context, -4203);
											return false;
										}
										preference.edit("spPhoneNumber",phoneNumber);
										byte[] encryptedVcInfo = makeVcRequest(did, spDidKeyId, infoType);
										Bundle bundle = new Bundle();
										bundle.putByteArray("DATA_KEY_VC_REQUEST", encryptedVcInfo);
										// This is the only success exit. It returns "0000" with
										// the VC request bytes for the new DID.
										completeListener.onComplete("0000", bundle);
									} else {
										KFTCFDidDebug.logMessage("Delete Did");
										// A reply without data removes the DID file saved above.
										didManager.deleteDIDFile();
									}
									return false;
								}
							});
							suppTask.execute(suppBundleData);
						}
					} catch (IWException e) {
						KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e.getMessage());
						finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
					} catch (KFTCFDidException e) {
						KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e.getMessage());
						finishWithErrorCode(context, -4203);
					}
				} else {
					// No bundle from the connect step means no server response, reported as -4402.
					String resultCode = "-4402"; // 서버로 부터 response 오지 않음
					String errorMsg = "Message is null"; // 서버로 부터 response 오지 않음
					KFTCFDidDebug.logMessage("[" + "MsgProcessConnect" + "] Error : " + errorMsg);
					finishWithErrorCode(context, Integer.parseInt(resultCode));
				}
				return false;
			}
		});
		connectTask.execute(bundleData);
	}

	/**
	 * VC 개인정보 조회
	 * 
	 * @param pin
	 */
	private Bundle requestVcPrivacy(char[] pin, String strIndexingStartTime, String strIndexingEndTime,
			String vcUseType, String filterValue) {
		final String methodName = "reqVCPrivacy";
		final Bundle returnBundle = new Bundle();
		// returnBundle is filled only inside onSuccess. On cancel (-3002), unlock failure (-3001)
		// or any error, the caller gets it empty.
		unlockKeyManager(pin, new IWKeyManagerInterface.OnUnLockListener() {

			@Override
			public void onCancel() {
				finishWithErrorCode(context, -3002);
			}

			@Override
			public void onFail(int errorCode) {
				finishWithErrorCode(context, -3001);
			}

			@Override
			public void onSuccess() {
				String vcListData;
				try {
					vcListData = queryVcListJson(strIndexingStartTime, strIndexingEndTime, vcUseType, filterValue);
					String resultVcId;
					String vcInfo;
					try {
						final JSONArray jsonArrayVC = new JSONArray(vcListData);
						// Only the first entry of the query result is used. An empty array throws
						// JSONException and ends with -4004.
						JSONObject jsonObjVC = jsonArrayVC.getJSONObject(0);
						resultVcId = jsonObjVC.getString("DATA_KEY_VC_ID");
						vcInfo = jsonArrayVC.get(0).toString();
					} catch (JSONException e1) {
						KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e1.getMessage());
						finishWithErrorCode(context, -4004);
						return;
					}
					List<VerifiableCredential> verifiableCredentialList = null;
					VerifiableCredential verifiableCredential = new VerifiableCredential();
					// Any exception while reading or scanning stored credentials ends with -4002.
					try {
						verifiableCredentialList = keyManager.getCredentials();
						KFTCFDidDebug.logMessage("[" + methodName + "] verifiableCredentialList : " + verifiableCredentialList.size());
						if (verifiableCredentialList != null) {
							for (int i = 0; i < verifiableCredentialList.size(); i++) {
								String iteratorVcId = verifiableCredentialList.get(i).getId().toString();
								KFTCFDidDebug.logMessage("[" + methodName + "] VC ID : " + iteratorVcId);
								KFTCFDidDebug.logMessage("[" + methodName + "] vcId : " + resultVcId);
								// There is no break, so the last credential with a matching id
								// wins. If none matches, the newly constructed
								// VerifiableCredential is used.
								if (resultVcId.equals(iteratorVcId)) {
									verifiableCredential = verifiableCredentialList.get(i);
								}
							}
						}
					} catch (Exception e) {
						finishWithErrorCode(context, -4002);
						return;
					}
					List<Unprotected> unprotectedList = verifiableCredential.getCredentialSubject().getPrivacyList();
					JSONObject privacyJsonObject = new JSONObject();
					for(int i = 0; i < unprotectedList.size(); i++){
						// JSONObject.put replaces existing keys, so for a repeated privacy type
						// only the last value is kept.
						privacyJsonObject.put(unprotectedList.get(i).getType(), unprotectedList.get(i).getValue());
						KFTCFDidDebug.logMessage("[" + methodName + "] getPrivacyList : " + unprotectedList.get(i).getType() + " / " + unprotectedList.get(i).getValue());
					}
					KFTCFDidDebug.logMessage("[" + methodName + "] VC Privacy : " + privacyJsonObject.toString());
					returnBundle.putString("DATA_KEY_VC_PRIVACY", privacyJsonObject.toString());
					returnBundle.putString("DATA_KEY_VC_INFO", vcInfo);
				} catch (JSONException e) {
					KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e.getMessage());
					finishWithErrorCode(context, -4004);
					return;
				}
			}
		});
		return returnBundle;
	}


	public static String getDidFilePath() {
		// The path lies in the app's internal files directory, so context must be set before this
		// is called.
		return context.getFilesDir().getPath() + "/i.wallet.dids";
	}

	/**
	 * VC 사용 내역 조회
	 * 
	 * @param pin
	 */
	private void requestVcUseSearch(final char[] pin, final String useSiteCode,
			final String useSvcCode, final String numPageStart, final String numPageSize, final String searchQuery,
			  final String strSearchStartDate, final String strSearchEndDate) {
		final String methodName = "reqVCUseSearch";
		KFTCFDidDebug.logMessage("[DID] processVcUseSearch Start");
		unlockKeyManager(pin, new IWKeyManagerInterface.OnUnLockListener() {
			@Override
			public void onCancel() {
				finishWithErrorCode(context, -3002);
			}

			@Override
			public void onFail(int errorCode) {
				finishWithErrorCode(context, -3001);
			}

			@Override
			public void onSuccess() {
				// If no key id has been stored yet, the fixed default id is used for signing.
				final String spKeyId = preference.read("spDidKeyId", "kftcDid00000001");
				final Bundle bundleData = new Bundle();
				final String nonceC = KFTCFDidCrypto.generateRandomId();// nonceC 생성
				bundleData.putString("nonceC", nonceC);
				bundleData.putString("svcMode", svcMode);
				bundleData.putString("DATA_KEY_USE_SITE_CODE", useSiteCode);
				// Before issuance has stored a token, an empty string is hashed and sent in its
				// place.
				String  wtMngToken = preference.read("spKeyWtMngToken", "");
				String suppsign = null;
				try {
					byte[] deviceIdSha256 = null;
					String deviceIdHex = null;
					// Unlike issuance, the stored token is part of the hashed value, so the
					// assertion is bound to it.
					String phoneDevice = useSiteCode + deviceId + wtMngToken;
					deviceIdSha256 = KFTCFDidCrypto.sha256OfText(phoneDevice);
					deviceIdHex = KFTCFDidUtil.toUpperHex(deviceIdSha256);
					List<String> generateSHA256 = new ArrayList<String>();
					generateSHA256.add(deviceIdHex);
					String nonceUUID = UUID.randomUUID().toString();
					// Here a SHA-256 of a random UUID is the assertion nonce, and it is signed
					// before the connect step starts.
					byte[] nonceHash = KFTCFDidCrypto.sha256OfText(nonceUUID);// nonce를 ramdomUUID 를 생성하여 token nonceHash를 사용
					suppsign = didManager.makeDIDAssertion(spKeyId, nonceHash, generateSHA256,keyManager);
				} catch (KFTCFDidException e1) {
					KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e1.getMessage());
					finishWithErrorCode(context, -4203);
					return;
				} catch (IWException e) {
					KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e.getMessage());
					finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
					return;
				}
				final String did_assertion_use_search = suppsign;
				SsConnectTask connectTask = new SsConnectTask(context, new Handler.Callback() {

					@Override
					public boolean handleMessage(Message msg) {
						KFTCFDidDebug.logMessage("MsgProcessConnect");
						Bundle dataBundle = msg.getData();
						if (dataBundle != null){
							String nonceS = dataBundle.getString("nonceS");// nonceS 추출
							String strSD;
							byte[] seedKt;

							// sData, seedKt 생성
							try {
								// Same seed derivation as issuance, with the same minimum length
								// of 12 for the phone number.
								strSD = nonceC + nonceS + getPhoneNumber().substring(4, 12);
								seedKt = KFTCFDidCrypto.sha256OfText(strSD);

								Bundle bundleData = new Bundle();
								bundleData.putString("svcMode", svcMode);
								bundleData.putString("DATA_KEY_DEVICE_ID", decryptText2(seedKt, deviceId));
								bundleData.putString("DATA_KEY_DEVICE_OS", "1");
								bundleData.putString("DATA_KEY_START_PAGE", numPageStart);// 시작페이지 추가
								bundleData.putString("DATA_KEY_PAGE_SIZE", numPageSize);// 불러올 데이터 수 추가
								bundleData.putString("DATA_KEY_SEARCH_VALUE", searchQuery);// 검색어 추가
								bundleData.putString("DATA_KEY_START_DT", strSearchStartDate);// 검색 시작일시 추가
								bundleData.putString("DATA_KEY_END_DT", strSearchEndDate);// 검색 종료일시 추가
								bundleData.putString("DATA_KEY_USE_SITE_CODE", useSiteCode);// 검색 사용기관 추가
								bundleData.putString("DATA_KEY_USE_SVC_CODE", useSvcCode);// 검색 사용 서비스 추가
								// The stored token is sent through decryptText2 keyed by this
								// session's seedKt.
								bundleData.putString("DATA_KEY_WT_MNG_TOKEN", decryptText2(seedKt, wtMngToken));// Token 값 추가
								bundleData.putString("searchDidSign", did_assertion_use_search);// 검색시 사용한 did sign
								VcTrListTask vcTrListTask = new VcTrListTask(context, new Handler.Callback() {

									@Override
									public boolean handleMessage(Message msg) {
										Bundle dataBundle = msg.getData();
										// A list reply without data sends nothing to the caller
										// and reports no error.
										if (dataBundle != null){
											String vcTranList = dataBundle.getString("vcTranList");
											String nextPage = dataBundle.getString("nextPage");
											String totalCnt = dataBundle.getString("totalCnt");
											String vcTypeList = dataBundle.getString("vcTypeList");
											KFTCFDidDebug.logMessage("vcTranList : " + vcTranList);
											Bundle bundle = new Bundle();
											bundle.putString("DATA_KEY_VC_USE_LIST", vcTranList);
											bundle.putString("DATA_KEY_NEXT_PAGE", nextPage);
											bundle.putString("DATA_KEY_TOTAL_CNT", totalCnt);
											bundle.putString("DATA_KEY_VC_TYPE_LIST", vcTypeList);
											sendData("0000", bundle);
										}
										return false;
									}
								});
								vcTrListTask.execute(bundleData);
							} catch (KFTCFDidException e) {
								KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e.getMessage());
								finishWithErrorCode(context, -4203);
								return false;
							}
						} else {
							// No bundle from the connect step is reported as -4402, the same as in
							// issuance.
							String resultCode = "-4402"; // 서버로 부터 response 오지 않음
							String errorMsg = "Message is null"; // 서버로 부터 response 오지 않음
							KFTCFDidDebug.logMessage("[" + "MsgProcessConnect" + "] Error : " + errorMsg);
							finishWithErrorCode(context, Integer.parseInt(resultCode));
						}
						return false;
					}
				});
				connectTask.execute(bundleData);
			}
		});
	}
}
