package com.ai.obf;

import android.content.Context;

/** The app check failed during a sign-in: the app closes, as for the pattern sign-in. */
public class LoginAppIronFailListener extends PatternAppIronFailListener {
    public LoginAppIronFailListener(AuthStateHolder holder, Context context) {
        super(holder, context);
    }
}
