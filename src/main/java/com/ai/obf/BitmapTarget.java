package com.ai.obf;

/** The bank book's image, loaded: saved and shared (SignHost.doNShareBankBook). */
public class BitmapTarget extends ImageSaveTarget {
    public BitmapTarget(SignHost host) {
        super(host, "", null, true);
    }
}
