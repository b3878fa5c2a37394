package com.secuchart.android.sdk.base.model;

/** Stand-in (fake-app finder SDK): a remote check's result code, its extra text and how many apps it counted. */
public class FinderInfo {
    private final FinderResultCode resultCode;
    private final String extraData;
    private final ExtraData finderExtraData;

    public FinderInfo(FinderResultCode resultCode, String extraData, int appCount) {
        this.resultCode = resultCode;
        this.extraData = extraData;
        this.finderExtraData = new ExtraData(appCount);
    }

    public FinderResultCode getFinderResultCode() {
        return resultCode;
    }

    public String getExtraData() {
        return extraData;
    }

    public ExtraData getFinderExtraData() {
        return finderExtraData;
    }

    public static class ExtraData {
        private final int appCount;

        ExtraData(int appCount) {
            this.appCount = appCount;
        }

        public int getAppCount() {
            return appCount;
        }
    }
}
