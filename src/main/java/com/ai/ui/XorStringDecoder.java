package com.ai.ui;

public class XorStringDecoder {
    public static String decode(Object input) {
        String encoded = (String) input;
        int length = encoded.length();
        char[] result = new char[length];
        int index = length - 1;

        while (index >= 0) {
            char ch1 = encoded.charAt(index);
            index--;
            result[index + 1] = (char) (ch1 ^ 0x7c);

            if (index < 0) {
                break;
            }

            char ch2 = encoded.charAt(index);
            index--;
            result[index + 1] = (char) (ch2 ^ 0x0c);
        }

        return new String(result);
    }
}
