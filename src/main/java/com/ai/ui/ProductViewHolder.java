package com.ai.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.textview.WBTextView;

/**
 * View holder for a product row. It looks up the row's layout, message texts, Lottie animation,
 * product name and image once in the constructor and keeps them in private fields. Static
 * accessors take the holder as a parameter and return those views, so code outside the class can
 * fill them without the fields being public. Any view whose ID is missing from the inflated layout
 * is stored as null.
 */
public class ProductViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept final alongside the row so callers can reach the owning ContentController from the
     * holder.
     */
    public final ContentController adapter;
    private final View rootView;

    private LinearLayout productLayout;
    private ImageView imageView;
    private TextView subMsgText;
    private LottieAnimationView lottieView;
    private WBTextView msgText;
    private TextView productNameText;

    public ProductViewHolder(ContentController adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.rootView = view;

        this.productLayout = this.rootView.findViewById(R.id.ll_product);
        this.msgText = this.rootView.findViewById(R.id.wbtv_msg);
        this.lottieView = this.rootView.findViewById(R.id.iv_lottie);
        this.productNameText = this.rootView.findViewById(R.id.tv_pronm);
        this.subMsgText = this.rootView.findViewById(R.id.tv_msg);
        this.imageView = this.rootView.findViewById(R.id.iv_img);
    }

    /**
     * Each accessor only returns the field the constructor found; none looks the view up again.
     */
    public static ImageView getImageView(ProductViewHolder productViewHolder) {
        return productViewHolder.imageView;
    }

    public static LinearLayout getProductLayout(ProductViewHolder productViewHolder) {
        return productViewHolder.productLayout;
    }

    public static TextView getSubMsgText(ProductViewHolder productViewHolder) {
        return productViewHolder.subMsgText;
    }

    public static LottieAnimationView getLottieView(ProductViewHolder productViewHolder) {
        return productViewHolder.lottieView;
    }

    public static WBTextView getMsgText(ProductViewHolder productViewHolder) {
        return productViewHolder.msgText;
    }

    public static TextView getProductNameText(ProductViewHolder productViewHolder) {
        return productViewHolder.productNameText;
    }
}
