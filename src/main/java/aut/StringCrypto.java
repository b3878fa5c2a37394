package aut;

/**
 * 숨겨진 문자열의 복원기. 입력을 그대로 돌려준다.
 */
public class StringCrypto {
    public static String decrypt(String value) {
        return value;
    }
}
