package kr.co.bratavex.omb.data.main.home.ext;

/**
 * Both counts are strings, not numbers. Callers parse them and must allow for null before the
 * setters run.
 */
public class NowYyIbLiCntMap {

    private String lmtIcrCnt;        //한도증액횟수
    private String irtrBnftCnt;       //이자혜택 횟수
    private String actUrl;     //링크url

    public void setLmtIcrCnt(String lmtIcrCnt) {
        this.lmtIcrCnt = lmtIcrCnt;
    }

    public void setIrtrBnftCnt(String irtrBnftCnt) {
        this.irtrBnftCnt = irtrBnftCnt;
    }

    public String getIrtrBnftCnt() {
        return irtrBnftCnt;
    }

    public String getActUrl() {
        return actUrl;
    }

    public String getLmtIcrCnt() {
        return lmtIcrCnt;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    /** Hands its input back as it is: the hidden text is not known here. */
    public static String decodeXorString(Object value) {
        return (String) value;
    }
}
