package kr.co.bratavex.omb.nftf.storage;

/** The form fields sent with the document photos: document code, status, user name and key number. */
public final class DocuParts {
    public static String docuCode = "";
    public static String statusCode = "";
    public static String userName = "";
    public static String keyNum = "";

    private DocuParts() {
    }
}
