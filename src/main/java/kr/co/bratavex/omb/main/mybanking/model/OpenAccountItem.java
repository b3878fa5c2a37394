package kr.co.bratavex.omb.main.mybanking.model;

import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;

/**
 * 나의 뱅킹 화면에 표시하는 보유(개설) 계좌 한 건
 */
public class OpenAccountItem {

    private String accNo;           // 계좌번호
    private String fullAccNo;       // 전체(형식) 계좌번호
    private String accAlias;        // 계좌 별칭
    private String accNm;           // 계좌(상품)명
    private String accBal;          // 잔액
    private String trnfStopYn;      // 이체 중지 여부
    public String transAbleYn;      // 이체 가능 여부
    private String allpskbaccYn;    // 마이너스통장 여부
    private String lmtRstcAccYn;    // 한도제한 계좌 여부
    private String accGuide;        // 한도제한 안내
    private String dpstIntAmt;      // 원리금
    private String primDcd;         // 비과세 구분

    public OpenAccountItem() {
    }

    /** 나의 뱅킹 응답의 보유 예금계좌로 만든다 */
    public OpenAccountItem(HoldDpstAccList1 acc) {
        accNo = acc.getAccNo();
        fullAccNo = acc.getAccNoFmt();
        accNm = acc.getAccNm();
        accBal = acc.getAccBal();
        trnfStopYn = acc.getTrnfStopYn();
        transAbleYn = acc.getTrnfUsableYn();
        allpskbaccYn = acc.getAllPskbAccYn();
        dpstIntAmt = acc.getDpstIntAmt();
        primDcd = acc.getPrimDcd();
    }

    public String getAccNo() {
        return accNo;
    }

    public String getFullAccNo() {
        return fullAccNo;
    }

    public String getAccAlias() {
        return accAlias;
    }

    public String getAccNm() {
        return accNm;
    }

    public String getAccBal() {
        return accBal;
    }

    public String getTrnfStopYn() {
        return trnfStopYn;
    }

    public String getAllpskbaccYn() {
        return allpskbaccYn;
    }

    public String getLmtRstcAccYn() {
        return lmtRstcAccYn;
    }

    public String getAccGuide() {
        return accGuide;
    }

    public String getDpstIntAmt() {
        return dpstIntAmt;
    }

    public String getPrimDcd() {
        return primDcd;
    }

    /** 복사할 계좌번호: 형식 계좌번호 */
    public String getAccountNumber() {
        return fullAccNo == null ? "" : fullAccNo;
    }

    /** 형식 계좌번호가 없을 때 복사할 계좌번호 */
    public String getAccountNumberAlt() {
        return accNo == null ? "" : accNo;
    }
}
