package com.melmemex.wbproxy;

/** What the white-box answers: a status (0 is success) and its results. */
public class WBCommandResponse {
    private int status = -1;
    private byte[][] results = new byte[0][];

    public void setResult(int status, byte[]... results) {
        this.status = status;
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public byte[][] getResults() {
        return results;
    }
}
