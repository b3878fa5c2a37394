package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowHomeMyfinanceBindingImpl extends RowHomeMyfinanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.body, 1);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.bubble, 2);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.cardView, 3);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.date, 4);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.detail, 5);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.empty, 6);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.graphView, 7);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ll_content, 8);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ll_content_empty, 9);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ll_message, 10);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.llOutShadow, 11);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.map_gubun, 12);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.message, 13);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.month1, 14);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.month2, 15);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.month3, 16);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.month4, 17);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.month5, 18);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.month6, 19);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.month_text1, 20);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.month_text2, 21);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.month_text3, 22);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.month_text4, 23);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.month_text5, 24);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.month_text6, 25);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.price_bubble, 26);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.row_write_scroll_layout, 27);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.title, 28);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tot_aset_amt, 29);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowHomeMyfinanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private RowHomeMyfinanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setVm((kr.co.bratavex.omb.main.home.logout.TitleViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no expression of the layout reads it.
     */
    public void setVm(@Nullable kr.co.bratavex.omb.main.home.logout.TitleViewHolder Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
