package com.dalvebex.reader.model;

/** How a scan went (frame counts, retries, result), as uploaded with its fields. */
public class LogDataDto {
    private final String scannerType;
    private final long elapsedMillis;
    private int detectedCount;
    private int recogCount;
    private int colorRetryCount;
    private int faceRetryCount;
    private int specularRetryCount;
    private int timeoutCount;
    private int errorRetryCount;
    private int fakeRetryCount;
    private String result;
    private String fullMaskRoi;

    public LogDataDto(String scannerType, long elapsedMillis) {
        this.scannerType = scannerType;
        this.elapsedMillis = elapsedMillis;
    }

    public void setDetectedCount(int detectedCount) {
        this.detectedCount = detectedCount;
    }

    public void setRecogCount(int recogCount) {
        this.recogCount = recogCount;
    }

    public void setColorRetryCount(int colorRetryCount) {
        this.colorRetryCount = colorRetryCount;
    }

    public void setFaceRetryCount(int faceRetryCount) {
        this.faceRetryCount = faceRetryCount;
    }

    public void setSpecularRetryCount(int specularRetryCount) {
        this.specularRetryCount = specularRetryCount;
    }

    public void setTimeoutCount(int timeoutCount) {
        this.timeoutCount = timeoutCount;
    }

    public void setErrorRetryCount(int errorRetryCount) {
        this.errorRetryCount = errorRetryCount;
    }

    public void setFakeRetryCount(int fakeRetryCount) {
        this.fakeRetryCount = fakeRetryCount;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setFullMaskRoi(String fullMaskRoi) {
        this.fullMaskRoi = fullMaskRoi;
    }
}
