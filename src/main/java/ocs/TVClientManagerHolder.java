package ocs;

import com.pririra.service.visualars.textview.TVClientManager;

/** Holds the one shared TVClientManager. */
public final class TVClientManagerHolder {
    private static final TVClientManager INSTANCE = new TVClientManager();

    private TVClientManagerHolder() {
    }

    public static TVClientManager getInstance() {
        return INSTANCE;
    }
}
