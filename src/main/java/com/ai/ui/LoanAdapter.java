/*
 * Feeds a RecyclerView from one flat list of LoanAccountItem rows, where each row's label picks
 * one of four layouts: a product message, a menu header with a total count, a title block with
 * banner messages and a total, or a loan card. onCreateViewHolder inflates the layout for the type
 * that getItemViewType returns. onBindViewHolder then fills that layout from the item at the
 * position and from the shared MyBankingRetrofit and MyBankingResponse singletons. Card colors
 * come from three lookup chains keyed by the item's URL-decoded colorCode. Click listeners created
 * here receive the adapter and the bound position, and the selectMode flag decides whether amounts
 * or hint views are shown.
 */
package com.ai.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.api.retrofit.response.LiveImageResBody;
import kr.co.bratavex.omb.data.selfcert.MyBankingResponse;
import kr.co.bratavex.omb.data.selfcert.PatternAuthResponse;
import kr.co.bratavex.omb.view.web.WebActivity;

/**
 * Implements ItemClickListener6 itself so holders built with this adapter can report clicks to it,
 * and it relays them to the outer listener.
 */
public class LoanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemClickListener6 {

    /**
     * Used for resources, the stroke dimension, text styling and starting WebActivity, so
     * openWebPage needs a context that can start activities.
     */
    private Context context;
    /**
     * Receives the clicks relayed by onItemClick. It may stay null, and then those clicks are
     * dropped.
     */
    public ItemClickListener6 listener;
    /**
     * Rows in display order. The constructor and setItems store the caller's list object itself,
     * so changes the caller makes to that list appear here once the adapter is notified.
     */
    private List<LoanAccountItem> items = new ArrayList<>();
    /**
     * View-type ids that getItemViewType returns and that onCreateViewHolder and onBindViewHolder
     * match. They must stay distinct, or a holder would be cast to the wrong class.
     */
    private static int TYPE_MSG = 111;
    private static int TYPE_TITLE = 1;
    private static int TYPE_ITEM = 2;
    private static int TYPE_MENU = 0;

    public void setListener(ItemClickListener6 listener) {
        this.listener = listener;
    }
    /**
     * When true, title and card rows show real amounts. When false, they show placeholder or hint
     * views instead.
     */
    private boolean selectMode = false;



    /**
     * Does not notify; RecyclerView reads the list when it first asks for the item count. Null
     * data gives zero rows through getItemCount.
     */
    public LoanAdapter(Context context, List<LoanAccountItem> data){
        this.context = context;
        items = data;
    }

    /**
     * Swaps in the whole list and rebinds every visible row, because notifyDataSetChanged gives no
     * per-row change information.
     */
    public void setItems(ArrayList<LoanAccountItem> lst) {
        this.items = lst;
        notifyDataSetChanged();
    }

    /**
     * Appends without notifying. The caller must call a notify method afterwards, or the
     * RecyclerView will not show the row and its count can disagree with the list.
     */
    public void addItem(LoanAccountItem item) {
        this.items.add(item);
    }

    /**
     * Replaces a row in place, also without notifying. The position must be in 0..size-1, or
     * List.set throws IndexOutOfBoundsException.
     */
    public void updateItem(int position, LoanAccountItem item) {
        this.items.set(position, item);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public LoanAccountItem getItem(int position) {
        return this.items.get(position);
    }

    // Accessors used by the click listener classes
    public static List<LoanAccountItem> getItems(LoanAdapter adapter) {
        // Returns the live list rather than a copy, so listener classes read the rows as they
        // currently are.
        return adapter.items;
    }

    /**
     * Lets the listener classes reach the private openWebPage.
     */
    public static void openWebPage(LoanAdapter adapter, String url) {
        adapter.openWebPage(url);
    }

    /**
     * Picks the layout by view type: menu (0) gets LoanViewHolder, title (1) gets LoanViewHolder2,
     * item (2) gets LoanViewHolder3, and message (111) gets ProductMsgViewHolder. Only the first
     * three receive this adapter as their click relay.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for an id outside the four types. getItemViewType returns only those four
        // constants, so this case is not reached through it.
        RecyclerView.ViewHolder holder = null;
        if(viewType == TYPE_MENU){
            // Passing attachToRoot false lets RecyclerView attach the view itself while the
            // parent's layout params are still applied.
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.mybanking_loan_menu, parent, false);
             holder = new LoanViewHolder(this, root);
        }else if(viewType == TYPE_TITLE){
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.loan_title, parent, false);
            holder = new LoanViewHolder2(this, root);
        }else if(viewType ==  TYPE_ITEM) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mybanking_loan, parent, false);
            holder = new LoanViewHolder3(this, root);
        }else if(viewType ==  TYPE_MSG) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.mybanking_product_msg, parent, false);
            holder = new ProductMsgViewHolder(root);
        }
        return holder;
    }

    /**
     * Branches on the holder's view type and casts to the holder class created for that type.
     * RecyclerView reuses holders for other positions, so each branch must set every property it
     * changes in both directions.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Message rows are bound from the position and context only, not from any item field here.
        if(holder.getItemViewType() ==  TYPE_MSG) {
            ((ProductMsgViewHolder)holder).bindItem(position, context);
        }else if(holder.getItemViewType() == TYPE_MENU){
            LoanViewHolder loanViewHolder = (LoanViewHolder) holder;
            // The menu row depends on the shared total count string, not on its own item. A null
            // or empty count hides the menu.
            if(!TextUtils.isEmpty(MyBankingRetrofit.gsonInqrTotcnt2Result)){
                // The count goes through TextUtil.toNumberString and then Integer.parseInt. For
                // example, "0" parses to 0 and hides the menu, while "3" shows 3 and wires the
                // edit button. parseInt throws NumberFormatException if the converted text is not
                // a plain integer.
                if(Integer.parseInt(TextUtil.toNumberString(MyBankingRetrofit.gsonInqrTotcnt2Result)) == 0) {
                    loanViewHolder.menuLayout.setVisibility(View.GONE);
                }else {
                    loanViewHolder.allNumberText.setText(String.valueOf(MyBankingRetrofit.gsonInqrTotcnt2Result));
                    // The listener keeps the position as it was at bind time.
                    loanViewHolder.editButton.setOnClickListener(new ListItemClickListener(this, position));
                }
            }else {
                loanViewHolder.menuLayout.setVisibility(View.GONE);
            }
        }else if(holder.getItemViewType() == TYPE_TITLE){
            LoanViewHolder2 loanViewHolder2 = (LoanViewHolder2) holder;
            // The banner shows only when the first message from the MyBankingResponse singleton is
            // non-null and non-empty. Each getter in the chain is assumed to return a non-null
            // object.
            if(MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getBssMsg1() != null &&
                    !"".equals(MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getBssMsg1())){
                loanViewHolder2.bssLayout.setVisibility(View.VISIBLE);
                // The messages arrive URL-encoded and are decoded before display.
                loanViewHolder2.tbBss1.setText(IntentReader.urlDecode(MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getBssMsg1()));
                // The second line is optional. It is hidden when missing, so a reused holder does
                // not keep an earlier message.
                if (MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getBssMsg2() != null &&
                        !TextUtils.isEmpty(MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getBssMsg2())) {
                    loanViewHolder2.tbBss2.setVisibility(View.VISIBLE);
                    loanViewHolder2.tbBss2.setText(IntentReader.urlDecode(MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getBssMsg2()));
                }else {
                    loanViewHolder2.tbBss2.setVisibility(View.GONE);
                }

                if(MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getLottieUrl() !=null
                        && !TextUtils.isEmpty(MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getLottieUrl())){
                    // The animation address is AppConfig2.baseUrl followed directly by the decoded
                    // path, with nothing inserted between them, so the path must carry any
                    // separator it needs.
                    String url = AppConfig2.baseUrl + "" + IntentReader.urlDecode(MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getLottieUrl());
                    AppLogger.logWarning(PatternAuthResponse.decode(""),LiveImageResBody.decode("") + url);
                    // Loads the animation from that address, then resumes playback so it runs once
                    // loaded.
                    loanViewHolder2.lottieView.setAnimationFromUrl(url);
                    loanViewHolder2.lottieView.resumeAnimation();
                }
                // The banner click listener is set only while the banner is visible.
                loanViewHolder2.bssLayout.setOnClickListener(new BssClickListener(this));
            }else{
                loanViewHolder2.bssLayout.setVisibility(View.GONE);
            }
            if (isSelectMode()) {
                // In select mode the title row shows its own item's totalBalance. Otherwise the
                // placeholder view takes its place.
                loanViewHolder2.loanAllMoney.setText(items.get(position).totalBalance);
                loanViewHolder2.loanAllMoney.setVisibility(View.VISIBLE);
                loanViewHolder2.loanAllMoneyNoDisp.setVisibility(View.GONE);
            } else {
                loanViewHolder2.loanAllMoney.setVisibility(View.GONE);
                loanViewHolder2.loanAllMoneyNoDisp.setVisibility(View.VISIBLE);
            }
        }else if(holder.getItemViewType() == TYPE_ITEM){
            LoanViewHolder3 loanViewHolder3 = (LoanViewHolder3) holder;
            // The icon and title come straight from item fields. The code fields below are
            // URL-decoded before any comparison.
            loanViewHolder3.iconImage.setImageResource(items.get(position).backgroundRes);
            loanViewHolder3.titleText.setText(items.get(position).productName);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) loanViewHolder3.contentLayout.getLayoutParams();
            // An empty decoded overdueCode hides the tag with INVISIBLE, which keeps its space so
            // the title does not shift.
            if("".equals(IntentReader.urlDecode(items.get(position).overdueCode))){
                loanViewHolder3.tagLayout.setVisibility(View.INVISIBLE);
            }else {
                loanViewHolder3.tagLayout.setVisibility(View.VISIBLE);
                loanViewHolder3.tagText.setText(PatternAuthResponse.decode(""));
            }

            // A non-empty loanCode hides all four action tags, whatever the other codes say.
            if(!"".equals(IntentReader.urlDecode(items.get(position).loanCode))){
                loanViewHolder3.tagA.setVisibility(View.GONE);
                loanViewHolder3.tagB.setVisibility(View.GONE);
                loanViewHolder3.tagC.setVisibility(View.GONE);
                loanViewHolder3.tagD.setVisibility(View.GONE);
            }else {
                // With no loanCode, elecAgreementCode and limitLoanYn choose the tags. When both
                // are empty, tagA, tagB and tagD show.
                if("".equals(IntentReader.urlDecode(items.get(position).elecAgreementCode))){

                    if("".equals(IntentReader.urlDecode(items.get(position).limitLoanYn))){
                        loanViewHolder3.tagA.setVisibility(View.VISIBLE);
                        loanViewHolder3.tagB.setVisibility(View.VISIBLE);
                        // tagB and tagD take the background drawable that getBackgroundRes picks
                        // for the decoded colorCode.
                        loanViewHolder3.tagB.setBackgroundResource(getBackgroundRes(IntentReader.urlDecode(items.get(position).colorCode)));
                    }else {
                        loanViewHolder3.tagA.setVisibility(View.GONE);
                        loanViewHolder3.tagB.setVisibility(View.GONE);
                    }
                    // Color.parseColor throws IllegalArgumentException for any string it cannot
                    // parse, so getTintColor must return parseable colors.
                    loanViewHolder3.tagB.setTextColor(Color.parseColor(getTintColor(IntentReader.urlDecode(items.get(position).colorCode))));
                    loanViewHolder3.tagC.setVisibility(View.GONE);
                    loanViewHolder3.tagD.setVisibility(View.VISIBLE);
                    loanViewHolder3.tagD.setBackgroundResource(getBackgroundRes(IntentReader.urlDecode(items.get(position).colorCode)));
                }else {

                    // When elecAgreementCode is present and limitLoanYn is empty, only tagC shows,
                    // with the background for the colorCode.
                    if("".equals(IntentReader.urlDecode(items.get(position).limitLoanYn))){
                        loanViewHolder3.tagA.setVisibility(View.GONE);
                        loanViewHolder3.tagB.setVisibility(View.GONE);
                        loanViewHolder3.tagC.setVisibility(View.VISIBLE);
                        loanViewHolder3.tagC.setBackgroundResource(getBackgroundRes(IntentReader.urlDecode(items.get(position).colorCode)));
                        loanViewHolder3.tagD.setVisibility(View.GONE);
                    }else{
                        if("".equals(IntentReader.urlDecode(items.get(position).limitLoanYn))){
                            loanViewHolder3.tagA.setVisibility(View.VISIBLE);
                            loanViewHolder3.tagB.setVisibility(View.VISIBLE);
                            loanViewHolder3.tagB.setBackgroundResource(getBackgroundRes(IntentReader.urlDecode(items.get(position).colorCode)));
                            loanViewHolder3.tagC.setVisibility(View.GONE);
                            loanViewHolder3.tagD.setVisibility(View.GONE);
                        }else {
                            loanViewHolder3.tagB.setVisibility(View.GONE);
                            loanViewHolder3.tagC.setVisibility(View.GONE);
                            loanViewHolder3.tagD.setVisibility(View.GONE);
                            loanViewHolder3.tagA.setVisibility(View.GONE);
                        }
                    }
                }

            }
            // One border color per colorCode is applied to both the card outline and colorText.
            String strokeColor = getStrokeColor(IntentReader.urlDecode(items.get(position).colorCode));
            // The cast requires backgroundLayout's background to be a GradientDrawable. Changing
            // the layout to another drawable type would throw ClassCastException here.
            GradientDrawable gradientDrawable = (GradientDrawable) loanViewHolder3.backgroundLayout.getBackground();
            // The stroke width is a dimension resource converted to whole pixels.
            gradientDrawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.loan_tag_stroke_width), Color.parseColor(strokeColor));

            loanViewHolder3.colorText.setTextColor(Color.parseColor(strokeColor));
            if (isSelectMode()) {
                loanViewHolder3.balanceText.setVisibility(View.VISIBLE);
                // In select mode the balance passes through AppUtils2.styleLastCharacter with the
                // context before display, and the hint is hidden.
                loanViewHolder3.balanceText.setText(AppUtils2.styleLastCharacter(context, items.get(position).balance));
                loanViewHolder3.balanceHint.setVisibility(View.GONE);
            } else {
                loanViewHolder3.balanceText.setVisibility(View.GONE);
                loanViewHolder3.balanceHint.setVisibility(View.VISIBLE);
            }
            // The due date and next interest date are shown exactly as the strings stored on the
            // item, with no formatting here.
            loanViewHolder3.dueDateText.setText(items.get(position).dueDate);
            loanViewHolder3.currentDegreeText.setText(items.get(position).currentDegree);
            // The degree, unit, empty text, date and the three tags all share the tint for the
            // colorCode, so each card's accents match one another.
            loanViewHolder3.currentDegreeText.setTextColor(Color.parseColor(getTintColor(IntentReader.urlDecode(items.get(position).colorCode))));
            loanViewHolder3.currentDegreeUnit.setTextColor(Color.parseColor(getTintColor(IntentReader.urlDecode(items.get(position).colorCode))));
            loanViewHolder3.degreeEmptyText.setTextColor(Color.parseColor(getTintColor(IntentReader.urlDecode(items.get(position).colorCode))));
            loanViewHolder3.nextInterestDateText.setTextColor(Color.parseColor(getTintColor(IntentReader.urlDecode(items.get(position).colorCode))));
            loanViewHolder3.tagD.setTextColor(Color.parseColor(getTintColor(IntentReader.urlDecode(items.get(position).colorCode))));
            loanViewHolder3.tagB.setTextColor(Color.parseColor(getTintColor(IntentReader.urlDecode(items.get(position).colorCode))));
            loanViewHolder3.tagC.setTextColor(Color.parseColor(getTintColor(IntentReader.urlDecode(items.get(position).colorCode))));
            // An empty degreeText replaces the degree number and its unit with the empty-state
            // text.
            if (TextUtils.isEmpty(items.get(position).degreeText)) {
                loanViewHolder3.currentDegreeText.setVisibility(View.GONE);
                loanViewHolder3.currentDegreeUnit.setVisibility(View.GONE);
                loanViewHolder3.degreeEmptyText.setVisibility(View.VISIBLE);
            } else {
                loanViewHolder3.currentDegreeText.setVisibility(View.VISIBLE);
                loanViewHolder3.currentDegreeUnit.setVisibility(View.VISIBLE);
                loanViewHolder3.degreeEmptyText.setVisibility(View.GONE);
            }
            loanViewHolder3.nextInterestDateText.setText(items.get(position).nextInterestDate);
            // Each tag listener gets the position at bind time. If the row moves without a rebind,
            // the listener still points at the old index.
            loanViewHolder3.tagD.setOnClickListener(new ItemClickListener9(this, position));
            loanViewHolder3.tagB.setOnClickListener(new CardDetailClickListener(this, position));
            loanViewHolder3.tagC.setOnClickListener(new ItemClickListener3(this, position));
        }
    }

    /**
     * A null list and an empty list both give zero rows, so an adapter built with null data shows
     * nothing instead of throwing.
     */
    @Override
    public int getItemCount() {
        if(items != null && items.size() > 0){
            return items.size();
        }else{
            return 0;
        }
    }


    /**
     * Maps the row label to a view type. "msg" gives the message layout, then the label is
     * compared in order against the decoded strings and the first match wins. Any other label,
     * null included, falls to the loan card type.
     */
    @Override
    public int getItemViewType(int position) {
        if("msg".equals(items.get(position).label)){
            return TYPE_MSG;
        }else if(LiveImageResBody.decode("").equals(items.get(position).label)){
            return TYPE_MENU;
        }else if(PatternAuthResponse.decode("").equals(items.get(position).label)){
            return TYPE_TITLE;
        }else if(LiveImageResBody.decode("").equals(items.get(position).label)){
            return TYPE_ITEM;
        }else {
            return TYPE_ITEM;
        }
    }

    /**
     * Relays a holder's click to the outer listener. With no listener set, the click does nothing.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        if (listener != null) {
            listener.onItemClick(holder, view, position);
        }
    }

    /**
     * Opens the in-app web screen for the URL after TextUtil.normalizeUrl has adjusted it.
     */
    private void openWebPage(String url){
        String trimUrl = TextUtil.normalizeUrl(url);
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("", trimUrl);
        // setFlags replaces all flags on the intent. SINGLE_TOP reuses a WebActivity already at
        // the top of the stack, delivering the intent to its onNewIntent, rather than stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Maps a decoded colorCode to a btn_bg_loan drawable by testing 24 strings in order, with the
     * first match winning. An unmatched or null code gets btn_bg_loan_k25.
     */
    private int getBackgroundRes(String code){
        if(LiveImageResBody.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k01;
        }else if(PatternAuthResponse.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k02;
        }else if(LiveImageResBody.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k03;
        }else if(PatternAuthResponse.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k04;
        }else if(LiveImageResBody.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k05;
        }else if(PatternAuthResponse.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k06;
        }else if(LiveImageResBody.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k07;
        }else if(PatternAuthResponse.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k08;
        }else if(LiveImageResBody.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k09;
        }else if(PatternAuthResponse.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k10;
        }else if(LiveImageResBody.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k11;
        }else if(PatternAuthResponse.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k12;
        }else if(LiveImageResBody.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k13;
        }else if(PatternAuthResponse.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k14;
        }else if(LiveImageResBody.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k15;
        }else if(PatternAuthResponse.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k16;
        }else if(LiveImageResBody.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k17;
        }else if(PatternAuthResponse.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k18;
        }else if(LiveImageResBody.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k19;
        }else if(PatternAuthResponse.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k20;
        }else if(LiveImageResBody.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k21;
        }else if(PatternAuthResponse.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k22;
        }else if(LiveImageResBody.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k23;
        }else if(PatternAuthResponse.decode("").equals(code)){
            return R.drawable.btn_bg_loan_k24;
        }else {
            return R.drawable.btn_bg_loan_k25;
        }
    }

    /**
     * Returns the card border color string for a colorCode through 24 ordered comparisons plus a
     * fallback for unmatched or null codes. Every returned string must be a format
     * Color.parseColor accepts.
     */
    private String getStrokeColor(String code){
        if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else if(PatternAuthResponse.decode("").equals(code)){
            return LiveImageResBody.decode("");
        }else {
            return PatternAuthResponse.decode("");
        }
    }

    /**
     * Returns the accent color string used for the degree, date and tag texts. It matches in the
     * same ordered way, with a fallback for unmatched or null codes.
     */
    private String getTintColor(String code){
        if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else if(LiveImageResBody.decode("").equals(code)){
            return PatternAuthResponse.decode("");
        }else {
            return LiveImageResBody.decode("");
        }
    }

    /**
     * Read only while binding, so a mode change has no effect on rows until they are rebound.
     */
    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Does not notify. Call notifyDataSetChanged or setItems afterwards so visible rows switch
     * between amounts and hints.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
