/*
 * Holds server-check notice values read by Gson from flat top-level JSON keys: a show flag, a
 * title, three message lines and a check time. A lazily created shared instance takes new values
 * by copying them from another parsed object through setServerCheckInfo.
 */
package kr.co.bratavex.omb.data;

import com.google.gson.annotations.SerializedName;

public class ServerCheckData {

    private static ServerCheckData instance = null;
    @SerializedName("msg1")
    public String msg1;
    @SerializedName("msg2")
    public String msg2;
    @SerializedName("msg3")
    public String msg3;
    @SerializedName("showYn")
    public String showYn;
    @SerializedName("title")
    public String title;
    @SerializedName("checkTime")
    public String checkTime;

    /**
     * Overwrites all six fields with the argument's values, including nulls; a null argument
     * throws NullPointerException on the first read.
     */
    public void setServerCheckInfo(ServerCheckData serverCheckData) {
        this.showYn = serverCheckData.showYn;
        this.title = serverCheckData.title;
        this.msg1 = serverCheckData.msg1;
        this.msg2 = serverCheckData.msg2;
        this.msg3 = serverCheckData.msg3;

        this.checkTime = serverCheckData.checkTime;
    }

    public String getTitle() {
        return title;
    }

    public static ServerCheckData getInstance() {
        if (instance == null) {
            instance = new ServerCheckData();
        }
        return instance;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getMsg2() {
        return msg2;
    }

    public String getMsg1() {
        return msg1;
    }

    public String getShowYn() {
        return showYn;
    }

    public String getMsg3() {
        return msg3;
    }
}
