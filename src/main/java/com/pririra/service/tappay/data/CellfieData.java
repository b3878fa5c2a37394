/*
 * Holds the values of one card payment as plain mutable fields: store, card, amounts, approval,
 * order and extra data. Every accessor carries an In prefix whatever the field is called. No
 * accessor validates, converts or cross-checks values, so callers must keep the amounts consistent
 * with one another. No constructor is declared, so every field starts null except prod, which
 * starts false.
 */
package com.pririra.service.tappay.data;

public class CellfieData {
    private String storeNum;    			/* 가맹점 번호 */
    private String	cardNum;     			/* 카드 CERT NO */
    private String expiredDate;     		/* 카드 유효 기간 */
    /**
     * Amounts are boxed Integers, so an unset one reads back as null, and unboxing it in
     * arithmetic throws NullPointerException.
     */
    private Integer totalAmount;     		/* 총거래금액  */
    private Integer inTax;      			/* 세금  */
    private Integer inSvc;      			/* 봉사료  */
    private Integer inVat;          		/* 부가세  */
    private Integer inSupply;      			/* 공급가  */
    private Integer payType;     			/* 결제방법  */
    private Integer inInstallment;     		/* 할부  */
    private String approvalDate;     		/* 승인일자 */
    private String approvalNum;      		/* 승인번호  */
    private String storeName;      			/* 가맹점이름  */
    private String addInfo1;      			/* 추가필드1  */
    private String addInfo2;      			/* 추가필드2  */
    private String addInfo3;      			/* 추가필드3  */
    private String orderId; 				/* ORDER ID  */
    private String storeCatId; 				/* 가맹점사업자번호  */
    private Integer entryMode;
    private String		cerInfo;
    /**
     * Being primitive, this reads false until setInProd is called, unlike the other fields, which
     * read null.
     */
    private boolean prod;

    /**
     * The expiry string is stored exactly as given; its format is never checked here.
     */
    public void setInExpiredDate(String expiredDate) {
		this.expiredDate = expiredDate;
	}

	public boolean isInProd() {
		return prod;
	}

	/**
	 * The parameter name differs from the field, but only approvalDate is set, and the string is
	 * kept unchanged.
	 */
	public void setInApprovalDate(String  accTime) {
		this.approvalDate = accTime;
	}

	public String getInStoreCatId() {
		return storeCatId;
	}

	public Integer getInPayType() {
		return payType;
	}

	public String getInApprovalDate() {
		return approvalDate;
	}

	public void setInInstallment(Integer installment) {
		this.inInstallment = installment;
	}

	public void setInAddInfo3(String addInfo3) {
		this.addInfo3 = addInfo3;
	}

	public void setInTax(Integer tax) {
		this.inTax = tax;
	}

	public String getInAddInfo1() {
		return addInfo1;
	}

	public Integer getInTotalAmount() {
		return totalAmount;
	}

	public Integer getInVat() {
		return inVat;
	}

	public void setInSvc(Integer svc) {
		this.inSvc = svc;
	}

	public String getInAddInfo3() {
		return addInfo3;
	}

	public void setInProd(boolean prod) {
		this.prod = prod;
	}

	public void setInStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setInStoreNum(String storeNum) {
		this.storeNum = storeNum;
	}

	public void setInAddInfo2(String addInfo2) {
		this.addInfo2 = addInfo2;
	}

	/**
	 * Any Integer is accepted, including null, since nothing here limits payType to known values.
	 */
	public void setInPayType(Integer payType) {
		this.payType = payType;
	}

	public String getInCardNum() {
		return cardNum;
	}

	public String getInStoreNum() {
		return storeNum;
	}

	public Integer getInEntryMode() {
		return entryMode;
	}

	public void setInCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public Integer getInSupply() {
		return inSupply;
	}

	public void setInAddInfo1(String addInfo1) {
		this.addInfo1 = addInfo1;
	}

	public void setInVat(Integer vat) {
		this.inVat = vat;
	}



	public void setInOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getInExpiredDate() {
		return expiredDate;
	}

	public void setInStoreCatId(String storeCatId) {
		this.storeCatId = storeCatId;
	}

	public Integer getInSvc() {
		return inSvc;
	}

	public Integer getInTax() {
		return inTax;
	}

	public String getInCerInfo() {
		return cerInfo;
	}

	public void setInCerInfo(String cerInfo) {
		this.cerInfo = cerInfo;
	}

	/**
	 * The total is stored as given and is never recomputed from tax, service, VAT or supply, so
	 * changing those afterwards leaves it unchanged.
	 */
	public void setInTotalAmount(Integer totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getInApprovalNum() {
		return approvalNum;
	}

	/**
	 * This returns null if setInInstallment was never called, so callers must treat a missing
	 * installment themselves.
	 */
	public Integer getInInstallment() {
		return inInstallment;
	}

	public String getInStoreName() {
		return storeName;
	}

	public void setInSupply(Integer supply) {
		this.inSupply = supply;
	}

	public void setInEntryMode(Integer entryMode) {
		this.entryMode = entryMode;
	}

	public void setInApprovalNum(String approvalNum) {
		this.approvalNum = approvalNum;
	}

	public String getInAddInfo2() {
		return this.addInfo2;
	}

	public String getInOrderId() {
		return this.orderId;
	}
}
