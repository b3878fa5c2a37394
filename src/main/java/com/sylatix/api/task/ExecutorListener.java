package com.sylatix.api.task;

/**
 * The steps of a task as an executor runs them: before, the work, after.
 */
public interface ExecutorListener {
    void onPreExecute();

    void onRun();

    void onPostExecute();
}
