package com.WellaVik.mVaccine.b2b2c.data;

/**
 * What an install-time scan looks for and how its notification behaves (ScanReceiver). Its static
 * methods are the decoder of the hidden strings of the scan screens: they hand their input back as
 * it is, so a hidden text stays hidden ("" stays "").
 */
public class ScanOption {
    private boolean scanPhishing;
    private boolean showBadge = true;
    private boolean notifyClearable = true;
    private boolean useDualEngine;

    public boolean isShowBadge() {
        return showBadge;
    }

    public boolean isNotifyClearable() {
        return notifyClearable;
    }

    public static class Builder {
        private final ScanOption option = new ScanOption();

        public Builder setScanPhishing(boolean scanPhishing) {
            option.scanPhishing = scanPhishing;
            return this;
        }

        public Builder setShowBadge(boolean showBadge) {
            option.showBadge = showBadge;
            return this;
        }

        public Builder setNotifyClearable(boolean notifyClearable) {
            option.notifyClearable = notifyClearable;
            return this;
        }

        public Builder setUseDualEngine(boolean useDualEngine) {
            option.useDualEngine = useDualEngine;
            return this;
        }

        public ScanOption build() {
            ScanOption built = new ScanOption();
            built.scanPhishing = option.scanPhishing;
            built.showBadge = option.showBadge;
            built.notifyClearable = option.notifyClearable;
            built.useDualEngine = option.useDualEngine;
            return built;
        }
    }

    public static String decode(Object value) {
        return value == null ? null : value.toString();
    }

    public static String decodeString(Object value) {
        return decode(value);
    }

    public static String text(Object value) {
        return decode(value);
    }

    public static String get(Object value) {
        return decode(value);
    }
}
