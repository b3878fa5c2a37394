/*
 * Declares the four views of the account-add layout, plus static entry points that inflate the
 * layout or bind an existing view to it. The layout has no data variables, so a binding only
 * exposes views. The constructor stores the button layout, its line image and two text views as
 * public final fields that callers use directly. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class LayoutMybankingAccountAddBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout accountAddButton;
    @NonNull
    public final ImageView ivAccountAddButtonLine;
    @NonNull
    public final TextView tvAccountAddOther;
    @NonNull
    public final TextView tvAccountAddWelcome;

    /**
     * Stores the arguments in declared order, so a subclass must pass its views in this same
     * order.
     */
    protected LayoutMybankingAccountAddBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout accountAddButton,
        ImageView ivAccountAddButtonLine, TextView tvAccountAddOther, TextView tvAccountAddWelcome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountAddButton = accountAddButton;
        this.ivAccountAddButtonLine = ivAccountAddButtonLine;
        this.tvAccountAddOther = tvAccountAddOther;
        this.tvAccountAddWelcome = tvAccountAddWelcome;
    }

    @NonNull
    public static LayoutMybankingAccountAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMybankingAccountAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Root serves as the parent, and the inflated view is added to it only when attachToRoot
        // is true.
        return ViewDataBinding.<LayoutMybankingAccountAddBinding>inflateInternal(inflater, R.layout.layout_mybanking_account_add, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutMybankingAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMybankingAccountAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the root's layout attributes that need a parent are not
        // applied.
        return ViewDataBinding.<LayoutMybankingAccountAddBinding>inflateInternal(inflater, R.layout.layout_mybanking_account_add, null, false, component);
    }
    public static LayoutMybankingAccountAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMybankingAccountAddBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding for a view that must be the root of this layout.
        return (LayoutMybankingAccountAddBinding)bind(component, view, R.layout.layout_mybanking_account_add);
    }
}
