package com.bradavio.sdk.storage.lde;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 2131820595;

        private string() {
        }
    }

}
