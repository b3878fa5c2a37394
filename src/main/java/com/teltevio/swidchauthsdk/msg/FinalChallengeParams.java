package com.teltevio.swidchauthsdk.msg;

/**
 * What the authenticator signs over: app, challenge, facet and channel binding
 */
public class FinalChallengeParams {
    public String appID;
    public String challenge;
    public String facetID;
    public ChannelBinding channelBinding;
}
