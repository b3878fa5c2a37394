/*
 * Stand-in for the Kakao SDK (share and template modules, not served here): the app's calls only.
 * There is no Kakao service to reach: a share goes to the KakaoTalk app when one is installed, or
 * to the shared address in the browser.
 */
package com.kakao.sdk.template.model;

public class Button {
    public final String title;
    public final Link link;

    public Button(String title, Link link) {
        this.title = title;
        this.link = link;
    }
}
