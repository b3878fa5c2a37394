/*
 * A mutable carrier of twenty-five String fields, with a getter and a setter for each. The fields
 * are also public, so code may read or assign them directly, and the accessors add no checks,
 * conversion or defaults.
 */
package kr.co.bratavex.omb.api.retrofit.request;

/**
 * A new instance has every field null; only the default constructor exists.
 */
public class OcrData{
	public String faceQa;

	public String nextMenu;

	public String nftfCustNo;

	/**
	 * The amed_ and ocr_ fields come in five pairs with matching suffixes (inhb_rgst_no, isu_dt,
	 * dvg_no, enc_seq, rlnm). Each side has its own accessors, and nothing here copies or compares
	 * one against the other.
	 */
	public String amed_inhb_rgst_no;

	public String hmsl_cfm_dcd;

	/**
	 * Held as text like every field here, so callers that compare or count steps must parse it
	 * themselves; an unset value stays null.
	 */
	public String totalStep;

	public String ocr_rlnm;

	public String ocr_isu_dt;

	public String newCust;

	public String nftfAutcNo;

	public String uuid;

	public String ocr_dvg_no;

	public String grepCd;

	public String amed_isu_dt;

	public String amed_enc_seq;

	public String faceQaSor;

	public String amed_dvg_no;

	public String ocr_inhb_rgst_no;

	/**
	 * Its accessors are setInfoJson and getInfoJson, without the Enc suffix, so searches by the
	 * field name miss them.
	 */
	public String infoJsonEnc;

	public String ocr_enc_seq;

	public String currentStep;

	public String amed_rlnm;

	public String nftfTrxNo;

	public String trxDcd;

	/**
	 * A String rather than a boolean, and this class places no limit on what it holds.
	 */
	public String ocr_amed_retry_yn;

	/**
	 * The accessors for nftfAutcNo are lowercase after the prefix (setNftfautcno, getNftfautcno),
	 * unlike the field. The same holds for nftfCustNo with setNftfcustno and getNftfcustno.
	 */
	public void setNftfautcno(String nftfAutcNo){
		this.nftfAutcNo = nftfAutcNo;
	}

	public void setOcr_dvg_no(String ocr_dvg_no){
		this.ocr_dvg_no = ocr_dvg_no;
	}

	public String getOcr_inhb_rgst_no(){
		return ocr_inhb_rgst_no;
	}

	public void setNextMenu(String nextMenu){
		this.nextMenu = nextMenu;
	}

	public void setUuid(String uuid){
		this.uuid = uuid;
	}

	public String getFaceQa(){
		return faceQa;
	}

	public void setHmsl_cfm_dcd(String hmsl_cfm_dcd){
		this.hmsl_cfm_dcd = hmsl_cfm_dcd;
	}

	public void setAmed_inhb_rgst_no(String amed_inhb_rgst_no){
		this.amed_inhb_rgst_no = amed_inhb_rgst_no;
	}

	public void setTrxDcd(String trxDcd){
		this.trxDcd = trxDcd;
	}

	public void setOcr_amed_retry_yn(String ocr_amed_retry_yn){
		this.ocr_amed_retry_yn = ocr_amed_retry_yn;
	}

	public String getNftfautcno(){
		return nftfAutcNo;
	}

	public String getFaceQaSor(){
		return faceQaSor;
	}

	public String getOcr_dvg_no(){
		return ocr_dvg_no;
	}

	public String getOcr_isu_dt(){
		return ocr_isu_dt;
	}

	public void setNftfTrxNo(String nftfTrxNo){
		this.nftfTrxNo = nftfTrxNo;
	}

	public String getGrepCd(){
		return grepCd;
	}

	public void setCurrentStep(String currentStep){
		this.currentStep = currentStep;
	}

	public void setFaceQaSor(String faceQaSor){
		this.faceQaSor = faceQaSor;
	}

	public void setOcr_inhb_rgst_no(String ocr_inhb_rgst_no){
		this.ocr_inhb_rgst_no = ocr_inhb_rgst_no;
	}

	public void setTotalStep(String totalStep){
		this.totalStep = totalStep;
	}

	public String getUuid(){
		return uuid;
	}

	public void setGrepCd(String grepCd){
		this.grepCd = grepCd;
	}

	public void setAmed_isu_dt(String amed_isu_dt){
		this.amed_isu_dt = amed_isu_dt;
	}

	public String getAmed_rlnm(){
		return amed_rlnm;
	}

	public void setOcr_rlnm(String ocr_rlnm){
		this.ocr_rlnm = ocr_rlnm;
	}

	public String getTotalStep(){
		return totalStep;
	}

	public String getAmed_isu_dt(){
		return amed_isu_dt;
	}

	public void setFaceQa(String faceQa){
		this.faceQa = faceQa;
	}

	public String getTrxDcd(){
		return trxDcd;
	}

	/**
	 * Writes infoJsonEnc and stores the value as given; no encoding is done here.
	 */
	public void setInfoJson(String infoJsonEnc){
		this.infoJsonEnc = infoJsonEnc;
	}

	public void setOcr_isu_dt(String ocr_isu_dt){
		this.ocr_isu_dt = ocr_isu_dt;
	}

	public void setNftfcustno(String nftfCustNo){
		this.nftfCustNo = nftfCustNo;
	}

	public String getAmed_dvg_no(){
		return amed_dvg_no;
	}

	public String getOcr_enc_seq(){
		return ocr_enc_seq;
	}

	public String getHmsl_cfm_dcd(){
		return hmsl_cfm_dcd;
	}

	public String getAmed_inhb_rgst_no(){
		return amed_inhb_rgst_no;
	}

	public String getNftfcustno(){
		return nftfCustNo;
	}

	public void setOcr_enc_seq(String ocr_enc_seq){
		this.ocr_enc_seq = ocr_enc_seq;
	}

	public void setNewCust(String newCust){
		this.newCust = newCust;
	}

	public void setAmed_enc_seq(String amed_enc_seq){
		this.amed_enc_seq = amed_enc_seq;
	}

	public String getInfoJson(){
		return infoJsonEnc;
	}

	public String getNewCust(){
		return newCust;
	}

	public String getAmed_enc_seq(){
		return amed_enc_seq;
	}

	public String getOcr_rlnm(){
		return ocr_rlnm;
	}

	public String getCurrentStep(){
		return currentStep;
	}

	public void setAmed_rlnm(String amed_rlnm){
		this.amed_rlnm = amed_rlnm;
	}

	public String getNextMenu(){
		return nextMenu;
	}

	public void setAmed_dvg_no(String amed_dvg_no){
		this.amed_dvg_no = amed_dvg_no;
	}

	public String getOcr_amed_retry_yn(){
		return ocr_amed_retry_yn;
	}

	public String getNftfTrxNo(){
		return nftfTrxNo;
	}
}
