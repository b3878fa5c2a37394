/*
 * Declares the binding type for activity_mydata_test, which exposes no views and only the two
 * bindable variables: the MyDataMainActivity and a MainViewModel. The subclass implements the
 * setters, and the static factories inflate or bind the layout through the default component or a
 * given one, casting the base class result.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;

abstract public class ActivityMydataTestBinding extends ViewDataBinding {

    @Bindable
    protected MyDataMainActivity mMain;
    @Bindable
    protected MainViewModel mVm;

    /**
     * Takes no view arguments because the layout exposes no views to this binding.
     */
    protected ActivityMydataTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so that the subclass decides what storing the model triggers.
     */
    public abstract void setVm(@Nullable kr.co.bratavex.omb.main.MainViewModel Vm);

    @Nullable
    public kr.co.bratavex.omb.main.MainViewModel getVm() {
        return mVm;
    }

    public abstract void setMain(@Nullable kr.co.bratavex.omb.main.mydata.MyDataMainActivity Main);

    @Nullable
    public kr.co.bratavex.omb.main.mydata.MyDataMainActivity getMain() {
        return mMain;
    }

    @NonNull
    public static ActivityMydataTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMydataTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the activity_mydata_test layout id, on which the cast to this type depends.
        return (ActivityMydataTestBinding)inflateInternal(inflater, kr.co.bratavex.omb.R.layout.activity_mydata_test, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMydataTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMydataTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMydataTestBinding)inflateInternal(inflater, kr.co.bratavex.omb.R.layout.activity_mydata_test, null, false, component);
    }

    @NonNull
    public static ActivityMydataTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMydataTestBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMydataTestBinding)bind(component, view, kr.co.bratavex.omb.R.layout.activity_mydata_test);
    }

}
