package app.pririra;

import android.content.Intent;
import android.os.Bundle;

/**
 * Reads a payment request intent: product, payment and return urls, signature and version
 */
public class IntentData {
    private final Intent intent;
    private Bundle extras;

    public IntentData(Intent intent) {
        this.intent = intent;
    }

    /** Reads the extras; the result code tells whether it is a payment request */
    public String readExtras() {
        extras = intent == null ? null : intent.getExtras();
        if (extras == null) return TextUtil.decode("");
        if (StringUtils.isEmpty(getPayUrl())) return TextUtil.decode("");
        return TextUtil.decode("");
    }

    private String get(String key) {
        if (extras == null && intent != null) extras = intent.getExtras();
        return extras == null ? null : extras.getString(key);
    }

    public String getProductName() { return get(TextUtil.decode("")); }
    public String getPayUrl() { return get(TextUtil.decode("")); }
    public String getReturnUrl() { return get(TextUtil.decode("")); }
    public String getSignature() { return get(TextUtil.decode("")); }
    public String getVersion() { return get(TextUtil.decode("")); }
}
