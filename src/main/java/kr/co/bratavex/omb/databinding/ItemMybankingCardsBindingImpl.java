/*
 * Wires every clickable view of the item_mybanking_cards layout to the MyBankingCardViewHolder
 * held in mView, passing along the CardsItemData held in mData. The constructor collects the views
 * through mapBindings, clears their tags, creates sixteen numbered click listeners and calls
 * invalidateAll. The first executeBindings pass then sees flag 0x4 and attaches the listeners.
 * Later setData and setView calls only update the fields and dirty bits, because no view content
 * is drawn from them. At click time _internalCallbackOnClick reads mView and mData afresh and
 * routes the source number to clickBtnCards, clickBtnCashback, clickTooltip or clickTooltip2.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.bratavex.omb.R;

public class ItemMybankingCardsBindingImpl extends ItemMybankingCardsBinding implements kr.co.bratavex.omb.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so sIncludes stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id; slots 0 to 16 are filled
     * from the layout's binding tags instead, which the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id card_view lands in bindings[17] and reaches the superclass
        // as cardView.
        sViewsWithIds.put(R.id.card_view, 17);
        sViewsWithIds.put(R.id.bg_accoount_color, 18);
        sViewsWithIds.put(R.id.view_cards_name, 19);
        sViewsWithIds.put(R.id.view_cards_number, 20);
        sViewsWithIds.put(R.id.view_cards_not_number, 21);
        sViewsWithIds.put(R.id.cards_img, 22);
        sViewsWithIds.put(R.id.divide, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The mboundView fields hold tagged views that receive click listeners but have no public
     * field; each number matches the view's slot in bindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the view tree and returns an array of 24 slots, one per tagged or
     * id-mapped view, which the private constructor then reads by index.
     */
    public ItemMybankingCardsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemMybankingCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; the indices must line up with the superclass parameter
        // order, e.g. bindings[1] is btnCards and bindings[18] is bgAccoountColor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        // Tags on the tagged views are cleared once mapBindings has located them, leaving the
        // views' tags free.
        this.btnCards.setTag(null);
        this.btnCashback.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root ConstraintLayout sits in slot 0 and has no public field of its own.
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tooltip.setTag(null);
        this.tooltip2.setTag(null);
        this.txtTooltip.setTag(null);
        this.txtTooltip2.setTag(null);
        this.txtTooltip2Exp.setTag(null);
        this.viewCardsLeftOption.setTag(null);
        this.viewCardsLeftOption2.setTag(null);
        this.viewCashbackLeftOption.setTag(null);
        this.viewCashbackLeftOption2.setTag(null);
        // Tags the root with this binding so it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback15 = new kr.co.bratavex.omb.generated.callback.OnClickListener(this, 15);
        // Each listener, like mCallback15 above, is built with this binding and a fixed number;
        // _internalCallbackOnClick receives that number as sourceId and chooses the action from
        // it.
        mCallback13 = new kr.co.bratavex.omb.generated.callback.OnClickListener(this, 13);
        mCallback11 = new kr.co.bratavex.omb.generated.callback.OnClickListener(this, 11);
        mCallback8 = new kr.co.bratavex.omb.generated.callback.OnClickListener(this, 8);
        mCallback6 = new kr.co.bratavex.omb.generated.callback.OnClickListener(this, 6);
        mCallback4 = new kr.co.bratavex.omb.generated.callback.OnClickListener(this, 4);
        mCallback2 = new kr.co.bratavex.omb.generated.callback.OnClickListener(this, 2);
        mCallback16 = new kr.co.bratavex.omb.generated.callback.OnClickListener(this, 16);
        mCallback14 = new kr.co.bratavex.omb.generated.callback.OnClickListener(this, 14);
        mCallback12 = new kr.co.bratavex.omb.generated.callback.OnClickListener(this, 12);
        mCallback10 = new kr.co.bratavex.omb.generated.callback.OnClickListener(this, 10);
        mCallback9 = new kr.co.bratavex.omb.generated.callback.OnClickListener(this, 9);
        mCallback7 = new kr.co.bratavex.omb.generated.callback.OnClickListener(this, 7);
        mCallback5 = new kr.co.bratavex.omb.generated.callback.OnClickListener(this, 5);
        mCallback3 = new kr.co.bratavex.omb.generated.callback.OnClickListener(this, 3);
        mCallback1 = new kr.co.bratavex.omb.generated.callback.OnClickListener(this, 1);
        // Sets the all-bindings flag and schedules the first executeBindings, which is where the
        // listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the initial all-ones value is replaced by just 0x4, the only
                // flag executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit, whether 0x1, 0x2 or 0x4, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is data and 9 is view, matching the ids each setter passes to
        // notifyPropertyChanged; any other id returns false so the caller knows this layout has no
        // such variable.
        if (3 == variableId) {
            setData((kr.co.bratavex.omb.main.mybanking.model.CardsItemData) variable);
        }
        else if (9 == variableId) {
            setView((kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable kr.co.bratavex.omb.main.mybanking.model.CardsItemData Data) {
        // Stores the item before marking bit 0x1 under the lock; the rebind requested below does
        // no view work, because only bit 0x4 is checked and clicks read mData directly.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder View) {
        // Same steps as setData with bit 0x2; until a non-null view is stored, every click is
        // ignored.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets setters that run during this pass
        // mark new bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;
        kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;
        // Only the invalidateAll flag attaches listeners, so they are set after construction or
        // after each invalidateAll, never on a plain setData or setView.
        if ((dirtyFlags & 0x4L) != 0) {

            // Listener numbers pair with views as follows: 1 to 3 for btnCards and the two cards
            // left-option texts, 4 to 6 for btnCashback and the two cashback texts, 7 to 10 for
            // tooltip, mboundView8, txtTooltip and mboundView10, and 11 to 16 for tooltip2 and the
            // remaining tooltip views.
            this.btnCards.setOnClickListener(mCallback1);
            this.btnCashback.setOnClickListener(mCallback4);
            this.mboundView10.setOnClickListener(mCallback10);
            this.mboundView12.setOnClickListener(mCallback12);
            this.mboundView13.setOnClickListener(mCallback13);
            this.mboundView16.setOnClickListener(mCallback16);
            this.mboundView8.setOnClickListener(mCallback8);
            this.tooltip.setOnClickListener(mCallback7);
            this.tooltip2.setOnClickListener(mCallback11);
            this.txtTooltip.setOnClickListener(mCallback9);
            this.txtTooltip2.setOnClickListener(mCallback14);
            this.txtTooltip2Exp.setOnClickListener(mCallback15);
            this.viewCardsLeftOption.setOnClickListener(mCallback2);
            this.viewCardsLeftOption2.setOnClickListener(mCallback3);
            this.viewCashbackLeftOption.setOnClickListener(mCallback5);
            this.viewCashbackLeftOption2.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mView and mData at the moment of the click, so the latest setView and
        // setData values are used; a null view makes the click a no-op, while null data is passed
        // through unchanged.
        switch(sourceId) {
            // Sources 1 to 3 (btnCards, viewCardsLeftOption, viewCardsLeftOption2) all call
            // clickBtnCards.
            case 1: {
                // localize variables for thread safety
                // view
                kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;
                // data
                kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view.clickBtnCards(data)
                boolean viewClickBtnCardsDataJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    // This flag only mirrors the null check; the call below runs exactly when view
                    // is non-null.
                    viewClickBtnCardsDataJavaLangObjectNull = true;
                }






                if (viewClickBtnCardsDataJavaLangObjectNull) {
                    view.clickBtnCards(data);
                }
                break;
            }
            // Same effect as case 1, with the null check applied directly.
            case 2: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // data
                kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;
                // view
                kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.clickBtnCards(data);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // data
                kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.clickBtnCards(data);
                }
                break;
            }
            // Sources 4 to 6 (btnCashback, viewCashbackLeftOption, viewCashbackLeftOption2) all
            // call clickBtnCashback.
            case 4: {
                // localize variables for thread safety
                // view
                kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;
                // data
                kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view.clickBtnCashback(data)
                boolean viewClickBtnCashbackDataJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    viewClickBtnCashbackDataJavaLangObjectNull = true;
                }






                // As in case 1, clickBtnCashback runs only once a view has been set.
                if (viewClickBtnCashbackDataJavaLangObjectNull) {
                    view.clickBtnCashback(data);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // view
                kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;
                // data
                kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view.clickBtnCashback(data)
                boolean viewClickBtnCashbackDataJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    viewClickBtnCashbackDataJavaLangObjectNull = true;
                }






                if (viewClickBtnCashbackDataJavaLangObjectNull) {
                    view.clickBtnCashback(data);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // data
                kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;
                // view
                kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.clickBtnCashback(data);
                }
                break;
            }
            // Sources 7 to 10 (tooltip, mboundView8, txtTooltip, mboundView10) all call
            // clickTooltip.
            case 7: {
                // localize variables for thread safety
                // data
                kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.clickTooltip(data);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // data
                kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;
                // view
                kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.clickTooltip(data);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // data
                kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;
                // view
                kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.clickTooltip(data);
                }
                break;
            }
            // Source 10 is mboundView10; it reaches clickTooltip through the same guard-flag
            // pattern as case 1, with identical effect.
            case 10: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;
                // data
                kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;
                // view.clickTooltip(data)
                boolean viewClickTooltipDataJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    viewClickTooltipDataJavaLangObjectNull = true;
                }






                if (viewClickTooltipDataJavaLangObjectNull) {
                    view.clickTooltip(data);
                }
                break;
            }
            // Sources 11 to 16 (tooltip2, mboundView12, mboundView13, txtTooltip2, txtTooltip2Exp,
            // mboundView16) all call clickTooltip2.
            case 11: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;
                // data
                kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;
                // view.clickTooltip2(data)
                boolean viewClickTooltip2DataJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    viewClickTooltip2DataJavaLangObjectNull = true;
                }






                if (viewClickTooltip2DataJavaLangObjectNull) {
                    view.clickTooltip2(data);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // view
                kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // data
                kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.clickTooltip2(data);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // data
                kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;



                // Source 13 is mboundView13, the only tagged LinearLayoutCompat without a public
                // field; the other mboundView entries are images.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.clickTooltip2(data);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // view
                kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // data
                kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.clickTooltip2(data);
                }
                break;
            }
            // Source 15 is txtTooltip2Exp, so tapping that text has the same effect as tapping
            // tooltip2.
            case 15: {
                // localize variables for thread safety
                // data
                kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.clickTooltip2(data);
                }
                break;
            }
            // Source 16 is mboundView16, the highest number; a sourceId outside 1 to 16 matches no
            // case and the click is ignored.
            case 16: {
                // localize variables for thread safety
                // view
                kr.co.bratavex.omb.main.mybanking.adapter.cardholder.MyBankingCardViewHolder view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // data
                kr.co.bratavex.omb.main.mybanking.model.CardsItemData data = mData;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    // data is null here if setData was never called; clickTooltip2 receives it as
                    // it is.
                    view.clickTooltip2(data);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
