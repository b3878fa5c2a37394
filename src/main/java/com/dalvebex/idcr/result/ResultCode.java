package com.dalvebex.idcr.result;

/** Outcome of a model load or a scan. */
public enum ResultCode {
    OK,
    /** the image holds no readable card */
    NOT_DETECTED,
    /** the card was found but its fields could not be read */
    NOT_RECOGNIZED,
    /** no engine handle was free or the scan was interrupted */
    ENGINE_BUSY,
    /** the models could not be loaded */
    LOAD_FAILED
}
