package com.zenvatra.saib.core;

/** What the core engine calls while it runs a task; onInterAction returns the app's answer as JSON text. */
public interface KWJSEventCallback {
    void onError(String message, String taskId);

    String onInterAction(String action, String param, String taskId);

    void onProgress(int percent, String message, String taskId);

    void onTrash(String taskId);

    void onSuccess(String result, String taskId);
}
