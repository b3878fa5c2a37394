package kr.co.bratavex.omb.view.cert.certexport;

import android.text.Editable;
import android.text.TextWatcher;

/** Part 1 of the code number: when its four digits are typed, the next part is focused. */
public class Num1Watcher implements TextWatcher {
    public final CertExportActivity activity;

    public Num1Watcher(CertExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 4) {
            activity.binding.num2EditText.requestFocus();
        }
    }
}
