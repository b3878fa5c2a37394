package app.pririra;

import java.io.Serializable;

/**
 * What an info push popup (IPEServicePopUp) shows and does, handed to it as a serializable extra:
 * the texts and their styles, the action or link, the wait time and the feedback flags
 */
public class FeedbackRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private byte flags;
    private String title;
    private String content;
    private String titleColor;
    private String titleSize;
    private String titleDecoration;
    private String contentColor;
    private String contentSize;
    private String contentDecoration;
    private String sysTimeStamp;
    private String waitingSeconds;
    private String serviceClass;
    private String actionType;
    private String target;
    private String targetExtra;
    private String param;
    private String option;
    private String extraData;
    private String linkType;
    private String link;
    private String linkExtra;

    public byte getFlags() {
        return flags;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTitleSize() {
        return titleSize;
    }

    public String getTitleDecoration() {
        return titleDecoration;
    }

    public String getContentColor() {
        return contentColor;
    }

    public String getContentSize() {
        return contentSize;
    }

    public String getContentDecoration() {
        return contentDecoration;
    }

    public String getSysTimeStamp() {
        return sysTimeStamp;
    }

    public String getWaitingSeconds() {
        return waitingSeconds;
    }

    public String getServiceClass() {
        return serviceClass;
    }

    public String getActionType() {
        return actionType;
    }

    public String getTarget() {
        return target;
    }

    public String getTargetExtra() {
        return targetExtra;
    }

    public String getParam() {
        return param;
    }

    public String getOption() {
        return option;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLink() {
        return link;
    }

    public String getLinkExtra() {
        return linkExtra;
    }
}
