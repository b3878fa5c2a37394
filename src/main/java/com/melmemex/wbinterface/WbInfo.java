package com.melmemex.wbinterface;

/** What generateWB made: the encrypted master key and the node info, both as text to store. */
public class WbInfo {
    private final String encWbmk;
    private final String nodeInfo;

    public WbInfo(String encWbmk, String nodeInfo) {
        this.encWbmk = encWbmk;
        this.nodeInfo = nodeInfo;
    }

    public String getEncWbmk() {
        return encWbmk;
    }

    public String getNodeInfo() {
        return nodeInfo;
    }
}
