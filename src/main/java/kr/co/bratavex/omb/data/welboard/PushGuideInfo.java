/*
 * Carries the actGudUrl and actGudHalfYn strings from JSON, both "" when absent and returned
 * unchanged.
 */
package kr.co.bratavex.omb.data.welboard;

import com.google.gson.annotations.SerializedName;

public class PushGuideInfo {
    @SerializedName("actGudUrl")
    private String actGudUrl = "";

    @SerializedName("actGudHalfYn")
    private String actGudHalfYn = "";

    public String getActGudHalfYn()
    {
        return actGudHalfYn ;
    }

    public String getActGudUrl() {
        return actGudUrl;
    }

}
