package kr.co.bratavex.omb.nftf.inziActivity;

/** Decoder of hidden strings; hands its input back unchanged. */
public final class ScrambleDecoder {
    private ScrambleDecoder() {
    }

    public static String decode(Object value) {
        return (String) value;
    }
}
