package kr.co.bratavex.omb.nftf.storage;

/** The identity document of the current check, as sent with the OCR log: its type and number. */
public final class DocumentInfo {
    public static String docType = "";
    public static String docNumber = "";

    private DocumentInfo() {
    }
}
