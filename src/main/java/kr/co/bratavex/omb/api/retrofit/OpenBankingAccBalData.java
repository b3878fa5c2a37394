/*
 * Holds one account's balance inquiry result as strings: the account and its institution code, a
 * success flag, and each amount both raw and formatted, all set and read through plain accessors.
 */
package kr.co.bratavex.omb.api.retrofit;

public class OpenBankingAccBalData {

    private String accountSeq;
    private String accNo;			// 계좌번호
    private String bankCodeStd;		// 금융기관코드
    private String balanceAmt;		// 잔액
    /**
     * Raw and formatted values are separate fields with independent setters, so setting balanceAmt
     * does not update balanceAmtFmt; whoever fills the object must keep each pair consistent.
     */
    private String balanceAmtFmt;	// 잔액(금액 포맷)

    private String avaliabledAmtFmt; //	출금가능 금액(금액 포맷)
    /**
     * Nothing here ties the amounts to this flag; they can be read whatever value it holds.
     */
    private String inqrSucYn;		// 조회 성공 여부
    private String avaliabledAmt;	// 출금가능 금액

    public String getAccountSeq() {
        return accountSeq;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getAvaliabledAmtFmt() {
        return avaliabledAmtFmt;
    }

    public void setAvaliabledAmtFmt(String avaliabledAmtFmt) {
        this.avaliabledAmtFmt = avaliabledAmtFmt;
    }

    public String getBalanceAmt() {
        return balanceAmt;
    }

    public void setBankCodeStd(String bankCodeStd) {
        this.bankCodeStd = bankCodeStd;
    }

    public String getBankCodeStd() {
        return bankCodeStd;
    }

    public void setInqrSucYn(String inqrSucYn) {
        this.inqrSucYn = inqrSucYn;
    }

    public String getBalanceAmtFmt() {
        return balanceAmtFmt;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setBalanceAmt(String balanceAmt) {
        this.balanceAmt = balanceAmt;
    }

    public void setBalanceAmtFmt(String balanceAmtFmt) {
        this.balanceAmtFmt = balanceAmtFmt;
    }

    public String getInqrSucYn() {
        return inqrSucYn;
    }

    public String getAvaliabledAmt() {
        return avaliabledAmt;
    }

    public void setAvaliabledAmt(String avaliabledAmt) {
        this.avaliabledAmt = avaliabledAmt;
    }

    public void setAccountSeq(String accountSeq) {
        this.accountSeq = accountSeq;
    }
}
