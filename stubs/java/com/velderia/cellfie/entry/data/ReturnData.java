// Stand-in for the Cellfie entry SDK (tap-to-pay on the phone; no registry serves it): what a
// payment hands back to the app.
package com.velderia.cellfie.entry.data;

public class ReturnData {
    private String outResponseCode;

    public String getOutResponseCode() {
        return outResponseCode;
    }

    public void setOutResponseCode(String outResponseCode) {
        this.outResponseCode = outResponseCode;
    }
}
