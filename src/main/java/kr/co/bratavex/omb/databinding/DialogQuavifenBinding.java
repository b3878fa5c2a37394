package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

/**
 * This class is abstract. Instances come from ViewDataBinding.inflateInternal or bind, which
 * choose the concrete class by the layout id dialog_quavifen. All view fields are final and set
 * once in the constructor.
 */
public abstract class DialogQuavifenBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnQuavifenStop;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RelativeLayout loQuavifenMain;

    @NonNull
    public final LinearLayout loQuavifenMessage;

    @NonNull
    public final AppCompatTextView txtQuavifenMsg;

    @NonNull
    public final AppCompatTextView txtQuavifenWaitCount;

    @NonNull
    public final AppCompatTextView txtQuavifenWaitCountText1;

    @NonNull
    public final AppCompatTextView txtQuavifenWaitTime;

    protected DialogQuavifenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView btnQuavifenStop, AppCompatImageView ivLogo, LinearLayout llContent,
            RelativeLayout loQuavifenMain, LinearLayout loQuavifenMessage,
            AppCompatTextView txtQuavifenMsg, AppCompatTextView txtQuavifenWaitCount,
            AppCompatTextView txtQuavifenWaitCountText1,
            AppCompatTextView txtQuavifenWaitTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnQuavifenStop = btnQuavifenStop;
        this.ivLogo = ivLogo;
        this.llContent = llContent;
        this.loQuavifenMain = loQuavifenMain;
        this.loQuavifenMessage = loQuavifenMessage;
        this.txtQuavifenMsg = txtQuavifenMsg;
        this.txtQuavifenWaitCount = txtQuavifenWaitCount;
        this.txtQuavifenWaitCountText1 = txtQuavifenWaitCountText1;
        this.txtQuavifenWaitTime = txtQuavifenWaitTime;
    }

    public static DialogQuavifenBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses the component set with DataBindingUtil.setDefaultComponent, or null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static DialogQuavifenBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Unlike the ViewBinding classes, attachToRoot is passed through, so the library does the
        // attaching. The cast relies on the layout mapping to a DialogQuavifenBinding.
        return (DialogQuavifenBinding) ViewDataBinding
                .<DialogQuavifenBinding>inflateInternal(inflater, R.layout.dialog_quavifen, root,
                        attachToRoot, component);
    }

    public static DialogQuavifenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    public static DialogQuavifenBinding inflate(LayoutInflater inflater, Object component) {
        // This overload always inflates with no parent and without attaching.
        return (DialogQuavifenBinding) ViewDataBinding
                .<DialogQuavifenBinding>inflateInternal(inflater, R.layout.dialog_quavifen, null,
                        false, component);
    }

    public static DialogQuavifenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)} instead.
     */
    @Deprecated
    public static DialogQuavifenBinding bind(View view, Object component) {
        // The cast holds only for a view inflated from dialog_quavifen.
        return (DialogQuavifenBinding) bind(component, view, R.layout.dialog_quavifen);
    }
}
