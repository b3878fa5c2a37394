package com.sylatix.api.task;

/**
 * Runs a task's steps, the work on a thread of its own.
 */
public interface ThreadedExecutor {
    void execute(ExecutorListener listener);
}
