package com.dalvebex.reader.callback;

/** Outcome of a DataProcessor upload, reported on its worker thread. */
public abstract class DataUploadCallback {
    /** resultCode 0 when the server took the upload, else its HTTP status; json is its answer. */
    public abstract void onDataUploadComplete(int resultCode, Object json);

    /** The upload could not be sent; resultCode -1. */
    public abstract void onDataUploadFail(int resultCode);
}
