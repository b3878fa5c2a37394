/*
 * Holds one banner record as plain string fields with a getter and setter for each one. It has no
 * logic of its own.
 */
package kr.co.bratavex.omb.api.retrofit;

public class BannerList {
    private String BNR_ID;
    private String wiselogUrl;
    private String bgColor;
    private String BNR_NM;
    private String BNR_TYP;
    private String IMG_SRC;
    private String LNK_PAGE_PATH;

    /**
     * The setters store values exactly as given, with no checks. A getter returns null until its
     * setter has been called.
     */
    public void setBgColor(String bgColor) { this.bgColor = bgColor; }
    public void setWiselogUrl(String wiselogUrl) { this.wiselogUrl = wiselogUrl; }

    public void setLNK_PAGE_PATH(String LNK_PAGE_PATH) { this.LNK_PAGE_PATH = LNK_PAGE_PATH; }
    public void setBNR_ID(String BNR_ID) { this.BNR_ID = BNR_ID; }
    public void setBNR_NM(String BNR_NM) { this.BNR_NM = BNR_NM; }
    public void setIMG_SRC(String IMG_SRC) { this.IMG_SRC = IMG_SRC; }
    public void setBNR_TYP(String BNR_TYP) { this.BNR_TYP = BNR_TYP; }

    public String getBNR_NM() { return BNR_NM;  }
    public String getBNR_TYP() { return BNR_TYP;  }
    public String getBgColor() { return bgColor;  }
    public String getLNK_PAGE_PATH() { return LNK_PAGE_PATH;  }
    public String getBNR_ID() { return this.BNR_ID; }
    public String getWiselogUrl() { return wiselogUrl;  }
    public String getIMG_SRC() { return IMG_SRC;  }
}
