package kr.co.bratavex.omb.base;

import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.databinding.ToastDesignBinding;

public class CustomToastRunnable implements Runnable {
    public final BaseActivity activity;
    public final String message;

    public CustomToastRunnable(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastDesignBinding bindingToast = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.toast_design, (ViewGroup) activity.findViewById(R.id.toast_design_root), false);
        bindingToast.toastMsg.setText(this.message);
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(bindingToast.toastDesignRoot);
        toast.show();
    }
}
