package kr.co.bratavex.omb.api.retrofit;

/** An account that the my-banking list recommends (the response's aiAccList): its name, message, link and image. */
public class AiAccList {
    private String aiAccNm;
    private String aiAccMsg;
    private String aiAccUrl;
    private String aiAccImg;

    public String getAiAccNm() {
        return aiAccNm;
    }

    public String getAiAccMsg() {
        return aiAccMsg;
    }

    public String getAiAccUrl() {
        return aiAccUrl;
    }

    public String getAiAccImg() {
        return aiAccImg;
    }
}
