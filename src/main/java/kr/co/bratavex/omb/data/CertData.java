/*
 * Maps a JSON response shaped as _msg_ → _common_ and _body_ → RES_DATA_PART onto nested classes,
 * with Gson filling the public fields from their @SerializedName keys. Msg holds one Common and
 * one Body. Each Common getter returns its string run through UrlEncoder.decode, while the two
 * ResDataPart getters pass their values through AesCipher.decrypt. A shared instance is created
 * lazily by getInstance, and a parsed Msg is attached to it through setMsg.
 */
package kr.co.bratavex.omb.data;

import com.ai.ui.AesCipher;
import com.ai.ui.AppLog;
import com.ai.ui.UrlEncoder;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kr.co.bratavex.omb.api.retrofit.core.APIAdapter;
import kr.co.bratavex.omb.data.model.ToastInfo;

public class CertData {

    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static CertData instance = null;
    /**
     * Null until setMsg runs or Gson assigns it from a response; getMsg returns whatever is
     * stored.
     */
    @SerializedName("_msg_")
    public Msg msg;

    public static CertData getInstance() {
        if (instance == null) {
            instance = new CertData();
        }
        return instance;
    }

    public Msg getMsg() {
        return msg;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    /**
     * Non-static inner class, so building one in code needs an enclosing CertData instance, as in
     * instance.new Msg(); Common and Body nest the same way.
     */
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
            /**
             * Gson treats each dotted name as one literal JSON key, for example a key spelled
             * error.code, not as a path into nested objects.
             */
            @SerializedName("error.code")
            public String errorCode;
            @SerializedName("error.page")
            public String errorPage;
            @SerializedName("error.page.parameters")
            public String errorPageParameters;
            @SerializedName("error.customer.message")
            public String errorCustomerMessage;
            @SerializedName("error.message")
            public String errorMessage;
            @SerializedName("resCode")
            public String resCode;


            /**
             * Each getter decodes on every call and leaves the stored field in the form it was
             * received in.
             */
            public String getErrorCustomerMessage() {
                return UrlEncoder.decode(errorCustomerMessage);
            }

            public String getErrorMessage() {
                return UrlEncoder.decode(errorMessage);
            }

            public String getResCode() {
                return UrlEncoder.decode(resCode);
            }

            public String getErrorPage() {
                return UrlEncoder.decode(errorPage);
            }

            public String getErrorPageParameters() {
                return UrlEncoder.decode(errorPageParameters);
            }

            public String getErrorCode() {
                return UrlEncoder.decode(errorCode);
            }
        }

        public class Body {
            @SerializedName("RES_DATA_PART")
            public ResDataPart RES_DATA_PART;

            public ResDataPart getRES_DATA_PART() {
                return RES_DATA_PART;
            }

            public class ResDataPart {
                @SerializedName("cert_import_port")
                public String cert_import_port;
                @SerializedName("cert_import_real_url")
                public String cert_import_real_url;

                /**
                 * Returns the decrypted port text, or an empty string when any of the seven listed
                 * checked exceptions is thrown, with the exception message logged as a warning;
                 * unchecked exceptions are not caught and still reach the caller.
                 */
                public String getCert_import_port() {
                    try {
                        return AesCipher.decrypt(cert_import_port);
                    } catch (NoSuchAlgorithmException e) {
                        // The catch blocks differ only in which decoder produces the log tag; none
                        // rethrows, so control falls through to the final return.
                        AppLog.logWarning(ToastInfo.decodeXorString(""), e.getMessage());
                    } catch (InvalidKeyException e) {
                        AppLog.logWarning(APIAdapter.decodeString(""), e.getMessage());
                    } catch (NoSuchPaddingException e) {
                        AppLog.logWarning(ToastInfo.decodeXorString(""), e.getMessage());
                    } catch (BadPaddingException e) {
                        AppLog.logWarning(APIAdapter.decodeString(""), e.getMessage());
                    } catch (UnsupportedEncodingException e) {
                        AppLog.logWarning(ToastInfo.decodeXorString(""), e.getMessage());
                    } catch (IllegalBlockSizeException e) {
                        AppLog.logWarning(APIAdapter.decodeString(""), e.getMessage());
                    } catch (InvalidAlgorithmParameterException e) {
                        AppLog.logWarning(ToastInfo.decodeXorString(""), e.getMessage());
                    }
                    // Reached only after one of the catch blocks has run, because a successful
                    // decrypt returns from inside the try.
                    return "";
                }

                /**
                 * Same decrypt-or-empty pattern as getCert_import_port, applied to the URL field.
                 */
                public String getCert_import_real_url() {
                    try {
                        return AesCipher.decrypt(cert_import_real_url);
                    } catch (NoSuchAlgorithmException e) {
                        AppLog.logWarning(APIAdapter.decodeString(""), e.getMessage());
                    } catch (InvalidKeyException e) {
                        AppLog.logWarning(ToastInfo.decodeXorString(""), e.getMessage());
                    } catch (NoSuchPaddingException e) {
                        AppLog.logWarning(APIAdapter.decodeString(""), e.getMessage());
                    } catch (BadPaddingException e) {
                        AppLog.logWarning(ToastInfo.decodeXorString(""), e.getMessage());
                    } catch (UnsupportedEncodingException e) {
                        AppLog.logWarning(APIAdapter.decodeString(""), e.getMessage());
                    } catch (IllegalBlockSizeException e) {
                        AppLog.logWarning(ToastInfo.decodeXorString(""), e.getMessage());
                    } catch (InvalidAlgorithmParameterException e) {
                        AppLog.logWarning(APIAdapter.decodeString(""), e.getMessage());
                    }
                    return "";
                }

                /**
                 * Setters store the value exactly as given, but the getters always decrypt, so a
                 * value set here must already be in the form AesCipher.decrypt accepts.
                 */
                public void setCert_import_real_url(String cert_import_real_url) {
                    this.cert_import_real_url = cert_import_real_url;
                }

                public void setCert_import_port(String cert_import_port) {
                    this.cert_import_port = cert_import_port;
                }
            }
        }
    }
}
