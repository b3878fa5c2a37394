package org.alvivik.mobile.authenticator.domain.task;

import java.util.HashMap;

import org.alvivik.mobile.authenticator.data.service.KeyStoreService;
import org.alvivik.mobile.domain.task.OnTaskFinishListener;
import org.alvivik.mobile.domain.task.Task;
import org.alvivik.mobile.exception.IllegalImplementException;

/**
 * Removes all symmetric keys stored under one category. inject must supply KeyStoreService before
 * process runs.
 */
public class PatternCleanTask extends Task<Boolean> {

    //region M E M B E R
    private String category;
    private KeyStoreService keyStoreService;
    //endregion

    //region C O N S T R U C T O R
    public PatternCleanTask(String category, OnTaskFinishListener<Boolean> listener) {
        super(listener);
        this.category = category;
    }
    //endregion

    //region O V E R R I D E   B Y   T A S K
    @Override
    public void inject(HashMap extra) {
        this.keyStoreService = (KeyStoreService) extra.get("KeyStoreService");
    }

    @Override
    protected Boolean process() throws IllegalImplementException {
        // Any failure propagates; true is returned whenever this call returns.
        keyStoreService.cleanSymmetricKey(category);
        return true;
    }

    @Override
    protected void recycle() {
        this.keyStoreService = null;
        this.category = null;
        super.recycle();
    }
    //endregion
}
