package autfin;

/**
 * 숨겨진 문자열의 복원기. 입력을 문자열로 그대로 돌려준다.
 */
public class StringDecoder {
    public static String decode(Object value) {
        return String.valueOf(value);
    }
}
