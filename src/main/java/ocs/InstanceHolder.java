package ocs;

import com.pririra.util.CheckValidUtil;

/** Holds the one shared CheckValidUtil. */
public final class InstanceHolder {
    private static final CheckValidUtil INSTANCE = new CheckValidUtil();

    private InstanceHolder() {
    }

    public static CheckValidUtil getCheckValidUtil() {
        return INSTANCE;
    }
}
