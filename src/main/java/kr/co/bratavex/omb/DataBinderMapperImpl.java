/*
 * Maps Android layout resource ids and view tags to data-binding classes. A layout id first passes
 * through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a small local constant. getDataBinder
 * then reads the root view's tag and uses that constant and tag to build the matching binding
 * class. It throws when the tag is missing or does not match. getLayoutId and convertBrIdToString
 * answer reverse lookups from two nested tables, each filled only when its nested class is first
 * touched. collectDependencies hands back one further mapper from the androidx base adapters
 * package, which the data-binding runtime can consult alongside this one.
 */
package kr.co.bratavex.omb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.ui.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.bratavex.omb.api.retrofit.response.ResCommon;
import kr.co.bratavex.omb.data.welboard.DebtInfo;
import kr.co.bratavex.omb.data.welboard.MdsCopnInfo;
import kr.co.bratavex.omb.databinding.ActivityAutoLogoutBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityCameraBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityCameraPreviewPortBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityCertCompletedBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityCertExportBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityCertImportBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityCertListBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityFingerprintLoginBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityFingerprintSetBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityFingerprintSignBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityIntroBindingH320dpImpl;
import kr.co.bratavex.omb.databinding.ActivityIntroBindingH600dpImpl;
import kr.co.bratavex.omb.databinding.ActivityIntroBindingH720dpImpl;
import kr.co.bratavex.omb.databinding.ActivityIntroBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityLiveimgCameraBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityLiveimgResultBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityLiveimgStartBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityMainBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityMtransKeyBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityMydataMainBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityMydataTestBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityNewResultRecogBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityPatternLoginBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityPatternSetBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityPatternSignBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityPayLoginBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityPdfViewerBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityPermissionBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityPinRegBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityQrScanBindingImpl;
import kr.co.bratavex.omb.databinding.ActivitySelectServerUrlBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityTranswebBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityWebBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityWebExtBindingImpl;
import kr.co.bratavex.omb.databinding.ActivityWebsentbeBindingImpl;
import kr.co.bratavex.omb.databinding.BottomSheetArsAgreeBindingImpl;
import kr.co.bratavex.omb.databinding.BottomSheetCertProcessInfoBindingImpl;
import kr.co.bratavex.omb.databinding.BottomSheetFakefinderAgreeBindingImpl;
import kr.co.bratavex.omb.databinding.BottomSheetLiveimageBindingImpl;
import kr.co.bratavex.omb.databinding.BottomSheetPayLoginFingerprintBindingImpl;
import kr.co.bratavex.omb.databinding.BottomSheetPayLoginPatternBindingImpl;
import kr.co.bratavex.omb.databinding.BottomSheetSelectLoginMethodBindingImpl;
import kr.co.bratavex.omb.databinding.BottomSheetSelectServiceBindingImpl;
import kr.co.bratavex.omb.databinding.DialogEventBindingImpl;
import kr.co.bratavex.omb.databinding.DialogQuavifenBindingImpl;
import kr.co.bratavex.omb.databinding.FragmentFingerprientBindingImpl;
import kr.co.bratavex.omb.databinding.FragmentGuideBindingImpl;
import kr.co.bratavex.omb.databinding.FragmentHomeBindingImpl;
import kr.co.bratavex.omb.databinding.FragmentLiveimgCameraBindingImpl;
import kr.co.bratavex.omb.databinding.FragmentMybankingBindingImpl;
import kr.co.bratavex.omb.databinding.FragmentMydataHomeBindingImpl;
import kr.co.bratavex.omb.databinding.FragmentPatternBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutAssetsBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutCreditCheckBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutDialogBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutExpirationAssestBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutHomeCouponBoxBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutHomeEmptyBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutHomeEventBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutHomeFloorBannerBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutHomeLoanGuideBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutHomeMinusAccountBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutHomeMyfinanceBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutHomeNewsBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutHomePersonMsgAllBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutHomePersonMsgBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutHomePrdRecommBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutHomeQuickBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutHomeThisYearInterestBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutHomeTitleLogoutBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutInterestRemissionBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutMileageBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutMyBankingBannerBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutMyBankingCardsOpenBankingAddBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutMyBankingEmptyAccountBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutMyBankingEmptyCardsBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutMyBankingTapBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutMyLiabilitiesBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutMyWelboardTabFavMenuBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutMybankingAccountAddBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutMybankingAccountBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutMybankingAccountContentBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutMybankingInstallmentContentBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutMybankingLongPressTransferBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutOutcomeStateBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutToolbarBindingImpl;
import kr.co.bratavex.omb.databinding.LayoutToolbarHomeBindingImpl;
import kr.co.bratavex.omb.databinding.MybankingProductMsgBindingImpl;
import kr.co.bratavex.omb.databinding.RowAssetsMaturityBindingImpl;
import kr.co.bratavex.omb.databinding.RowEmptyLoanBindingImpl;
import kr.co.bratavex.omb.databinding.RowEmptyLoanPermsgBindingImpl;
import kr.co.bratavex.omb.databinding.RowHomeMinusAccountBindingImpl;
import kr.co.bratavex.omb.databinding.RowHomeMyfinanceBindingImpl;
import kr.co.bratavex.omb.databinding.RowHomeMyfinanceOpenAccountBindingImpl;
import kr.co.bratavex.omb.databinding.RowHomePrdRecommBindingImpl;
import kr.co.bratavex.omb.databinding.RowHomeTitleLoginedBindingImpl;
import kr.co.bratavex.omb.databinding.RowInterestRateCompareBindingImpl;
import kr.co.bratavex.omb.databinding.RowOutcomeDayStateBindingImpl;
import kr.co.bratavex.omb.databinding.RowRepaymentScheduleBindingImpl;
import kr.co.bratavex.omb.databinding.ToastDesignBindingImpl;
import kr.co.bratavex.omb.databinding.TranskeyUserEditboxBindingImpl;
import kr.co.bratavex.omb.databinding.WebFragmentBindingImpl;
import kr.co.bratavex.omb.databinding.WebTransfragmentBindingImpl;

/**
 * The class holds no instance state: every table is static and filled once during class
 * initialization, so later lookups only read. Adding a layout means adding several pieces
 * together: a positive constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view
 * getDataBinder, an import of the binding class and an entry in InnerLayoutIdLookup. Without the
 * put, getDataBinder returns null for that layout. Without the case, control leaves the switch and
 * also returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout keys start at 1, not 0, because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder treats any value that is not above 0 as a layout it does not handle. A constant
   * of 0 would make its layout indistinguishable from an unknown resource id.
   */
  private static final int LAYOUT_ACTIVITYAUTOLOGOUT = 1;

  /**
   * The values run from 1 to 100 without gaps. They only need to be distinct and positive, because
   * they serve solely as switch labels and as values stored in the lookup table. Two equal values
   * would give duplicate case labels, and the switch would not compile.
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 2;

  private static final int LAYOUT_ACTIVITYCAMERAPREVIEWPORT = 3;

  private static final int LAYOUT_ACTIVITYCERTCOMPLETED = 4;

  private static final int LAYOUT_ACTIVITYCERTEXPORT = 5;

  private static final int LAYOUT_ACTIVITYCERTIMPORT = 6;

  private static final int LAYOUT_ACTIVITYCERTLIST = 7;

  private static final int LAYOUT_ACTIVITYFINGERPRINTLOGIN = 8;

  private static final int LAYOUT_ACTIVITYFINGERPRINTSET = 9;

  private static final int LAYOUT_ACTIVITYFINGERPRINTSIGN = 10;

  /**
   * One key serves every size variant of activity_intro. The resource id is the same for all of
   * them, so the choice among the four intro binding classes is made later from the view tag, not
   * from this number.
   */
  private static final int LAYOUT_ACTIVITYINTRO = 11;

  private static final int LAYOUT_ACTIVITYLIVEIMGCAMERA = 12;

  private static final int LAYOUT_ACTIVITYLIVEIMGRESULT = 13;

  private static final int LAYOUT_ACTIVITYLIVEIMGSTART = 14;

  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYMTRANSKEY = 16;

  private static final int LAYOUT_ACTIVITYMYDATAMAIN = 17;

  private static final int LAYOUT_ACTIVITYMYDATATEST = 18;

  private static final int LAYOUT_ACTIVITYNEWRESULTRECOG = 19;

  private static final int LAYOUT_ACTIVITYPATTERNLOGIN = 20;

  private static final int LAYOUT_ACTIVITYPATTERNSET = 21;

  private static final int LAYOUT_ACTIVITYPATTERNSIGN = 22;

  /**
   * The pay-login activity has its own key here, separate from the two bottom-sheet pay-login
   * layouts further down. Each resource name gets exactly one constant, whatever the names share.
   */
  private static final int LAYOUT_ACTIVITYPAYLOGIN = 23;

  private static final int LAYOUT_ACTIVITYPDFVIEWER = 24;

  private static final int LAYOUT_ACTIVITYPERMISSION = 25;

  private static final int LAYOUT_ACTIVITYPINREG = 26;

  private static final int LAYOUT_ACTIVITYQRSCAN = 27;

  private static final int LAYOUT_ACTIVITYSELECTSERVERURL = 28;

  private static final int LAYOUT_ACTIVITYTRANSWEB = 29;

  private static final int LAYOUT_ACTIVITYWEB = 30;

  private static final int LAYOUT_ACTIVITYWEBEXT = 31;

  private static final int LAYOUT_ACTIVITYWEBSENTBE = 32;

  private static final int LAYOUT_BOTTOMSHEETARSAGREE = 33;

  private static final int LAYOUT_BOTTOMSHEETCERTPROCESSINFO = 34;

  private static final int LAYOUT_BOTTOMSHEETFAKEFINDERAGREE = 35;

  private static final int LAYOUT_BOTTOMSHEETLIVEIMAGE = 36;

  private static final int LAYOUT_BOTTOMSHEETPAYLOGINFINGERPRINT = 37;

  private static final int LAYOUT_BOTTOMSHEETPAYLOGINPATTERN = 38;

  private static final int LAYOUT_BOTTOMSHEETSELECTLOGINMETHOD = 39;

  private static final int LAYOUT_BOTTOMSHEETSELECTSERVICE = 40;

  private static final int LAYOUT_DIALOGEVENT = 41;

  /**
   * This constant is used for the dialog_quavifen layout in both the lookup table and the switch.
   * The pairing works through this constant's value alone, so its name has no effect on which
   * binding class is built.
   */
  private static final int LAYOUT_DIALOGNETFUNNEL = 42;

  private static final int LAYOUT_FRAGMENTFINGERPRIENT = 43;

  private static final int LAYOUT_FRAGMENTGUIDE = 44;

  private static final int LAYOUT_FRAGMENTHOME = 45;

  private static final int LAYOUT_FRAGMENTLIVEIMGCAMERA = 46;

  private static final int LAYOUT_FRAGMENTMYBANKING = 47;

  private static final int LAYOUT_FRAGMENTMYDATAHOME = 48;

  private static final int LAYOUT_FRAGMENTPATTERN = 49;

  /**
   * Keys 50 through 82 cover the resources whose names begin with layout_. Their numbering, like
   * that of every other block, carries no meaning beyond uniqueness.
   */
  private static final int LAYOUT_LAYOUTASSETS = 50;

  private static final int LAYOUT_LAYOUTCREDITCHECK = 51;

  private static final int LAYOUT_LAYOUTDIALOG = 52;

  private static final int LAYOUT_LAYOUTEXPIRATIONASSEST = 53;

  private static final int LAYOUT_LAYOUTHOMECOUPONBOX = 54;

  private static final int LAYOUT_LAYOUTHOMEEMPTY = 55;

  private static final int LAYOUT_LAYOUTHOMEEVENT = 56;

  private static final int LAYOUT_LAYOUTHOMEFLOORBANNER = 57;

  private static final int LAYOUT_LAYOUTHOMELOANGUIDE = 58;

  private static final int LAYOUT_LAYOUTHOMEMINUSACCOUNT = 59;

  private static final int LAYOUT_LAYOUTHOMEMYFINANCE = 60;

  private static final int LAYOUT_LAYOUTHOMENEWS = 61;

  private static final int LAYOUT_LAYOUTHOMEPERSONMSG = 62;

  private static final int LAYOUT_LAYOUTHOMEPERSONMSGALL = 63;

  private static final int LAYOUT_LAYOUTHOMEPRDRECOMM = 64;

  private static final int LAYOUT_LAYOUTHOMEQUICK = 65;

  private static final int LAYOUT_LAYOUTHOMETHISYEARINTEREST = 66;

  private static final int LAYOUT_LAYOUTHOMETITLELOGOUT = 67;

  private static final int LAYOUT_LAYOUTINTERESTREMISSION = 68;

  private static final int LAYOUT_LAYOUTMILEAGE = 69;

  private static final int LAYOUT_LAYOUTMYBANKINGBANNER = 70;

  private static final int LAYOUT_LAYOUTMYBANKINGCARDSOPENBANKINGADD = 71;

  private static final int LAYOUT_LAYOUTMYBANKINGEMPTYACCOUNT = 72;

  private static final int LAYOUT_LAYOUTMYBANKINGEMPTYCARDS = 73;

  private static final int LAYOUT_LAYOUTMYBANKINGTAP = 74;

  private static final int LAYOUT_LAYOUTMYLIABILITIES = 75;

  /**
   * This value comes before the mybanking constants because the numbering follows resource names
   * in character order. The underscore after layout_my sorts ahead of the letter b. The order
   * affects nothing at run time.
   */
  private static final int LAYOUT_LAYOUTMYWELBOARDTABFAVMENU = 76;

  private static final int LAYOUT_LAYOUTMYBANKINGACCOUNT = 77;

  private static final int LAYOUT_LAYOUTMYBANKINGACCOUNTADD = 78;

  private static final int LAYOUT_LAYOUTMYBANKINGACCOUNTCONTENT = 79;

  private static final int LAYOUT_LAYOUTMYBANKINGINSTALLMENTCONTENT = 80;

  private static final int LAYOUT_LAYOUTMYBANKINGLONGPRESSTRANSFER = 81;

  private static final int LAYOUT_LAYOUTOUTCOMESTATE = 82;

  private static final int LAYOUT_LAYOUTTOOLBAR = 83;

  private static final int LAYOUT_LAYOUTTOOLBARHOME = 84;

  private static final int LAYOUT_MYBANKINGPRODUCTMSG = 85;

  private static final int LAYOUT_ROWASSETSMATURITY = 86;

  private static final int LAYOUT_ROWEMPTYLOAN = 87;

  private static final int LAYOUT_ROWEMPTYLOANPERMSG = 88;

  private static final int LAYOUT_ROWHOMEMINUSACCOUNT = 89;

  private static final int LAYOUT_ROWHOMEMYFINANCE = 90;

  private static final int LAYOUT_ROWHOMEMYFINANCEOPENACCOUNT = 91;

  private static final int LAYOUT_ROWHOMEPRDRECOMM = 92;

  private static final int LAYOUT_ROWHOMETITLELOGINED = 93;

  private static final int LAYOUT_ROWINTERESTRATECOMPARE = 94;

  private static final int LAYOUT_ROWOUTCOMEDAYSTATE = 95;

  private static final int LAYOUT_ROWREPAYMENTSCHEDULE = 96;

  private static final int LAYOUT_TOASTDESIGN = 97;

  private static final int LAYOUT_TRANSKEYUSEREDITBOX = 98;

  private static final int LAYOUT_WEBFRAGMENT = 99;

  /**
   * The highest key equals the initial capacity of 100 given to INTERNAL_LAYOUT_ID_LOOKUP, so that
   * table is sized for one entry per constant.
   */
  private static final int LAYOUT_WEBTRANSFRAGMENT = 100;

  /**
   * Translates a framework id from R.layout into one of the local constants above, so
   * getDataBinder can switch on a small known value instead of the resource id. An id with no
   * entry reads back as 0, the default that SparseIntArray.get uses for missing keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(100);

  static {
    // Static initializers run in source order, so the array declared just above already exists
    // when these puts execute. Each put keys the framework id to its local constant. A second put
    // with the same resource id would silently replace the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_auto_logout, LAYOUT_ACTIVITYAUTOLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_camera_preview_port, LAYOUT_ACTIVITYCAMERAPREVIEWPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_cert_completed, LAYOUT_ACTIVITYCERTCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_cert_export, LAYOUT_ACTIVITYCERTEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_cert_import, LAYOUT_ACTIVITYCERTIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_cert_list, LAYOUT_ACTIVITYCERTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_fingerprint_login, LAYOUT_ACTIVITYFINGERPRINTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_fingerprint_set, LAYOUT_ACTIVITYFINGERPRINTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_fingerprint_sign, LAYOUT_ACTIVITYFINGERPRINTSIGN);
    // activity_intro gets a single entry even though getDataBinder accepts four tags for it,
    // because all of them share this resource id. InnerLayoutIdLookup, by contrast, holds four
    // entries that point at this one id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_liveimg_camera, LAYOUT_ACTIVITYLIVEIMGCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_liveimg_result, LAYOUT_ACTIVITYLIVEIMGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_liveimg_start, LAYOUT_ACTIVITYLIVEIMGSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_mtrans_key, LAYOUT_ACTIVITYMTRANSKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_mydata_main, LAYOUT_ACTIVITYMYDATAMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_mydata_test, LAYOUT_ACTIVITYMYDATATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_new_result_recog, LAYOUT_ACTIVITYNEWRESULTRECOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_pattern_login, LAYOUT_ACTIVITYPATTERNLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_pattern_set, LAYOUT_ACTIVITYPATTERNSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_pattern_sign, LAYOUT_ACTIVITYPATTERNSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_pay_login, LAYOUT_ACTIVITYPAYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_pin_reg, LAYOUT_ACTIVITYPINREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_qr_scan, LAYOUT_ACTIVITYQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_select_server_url, LAYOUT_ACTIVITYSELECTSERVERURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_transweb, LAYOUT_ACTIVITYTRANSWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_web_ext, LAYOUT_ACTIVITYWEBEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.activity_websentbe, LAYOUT_ACTIVITYWEBSENTBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.bottom_sheet_ars_agree, LAYOUT_BOTTOMSHEETARSAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.bottom_sheet_cert_process_info, LAYOUT_BOTTOMSHEETCERTPROCESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.bottom_sheet_fakefinder_agree, LAYOUT_BOTTOMSHEETFAKEFINDERAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.bottom_sheet_liveimage, LAYOUT_BOTTOMSHEETLIVEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.bottom_sheet_pay_login_fingerprint, LAYOUT_BOTTOMSHEETPAYLOGINFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.bottom_sheet_pay_login_pattern, LAYOUT_BOTTOMSHEETPAYLOGINPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.bottom_sheet_select_login_method, LAYOUT_BOTTOMSHEETSELECTLOGINMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.bottom_sheet_select_service, LAYOUT_BOTTOMSHEETSELECTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.dialog_event, LAYOUT_DIALOGEVENT);
    // Pairs the dialog_quavifen resource with LAYOUT_DIALOGNETFUNNEL. The case for that constant
    // is the one that builds DialogQuavifenBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.dialog_quavifen, LAYOUT_DIALOGNETFUNNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.fragment_fingerprient, LAYOUT_FRAGMENTFINGERPRIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.fragment_liveimg_camera, LAYOUT_FRAGMENTLIVEIMGCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.fragment_mybanking, LAYOUT_FRAGMENTMYBANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.fragment_mydata_home, LAYOUT_FRAGMENTMYDATAHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.fragment_pattern, LAYOUT_FRAGMENTPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_assets, LAYOUT_LAYOUTASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_credit_check, LAYOUT_LAYOUTCREDITCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_dialog, LAYOUT_LAYOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_expiration_assest, LAYOUT_LAYOUTEXPIRATIONASSEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_home_coupon_box, LAYOUT_LAYOUTHOMECOUPONBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_home_empty, LAYOUT_LAYOUTHOMEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_home_event, LAYOUT_LAYOUTHOMEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_home_floor_banner, LAYOUT_LAYOUTHOMEFLOORBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_home_loan_guide, LAYOUT_LAYOUTHOMELOANGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_home_minus_account, LAYOUT_LAYOUTHOMEMINUSACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_home_myfinance, LAYOUT_LAYOUTHOMEMYFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_home_news, LAYOUT_LAYOUTHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_home_person_msg, LAYOUT_LAYOUTHOMEPERSONMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_home_person_msg_all, LAYOUT_LAYOUTHOMEPERSONMSGALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_home_prd_recomm, LAYOUT_LAYOUTHOMEPRDRECOMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_home_quick, LAYOUT_LAYOUTHOMEQUICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_home_this_year_interest, LAYOUT_LAYOUTHOMETHISYEARINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_home_title_logout, LAYOUT_LAYOUTHOMETITLELOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_interest_remission, LAYOUT_LAYOUTINTERESTREMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_mileage, LAYOUT_LAYOUTMILEAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_my_banking_banner, LAYOUT_LAYOUTMYBANKINGBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_my_banking_cards_open_banking_add, LAYOUT_LAYOUTMYBANKINGCARDSOPENBANKINGADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_my_banking_empty_account, LAYOUT_LAYOUTMYBANKINGEMPTYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_my_banking_empty_cards, LAYOUT_LAYOUTMYBANKINGEMPTYCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_my_banking_tap, LAYOUT_LAYOUTMYBANKINGTAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_my_liabilities, LAYOUT_LAYOUTMYLIABILITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_my_welboard_tab_fav_menu, LAYOUT_LAYOUTMYWELBOARDTABFAVMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_mybanking_account, LAYOUT_LAYOUTMYBANKINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_mybanking_account_add, LAYOUT_LAYOUTMYBANKINGACCOUNTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_mybanking_account_content, LAYOUT_LAYOUTMYBANKINGACCOUNTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_mybanking_installment_content, LAYOUT_LAYOUTMYBANKINGINSTALLMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_mybanking_long_press_transfer, LAYOUT_LAYOUTMYBANKINGLONGPRESSTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_outcome_state, LAYOUT_LAYOUTOUTCOMESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.layout_toolbar_home, LAYOUT_LAYOUTTOOLBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.mybanking_product_msg, LAYOUT_MYBANKINGPRODUCTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.row_assets_maturity, LAYOUT_ROWASSETSMATURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.row_empty_loan, LAYOUT_ROWEMPTYLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.row_empty_loan_permsg, LAYOUT_ROWEMPTYLOANPERMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.row_home_minus_account, LAYOUT_ROWHOMEMINUSACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.row_home_myfinance, LAYOUT_ROWHOMEMYFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.row_home_myfinance_open_account, LAYOUT_ROWHOMEMYFINANCEOPENACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.row_home_prd_recomm, LAYOUT_ROWHOMEPRDRECOMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.row_home_title_logined, LAYOUT_ROWHOMETITLELOGINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.row_interest_rate_compare, LAYOUT_ROWINTERESTRATECOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.row_outcome_day_state, LAYOUT_ROWOUTCOMEDAYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.row_repayment_schedule, LAYOUT_ROWREPAYMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.toast_design, LAYOUT_TOASTDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.transkey_user_editbox, LAYOUT_TRANSKEYUSEREDITBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.web_fragment, LAYOUT_WEBFRAGMENT);
    // This is the last of 100 puts, one for each constant from 1 to 100, so every local key has
    // exactly one resource id mapped to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.bratavex.omb.R.layout.web_transfragment, LAYOUT_WEBTRANSFRAGMENT);
  }

  /**
   * Builds the binding object for a single inflated root view. It translates layoutId to a local
   * key and returns null if the key is 0. Otherwise it requires a non-null tag, and the key picks
   * a case whose tag comparison chooses the concrete class. For example, given
   * R.layout.activity_main and a view tagged layout/activity_main_0, the lookup yields 15. The
   * case for 15 compares equal and returns a new ActivityMainBindingImpl wrapping that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put. That is how layouts this table
    // does not list are recognised.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive keys are handled. For 0 the method skips the tag check entirely and returns
    // null, so an untagged view of an unknown layout does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every comparison below. It is typed as Object because a
      // View tag can hold any object, and only an equal String can match.
      final Object tag = view.getTag();
      // A mapped layout whose root carries no tag cannot be matched to any class. It therefore
      // fails with an unchecked exception instead of returning null, which a caller could read as
      // layout not handled.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, and none falls through to the next
      // label. The trailing return null is reached from inside this switch only when a key in the
      // table has no case of its own.
      switch(localizedLayoutId) {
        // Every case has the same shape. It compares the tag against the one string this layout's
        // root should carry, constructs the matching binding class with the caller's component and
        // view, and otherwise throws.
        case  LAYOUT_ACTIVITYAUTOLOGOUT: {
          // The string literal is the receiver of equals, so a tag of another type simply compares
          // unequal instead of failing a cast. Null was already rejected above.
          if ("layout/activity_auto_logout_0".equals(tag)) {
            // A fresh binding is constructed on every call. This mapper keeps no cache, so calling
            // it twice for one view yields two distinct binding objects.
            return new ActivityAutoLogoutBindingImpl(component, view);
          }
          // The exception message embeds the received tag through string concatenation, so a
          // non-String tag appears via its toString. The message names the expected layout so that
          // a mismatch between layout id and view can be traced.
          throw new IllegalArgumentException("The tag for activity_auto_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          // The accepted tag is made of the resource folder, a slash, the layout name and a _0
          // suffix. Only the plain layout folder is accepted here, so a root tagged with any other
          // folder prefix reaches the throw below.
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERAPREVIEWPORT: {
          // activity_camera_preview_port is a separate resource name, not a folder variant of
          // activity_camera. It has its own key and its own single accepted tag, and neither case
          // accepts the other's tag.
          if ("layout/activity_camera_preview_port_0".equals(tag)) {
            return new ActivityCameraPreviewPortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_preview_port is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTCOMPLETED: {
          if ("layout/activity_cert_completed_0".equals(tag)) {
            return new ActivityCertCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cert_completed is invalid. Received: " + tag);
        }
        // Suppose the lookup and the switch ever disagree, for instance the export resource mapped
        // to the import constant. The tag comparison in the chosen case then fails and the throw
        // reports it, so a mismatch surfaces as an exception rather than as a wrong binding class.
        case  LAYOUT_ACTIVITYCERTEXPORT: {
          if ("layout/activity_cert_export_0".equals(tag)) {
            return new ActivityCertExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cert_export is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIMPORT: {
          if ("layout/activity_cert_import_0".equals(tag)) {
            return new ActivityCertImportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cert_import is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTLIST: {
          if ("layout/activity_cert_list_0".equals(tag)) {
            return new ActivityCertListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cert_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINGERPRINTLOGIN: {
          if ("layout/activity_fingerprint_login_0".equals(tag)) {
            return new ActivityFingerprintLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fingerprint_login is invalid. Received: " + tag);
        }
        // For example, a fingerprint_set layout id may arrive with a view tagged
        // layout/activity_fingerprint_login_0. Key 9 is chosen, the comparison fails, and the
        // exception message ends with that login tag.
        case  LAYOUT_ACTIVITYFINGERPRINTSET: {
          if ("layout/activity_fingerprint_set_0".equals(tag)) {
            return new ActivityFingerprintSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fingerprint_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINGERPRINTSIGN: {
          if ("layout/activity_fingerprint_sign_0".equals(tag)) {
            return new ActivityFingerprintSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fingerprint_sign is invalid. Received: " + tag);
        }
        // activity_intro is the only layout here with several accepted tags, and each tag selects
        // its own binding class.
        case  LAYOUT_ACTIVITYINTRO: {
          // The checks compare exact strings and the four tags differ, so their order does not
          // change the result. A view tagged layout-h720dp/activity_intro_0 fails the first three
          // tests and gets ActivityIntroBindingH720dpImpl.
          if ("layout-h600dp/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingH600dpImpl(component, view);
          }
          // The unqualified folder tag maps to ActivityIntroBindingImpl. It is one alternative
          // among four and does not act as a fallback, since an unmatched tag still reaches the
          // throw.
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          if ("layout-h320dp/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingH320dpImpl(component, view);
          }
          if ("layout-h720dp/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingH720dpImpl(component, view);
          }
          // Reached only when the tag equals none of the four intro strings, for example
          // layout-h480dp/activity_intro_0 or the tag of a different layout.
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        // The liveimg camera activity and the liveimg camera fragment further down differ only in
        // their name prefix. Their tags therefore differ, and each case accepts only its own.
        case  LAYOUT_ACTIVITYLIVEIMGCAMERA: {
          if ("layout/activity_liveimg_camera_0".equals(tag)) {
            return new ActivityLiveimgCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liveimg_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEIMGRESULT: {
          if ("layout/activity_liveimg_result_0".equals(tag)) {
            return new ActivityLiveimgResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liveimg_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEIMGSTART: {
          if ("layout/activity_liveimg_start_0".equals(tag)) {
            return new ActivityLiveimgStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liveimg_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // The layout name in the tag string, the key constant and the class name are spelled
        // separately. All three must change together when a layout is renamed, because a stale tag
        // string still compiles and fails only at run time.
        case  LAYOUT_ACTIVITYMTRANSKEY: {
          if ("layout/activity_mtrans_key_0".equals(tag)) {
            return new ActivityMtransKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mtrans_key is invalid. Received: " + tag);
        }
        // mydata_main and mydata_test each have a separate constant, tag and class. Neither tag is
        // accepted by the other's case.
        case  LAYOUT_ACTIVITYMYDATAMAIN: {
          if ("layout/activity_mydata_main_0".equals(tag)) {
            return new ActivityMydataMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mydata_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDATATEST: {
          if ("layout/activity_mydata_test_0".equals(tag)) {
            return new ActivityMydataTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mydata_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWRESULTRECOG: {
          if ("layout/activity_new_result_recog_0".equals(tag)) {
            return new ActivityNewResultRecogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_result_recog is invalid. Received: " + tag);
        }
        // The three pattern layouts, login, set and sign, are laid out like the three fingerprint
        // ones. Each is looked up and verified independently of the others.
        case  LAYOUT_ACTIVITYPATTERNLOGIN: {
          if ("layout/activity_pattern_login_0".equals(tag)) {
            return new ActivityPatternLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pattern_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPATTERNSET: {
          if ("layout/activity_pattern_set_0".equals(tag)) {
            return new ActivityPatternSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pattern_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPATTERNSIGN: {
          if ("layout/activity_pattern_sign_0".equals(tag)) {
            return new ActivityPatternSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pattern_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYLOGIN: {
          if ("layout/activity_pay_login_0".equals(tag)) {
            return new ActivityPayLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_login is invalid. Received: " + tag);
        }
        // The component argument is passed straight to the binding constructor. This mapper
        // neither reads it nor checks it for null, in this case or in any other.
        case  LAYOUT_ACTIVITYPDFVIEWER: {
          if ("layout/activity_pdf_viewer_0".equals(tag)) {
            return new ActivityPdfViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINREG: {
          if ("layout/activity_pin_reg_0".equals(tag)) {
            return new ActivityPinRegBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin_reg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRSCAN: {
          if ("layout/activity_qr_scan_0".equals(tag)) {
            return new ActivityQrScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSERVERURL: {
          if ("layout/activity_select_server_url_0".equals(tag)) {
            return new ActivitySelectServerUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_server_url is invalid. Received: " + tag);
        }
        // The transweb, web, web_ext and websentbe activities each accept one tag. A view inflated
        // from one of them cannot be bound under another's key, because the tags differ in the
        // layout name.
        case  LAYOUT_ACTIVITYTRANSWEB: {
          if ("layout/activity_transweb_0".equals(tag)) {
            return new ActivityTranswebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transweb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBEXT: {
          if ("layout/activity_web_ext_0".equals(tag)) {
            return new ActivityWebExtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_ext is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBSENTBE: {
          if ("layout/activity_websentbe_0".equals(tag)) {
            return new ActivityWebsentbeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_websentbe is invalid. Received: " + tag);
        }
        // Bottom-sheet layouts go through the same single-view path as activities. Nothing in this
        // mapper depends on what kind of screen hosts the inflated view.
        case  LAYOUT_BOTTOMSHEETARSAGREE: {
          if ("layout/bottom_sheet_ars_agree_0".equals(tag)) {
            return new BottomSheetArsAgreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_ars_agree is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCERTPROCESSINFO: {
          if ("layout/bottom_sheet_cert_process_info_0".equals(tag)) {
            return new BottomSheetCertProcessInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_cert_process_info is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFAKEFINDERAGREE: {
          if ("layout/bottom_sheet_fakefinder_agree_0".equals(tag)) {
            return new BottomSheetFakefinderAgreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_fakefinder_agree is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLIVEIMAGE: {
          if ("layout/bottom_sheet_liveimage_0".equals(tag)) {
            return new BottomSheetLiveimageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_liveimage is invalid. Received: " + tag);
        }
        // The two pay-login bottom sheets share a prefix, but equals compares the full tag.
        // layout/bottom_sheet_pay_login_pattern_0 can therefore never satisfy the fingerprint
        // case.
        case  LAYOUT_BOTTOMSHEETPAYLOGINFINGERPRINT: {
          if ("layout/bottom_sheet_pay_login_fingerprint_0".equals(tag)) {
            return new BottomSheetPayLoginFingerprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_pay_login_fingerprint is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPAYLOGINPATTERN: {
          if ("layout/bottom_sheet_pay_login_pattern_0".equals(tag)) {
            return new BottomSheetPayLoginPatternBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_pay_login_pattern is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSELECTLOGINMETHOD: {
          if ("layout/bottom_sheet_select_login_method_0".equals(tag)) {
            return new BottomSheetSelectLoginMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_login_method is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSELECTSERVICE: {
          if ("layout/bottom_sheet_select_service_0".equals(tag)) {
            return new BottomSheetSelectServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEVENT: {
          if ("layout/dialog_event_0".equals(tag)) {
            return new DialogEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_event is invalid. Received: " + tag);
        }
        // This case is reached with the key stored for dialog_quavifen. The tag and class it
        // checks use that resource name, so the constant's own name plays no part.
        case  LAYOUT_DIALOGNETFUNNEL: {
          if ("layout/dialog_quavifen_0".equals(tag)) {
            return new DialogQuavifenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quavifen is invalid. Received: " + tag);
        }
        // The tag must match the layout file name letter for letter, spelled exactly as here, or
        // the throw is reached.
        case  LAYOUT_FRAGMENTFINGERPRIENT: {
          if ("layout/fragment_fingerprient_0".equals(tag)) {
            return new FragmentFingerprientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fingerprient is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDE: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEIMGCAMERA: {
          if ("layout/fragment_liveimg_camera_0".equals(tag)) {
            return new FragmentLiveimgCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_liveimg_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBANKING: {
          if ("layout/fragment_mybanking_0".equals(tag)) {
            return new FragmentMybankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mybanking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYDATAHOME: {
          if ("layout/fragment_mydata_home_0".equals(tag)) {
            return new FragmentMydataHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mydata_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPATTERN: {
          if ("layout/fragment_pattern_0".equals(tag)) {
            return new FragmentPatternBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pattern is invalid. Received: " + tag);
        }
        // This case looks only at the tag of the view it is given, not at any parent or child. For
        // a layout used inside another one, the view passed in must be that layout's own root.
        case  LAYOUT_LAYOUTASSETS: {
          if ("layout/layout_assets_0".equals(tag)) {
            return new LayoutAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCREDITCHECK: {
          if ("layout/layout_credit_check_0".equals(tag)) {
            return new LayoutCreditCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_credit_check is invalid. Received: " + tag);
        }
        // layout_dialog and dialog_event are different resources despite sharing a word. They have
        // separate keys and tags, so the position of a word in the name decides the match.
        case  LAYOUT_LAYOUTDIALOG: {
          if ("layout/layout_dialog_0".equals(tag)) {
            return new LayoutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPIRATIONASSEST: {
          if ("layout/layout_expiration_assest_0".equals(tag)) {
            return new LayoutExpirationAssestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_expiration_assest is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECOUPONBOX: {
          if ("layout/layout_home_coupon_box_0".equals(tag)) {
            return new LayoutHomeCouponBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_coupon_box is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEEMPTY: {
          if ("layout/layout_home_empty_0".equals(tag)) {
            return new LayoutHomeEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEEVENT: {
          if ("layout/layout_home_event_0".equals(tag)) {
            return new LayoutHomeEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_event is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFLOORBANNER: {
          if ("layout/layout_home_floor_banner_0".equals(tag)) {
            return new LayoutHomeFloorBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_floor_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMELOANGUIDE: {
          if ("layout/layout_home_loan_guide_0".equals(tag)) {
            return new LayoutHomeLoanGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_loan_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEMINUSACCOUNT: {
          if ("layout/layout_home_minus_account_0".equals(tag)) {
            return new LayoutHomeMinusAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_minus_account is invalid. Received: " + tag);
        }
        // layout_home_myfinance, row_home_myfinance and row_home_myfinance_open_account are three
        // separate resources. Each is keyed and tag-checked on its own, and no prefix matching
        // links them.
        case  LAYOUT_LAYOUTHOMEMYFINANCE: {
          if ("layout/layout_home_myfinance_0".equals(tag)) {
            return new LayoutHomeMyfinanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_myfinance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMENEWS: {
          if ("layout/layout_home_news_0".equals(tag)) {
            return new LayoutHomeNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_news is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEPERSONMSG: {
          if ("layout/layout_home_person_msg_0".equals(tag)) {
            return new LayoutHomePersonMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_person_msg is invalid. Received: " + tag);
        }
        // The person_msg and person_msg_all tags share a prefix, but equals compares the whole
        // string. layout/layout_home_person_msg_all_0 never satisfies the shorter layout's case,
        // and the reverse also holds.
        case  LAYOUT_LAYOUTHOMEPERSONMSGALL: {
          if ("layout/layout_home_person_msg_all_0".equals(tag)) {
            return new LayoutHomePersonMsgAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_person_msg_all is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEPRDRECOMM: {
          if ("layout/layout_home_prd_recomm_0".equals(tag)) {
            return new LayoutHomePrdRecommBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_prd_recomm is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEQUICK: {
          if ("layout/layout_home_quick_0".equals(tag)) {
            return new LayoutHomeQuickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_quick is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMETHISYEARINTEREST: {
          if ("layout/layout_home_this_year_interest_0".equals(tag)) {
            return new LayoutHomeThisYearInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_this_year_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMETITLELOGOUT: {
          if ("layout/layout_home_title_logout_0".equals(tag)) {
            return new LayoutHomeTitleLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_title_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTERESTREMISSION: {
          if ("layout/layout_interest_remission_0".equals(tag)) {
            return new LayoutInterestRemissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_interest_remission is invalid. Received: " + tag);
        }
        // A wrong tag here produces a message such as: The tag for layout_mileage is invalid.
        // Received: followed by the actual tag text. That tells a maintainer which layout id was
        // passed and which view arrived.
        case  LAYOUT_LAYOUTMILEAGE: {
          if ("layout/layout_mileage_0".equals(tag)) {
            return new LayoutMileageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mileage is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYBANKINGBANNER: {
          if ("layout/layout_my_banking_banner_0".equals(tag)) {
            return new LayoutMyBankingBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_banking_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYBANKINGCARDSOPENBANKINGADD: {
          if ("layout/layout_my_banking_cards_open_banking_add_0".equals(tag)) {
            return new LayoutMyBankingCardsOpenBankingAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_banking_cards_open_banking_add is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYBANKINGEMPTYACCOUNT: {
          if ("layout/layout_my_banking_empty_account_0".equals(tag)) {
            return new LayoutMyBankingEmptyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_banking_empty_account is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYBANKINGEMPTYCARDS: {
          if ("layout/layout_my_banking_empty_cards_0".equals(tag)) {
            return new LayoutMyBankingEmptyCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_banking_empty_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYBANKINGTAP: {
          if ("layout/layout_my_banking_tap_0".equals(tag)) {
            return new LayoutMyBankingTapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_banking_tap is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYLIABILITIES: {
          if ("layout/layout_my_liabilities_0".equals(tag)) {
            return new LayoutMyLiabilitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_liabilities is invalid. Received: " + tag);
        }
        // Although its key is 76, this case could sit anywhere in the switch. Dispatch goes by
        // value, so the order of the cases has no effect on which branch runs.
        case  LAYOUT_LAYOUTMYWELBOARDTABFAVMENU: {
          if ("layout/layout_my_welboard_tab_fav_menu_0".equals(tag)) {
            return new LayoutMyWelboardTabFavMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_welboard_tab_fav_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYBANKINGACCOUNT: {
          if ("layout/layout_mybanking_account_0".equals(tag)) {
            return new LayoutMybankingAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mybanking_account is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYBANKINGACCOUNTADD: {
          if ("layout/layout_mybanking_account_add_0".equals(tag)) {
            return new LayoutMybankingAccountAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mybanking_account_add is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYBANKINGACCOUNTCONTENT: {
          if ("layout/layout_mybanking_account_content_0".equals(tag)) {
            return new LayoutMybankingAccountContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mybanking_account_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYBANKINGINSTALLMENTCONTENT: {
          if ("layout/layout_mybanking_installment_content_0".equals(tag)) {
            return new LayoutMybankingInstallmentContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mybanking_installment_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYBANKINGLONGPRESSTRANSFER: {
          if ("layout/layout_mybanking_long_press_transfer_0".equals(tag)) {
            return new LayoutMybankingLongPressTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mybanking_long_press_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOUTCOMESTATE: {
          if ("layout/layout_outcome_state_0".equals(tag)) {
            return new LayoutOutcomeStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_outcome_state is invalid. Received: " + tag);
        }
        // layout_toolbar and layout_toolbar_home are distinct resources, and only the exact tag of
        // each is accepted in its own case.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARHOME: {
          if ("layout/layout_toolbar_home_0".equals(tag)) {
            return new LayoutToolbarHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_home is invalid. Received: " + tag);
        }
        // The return type is ViewDataBinding, so callers receive this
        // MybankingProductMsgBindingImpl through that base type.
        case  LAYOUT_MYBANKINGPRODUCTMSG: {
          if ("layout/mybanking_product_msg_0".equals(tag)) {
            return new MybankingProductMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mybanking_product_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWASSETSMATURITY: {
          if ("layout/row_assets_maturity_0".equals(tag)) {
            return new RowAssetsMaturityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_assets_maturity is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEMPTYLOAN: {
          if ("layout/row_empty_loan_0".equals(tag)) {
            return new RowEmptyLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_empty_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEMPTYLOANPERMSG: {
          if ("layout/row_empty_loan_permsg_0".equals(tag)) {
            return new RowEmptyLoanPermsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_empty_loan_permsg is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMEMINUSACCOUNT: {
          if ("layout/row_home_minus_account_0".equals(tag)) {
            return new RowHomeMinusAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_minus_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMEMYFINANCE: {
          if ("layout/row_home_myfinance_0".equals(tag)) {
            return new RowHomeMyfinanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_myfinance is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMEMYFINANCEOPENACCOUNT: {
          if ("layout/row_home_myfinance_open_account_0".equals(tag)) {
            return new RowHomeMyfinanceOpenAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_myfinance_open_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMEPRDRECOMM: {
          if ("layout/row_home_prd_recomm_0".equals(tag)) {
            return new RowHomePrdRecommBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_prd_recomm is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMETITLELOGINED: {
          if ("layout/row_home_title_logined_0".equals(tag)) {
            return new RowHomeTitleLoginedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_title_logined is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINTERESTRATECOMPARE: {
          if ("layout/row_interest_rate_compare_0".equals(tag)) {
            return new RowInterestRateCompareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_interest_rate_compare is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOUTCOMEDAYSTATE: {
          if ("layout/row_outcome_day_state_0".equals(tag)) {
            return new RowOutcomeDayStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_outcome_day_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWREPAYMENTSCHEDULE: {
          if ("layout/row_repayment_schedule_0".equals(tag)) {
            return new RowRepaymentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_repayment_schedule is invalid. Received: " + tag);
        }
        // Even for toast_design the root tag is mandatory. An untagged root fails at the null
        // check before the switch is entered.
        case  LAYOUT_TOASTDESIGN: {
          if ("layout/toast_design_0".equals(tag)) {
            return new ToastDesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_design is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSKEYUSEREDITBOX: {
          if ("layout/transkey_user_editbox_0".equals(tag)) {
            return new TranskeyUserEditboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transkey_user_editbox is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBFRAGMENT: {
          if ("layout/web_fragment_0".equals(tag)) {
            return new WebFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_fragment is invalid. Received: " + tag);
        }
        // This is the last case, for key 100. Each of the 100 keys in INTERNAL_LAYOUT_ID_LOOKUP
        // has a matching case in this switch.
        case  LAYOUT_WEBTRANSFRAGMENT: {
          if ("layout/web_transfragment_0".equals(tag)) {
            return new WebTransfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_transfragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP. A null result tells the
    // caller that this mapper does not build a binding for that layout.
    return null;
  }

  /**
   * Overload that receives an array of root views instead of a single view. It repeats the lookup
   * and the tag check against the first element only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below cannot index past
    // the end of the array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an unknown id again gives 0 and leads
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. The other views in the array are not examined, even
      // when they are null.
      final Object tag = views[0].getTag();
      // A mapped id with an untagged first view throws, just as the single-view method does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a mapped id with a tagged first view control leaves it at
      // once and the method returns null.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here, so this overload never returns a binding object.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a resource id, backed by InnerLayoutIdLookup. The value 0
   * means unknown, the same value that SparseIntArray uses for missing keys in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the map is touched. It therefore yields 0 and does not trigger
    // the nested class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer. The 103 puts therefore
    // happen on the first call with a non-null tag, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. The conditional turns that into 0 before
    // unboxing, which avoids a NullPointerException from unboxing a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding variable id in InnerBrLookup. Ids outside 0 to 9 give
   * null, since SparseArray.get returns null for absent keys and no default is substituted here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup here triggers its static initializer, so its ten entries are built on
    // the first conversion rather than at class load.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, containing one newly created mapper from the androidx base
   * adapters package. The list's initial capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Ten-entry table from integer binding ids 0 to 9 to names. It sits in its own nested class so
   * that it is filled only when convertBrIdToString first needs it.
   */
  private static class InnerBrLookup {
    /**
     * The field is public, but its class is a private nested class, so only code inside this
     * mapper can reach it. In this document only convertBrIdToString reads it.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Even ids go through DebtInfo.xorDecodeString and odd ids through ImageItem.decodeText,
      // except id 3. The names for those nine ids are whatever these calls return.
      sKeys.put(0, DebtInfo.xorDecodeString(""));
      sKeys.put(1, ImageItem.decodeText((Object)""));
      sKeys.put(2, DebtInfo.xorDecodeString(""));
      // Id 3 is the only entry written as a plain literal, so convertBrIdToString(3) returns data
      // without depending on either helper.
      sKeys.put(3, "data");
      sKeys.put(4, ImageItem.decodeText((Object)""));
      sKeys.put(5, DebtInfo.xorDecodeString(""));
      sKeys.put(6, ImageItem.decodeText((Object)""));
      sKeys.put(7, DebtInfo.xorDecodeString(""));
      sKeys.put(8, ImageItem.decodeText((Object)""));
      // If any helper call in this block throws, the class fails to initialise and cannot be used
      // afterwards. Every later convertBrIdToString call then throws instead of returning a name.
      sKeys.put(9, DebtInfo.xorDecodeString(""));
    }
  }

  /**
   * Maps strings to resource ids for getLayoutId. There are 103 puts, three more than the 100
   * layout constants, because four of them target activity_intro.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 103 equals the number of puts. HashMap still resizes once its load
     * factor is exceeded, so the number is only a sizing hint and not a limit.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(103);

    static {
      // Keys come from alternating calls to ResCommon.decodeString and MdsCopnInfo.decodeString.
      // HashMap.put replaces the value when a key equals an earlier one, so two calls returning
      // equal strings would leave only the later resource id reachable.
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_auto_logout));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_camera));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_camera_preview_port));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_cert_completed));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_cert_export));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_cert_import));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_cert_list));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_fingerprint_login));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_fingerprint_set));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_fingerprint_sign));
      // Four consecutive entries point at activity_intro, the same count as the tags that
      // getDataBinder accepts for it. Each of them maps to the one shared resource id.
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_intro));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_intro));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_intro));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_intro));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_liveimg_camera));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_liveimg_result));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_liveimg_start));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_main));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_mtrans_key));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_mydata_main));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_mydata_test));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_new_result_recog));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_pattern_login));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_pattern_set));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_pattern_sign));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_pay_login));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_pdf_viewer));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_permission));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_pin_reg));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_qr_scan));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_select_server_url));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_transweb));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_web));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_web_ext));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.activity_websentbe));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.bottom_sheet_ars_agree));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.bottom_sheet_cert_process_info));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.bottom_sheet_fakefinder_agree));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.bottom_sheet_liveimage));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.bottom_sheet_pay_login_fingerprint));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.bottom_sheet_pay_login_pattern));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.bottom_sheet_select_login_method));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.bottom_sheet_select_service));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.dialog_event));
      // This entry and the dialog_quavifen case in getDataBinder refer to the same resource id.
      // getLayoutId answers with R.layout.dialog_quavifen for whatever key this call produces.
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.dialog_quavifen));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.fragment_fingerprient));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.fragment_guide));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.fragment_home));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.fragment_liveimg_camera));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.fragment_mybanking));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.fragment_mydata_home));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.fragment_pattern));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_assets));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_credit_check));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_dialog));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_expiration_assest));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_home_coupon_box));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_home_empty));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_home_event));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_home_floor_banner));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_home_loan_guide));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_home_minus_account));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_home_myfinance));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_home_news));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_home_person_msg));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_home_person_msg_all));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_home_prd_recomm));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_home_quick));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_home_this_year_interest));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_home_title_logout));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_interest_remission));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_mileage));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_my_banking_banner));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_my_banking_cards_open_banking_add));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_my_banking_empty_account));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_my_banking_empty_cards));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_my_banking_tap));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_my_liabilities));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_my_welboard_tab_fav_menu));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_mybanking_account));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_mybanking_account_add));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_mybanking_account_content));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_mybanking_installment_content));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_mybanking_long_press_transfer));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_outcome_state));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_toolbar));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.layout_toolbar_home));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.mybanking_product_msg));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.row_assets_maturity));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.row_empty_loan));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.row_empty_loan_permsg));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.row_home_minus_account));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.row_home_myfinance));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.row_home_myfinance_open_account));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.row_home_prd_recomm));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.row_home_title_logined));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.row_interest_rate_compare));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.row_outcome_day_state));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.row_repayment_schedule));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.toast_design));
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.transkey_user_editbox));
      sKeys.put(MdsCopnInfo.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.web_fragment));
      // This is the last put. If a helper throws anywhere in this block, InnerLayoutIdLookup fails
      // to initialise, and each later getLayoutId call with a non-null tag throws instead of
      // returning 0.
      sKeys.put(ResCommon.decodeString(""), Integer.valueOf(kr.co.bratavex.omb.R.layout.web_transfragment));
    }
  }
}
