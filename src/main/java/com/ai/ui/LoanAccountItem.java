/*
 * Turns loan data held in MyBankingRetrofit's static fields into rows for a loan account list.
 * buildLoanList goes through the held loan accounts. Before the first account it may insert a
 * message row, then always adds a row carrying the edit URL and a total-balance row. Each account
 * then becomes one row of URL-decoded and formatted fields. getBackgroundResource picks one of 25
 * card background drawables from the account's decoded color value. The label field is what
 * distinguishes the row kinds.
 */
package com.ai.ui;

import android.text.TextUtils;

import java.util.ArrayList;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;

// 대출 계좌 클래스
public class LoanAccountItem {
    /**
     * Row kind. buildLoanList sets the literal "msg" for the message row and decoded strings for
     * every other row.
     */
    public String label;
    /**
     * Formatted total loan balance. The same gsonTotLoanBal value is copied onto the total row and
     * onto every account row.
     */
    public String totalBalance;
    public String productName;
    public String balance;
    public String dueDate;
    public String currentDegree;
    public String nextInterestDate;
    public String nextInterestAmount;
    /**
     * Set only on the message row and the edit-URL row; the total and account rows pass null.
     */
    public String editUrl;
    /**
     * Drawable id chosen by getBackgroundResource for account rows; the message, edit-URL and
     * total rows pass 0.
     */
    public int backgroundRes;
    public String overdueCode;
    public String loanCode;
    public String elecAgreementCode;
    public String limitLoanYn;
    /**
     * The same URL-decoded color text that was used to choose backgroundRes, kept as a string.
     */
    public String colorCode;
    /**
     * Filled from the same decoded getNowDgr value as currentDegree.
     */
    public String degreeText;
    /**
     * This URL and the three after it are stored as received, without urlDecode.
     * ItemClickListener9 decodes elecContUrl only when the row is clicked.
     */
    public String elecContUrl;
    public String limitWithUrl;
    public String withUrl;
    public String actUrl;


    /**
     * Plain field-by-field assignment with no checks, so any argument may be null. The non-account
     * rows rely on this and pass null for most fields.
     */
    public LoanAccountItem(String label, String totalBalance, String productName, String balance, String dueDate, String currentDegree, String nextInterestDate, String nextInterestAmount, String editUrl, int backgroundRes, String overdueCode, String loanCode, String elecAgreementCode, String limitLoanYn, String colorCode, String degreeText, String elecContUrl, String limitWithUrl, String withUrl, String actUrl) {
        this.label = label;
        this.totalBalance = totalBalance;
        this.productName = productName;
        this.balance = balance;
        this.dueDate = dueDate;
        this.currentDegree = currentDegree;
        this.nextInterestDate = nextInterestDate;
        this.nextInterestAmount = nextInterestAmount;
        this.editUrl = editUrl;
        this.backgroundRes = backgroundRes;
        this.overdueCode = overdueCode;
        this.loanCode = loanCode;
        this.elecAgreementCode = elecAgreementCode;
        this.limitLoanYn = limitLoanYn;
        this.colorCode = colorCode;
        this.degreeText = degreeText;
        this.elecContUrl = elecContUrl;
        this.limitWithUrl = limitWithUrl;
        this.withUrl = withUrl;
        this.actUrl = actUrl;
    }
    /**
     * Compares str in turn against 24 decoded strings, alternating between two decoders, and
     * returns cardk01 through cardk24 for the first match. Anything that matches none of them,
     * including null (equals never matches null), falls through to cardk25.
     */
    public static int getBackgroundResource(String str) {
        return HoldLoanAccList.decodeString("").equals(str) ? R.drawable.mybanking_cardk01_bg : TimeStampUtil.decodeString("").equals(str) ? R.drawable.mybanking_cardk02_bg : HoldLoanAccList.decodeString("").equals(str) ? R.drawable.mybanking_cardk03_bg : TimeStampUtil.decodeString("").equals(str) ? R.drawable.mybanking_cardk04_bg : HoldLoanAccList.decodeString("").equals(str) ? R.drawable.mybanking_cardk05_bg : TimeStampUtil.decodeString("").equals(str) ? R.drawable.mybanking_cardk06_bg : HoldLoanAccList.decodeString("").equals(str) ? R.drawable.mybanking_cardk07_bg : TimeStampUtil.decodeString("").equals(str) ? R.drawable.mybanking_cardk08_bg : HoldLoanAccList.decodeString("").equals(str) ? R.drawable.mybanking_cardk09_bg : TimeStampUtil.decodeString("").equals(str) ? R.drawable.mybanking_cardk10_bg : HoldLoanAccList.decodeString("").equals(str) ? R.drawable.mybanking_cardk11_bg : TimeStampUtil.decodeString("").equals(str) ? R.drawable.mybanking_cardk12_bg : HoldLoanAccList.decodeString("").equals(str) ? R.drawable.mybanking_cardk13_bg : TimeStampUtil.decodeString("").equals(str) ? R.drawable.mybanking_cardk14_bg : HoldLoanAccList.decodeString("").equals(str) ? R.drawable.mybanking_cardk15_bg : TimeStampUtil.decodeString("").equals(str) ? R.drawable.mybanking_cardk16_bg : HoldLoanAccList.decodeString("").equals(str) ? R.drawable.mybanking_cardk17_bg : TimeStampUtil.decodeString("").equals(str) ? R.drawable.mybanking_cardk18_bg : HoldLoanAccList.decodeString("").equals(str) ? R.drawable.mybanking_cardk19_bg : TimeStampUtil.decodeString("").equals(str) ? R.drawable.mybanking_cardk20_bg : HoldLoanAccList.decodeString("").equals(str) ? R.drawable.mybanking_cardk21_bg : TimeStampUtil.decodeString("").equals(str) ? R.drawable.mybanking_cardk22_bg : HoldLoanAccList.decodeString("").equals(str) ? R.drawable.mybanking_cardk23_bg : TimeStampUtil.decodeString("").equals(str) ? R.drawable.mybanking_cardk24_bg : R.drawable.mybanking_cardk25_bg;
    }
    /**
     * Returns a new list on each call. It reads gsonHoldLoanAccList without a null check, so that
     * list must already be set. An empty list gives an empty result: no message, edit-URL or total
     * row either, because those are added only inside the i == 0 branch.
     */
    public static ArrayList<LoanAccountItem> buildLoanList() {
        ArrayList<LoanAccountItem> arrayList = new ArrayList<>();
        for (int i = 0; i < MyBankingRetrofit.gsonHoldLoanAccList.size(); i++) {
            // Example: with 3 accounts and a usable message, the result has 1 message row, the
            // edit-URL and total rows, then 3 account rows, 6 in all. Without the message it has
            // 5.
            if (i == 0) {
                // The message row needs all three: the message list is non-null, it is non-empty,
                // and its first entry has a non-empty simple message.
                if (MyBankingRetrofit.gsonPersonMsgDataList != null && MyBankingRetrofit.gsonPersonMsgDataList.size() > 0) {
                    if (!TextUtils.isEmpty(MyBankingRetrofit.gsonPersonMsgDataList.get(0).getMsg_simple())) {
                        arrayList.add(new LoanAccountItem("msg", null, null, null, null, null, null, null, AppUtils.urlDecode(MyBankingRetrofit.gsonloanListEditUrl), 0, null, null, null, null, null, null, null, null, null, null));
                    }
                }
                // Always follows the optional message row and carries the same decoded edit URL.
                arrayList.add(new LoanAccountItem(HoldLoanAccList.decodeString(""), null, null, null, null, null, null, null, AppUtils.urlDecode(MyBankingRetrofit.gsonloanListEditUrl), 0, null, null, null, null, null, null, null, null, null, null));
                // Total row: only the label and the formatted total balance are set.
                arrayList.add(new LoanAccountItem(TimeStampUtil.decodeString(""), IntentReader.formatAmount(AppUtils.urlDecode(MyBankingRetrofit.gsonTotLoanBal)), null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null));
                // First account row. Amounts go through urlDecode then formatAmount, and dates
                // through urlDecode then formatDateString. The color is decoded twice, once to
                // pick the drawable and once to store as text. Its label comes from
                // HoldLoanAccList's decoder.
                arrayList.add(new LoanAccountItem(HoldLoanAccList.decodeString(""), IntentReader.formatAmount(AppUtils.urlDecode(MyBankingRetrofit.gsonTotLoanBal)), AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getAccPrdNm()), IntentReader.formatAmount(AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getLnBal())), IntentReader.formatDateString(AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getDueDt())), AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getNowDgr()), IntentReader.formatDateString(AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getNextIntPamtDt())), IntentReader.formatAmount(AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getNextIntPamtAmt())), null, getBackgroundResource(AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getColor())), AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getOvduDcd()), AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getLoanDcd()), AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getElecAgdcColtCpltCd()), AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getLimitLoanYn()), AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getColor()), AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getNowDgr()), MyBankingRetrofit.gsonHoldLoanAccList.get(i).getElecContUrl(), MyBankingRetrofit.gsonHoldLoanAccList.get(i).getLimtWithUrl(), MyBankingRetrofit.gsonHoldLoanAccList.get(i).getWithUrl(), MyBankingRetrofit.gsonHoldLoanAccList.get(i).getActUrl()));
            } else {
                // Every later account uses the same field mapping as the first account row, but
                // takes its label from TimeStampUtil's decoder.
                arrayList.add(new LoanAccountItem(TimeStampUtil.decodeString(""), IntentReader.formatAmount(AppUtils.urlDecode(MyBankingRetrofit.gsonTotLoanBal)), AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getAccPrdNm()), IntentReader.formatAmount(AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getLnBal())), IntentReader.formatDateString(AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getDueDt())), AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getNowDgr()), IntentReader.formatDateString(AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getNextIntPamtDt())), IntentReader.formatAmount(AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getNextIntPamtAmt())), null, getBackgroundResource(AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getColor())), AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getOvduDcd()), AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getLoanDcd()), AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getElecAgdcColtCpltCd()), AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getLimitLoanYn()), AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getColor()), AppUtils.urlDecode(MyBankingRetrofit.gsonHoldLoanAccList.get(i).getNowDgr()), MyBankingRetrofit.gsonHoldLoanAccList.get(i).getElecContUrl(), MyBankingRetrofit.gsonHoldLoanAccList.get(i).getLimtWithUrl(), MyBankingRetrofit.gsonHoldLoanAccList.get(i).getWithUrl(), MyBankingRetrofit.gsonHoldLoanAccList.get(i).getActUrl()));
            }
        }
        return arrayList;
    }
}
