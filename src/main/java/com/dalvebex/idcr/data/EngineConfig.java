package com.dalvebex.idcr.data;

import com.dalvebex.idcr.types.ScannerType;

/** What every engine configuration names: the kind of document its engines read. */
public class EngineConfig {
    protected ScannerType scannerType = ScannerType.ID;

    public ScannerType getScannerType() {
        return scannerType;
    }

    public void setScannerType(ScannerType scannerType) {
        this.scannerType = scannerType;
    }
}
