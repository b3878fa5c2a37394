package com.teltevio.swidchauthsdk.msg;

import com.teltevio.swidchauthsdk.msg.obj.Version;

/**
 * Header of every UAF message; op is "Reg", "Auth" or "Dereg"
 */
public class OperationHeader {
    public Version upv;
    public String op;
    public String appID;
    public String serverData;
}
