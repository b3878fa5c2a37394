package ocs;

import com.pririra.util.MultiExecutor;

/** Holds the one shared MultiExecutor, its pool started. */
public final class MultiExecutorHolder {
    private static final MultiExecutor INSTANCE = new MultiExecutor();

    static {
        INSTANCE.init();
    }

    private MultiExecutorHolder() {
    }

    public static MultiExecutor instance() {
        return INSTANCE;
    }
}
