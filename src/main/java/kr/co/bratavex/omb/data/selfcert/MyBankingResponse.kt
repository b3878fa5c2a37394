/*
 * Holds one process-wide copy of a Gson-mapped banking home response and hands out its nested
 * parts. The JSON maps onto a Msg with a Common part (error and result fields) and a Body part,
 * which wraps a ResDataPart of counts, account, card and loan lists, flags and URLs. Callers get
 * the shared object through getInstance, store a parsed Msg with setMsg, and then read it through
 * getCommon, getBody or getResDataPart. Each of those steps throws NullPointerException if the
 * level it needs is missing. clearMyBankingResponse drops both the data and the shared object, so
 * the next getInstance starts empty.
 */
package kr.co.bratavex.omb.data.selfcert

import com.ai.obf.MyBankingFragment
import com.google.gson.annotations.SerializedName
import kr.co.bratavex.omb.api.retrofit.AiAccList
import kr.co.bratavex.omb.api.retrofit.BannerList
import kr.co.bratavex.omb.api.retrofit.EmptyLoanMnuData
import kr.co.bratavex.omb.api.retrofit.HoldCardList
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList2
import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList
import kr.co.bratavex.omb.api.retrofit.PersonMsgDataList
import kr.co.bratavex.omb.util.DeviceUtil2

data class MyBankingResponseKt private constructor(
    @SerializedName("_msg_")
    @JvmField
    var msg: Msg? = null

) {

    /**
     * Lazily creates and caches the single instance in INSTANCE.
     */
    companion object {
        /**
         * This is null before the first getInstance call and again after clearMyBankingResponse.
         */
        private var INSTANCE: MyBankingResponseKt? = null

        @Synchronized
        fun getInstance(): MyBankingResponseKt =
            INSTANCE ?: MyBankingResponseKt().also { INSTANCE = it }
    }

    /**
     * The order of the two steps matters. msg is cleared on the current object, so callers that
     * still hold a reference to it see no data and getMsg throws. INSTANCE is then reset, so the
     * next getInstance builds a new, empty object instead of returning this one.
     */
    fun clearMyBankingResponse() {
        msg = null
        INSTANCE = null
    }

    /**
     * Unlike the nullable field, this never returns null: a missing msg becomes a
     * NullPointerException. Every accessor at the bottom of the class starts from this call, so
     * none of them works until setMsg has been called.
     */
    fun getMsg(): Msg {
        return msg ?: throw NullPointerException(MyBankingFragment.decode(""))
    }

    fun setMsg(msg: Msg) {
        this.msg = msg
    }

    /**
     * This is the top level of the parsed JSON. Its keys "_common_" and "_body_" fill common and
     * body, and either one stays null if its key is absent.
     */
    data class Msg(
        @SerializedName("_common_")
        @JvmField
        val common: Common? = null,
        @SerializedName("_body_")
        @JvmField
        val body: Body? = null
    )

    data class Common(
        @SerializedName("error.page")
        @JvmField
        var errorPage: String? = null,

        @SerializedName("error.page.parameters")
        @JvmField
        var errorPageParameters: String? = null,

        @SerializedName("error.message")
        @JvmField
        var errorMessage: String? = null,

        @SerializedName("error.code")
        @JvmField
        var errorCode: String? = null,

        @SerializedName("error.customer.message")
        @JvmField
        var errorCustomerMessage: String? = null,

        @SerializedName("resCode")
        @JvmField
        var resCode: String? = null
    ) {

        /**
         * Every getter in Common returns DeviceUtil2.safeString of its raw field rather than the
         * field itself. Java callers that read the public field directly skip that step.
         */
        fun getErrorPage(): String? {
            return DeviceUtil2.safeString(errorPage)
        }

        fun getErrorPageParameters(): String? {
            return DeviceUtil2.safeString(errorPageParameters)
        }

        fun getErrorMessage(): String? {
            return DeviceUtil2.safeString(errorMessage)
        }

        fun getErrorCode(): String? {
            return DeviceUtil2.safeString(errorCode)
        }

        fun getErrorCustomerMessage(): String? {
            return DeviceUtil2.safeString(errorCustomerMessage)
        }

        fun getResCode(): String? {
            return DeviceUtil2.safeString(resCode)
        }
    }

    /**
     * resDataPart is declared non-null, but getResDataPart still checks it and throws if it is
     * missing.
     */
    data class Body(
        @SerializedName("RES_DATA_PART")
        @JvmField
        var resDataPart: ResDataPart
    )

    data class ResDataPart(

        @SerializedName("inqrTotcnt1")
        var inqrTotcnt1: String? = null,
        @SerializedName("inqrTotCnt2")
        var inqrTotcnt2: String? = null,
        @SerializedName("inqrTotCnt3")
        var inqrTotcnt3: String? = null,
        @SerializedName("homeBadgeCnt")
        var homeBadgeCnt: String? = null,

        @SerializedName("")
        var holdDpstAccList1: List<HoldDpstAccList1>? = null,
        @SerializedName("")
        var holdDpstAccList2: List<HoldDpstAccList2>? = null,

        @SerializedName("CUST_NM")
        var custNm: String? = null,


        @SerializedName("personMsgDataList")
        var personMsgDataList: List<PersonMsgDataList>? = null,

        @SerializedName("holdCardList")
        var holdCardList: List<HoldCardList>? = null,

        @SerializedName("holdLoanAccList")
        var holdLoanAccList: List<HoldLoanAccList>? = null,

        @SerializedName("totLoanBal")
        var totLoanBal: String? = null,

        @SerializedName("ACCESSS_LEVEL")
        var accessLevel: String? = null,

        @SerializedName("withdrawAccYn")
        var withdrawAccYn: String? = null,

        @SerializedName("balDspYn")
        var balDspYn: String? = null,

        @SerializedName("IS_LOGIN_YN")
        var isLoginYN: String? = null,
        @SerializedName("actGudHalfYn")
        var actGudHalfYn: String? = null,
        @SerializedName("CUST_CHAR_NO")
        var cusChharNo: String? = null,

        @SerializedName("evtPopYn")
        var evtPopYn: String? = null,

        @SerializedName("bannerList")
        var bannerLists: ArrayList<BannerList>? = null,

        @SerializedName("aiAccList")
        var aiAccList: ArrayList<AiAccList>? = null,

        @SerializedName("emptyLoanMnuList")
        var emptyLoanMnuList: ArrayList<EmptyLoanMnuData>? = null,

        @SerializedName("isRegOpnbkYn")
        var isRegOpnbkYn: String? = null,

        @SerializedName("bssMsg1")
        @JvmField
        var bssMsg1: String? = null,

        @SerializedName("bssMsg2")
        @JvmField
        var bssMsg2: String? = null,

        @SerializedName("eventName")
        @JvmField
        var eventName: String? = null,

        @SerializedName("openAllAccUrl")
        @JvmField
        var openAllAccUrl: String? = null,

        @SerializedName("bssUrl")
        @JvmField
        var bssUrl: String? = null,

        @SerializedName("lottieUrl")
        @JvmField
        var lottieUrl: String? = null,

        @SerializedName("addAccUrl")
        @JvmField
        var addAccUrl: String? = null,

        @SerializedName("actGudUrl")
        @JvmField
        var actGudUrl: String? = null,

        @SerializedName("evtPopUrl")
        @JvmField
        var evtPopUrl: String? = null,

        @SerializedName("openRegUrl")
        @JvmField
        var openRegUrl: String? = null,

        @SerializedName("pfmUrl")
        @JvmField
        var pfmUrl: String? = null,

        @SerializedName("crdtInfoUrl")
        @JvmField
        var crdtInfoUrl: String? = null,

        @SerializedName("evtHideTodayUrl")
        @JvmField
        var evtHideTodayUrl: String? = null,

        @SerializedName("cardListEditUrl")
        @JvmField
        var cardListEditUrl: String? = null,

        @SerializedName("loanListEditUrl")
        @JvmField
        var loanListEditUrl: String? = null,

        @SerializedName("dpstListEditUrl")
        @JvmField
        var dpstListEditUrl: String? = null,

        @SerializedName("cardProdListUrl")
        @JvmField
        var cardProdListUrl: String? = null,

        @SerializedName("dpstCoctAccUrl")
        @JvmField
        var dpstCoctAccUrl: String? = null,

        @SerializedName("loanCoctAccUrl")
        @JvmField
        var loanCoctAccUrl: String? = null,

        @SerializedName("cardCoctUrl")
        @JvmField
        var cardCoctUrl: String? = null,

        @SerializedName("dpstProdListUrl")
        @JvmField
        var dpstProdListUrl: String? = null,

        @SerializedName("loanSafeInqUrl")
        @JvmField
        var loanSafeInqUrl: String? = null,

        @SerializedName("tenLoanUrl")
        @JvmField
        var tenLoanUrl: String? = null,

        @SerializedName("emergencyLoanUrl")
        @JvmField
        var emergencyLoanUrl: String? = null,

        @SerializedName("finPordMallUrl")
        @JvmField
        var finPordMallUrl: String? = null,

        @SerializedName("lifeUrl")
        @JvmField
        var lifeUrl: String? = null,

        @SerializedName("payUrl")
        @JvmField
        var payUrl: String? = null,

        @SerializedName("rpsnAccUrl")
        @JvmField
        var rpsnAccUrl: String? = null,

        @SerializedName("trxDescUrl")
        @JvmField
        var trxDescUrl: String? = null,

        @SerializedName("trnfDescUrl")
        @JvmField
        var trnfDescUrl: String? = null,

        @SerializedName("allAccUrl")
        @JvmField
        var allAccUrl: String? = null,

        @SerializedName("foreignerYn")
        @JvmField
        var foreignerYn: String? = null,

        @SerializedName("newBadgeCnt")
        @JvmField
        var newBadgeCnt: String? = null

    ) {

        // Like the Common getters, every method in this block returns DeviceUtil2.safeString of
        // one @JvmField field and reads nothing else.
        fun getBssMsg1(): String? {
            return DeviceUtil2.safeString(bssMsg1)
        }

        fun getBssMsg2(): String? {
            return DeviceUtil2.safeString(bssMsg2)
        }

        // The name geEventName is the JVM method that Java callers bind to for eventName. Renaming
        // it changes what those callers must call.
        fun geEventName(): String? {
            return DeviceUtil2.safeString(eventName)
        }

        fun getOpenAllAccUrl(): String? {
            return DeviceUtil2.safeString(openAllAccUrl)
        }

        fun getBssUrl(): String? {
            return DeviceUtil2.safeString(bssUrl)
        }

        fun getLottieUrl(): String? {
            return DeviceUtil2.safeString(lottieUrl)
        }

        fun getAddAccUrl(): String? {
            return DeviceUtil2.safeString(addAccUrl)
        }

        fun getActGudUrl(): String? {
            return DeviceUtil2.safeString(actGudUrl)
        }

        fun getPfmUrl(): String? {
            return DeviceUtil2.safeString(pfmUrl)
        }

        fun getCrdtInfoUrl(): String? {
            return DeviceUtil2.safeString(crdtInfoUrl)
        }

        fun getEvtHideTodayUrl(): String? {
            return DeviceUtil2.safeString(evtHideTodayUrl)
        }

        fun getCardListEditUrl(): String? {
            return DeviceUtil2.safeString(cardListEditUrl)
        }

        fun getLoanListEditUrl(): String? {
            return DeviceUtil2.safeString(loanListEditUrl)
        }

        fun getDpstListEditUrl(): String? {
            return DeviceUtil2.safeString(dpstListEditUrl)
        }

        fun getCardProdListUrl(): String? {
            return DeviceUtil2.safeString(cardProdListUrl)
        }

        fun getDpstCoctAccUrl(): String? {
            return DeviceUtil2.safeString(dpstCoctAccUrl)
        }

        fun getLoanCoctAccUrl(): String? {
            return DeviceUtil2.safeString(loanCoctAccUrl)
        }

        fun getCardCoctUrl(): String? {
            return DeviceUtil2.safeString(cardCoctUrl)
        }

        fun getDpstProdListUrl(): String? {
            return DeviceUtil2.safeString(dpstProdListUrl)
        }

        fun getLoanSafeInqUrl(): String? {
            return DeviceUtil2.safeString(loanSafeInqUrl)
        }

        fun getTenLoanUrl(): String? {
            return DeviceUtil2.safeString(tenLoanUrl)
        }

        fun getEmergencyLoanUrl(): String? {
            return DeviceUtil2.safeString(emergencyLoanUrl)
        }

        fun getFinPordMallUrl(): String? {
            return DeviceUtil2.safeString(finPordMallUrl)
        }

        fun getLifeUrl(): String? {
            return DeviceUtil2.safeString(lifeUrl)
        }

        fun getPayUrl(): String? {
            return DeviceUtil2.safeString(payUrl)
        }

        fun getRpsnAccUrl(): String? {
            return DeviceUtil2.safeString(rpsnAccUrl)
        }

        fun getTrxDescUrl(): String? {
            return DeviceUtil2.safeString(trxDescUrl)
        }

        fun getTrnfDescUrl(): String? {
            return DeviceUtil2.safeString(trnfDescUrl)
        }

        fun getAllAccUrl(): String? {
            return DeviceUtil2.safeString(allAccUrl)
        }

        fun getForeignerYn(): String? {
            return DeviceUtil2.safeString(foreignerYn)
        }

        fun getNewBadgeCnt(): String? {
            return DeviceUtil2.safeString(newBadgeCnt)
        }
    }

    /**
     * getMsg runs first, so a missing msg and a missing common part both end in a
     * NullPointerException, raised at different points. The let block returns the value directly,
     * and the run branch is reached only when common is null.
     */
    fun getCommon(): Common {
        getMsg().common?.let {
            return it
        } ?: kotlin.run {
            throw NullPointerException(MyBankingFragment.decode(""))
        }
    }

    /**
     * This walks getBody and then getMsg, so the lookup fails at the first missing level. For
     * example, with msg set but body null, getBody throws before resDataPart is ever checked. With
     * msg null, getMsg throws before body is checked.
     */
    fun getResDataPart(): ResDataPart {
        getBody().resDataPart?.let {
            return it
        } ?: kotlin.run {
            throw NullPointerException(MyBankingFragment.decode(""))
        }
    }

    /**
     * This is the middle step between getMsg and getResDataPart. It throws if the parsed message
     * has no "_body_" part, and otherwise returns that Body unchanged.
     */
    fun getBody(): Body {
        getMsg().body?.let {
            return it
        } ?: kotlin.run {
            throw NullPointerException(MyBankingFragment.decode(""))
        }
    }

}
