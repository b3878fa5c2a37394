/*
 * Concrete binding for activity_new_result_recog. A static table gives each of 36 view ids a slot
 * number from 1 to 36, and the constructor has mapBindings walk the view tree into a 37-element
 * array, with slot 0 holding the root. The private constructor casts every slot to its field type
 * and passes the slots in order to the abstract parent. The layout has no variables or
 * expressions, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only
 * sets and clears a flag and never writes to a view.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public class ActivityNewResultRecogBindingImpl extends ActivityNewResultRecogBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the array indexes read in the private constructor. For
        // example, R.id.cancel maps to 2, and bindings[2] becomes the cancel field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.card_layout_content, 3);
        sViewsWithIds.put(R.id.card_top_status_layout, 4);
        sViewsWithIds.put(R.id.red_dot, 5);
        sViewsWithIds.put(R.id.inziviewPager, 6);
        sViewsWithIds.put(R.id.result_retake_picture_btn, 7);
        sViewsWithIds.put(R.id.card_bottom_status_layout, 8);
        sViewsWithIds.put(R.id.result_recog_name_text, 9);
        sViewsWithIds.put(R.id.view_error_line, 10);
        sViewsWithIds.put(R.id.tvNameError, 11);
        sViewsWithIds.put(R.id.layout_juminno, 12);
        sViewsWithIds.put(R.id.result_recog_juminno_layout, 13);
        sViewsWithIds.put(R.id.result_recog_juminno_text_1, 14);
        sViewsWithIds.put(R.id.result_recog_juminno_text_2, 15);
        sViewsWithIds.put(R.id.result_recog_regdate_title_text, 16);
        sViewsWithIds.put(R.id.result_recog_regdate_year, 17);
        sViewsWithIds.put(R.id.result_recog_regdate_month, 18);
        sViewsWithIds.put(R.id.result_recog_regdate_day, 19);
        sViewsWithIds.put(R.id.result_recog_regdate_ex_text1, 20);
        sViewsWithIds.put(R.id.result_recog_regdate_ex_text2, 21);
        sViewsWithIds.put(R.id.layout_carno, 22);
        sViewsWithIds.put(R.id.result_recog_carno, 23);
        sViewsWithIds.put(R.id.result_recog_carno_text, 24);
        sViewsWithIds.put(R.id.result_recog_carno_text1, 25);
        sViewsWithIds.put(R.id.result_recog_carno_text2, 26);
        sViewsWithIds.put(R.id.result_recog_carno_text3, 27);
        sViewsWithIds.put(R.id.result_recog_car_seno_title_text, 28);
        sViewsWithIds.put(R.id.result_recog_car_seno_text, 29);
        sViewsWithIds.put(R.id.result_recog_bottom_text, 30);
        sViewsWithIds.put(R.id.walkman, 31);
        sViewsWithIds.put(R.id.goal, 32);
        sViewsWithIds.put(R.id.ll_nextbtn, 33);
        sViewsWithIds.put(R.id.result_send_btn, 34);
        sViewsWithIds.put(R.id.progress, 35);
        sViewsWithIds.put(R.id.hidden_button, 36);
    }

    public ActivityNewResultRecogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 slots: the 36 ids above plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityNewResultRecogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction fails with
        // ClassCastException. Slot 0, the root, becomes llview.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.EditText) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[27]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[34]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            );
        // Clears the tag the layout placed on the root, which mapBindings has already used.
        // setRootTag then attaches this binding to the root so it can later be found from the
        // view.
        this.llview.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts with all bits set, so this is true
            // even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so variableId and variable are ignored and every call returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so there are no observed fields to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; there is nothing to write to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
