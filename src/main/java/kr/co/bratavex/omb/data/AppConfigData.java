/*
 * Maps the app configuration response through Gson annotations into nested parts. Msg holds a
 * common result part and a body whose RES_DATA_PART carries keys, certificate filters, a version
 * map, a notice, loading messages, menu IDs and URLs. One lazily created instance is shared, and
 * its outer getters walk msg → body → RES_DATA_PART on every call. Many String getters run the
 * stored text through UrlEncoder.decode; the rest return it raw. Until setMsg supplies a message,
 * every chained getter except getAPP_REQUEST_INFO throws NullPointerException.
 */
package kr.co.bratavex.omb.data;

import com.ai.ui.UrlEncoder;
import com.google.gson.annotations.SerializedName;
import com.gun0912.tedpermission.util.ObjectUtils;

public class AppConfigData {

	/**
	 * Created on the first getInstance call and then kept for the life of the process.
	 */
	private static AppConfigData instance = null;
	@SerializedName("_msg_")
	public Msg msg;

	/**
	 * Replaces the whole tree at once. The getters read msg on each call, so they see the new data
	 * immediately.
	 */
	public void setMsg(Msg msg) { this.msg = msg; }

	public Msg getMsg() {
		return msg;
	}

	public static AppConfigData getInstance() {
		if(instance == null) {
			instance = new AppConfigData();
		}
		return instance;
	}

	/**
	 * Private, so callers get the shared object through getInstance.
	 */
	private AppConfigData (){}

	public class Msg {
		@SerializedName("_common_")
		public Common common;

		@SerializedName("_body_")
		public Body body;

		public Common getCommon() {
			return common;
		}

		public Body getBody() {
			return body;
		}

		public class Common {
			@SerializedName("resCode")
			public String resCode;
			/**
			 * Gson matches "error.code" as one literal key name, not as a nested path.
			 */
			@SerializedName("error.code")
			public String errorCode;

			public String getErrorCode() {
				// Decodes on every call; the field itself keeps the encoded text.
				return UrlEncoder.decode(errorCode);
			}

			public String getResCode() {
				return UrlEncoder.decode(resCode);
			}
		}

		public class Body {
			@SerializedName("RES_DATA_PART")
			public ResDataPart RES_DATA_PART;

			public ResDataPart getRES_DATA_PART() {
				return RES_DATA_PART;
			}

			public class ResDataPart {
				/**
				 * Returned raw by getAES_KEY, unlike the certificate filter and running-mode
				 * values, which are decoded.
				 */
				@SerializedName("AES_KEY")
				public String AES_KEY;
				/**
				 * Stored as a String even though it holds a count; setLIVE_IMAGE_ERROR_CNT lets
				 * the app overwrite it in memory.
				 */
				@SerializedName("LIVE_IMAGE_ERROR_CNT")
				public String LIVE_IMAGE_ERROR_CNT;
				@SerializedName("POLICY_OID_CERT_FILTER_P")
				public String POLICY_OID_CERT_FILTER_P;
				@SerializedName("ISSUER_CERT_FILTER")
				public String ISSUER_CERT_FILTER;
				@SerializedName("APP_REQUEST_INFO")
				public AppRequestInfo APP_REQUEST_INFO;

				@SerializedName("APP_REQUEST_MDS_INFO")
				public AppRequestMDSInfo APP_REQUEST_MDS_INFO;

				@SerializedName("AUTO_LOGIN_YN")
				public String AUTO_LOGIN_YN;
				@SerializedName("RUNNING_MODE")
				public String RUNNING_MODE;
				@SerializedName("MAIN_NOTICE")
				public MainNotice MAIN_NOTICE;
				@SerializedName("VER_MAP")
				public VerMap VER_MAP;
				@SerializedName("LOGIN_IMAGE")
				public String LOGIN_IMAGE;
				@SerializedName("LOGIN_MDS_IMAGE")
				public String LOGIN_MDS_IMAGE;

				/**
				 * Getters in this part differ: the POLICY_OID, ISSUER and RUNNING_MODE getters
				 * decode their value, while the others return the field as stored.
				 */
				public String getAES_KEY() { return AES_KEY; }
				public String getLIVE_IMAGE_ERROR_CNT() {return LIVE_IMAGE_ERROR_CNT;}
				public String getPOLICY_OID_CERT_FILTER_P() {
					return UrlEncoder.decode(POLICY_OID_CERT_FILTER_P);
				}
				public String getISSUER_CERT_FILTER() { return UrlEncoder.decode(ISSUER_CERT_FILTER);}
				public AppRequestInfo getAPP_REQUEST_INFO() {return APP_REQUEST_INFO;}
				public AppRequestMDSInfo getAPP_REQUEST_MDS_INFO() {return APP_REQUEST_MDS_INFO;}
				public String getAUTO_LOGIN_YN() {
					return AUTO_LOGIN_YN;
				}
				public String getRUNNING_MODE() {return UrlEncoder.decode(RUNNING_MODE);}
				public VerMap getVER_MAP() {return VER_MAP;}
				public MainNotice getMAIN_NOTICE() {return MAIN_NOTICE;}
				public String getLOGIN_IMAGE() {return LOGIN_IMAGE;}
				public String getLOGIN_MDS_IMAGE() {return LOGIN_MDS_IMAGE;}

				/**
				 * Stays null when the response has no LOADING_DATA key, so callers must check
				 * before iterating.
				 */
				@SerializedName("LOADING_DATA")
				public java.util.ArrayList<AppLoadingData> LOADING_DATA;
				public java.util.ArrayList<AppLoadingData> getLOADING_DATA() {return LOADING_DATA;}

				/** A pull-to-refresh loading message and its image. */
				public class AppLoadingData {
					@SerializedName("loadingTxt")
					public String loadingTxt;
					@SerializedName("loadingImg")
					public String loadingImg;
					public String getLoadingTxt() {return loadingTxt;}
					public String getLoadingImg() {return loadingImg;}
				}

				/**
				 * These setters change values inside the loaded tree. When the tree belongs to the
				 * shared instance, every later reader sees the change.
				 */
				public void setAUTO_LOGIN_YN(String value) { AUTO_LOGIN_YN = value; }
				public void setLIVE_IMAGE_ERROR_CNT(String value) { LIVE_IMAGE_ERROR_CNT = value; }

				/**
				 * All three notice values go through UrlEncoder.decode before being returned.
				 */
				public class MainNotice {
					@SerializedName("Android_bShow")
					public String Android_bShow;
					@SerializedName("Android_msg")
					public String Android_msg;
					@SerializedName("Android_bDeal")
					public String Android_bDeal;

					public String getAndroid_bShow() {
						return UrlEncoder.decode(Android_bShow);
					}

					public String getAndroid_msg() {
						return UrlEncoder.decode(Android_msg);
					}

					public String getAndroid_bDeal() {
						return UrlEncoder.decode(Android_bDeal);
					}
				}

				/**
				 * The version strings are returned exactly as received, with no decoding, so any
				 * comparison sees the raw server text.
				 */
				public class VerMap {
					@SerializedName("Android_App_MinVer")
					public String Android_App_MinVer;
					@SerializedName("Android_App_MinVer_Tobe")
					public String Android_App_MinVer_Tobe;
					@SerializedName("Android_App_Ver")
					public String Android_App_Ver;
					@SerializedName("Android_App_Ver_Tobe")
					public String Android_App_Ver_Tobe;
					@SerializedName("Android_App_Dn")
					public String Android_App_Dn;

					public String getAndroid_App_MinVer() {
						return Android_App_MinVer;
					}

					public String getAndroid_App_MinVer_Tobe() {
						return Android_App_MinVer_Tobe;
					}

					public String getAndroid_App_Ver() {
						return Android_App_Ver;
					}

					public String getAndroid_App_Ver_Tobe() {
						return Android_App_Ver_Tobe;
					}

					public String getAndroid_App_Dn() {
						return Android_App_Dn;
					}
				}

				/**
				 * Every getter in this part decodes its field with UrlEncoder.decode before
				 * returning it.
				 */
				public class AppRequestInfo {
					@SerializedName("max_session_time")
					public String max_session_time;    // 세션 유지 시간
					@SerializedName("lifeUrl")
					public String lifeUrl;            // 라이프 서비스 링크
					@SerializedName("payUrl")
					public String payUrl;            // 페이
					@SerializedName("wlf_inq_url")
					public String wlf_inq_url;
					@SerializedName("mypage_url")
					public String mypage_url;        // 마이페이지
					@SerializedName("fido_url")
					public String fido_url;            // 피도 url
					@SerializedName("logout_url")
					public String logout_url;        // 로그 아웃 url
					@SerializedName("finPordMallUrl")
					public String finPordMallUrl;    // 금융 몰
					@SerializedName("search_menuId")
					public String search_menuId;    // 검색
					@SerializedName("totalMenu_menuId")
					public String totalMenu_menuId; // 전체 메뉴
					@SerializedName("push_msg_list_menuId")
					public String push_msg_list_menuId; // 푸시 메시지 목록
					@SerializedName("appiron_check_url")
					public String appiron_check_url; // Appiron 무결성 검사
					@SerializedName("acct_sort_menuId")
					public String acct_sort_menuId;    // 계좌 정렬
					@SerializedName("bal_setting_menuId")
					public String bal_setting_menuId; // 표시 잔액 설정
					@SerializedName("nftf_menuId")
					public String nftf_menuId;
					@SerializedName("svc_menuId")
					public String svc_menuId;
					@SerializedName("hp_cert_menuId")
					public String hp_cert_menuId;
					@SerializedName("pros_cust_join_menuId")
					public String pros_cust_join_menuId;
					@SerializedName("app_use_agree_menuId")
					public String app_use_agree_menuId;
					@SerializedName("cert_import_port")
					public String cert_import_port;        // 인증서 가져오기 port
					@SerializedName("cert_import_real_url")
					public String cert_import_real_url;

					public String getMax_session_time() {
						return UrlEncoder.decode(max_session_time);
					}

					public String getLifeUrl() {
						return UrlEncoder.decode(lifeUrl);
					}

					public String getPayUrl() {
						return UrlEncoder.decode(payUrl);
					}

					public String getWlf_inq_url() {
						return UrlEncoder.decode(wlf_inq_url);
					}

					public String getMypage_url() {
						return UrlEncoder.decode(mypage_url);
					}

					public String getFido_url() {
						return UrlEncoder.decode(fido_url);
					}

					public String getLogout_url() {
						return UrlEncoder.decode(logout_url);
					}

					public String getFinPordMallUrl() {
						return UrlEncoder.decode(finPordMallUrl);
					}

					public String getSearch_menuId() {
						return UrlEncoder.decode(search_menuId);
					}

					public String getTotalMenu_menuId() {
						return UrlEncoder.decode(totalMenu_menuId);
					}

					public String getPush_msg_list_menuId() {
						return UrlEncoder.decode(push_msg_list_menuId);
					}

					public String getAppiron_check_url() {
						return UrlEncoder.decode(appiron_check_url);
					}

					public String getAcct_sort_menuId() {
						return UrlEncoder.decode(acct_sort_menuId);
					}

					public String getBal_setting_menuId() {
						return UrlEncoder.decode(bal_setting_menuId);
					}

					public String getNftf_menuId() {
						return UrlEncoder.decode(nftf_menuId);
					}

					public String getSvc_menuId() {
						return UrlEncoder.decode(svc_menuId);
					}

					public String getHp_cert_menuId() {
						return UrlEncoder.decode(hp_cert_menuId);
					}

					public String getPros_cust_join_menuId() {
						return UrlEncoder.decode(pros_cust_join_menuId);
					}

					public String getApp_use_agree_menuId() {
						return UrlEncoder.decode(app_use_agree_menuId);
					}

					public String getCert_import_port() {
						return UrlEncoder.decode(cert_import_port);
					}

					public String getCert_import_real_url() {
						return UrlEncoder.decode(cert_import_real_url);
					}
				}
				/**
				 * Unlike AppRequestInfo, these fields are declared with empty-string initial
				 * values, and their getters return them without decoding.
				 */
				public class AppRequestMDSInfo {
					/**
					 * Reads the same JSON key as AppRequestInfo.totalMenu_menuId, but the field
					 * name here ends in lowercase "menuid".
					 */
					@SerializedName("totalMenu_menuId")
					public String totalMenu_menuid = "";
					@SerializedName("credit_menuId")
					public String credit_menuid = "";
					@SerializedName("service_menuId")
					public String service_menuid = "";
					@SerializedName("debt_menuId_tab1")
					public String debt_menuId_tab1 = "";
					@SerializedName("debt_menuId_tab2")
					public String debt_menuId_tab2 = "";
					@SerializedName("debt_menuId_tab3")
					public String debt_menuId_tab3 = "";
					@SerializedName("recommendation_menuId_tab1")
					public String recommendation_menuId_tab1 = "";
					@SerializedName("recommendation_menuId_tab2")
					public String recommendation_menuId_tab2 = "";
					@SerializedName("recommendation_menuId_tab3")
					public String recommendation_menuId_tab3 = "";
					@SerializedName("nomember_home_menuId")
					public String nomember_home_menuId = "";
					@SerializedName("mds_logout_url")
					public String mds_logout_url = "";

					public String getTotalMenu_menuid() {
						return totalMenu_menuid;
					}

					public String getCredit_menuid() {
						return credit_menuid;
					}

					public String getService_menuid() {
						return service_menuid;
					}

					public String getDebt_menuId_tab1() {
						return debt_menuId_tab1;
					}

					public String getDebt_menuId_tab2() {
						return debt_menuId_tab2;
					}

					public String getDebt_menuId_tab3() {
						return debt_menuId_tab3;
					}

					public String getRecommendation_menuId_tab1() {
						return recommendation_menuId_tab1;
					}

					public String getRecommendation_menuId_tab2() {
						return recommendation_menuId_tab2;
					}

					public String getRecommendation_menuId_tab3() {
						return recommendation_menuId_tab3;
					}

					public String getNomember_home_menuId() {
						return nomember_home_menuId;
					}

					public String getMds_logout_url() {
						return mds_logout_url;
					}
				}
			}
		}
	}

	/**
	 * Has no null guard: a missing msg, body or RES_DATA_PART throws NullPointerException. The
	 * same holds for the three getters below.
	 */
	public Msg.Body.ResDataPart.MainNotice getMAIN_NOTICE() {
		return getMsg().getBody().getRES_DATA_PART().getMAIN_NOTICE();
	}

	public Msg.Body.ResDataPart.VerMap getVER_MAP() {
		return getMsg().getBody().getRES_DATA_PART().getVER_MAP();
	}

	public String getPOLICY_OID_CERT_FILTER_P() {
		return getMsg().getBody().getRES_DATA_PART().getPOLICY_OID_CERT_FILTER_P();
	}

	public String getISSUER_CERT_FILTER() { return getMsg().getBody().getRES_DATA_PART().getISSUER_CERT_FILTER();}

	public String getRUNNING_MODE() {return getMsg().getBody().getRES_DATA_PART().getRUNNING_MODE();}

	/**
	 * The one guarded accessor. It returns null instead of throwing when any level is missing.
	 */
	public Msg.Body.ResDataPart.AppRequestInfo getAPP_REQUEST_INFO() {
		Msg.Body.ResDataPart.AppRequestInfo rd = null;
		try {
			// Example: if setMsg was never called, getMsg() is null and getBody() throws
			// NullPointerException. The catch below swallows it, so rd stays null and null is
			// returned.
			if(!ObjectUtils.isEmpty(getMsg().getBody()) && !ObjectUtils.isEmpty(getMsg().getBody().getRES_DATA_PART())) {
				rd = getMsg().getBody().getRES_DATA_PART().getAPP_REQUEST_INFO();
			}
		}catch (RuntimeException e){
		}
		return rd;
	}

	/**
	 * Unguarded, like getMAIN_NOTICE: it throws when any level of the chain is absent.
	 */
	public Msg.Body.ResDataPart.AppRequestMDSInfo getAppRequestMDSInfo() {
		return getMsg().getBody().getRES_DATA_PART().getAPP_REQUEST_MDS_INFO();
	}
}
