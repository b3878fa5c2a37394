package ocs;

import com.pririra.service.tappay.LocalSend;

/** Holds the one shared LocalSend. */
public final class LocalSendHolder {
    private static final LocalSend INSTANCE = new LocalSend();

    private LocalSendHolder() {
    }

    public static LocalSend get() {
        return INSTANCE;
    }
}
