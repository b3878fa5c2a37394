/*
 * View holder for a message row, holding an icon, text, a Lottie animation and a search container,
 * each found once by id. The views are private and are exposed through static getters that take
 * the holder as an argument. Code outside this class reads the views only through those getters.
 */
package com.ai.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;

public class MessageViewHolder extends RecyclerView.ViewHolder {
    public final ContentController owner;
    private final View containerView;
    private ImageView iconView;
    private TextView messageView;
    private LottieAnimationView lottieView;
    private LinearLayout searchRootLayout;

    public MessageViewHolder(ContentController ref, View itemView) {
        super(itemView);
        this.owner = ref;
        this.containerView = itemView;
        iconView = itemView.findViewById(R.id.iv_icon);
        messageView = itemView.findViewById(R.id.tv_msg);
        lottieView = itemView.findViewById(R.id.lottie);
        searchRootLayout = itemView.findViewById(R.id.ll_search_root);
    }

    /**
     * Returns the holder's icon view, which is null when the row layout has no iv_icon.
     */
    public static ImageView getIconView(MessageViewHolder viewHolder) {
        return viewHolder.iconView;
    }

    /**
     * Returns the search root container, which is null when the layout lacks ll_search_root.
     */
    public static LinearLayout getSearchRootLayout(MessageViewHolder viewHolder) {
        return viewHolder.searchRootLayout;
    }

    public static TextView getMessageView(MessageViewHolder viewHolder) {
        return viewHolder.messageView;
    }

    /**
     * Returns the Lottie view, which is null when the layout has no lottie id.
     */
    public static LottieAnimationView getLottieView(MessageViewHolder viewHolder) {
        return viewHolder.lottieView;
    }
}
