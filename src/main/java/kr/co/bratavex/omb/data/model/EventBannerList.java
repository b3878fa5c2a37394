package kr.co.bratavex.omb.data.model;

import com.ai.ui.AppUtils;
import com.google.gson.annotations.SerializedName;

/**
 * 이벤트 배너 정보 데이터
 */
public class EventBannerList {

  /**
   * Gson maps each JSON key to its field through SerializedName. The Java names may change, but
   * the annotation values must match the payload keys exactly.
   */
  @SerializedName("SEQ")
  public String seq;
  @SerializedName("BNR_ID")
  public String bnr_id;
  @SerializedName("BNR_NM")
  public String bnr_nm;
  @SerializedName("IMAGE_PATH")
  public String image_path;
  @SerializedName("OUMK_END_DAY")
  public String oumk_end_day;
  @SerializedName("LNK_PAGE_PATH")
  public String lnk_page_path;
  @SerializedName("LNK_PAGE_CONT")
  public String lnk_page_cont;
  @SerializedName("IMAGE_NM")
  public String image_nm;
  @SerializedName("LOC_AREA_DS")
  public String loc_area_ds;
  /**
   * The key spelling WIDHT_SIZ must stay as written, or this field will no longer be filled.
   */
  @SerializedName("WIDHT_SIZ")
  public String widht_siz;

  public String getLnk_page_path() {
    // Decodes on every call while the field keeps the raw text. Reading lnk_page_path directly
    // skips the decoding.
    return AppUtils.urlDecode(lnk_page_path); // 주소값 디코더
  }

  public String getLnk_page_cont() {
    return AppUtils.urlDecode(lnk_page_cont); // 파라미터 디코더
  }

  // XOR decoding from the end of the string, alternating keys 0x30 and 0x3d
  public static String decodeString(Object argObj){
    String	strArg	=	(String)argObj;
    StringBuilder sb=new StringBuilder(strArg);

    int iTemp;
    int iCont;

    // For length 2, index 1 gets 0x30 and index 0 gets 0x3d.
    for(iCont=(strArg.length()-1); iCont>=0; iCont--){
      iTemp=sb.charAt(iCont);
      sb.setCharAt(iCont, (char)(iTemp^0x30));
      iCont--;

      if(iCont<0)
        break;

      iTemp=sb.charAt(iCont);
      sb.setCharAt(iCont, (char)(iTemp^0x3d));
    }
    return	sb.toString();
  }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String decodeXor(Object value) {
        return decodeString(value);
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String unmaskString(Object value) {
        return decodeString(value);
    }
}
