/*
 * Extends Activity and adds no methods of its own. It only declares constants: string keys that
 * all begin with mTK_, followed by a block of int, array and string option values.
 */
package com.quarira.transkey.keypad;

import android.app.Activity;

public class KeypadActivity extends Activity {

  /**
   * Each key is matched by its exact text, so code that writes a key out by hand must copy these
   * values character for character, including case.
   */
  public static final String KEYPAD_TYPE = "mTK_keypadType";

  public static final String INPUT_TYPE = "mTK_inputType";

  public static final String NUMBER_HEIGHT = "mTK_number_height";

  public static final String QWERTY_HEIGHT = "mTK_qwerty_height";

  public static final String LANGUAGE = "mTK_Language";

  public static final String PLAY_RES_BUTTON_SOUND = "mTK_PlayResButtonSound";

  public static final String TITLE_LABEL = "mTK_title_label";

  public static final String LABEL = "mTK_label";

  public static final String ALERTDIALOG_TITLE = "mTK_alertdialog_title";

  public static final String SET_HINT = "mTK_setHint";

  public static final String SET_HINT_TEXT_SIZE = "mTK_setHintTextSize";

  public static final String HIDE_TIMER_DELAY = "mTK_Hide_Timer_Delay";

  public static final String DIALOG_KEYPAD_WIDTH = "mTK_Dialog_Keypad_Width";

  public static final String CIPHER_DATA = "mTK_cipherData";

  public static final String CIPHER_DATA_EX = "mTK_cipherDataEx";

  public static final String CIPHER_DATA_EX_PADDING = "mTK_cipherDataExPadding";

  public static final String SECURE_DATA = "mTK_secureData";

  /**
   * The stored text reads initalVector, not the spelling in the constant name, so a hand-typed key
   * must copy it exactly.
   */
  public static final String PBKDF_INITIAL_VECTOR = "mTK_Pbkdf_initalVector";

  /**
   * This key differs from SECURE_DATA only in the case of one letter. Java string comparison is
   * case-sensitive, so the two are separate keys.
   */
  public static final String SECURE_DATA_LOWER = "mTK_securedata";

  public static final String RSA_PUBLIC_KEY = "mTK_rsa_public_key";

  public static final String RSA_DATA_FORMAT = "mTK_rsa_data_format";

  public static final String CRYPT_ALGORITHM = "mTK_cryptAlgorithm";

  public static final String CRYPT_TYPE = "mTK_cryptType";

  /**
   * This holds the same text as RSA_DATA_FORMAT, so both names refer to one and the same key
   * string.
   */
  public static final String RSA_DATA_FORMAT_2 = "mTK_rsa_data_format";

  public static final String SAME_KEY_ENCRYPT = "mTK_SameKeyEncrypt";

  public static final String SECURE_KEY = "mTK_secureKey";

  public static final String INFO_MESSAGE = "mTK_InfoMessage";

  public static final String NOTICE_MESSAGE = "mTK_Notice_Message";

  public static final String ERROR_MESSAGE = "mTK_errorMessage";

  public static final String ERROR = "mTK_error";

  public static final String MAX_LENGTH_MESSAGE = "mTK_maxLengthMessage";

  public static final String MIN_LENGTH_MESSAGE = "mTK_minLengthMessage";

  public static final String DISABLE_SYMBOL_MESSAGE = "mTK_disableSymbolMessage";

  public static final String MAX_LENGTH = "mTK_maxLength";

  public static final String MIN_LENGTH = "mTK_minLength";

  public static final String DATA_LENGTH = "mTK_dataLength";

  public static final String SHOW_CURSOR = "mTK_showCursor";

  public static final String SUPPORT_ORIENTATION = "mTK_support_orientation";

  /**
   * The stored text is sequencialkey, which differs from the constant name and must be matched as
   * written.
   */
  public static final String SEQUENTIAL_KEY = "mTK_sequencialkey";

  public static final String PREVENT_CAPTURE = "mTK_Prevent_Capture";

  public static final String SHOW_COMPLETE = "mTK_showComplete";

  public static final String RESULTS_ARRAY = "mTK_ResultsArray";

  public static final String PARAMS_ARRAY = "mTK_ParamsArray";

  public static final String BUTTON_EVENT_LISTENER_TYPE = "mTK_ButtonEventListenerType";

  public static final String USE_CLEAR_BUTTON = "mTK_Use_ClearButton";

  public static final String DUMMY_DATA = "mTK_dummyData";

  public static final String TOAST_MIN_ALERT = "mTK_toastMinAlert";

  public static final String TOAST_MAX_ALERT = "mTK_toastMaxAlert";

  public static final String USE_AUTO_FOCUSING = "mTK_use_auto_focusing";

  public static final String USE_DUMMY_STRING = "mTK_use_dummy_string";

  public static final String USE_CUSTOM_DUMMY = "mTK_use_custom_dummy";

  public static final String USE_CUSTOM_CURSOR = "mTK_use_custom_cursor";

  public static final String USE_CUSTOM_MIN_ALERT = "mTK_use_custom_min_alert";

  public static final String USE_CUSTOM_MAX_ALERT = "mTK_use_custom_max_alert";

  public static final String POPOVER_INPUT_LABEL_HIDE = "mTK_popover_inputLabel_hide";

  public static final String DISABLE_SPACE = "mTK_disableSpace";

  public static final String DISABLE_SYMBOL = "mTK_disableSymbol";

  public static final String USE_RANDOM_NUMPAD_COMPLETE_BUTTON = "mTK_use_random_numpad_complete_button";

  public static final String NUMPAD_USE_CANCEL_BTN = "mTK_NumpadUseCancelBtn";

  public static final String LEFT_RIGHT_MARGIN = "mTK_LeftRightMargin";

  public static final String NUMBER_BUTTON_MARGIN = "mTK_number_button_margin";

  public static final String QWERTY_BUTTON_MARGIN = "mTK_qwerty_button_margin";

  public static final String USE_KEYPAD_ANIMATION = "mTK_Use_Keypad_Animation";

  public static final String USE_NAVIBAR = "mTK_Use_Navibar";

  public static final String CUSTOM_NAVI_IMAGE_PREFIX = "mTK_Custom_NaviImage_Prefix";

  public static final String SUPPORT_SPEAK_PASSWORD = "mTK_SupportSpeakPassword";

  public static final String USE_SHIFT_OPTION = "mTK_UseShiftOption";

  public static final String NUMBER_SWAP_BACKSPACE_COMPLETE = "mTK_number_swap_backspace_complete";

  /**
   * The stored text reads querty_swap_symbol_rearrage, so a hand-written key must follow that
   * spelling rather than the constant name.
   */
  public static final String QWERTY_SWAP_SYMBOL_REARRANGE = "mTK_querty_swap_symbol_rearrage";

  public static final String DISABLE_BUTTON_EFFECT = "mTK_DisableButtonEffect";

  public static final String SET_KEYPAD_MARGIN = "mTK_SetKeypadMargin";

  public static final String SET_KEYPAD_TOP_MARGIN = "mTK_SetKeypadTopMargin";

  public static final String SET_KEYPAD_HIGHEST_TOP_MARGIN = "mTK_SetKeypadHighestTopMargin";

  public static final String SET_EDIT_CHAR_REDUCE_RATE = "mTK_SetEditCharReduceRate";

  public static final String USE_TALKBACK = "mTK_UseTalkBack";
  public static final String DISABLE_DRAG_EFFECT = "mTK_disable_drag_effect";

  /**
   * Several option values coincide; for example, OPTION_XA and OPTION_KC are both 7. A comparison
   * against the value alone therefore cannot tell such names apart.
   */
  public static final int OPTION_XA = 7;
  public static final int OPTION_BA = 9;
  public static final int OPTION_KC = 7;

  public static final int OPTION_UC = 0;
  public static final int OPTION_FA = 0;
  /**
   * These arrays are not final and start with zero length, so any element access throws
   * ArrayIndexOutOfBoundsException until another array is assigned.
   */
  public static int[] OPTION_UJ = {};
  public static int[] OPTION_OC = {};
  public static final int OPTION_Z = 1;
  public static final int OPTION_CL = 1;
  public static final int OPTION_NA = 1;
  public static final int OPTION_XB = 1;
  public static final int OPTION_YB = 1;
  public static final int OPTION_PA = 1;
  public static int[] OPTION_AC = {};
  public static final int OPTION_VB = 1;
  public static final int OPTION_YA = 1;
  public static final int OPTION_N = 2;
  public static final int OPTION_TB = 2;
  public static final int OPTION_P = 2;
  public static final int OPTION_E = 1;
  public static final int OPTION_W = 3;
  public static final int OPTION_PB = 3;
  public static final int OPTION_X = 3;
  public static final int OPTION_G = 4;
  public static final int OPTION_HB = 4;
  public static final int OPTION_LA = 5;
  public static final int OPTION_QF = 5;
  public static final int OPTION_HA = 4;
  public static final int OPTION_UA = 6;
  public static final int OPTION_EC = 6;
  public static int[] OPTION_F = {};
  public static final int OPTION_AA = 0;
  public static final int OPTION_SC = 0;
  public static final int OPTION_K = 0;
  public static final int OPTION_YK = 0;
  public static final int OPTION_Y = 0;
  public static int[] OPTION_D = {};
  public static final int OPTION_RC = 0;
  public static final int OPTION_RA = 0;
  public static int[] OPTION_IA = {};
  public static final int OPTION_HC = 1;
  public static final int OPTION_FB = 0;

  public static final int OPTION_O = 8;
  public static final String OPTION_BB = "";
  public static final String OPTION_EA = "";
  public static final int OPTION_A = 2;
  public static final String OPTION_NC = "";
  public static final String OPTION_MA = "";
  public static final String OPTION_L = "";

}
