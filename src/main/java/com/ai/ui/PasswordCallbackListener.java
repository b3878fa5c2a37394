package com.ai.ui;

/** The result of a server check, as the login callbacks name it: the same as ResultCallback. */
public interface PasswordCallbackListener extends ResultCallback {
}
