/*
 * Stand-in for the Kakao SDK (share and template modules, not served here): the app's calls only.
 * There is no Kakao service to reach: a share goes to the KakaoTalk app when one is installed, or
 * to the shared address in the browser.
 */
package com.kakao.sdk.template.model;

import java.util.List;

public class FeedTemplate {
    public final Content content;
    public final Object itemContent;
    public final Object social;
    public final List<Button> buttons;

    public FeedTemplate(Content content, Object itemContent, Object social, List<Button> buttons) {
        this.content = content;
        this.itemContent = itemContent;
        this.social = social;
        this.buttons = buttons;
    }
}
