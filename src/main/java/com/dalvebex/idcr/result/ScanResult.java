package com.dalvebex.idcr.result;

/** Base of every scan result: the outcome code. */
public class ScanResult {
    protected ResultCode code = ResultCode.NOT_DETECTED;

    public ResultCode getCode() {
        return code;
    }

    public void setCode(ResultCode code) {
        this.code = code;
    }
}
