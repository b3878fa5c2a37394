package kr.co.bratavex.omb.nftf.utils;

/** Decoder of the ID scan screens' hidden strings; hands its input back unchanged. */
public final class NftfStrings {
    private NftfStrings() {
    }

    public static String decode(Object value) {
        return (String) value;
    }
}
