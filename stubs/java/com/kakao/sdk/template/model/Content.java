/*
 * Stand-in for the Kakao SDK (share and template modules, not served here): the app's calls only.
 * There is no Kakao service to reach: a share goes to the KakaoTalk app when one is installed, or
 * to the shared address in the browser.
 */
package com.kakao.sdk.template.model;

public class Content {
    public final String title;
    public final String imageUrl;
    public final Link link;
    public final String description;
    public final Integer imageWidth;
    public final Integer imageHeight;

    public Content(String title, String imageUrl, Link link, String description, Integer imageWidth, Integer imageHeight) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.link = link;
        this.description = description;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }
}
