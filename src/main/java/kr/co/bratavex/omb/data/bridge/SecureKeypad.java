package kr.co.bratavex.omb.data.bridge;

/**
 * The single shared holder for one keypad request. Each setValue call overwrites the settings of
 * the previous request.
 */
public class SecureKeypad {
    private static SecureKeypad instance;
    private String callback;        //콜백함수 이름
    private String keypadType;      //키패드 타입 (숫자, 문자, 보안, 계좌번호)
    private String tagName;         //DOM 객체 id
    /**
     * Lengths are kept as text. Readers must parse them and cope with the empty string that
     * initValue leaves behind.
     */
    private String minLen;      //최소 자릿수
    private String maxLen;      //최대 자릿수
    private String title;           //입력 타이틀
    private String key;             //키패드 페이지 유입조건 구분(화면세팅값)
    private String enc;
    private String jsonParam;       //계좌번호 키패드 시 계좌번호 리스트를 json 문자열형식으로 저장 및 전달

    public void initValue() {
        this.callback = "";
        this.keypadType = "";
        this.tagName = "";
        this.minLen = "";
        this.maxLen = "";
        this.title = "";
        this.key = "";
        this.enc = "";
        this.jsonParam = "";
    }

    /**
     * Nine strings are taken by position, so an argument in the wrong slot still compiles and is
     * stored in the wrong field.
     */
    public void setValue(String callback, String keypadType, String tagName, String minLen, String maxLen, String title, String key, String enc, String jsonParam) {
        this.callback = callback;
        this.keypadType = keypadType;
        this.tagName = tagName;
        this.minLen = minLen;
        this.maxLen = maxLen;
        this.title = title;
        this.key = key;
        this.enc = enc;
        this.jsonParam = jsonParam;
    }

    public String getCallback() {
        return callback;
    }

    public String getTitle() {
        return title;
    }

    public String getEnc() {
        return enc;
    }

    public static SecureKeypad getInstance() {
        if (instance == null) {
            instance = new SecureKeypad();
        }
        return instance;
    }

    public String getMaxLen() {
        return maxLen;
    }

    public String getJsonParam() {
        return jsonParam;
    }

    private SecureKeypad() {}

    public String getMinLen() {
        return minLen;
    }

    public String getKeypadType() {
        return keypadType;
    }

    public String getTagName() {
        return tagName;
    }

    public String getKey() {
        return key;
    }

    /**
     * Null throws NullPointerException, and a non-String argument throws ClassCastException.
     */
    public static String decodeXorString(Object obj) {
        String value =  (String) obj;
        char[] chars = value.toCharArray();
        // Parity follows the length because keys are counted from the end. For length 5, indexes
        // 4, 2 and 0 take 7 and indexes 3 and 1 take 0x42. Applying the method twice restores the
        // input.
        for (int i = chars.length - 1; i >= 0; i -= 2) {
            // 현재 문자를 7 값으로 ^ 연산
            char now = value.charAt(i);
            chars[i] = (char) (now ^ 7);

            // 남은 문자가 없으면 종료
            if (i == 0) {
                break;
            }

            // 이전 문자를 0x42 값으로 ^ 연산
            now = value.charAt(i - 1);
            chars[i - 1] = (char) (now ^ 0x42);

        }
        return new String(chars);
    }

    /** The same decoder as decodeXorString, under the name its callers use. */
    public static String decodeString(Object value) {
        return decodeXorString(value);
    }

    /** The same decoder as decodeXorString, under the name its callers use. */
    public static String decodeXor(Object value) {
        return decodeXorString(value);
    }
}
