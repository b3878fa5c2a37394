/*
 * Declares the views and the adapter variable of the favorite-menu item layout, plus static entry
 * points that produce a binding for it. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, either with a parent and attach flag or with no parent. bind
 * wraps a view that is already inflated. Overloads without a component pass DataBindingUtil's
 * default component. Subclasses receive the found views in the constructor and must implement
 * setAdapter, whose stored value getAdapter returns.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.MyWelBoardTabFavMenuAdapter;

public abstract class LayoutMyWelboardTabFavMenuBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox chkFavStar;
    @NonNull
    public final TextView tvFavTitle;

    /**
     * Null until a subclass's setAdapter stores a value; getAdapter returns it as is.
     */
    @Bindable
    protected MyWelBoardTabFavMenuAdapter mAdapter;

    protected LayoutMyWelboardTabFavMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox chkFavStar,
        TextView tvFavTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chkFavStar = chkFavStar;
        this.tvFavTitle = tvFavTitle;
    }

    public abstract void setAdapter(@Nullable MyWelBoardTabFavMenuAdapter Adapter);

    @Nullable
    public MyWelBoardTabFavMenuAdapter getAdapter() {

        return mAdapter;
    }

    @NonNull
    public static LayoutMyWelboardTabFavMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component. The inflated view is added to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMyWelboardTabFavMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMyWelboardTabFavMenuBinding>inflateInternal(inflater, R.layout.layout_my_welboard_tab_fav_menu, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutMyWelboardTabFavMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout attributes that need a
        // parent are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMyWelboardTabFavMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutMyWelboardTabFavMenuBinding>inflateInternal(inflater, R.layout.layout_my_welboard_tab_fav_menu, null, false, component);
    }
    public static LayoutMyWelboardTabFavMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMyWelboardTabFavMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding for a view that must be the root of this layout.
        return (LayoutMyWelboardTabFavMenuBinding)bind(component, view, R.layout.layout_my_welboard_tab_fav_menu);
    }
}
