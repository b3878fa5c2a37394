package com.ai.obf;

/** The bank book's image, loaded: saved to the album (SignHost.doNSaveBankBook). */
public class SaveBankBookCallback extends ImageSaveTarget {
    public SaveBankBookCallback(SignHost host) {
        super(host, "", null, false);
    }
}
