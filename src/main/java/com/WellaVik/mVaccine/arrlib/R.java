package com.WellaVik.mVaccine.arrlib;

public final class R {
   private R() {}

   public static final class array {
      public static final int mv_uiscan_finish_msg_apps = 2130903046;
      public static final int mv_uiscan_finish_msg_result = 2130903047;

      private array() {}
   }

   public static final class attr {
      public static final int mv_pw_barColor = 2130969217;
      public static final int mv_pw_barLength = 2130969218;
      public static final int mv_pw_barWidth = 2130969219;
      public static final int mv_pw_circleColor = 2130969220;
      public static final int mv_pw_contourColor = 2130969221;
      public static final int mv_pw_contourSize = 2130969222;
      public static final int mv_pw_delayMillis = 2130969223;
      public static final int mv_pw_radius = 2130969224;
      public static final int mv_pw_rimColor = 2130969225;
      public static final int mv_pw_rimWidth = 2130969226;
      public static final int mv_pw_spinSpeed = 2130969227;
      public static final int mv_pw_text = 2130969228;
      public static final int mv_pw_textColor = 2130969229;
      public static final int mv_pw_textSize = 2130969230;

      private attr() {}
   }

   public static final class color {
      public static final int index0 = 2131099800;
      public static final int index1 = 2131099801;
      public static final int index10 = 2131099802;
      public static final int index11 = 2131099803;
      public static final int index12 = 2131099804;
      public static final int index13 = 2131099805;
      public static final int index14 = 2131099806;
      public static final int index15 = 2131099807;
      public static final int index16 = 2131099808;
      public static final int index17 = 2131099809;
      public static final int index18 = 2131099810;
      public static final int index19 = 2131099811;
      public static final int index2 = 2131099812;
      public static final int index20 = 2131099813;
      public static final int index21 = 2131099814;
      public static final int index22 = 2131099815;
      public static final int index23 = 2131099816;
      public static final int index3 = 2131099817;
      public static final int index4 = 2131099818;
      public static final int index5 = 2131099819;
      public static final int index6 = 2131099820;
      public static final int index7 = 2131099821;
      public static final int index8 = 2131099822;
      public static final int index9 = 2131099823;

      private color() {}
   }

   public static final class dimen {
      public static final int activity_horizontal_margin = 2131165266;
      public static final int activity_vertical_margin = 2131165267;
      public static final int fab_margin = 2131165354;

      private dimen() {}
   }

   public static final class drawable {
      public static final int mvaccine_bg_main_logo = 2131231511;
      public static final int mvaccine_btm_banner_box = 2131231512;
      public static final int mvaccine_btm_banner_more = 2131231513;
      public static final int mvaccine_btm_banner_plus = 2131231514;
      public static final int mvaccine_button_shape = 2131231515;
      public static final int mvaccine_button_shape2 = 2131231516;
      public static final int mvaccine_button_shape3 = 2131231517;
      public static final int mvaccine_di_bg = 2131231521;
      public static final int mvaccine_logo = 2131231522;
      public static final int mvaccine_noti_decover = 2131231523;
      public static final int mvaccine_noti_decover_mt = 2131231524;
      public static final int mvaccine_noti_loading = 2131231525;
      public static final int mvaccine_noti_loading_mt = 2131231526;
      public static final int mvaccine_uiscan_back = 2131231527;
      public static final int mvaccine_uiscan_bgcircle = 2131231528;
      public static final int mvaccine_uiscan_box_greay = 2131231529;
      public static final int mvaccine_uiscan_finish_complete = 2131231530;
      public static final int mvaccine_uiscan_finish_safe = 2131231531;
      public static final int mvaccine_uiscan_finish_unsafe = 2131231532;
      public static final int mvaccine_uiscan_info = 2131231533;
      public static final int mvaccine_uiscan_orangeline = 2131231534;
      public static final int mvaccine_uiscan_result_box = 2131231535;
      public static final int mvaccine_uiscan_result_ckall = 2131231536;
      public static final int mvaccine_uiscan_result_ckoff = 2131231537;
      public static final int mvaccine_uiscan_result_ckon = 2131231538;
      public static final int mvaccine_uiscan_scanning_ivround = 2131231539;
      public static final int scan_type_heuristic = 2131231747;
      public static final int scan_type_package = 2131231748;

      private drawable() {}
   }

   public static final class id {
      public static final int RTSLayoutResult = 2131361800;
      public static final int RTSLayoutResultLine = 2131361801;
      public static final int alertbg = 2131361894;
      public static final int allowStateTxt = 2131361897;
      public static final int allowedAppCount = 2131361898;
      public static final int allowedAppCountDesc = 2131361899;
      public static final int allowedCountLayout = 2131361900;
      public static final int appBarLayout = 2131361905;
      public static final int appExistListLayout = 2131361906;
      public static final int appList = 2131361907;
      public static final int appListLayout = 2131361908;
      public static final int avMalResultLayout = 2131361916;
      public static final int avnomalResultLayout = 2131361917;
      public static final int avnomalResultTitle = 2131361918;
      public static final int avresultLayoutTitle = 2131361919;
      public static final int bgMainLayout = 2131361931;
      public static final int btmBannerIv = 2131361955;
      public static final int btmBannerMsg = 2131361956;
      public static final int btmBannerTitle = 2131361957;
      public static final int btmLayout = 2131361958;
      public static final int btnLayout = 2131361965;
      public static final int btncancel = 2131361993;
      public static final int btndivider = 2131361994;
      public static final int btnok = 2131361995;
      public static final int buttonStopNo = 2131361998;
      public static final int delAllBtn = 2131362086;
      public static final int deleteButtion = 2131362087;
      public static final int desLayout = 2131362090;
      public static final int descLayout = 2131362091;
      public static final int descript = 2131362092;
      public static final int dualengineVers = 2131362119;
      public static final int engineVers = 2131362139;
      public static final int icon = 2131362220;
      public static final int imageView1 = 2131362228;
      public static final int item = 2131362297;
      public static final int linearLayout1 = 2131362442;
      public static final int linearLayout2 = 2131362443;
      public static final int linkDescriptLayout = 2131362445;
      public static final int linkedAppImage = 2131362446;
      public static final int linkedAppLabel = 2131362447;
      public static final int linkedAppLayout = 2131362448;
      public static final int linkedAppTitleLayout = 2131362449;
      public static final int mVaccineCopyright = 2131362557;
      public static final int mVaccineMainDescLayout = 2131362558;
      public static final int mVaccineRunDescription = 2131362559;
      public static final int mVaccineStopDescription = 2131362560;
      public static final int mainBtmBannerWrapper = 2131362561;
      public static final int mainIv = 2131362562;
      public static final int mainLayout = 2131362563;
      public static final int mainTitleTv = 2131362564;
      public static final int malwarePath = 2131362569;
      public static final int malwareType = 2131362570;
      public static final int mvAppInfoIv = 2131362628;
      public static final int mvBackIv = 2131362629;
      public static final int mvBgCircle = 2131362630;
      public static final int mvBtmLayout = 2131362631;
      public static final int mvIconIv = 2131362632;
      public static final int mvMainIv = 2131362633;
      public static final int mvMalCkbox = 2131362634;
      public static final int mvMessage = 2131362635;
      public static final int mvPage1AppCnt = 2131362636;
      public static final int mvPage1Title = 2131362637;
      public static final int mvPage2DelAppCnt = 2131362638;
      public static final int mvPage2NotDelCnt = 2131362639;
      public static final int mvResultAppName = 2131362640;
      public static final int mvResultCkAll = 2131362641;
      public static final int mvResultListView = 2131362642;
      public static final int mvResultOkBtn = 2131362643;
      public static final int mvResultTitle = 2131362644;
      public static final int mvResultVirusName = 2131362645;
      public static final int mvUiScanCircle = 2131362646;
      public static final int mv_uiscan_container = 2131362647;
      public static final int mvaccineResultLayout = 2131362648;
      public static final int mvaccineScanLayout = 2131362649;
      public static final int name = 2131362654;
      public static final int noneAppListLayout = 2131362665;
      public static final int noneAppMsg = 2131362666;
      public static final int productVers = 2131362720;
      public static final int progress = 2131362721;
      public static final int relativeLayout1 = 2131362754;
      public static final int resultLayout1 = 2131362757;
      public static final int resultLayout2 = 2131362758;
      public static final int rtsResultDesc01 = 2131362811;
      public static final int rtsResultTtl01 = 2131362812;
      public static final int rtsnomalResultTtl01 = 2131362813;
      public static final int scanResultList = 2131362830;
      public static final int serviceTitleLayout = 2131362857;
      public static final int showdes = 2131362864;
      public static final int smartmedicButtonCheck = 2131362870;
      public static final int smartmedicButtonClose = 2131362871;
      public static final int smartmedicButtonCure = 2131362872;
      public static final int smartmedicImageIcon = 2131362873;
      public static final int smartmedicImageScanType = 2131362874;
      public static final int smartmedicScanStopButton = 2131362875;
      public static final int smartmedicTextAppName = 2131362876;
      public static final int smartmedicTextAppSize = 2131362877;
      public static final int smartmedicTextCheckCount = 2131362878;
      public static final int smartmedicTextCheckPath = 2131362879;
      public static final int smartmedicTextIndex = 2131362880;
      public static final int smartmedicTextMalType = 2131362881;
      public static final int smartmedicTextPkgname = 2131362882;
      public static final int smartmedicTextVirusCount = 2131362883;
      public static final int textPatternVersion = 2131362954;
      public static final int textView1 = 2131362958;
      public static final int title = 2131362977;
      public static final int tvMessage = 2131363076;
      public static final int tvProgress = 2131363100;
      public static final int versLayout = 2131363229;

      private id() {}
   }

   public static final class layout {
      public static final int mvaccine_background_main = 2131558648;
      public static final int mvaccine_bottom_banner_layout = 2131558649;
      public static final int mvaccine_layout = 2131558650;
      public static final int mvaccine_layout_land = 2131558651;
      public static final int mvaccine_layout_uiscan = 2131558652;
      public static final int mvaccine_main = 2131558653;
      public static final int mvaccine_scan_log_row = 2131558654;
      public static final int mvaccine_scan_result = 2131558655;
      public static final int mvaccine_start_layout = 2131558656;
      public static final int mvaccine_uiscan_fragment_finish = 2131558657;
      public static final int mvaccine_uiscan_fragment_result = 2131558658;
      public static final int mvaccine_uiscan_fragment_scanning = 2131558659;
      public static final int mvaccine_uiscan_result_item = 2131558660;
      public static final int stopdialog = 2131558720;

      private layout() {}
   }

   public static final class string {
      public static final int PERMISSION_POST_NOTI_ALLOWED_MSG = 2131820545;
      public static final int PERMISSION_POST_NOTI_DENIED_MSG1 = 2131820546;
      public static final int PERMISSION_POST_NOTI_DENIED_MSG2 = 2131820547;
      public static final int PERMISSION_POST_NOTI_GOSETTING = 2131820548;
      public static final int PERMISSION_POST_NOTI_TITLE = 2131820549;
      public static final int mv_COMMON_COPYRIGHT = 2131821013;
      public static final int mv_app_name = 2131821014;
      public static final int mv_channel_discript_detect_malware = 2131821015;
      public static final int mv_channel_discript_detect_mvaccine = 2131821016;
      public static final int mv_check_license = 2131821017;
      public static final int mv_close = 2131821018;
      public static final int mv_count = 2131821019;
      public static final int mv_delete = 2131821020;
      public static final int mv_dialog_stopdialog_textview = 2131821021;
      public static final int mv_dualengine = 2131821022;
      public static final int mv_engine = 2131821023;
      public static final int mv_infected = 2131821024;
      public static final int mv_license_expired = 2131821025;
      public static final int mv_license_not_matched = 2131821026;
      public static final int mv_mVaccineScanning = 2131821027;
      public static final int mv_malware_detect_headup_message = 2131821028;
      public static final int mv_malware_detect_headup_title = 2131821029;
      public static final int mv_malware_name = 2131821030;
      public static final int mv_malware_type = 2131821031;
      public static final int mv_msg_detect_malware_count = 2131821035;
      public static final int mv_msg_emulator = 2131821036;
      public static final int mv_msg_emulator_title = 2131821037;
      public static final int mv_msg_manipulate = 2131821039;
      public static final int mv_msg_remote_connection_dected = 2131821040;
      public static final int mv_msg_remote_connection_title = 2131821041;
      public static final int mv_msg_rootapp = 2131821042;
      public static final int mv_msg_rootingdbfail = 2131821043;
      public static final int mv_msg_rootingexitapp = 2131821044;
      public static final int mv_msg_rootingyes = 2131821045;
      public static final int mv_msg_rootingyesorno = 2131821046;
      public static final int mv_msg_rootprocess = 2131821047;
      public static final int mv_msg_surenot_delete = 2131821048;
      public static final int mv_msg_updateprogress = 2131821049;
      public static final int mv_no = 2131821050;
      public static final int mv_no_selected_malware = 2131821051;
      public static final int mv_package_name = 2131821052;
      public static final int mv_path = 2131821053;
      public static final int mv_pattern = 2131821054;
      public static final int mv_realtime_message = 2131821055;
      public static final int mv_realtime_title = 2131821056;
      public static final int mv_risk_high = 2131821057;
      public static final int mv_scan_detect_malware = 2131821058;
      public static final int mv_scan_result = 2131821059;
      public static final int mv_scan_result_msg = 2131821060;
      public static final int mv_scanning_middle_title = 2131821061;
      public static final int mv_siteid_error = 2131821062;
      public static final int mv_stop = 2131821063;
      public static final int mv_sure_stop_scan = 2131821064;
      public static final int mv_title_rootscan = 2131821065;
      public static final int mv_uiscan_finish_msg_stillexist = 2131821066;
      public static final int mv_uiscan_result_msg = 2131821067;
      public static final int mv_uiscan_scanning = 2131821068;
      public static final int mv_yes = 2131821069;

      private string() {}
   }

   public static final class style {
      public static final int AppTheme = 2131886088;
      public static final int Theme_mVaccine_NoTitleBar = 2131886620;
      public static final int Theme_mVaccine_Transparent = 2131886621;
      public static final int Theme_mVaccine_Transparent2 = 2131886622;
      public static final int alert_dialog_theme = 2131886860;
      public static final int fontindex01 = 2131886863;
      public static final int fontindex02 = 2131886864;
      public static final int fontindex03 = 2131886865;
      public static final int fontindex04 = 2131886866;
      public static final int fontindex05 = 2131886867;
      public static final int fontindex06 = 2131886868;
      public static final int fontindex07 = 2131886869;
      public static final int fontindex08 = 2131886870;
      public static final int fontindex09 = 2131886871;
      public static final int fontindex10 = 2131886872;
      public static final int fontindex11 = 2131886873;
      public static final int fontindex12 = 2131886874;
      public static final int fontindex13 = 2131886875;
      public static final int fontindex14 = 2131886876;
      public static final int fontindex15 = 2131886877;
      public static final int fontindex16 = 2131886878;
      public static final int fontindex17 = 2131886879;
      public static final int fontindex18 = 2131886880;
      public static final int fontindex19 = 2131886881;
      public static final int fontindex20 = 2131886882;
      public static final int fontindex21 = 2131886883;
      public static final int fontindex22 = 2131886884;
      public static final int fontindex23 = 2131886885;
      public static final int fontindex24 = 2131886886;
      public static final int fontindex25 = 2131886887;
      public static final int fontindex26 = 2131886888;
      public static final int fontindex27 = 2131886889;
      public static final int fontindex28 = 2131886890;
      public static final int fontindex29 = 2131886891;
      public static final int fontindex30 = 2131886892;

      private style() {}
   }

   public static final class styleable {
      public static final int ProgressWheel_mv_pw_barColor = 0;
      public static final int ProgressWheel_mv_pw_barLength = 1;
      public static final int ProgressWheel_mv_pw_barWidth = 2;
      public static final int ProgressWheel_mv_pw_circleColor = 3;
      public static final int ProgressWheel_mv_pw_contourColor = 4;
      public static final int ProgressWheel_mv_pw_contourSize = 5;
      public static final int ProgressWheel_mv_pw_delayMillis = 6;
      public static final int ProgressWheel_mv_pw_radius = 7;
      public static final int ProgressWheel_mv_pw_rimColor = 8;
      public static final int ProgressWheel_mv_pw_rimWidth = 9;
      public static final int ProgressWheel_mv_pw_spinSpeed = 10;
      public static final int ProgressWheel_mv_pw_text = 11;
      public static final int ProgressWheel_mv_pw_textColor = 12;
      public static final int ProgressWheel_mv_pw_textSize = 13;
      public static final int[] ProgressWheel = new int[]{2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230};

      private styleable() {}
   }
}
