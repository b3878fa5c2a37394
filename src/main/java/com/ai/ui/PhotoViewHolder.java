/*
 * RecyclerView holder for one PhotoAdapter cell. It keeps its adapter and caches the photo view
 * and the selection overlay.
 */
package com.ai.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.nftf.docu.PhotoAdapter;

public class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final PhotoAdapter adapter;
    public ImageView photo;
    public RelativeLayout selectLayout;

    public PhotoViewHolder(PhotoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The views are looked up once per holder so later binding needs no findViewById calls.
        this.photo = (ImageView) itemView.findViewById(R.id.imgPhoto);
        this.selectLayout = (RelativeLayout) itemView.findViewById(R.id.layoutSelect);
    }
}
