package com.dalvebex.idcr.result;

import com.dalvebex.idcr.types.ScannerType;

/** Result of loading one engine's models: its code, native handle and scanner type. */
public class LoadResult implements Cloneable {
    private final ResultCode code;
    private final long handle;
    private final ScannerType scannerType;

    public LoadResult(ResultCode code, long handle, ScannerType scannerType) {
        this.code = code;
        this.handle = handle;
        this.scannerType = scannerType;
    }

    public ResultCode getCode() {
        return code;
    }

    public long getHandle() {
        return handle;
    }

    public ScannerType getScannerType() {
        return scannerType;
    }

    @Override
    public LoadResult clone() {
        return new LoadResult(code, handle, scannerType);
    }
}
