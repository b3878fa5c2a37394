package com.sylatix.api.task;

/**
 * Work that the wallet runs on an executor.
 */
public interface Task {
    void execute();
}
