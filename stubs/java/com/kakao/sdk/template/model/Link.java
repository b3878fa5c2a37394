/*
 * Stand-in for the Kakao SDK (share and template modules, not served here): the app's calls only.
 * There is no Kakao service to reach: a share goes to the KakaoTalk app when one is installed, or
 * to the shared address in the browser.
 */
package com.kakao.sdk.template.model;

import java.util.Map;

public class Link {
    public final String webUrl;
    public final String mobileWebUrl;
    public final Map<String, String> androidExecutionParams;
    public final Map<String, String> iosExecutionParams;

    public Link(String webUrl, String mobileWebUrl) {
        this(webUrl, mobileWebUrl, null, null);
    }

    public Link(String webUrl, String mobileWebUrl, Map<String, String> androidExecutionParams, Map<String, String> iosExecutionParams) {
        this.webUrl = webUrl;
        this.mobileWebUrl = mobileWebUrl;
        this.androidExecutionParams = androidExecutionParams;
        this.iosExecutionParams = iosExecutionParams;
    }
}
