package com.ai.obf;

/** Decoder of the my-banking response's hidden strings; the encoded text is not known here, so it hands its input back. */
public final class MyBankingFragment {
    private MyBankingFragment() {
    }

    /** Hands its input back as it is. */
    public static String decode(String value) {
        return value;
    }
}
