package com.zenvatra.saib;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int SMARTAIB_CORE_VERSION = 2131820550;
        public static final int SMARTAIB_SDK_VERSION = 2131820551;

        private string() {
        }
    }
}
