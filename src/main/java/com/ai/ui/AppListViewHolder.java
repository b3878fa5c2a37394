/*
 * Holds the views of one app-list row in a RecyclerView, looking each child up once by id when the
 * holder is built so that later binding code does not search the row again. The view fields are
 * private, so other code reads them through static accessors that take the holder as their
 * argument.
 */
package com.ai.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.bratavex.omb.R;

public class AppListViewHolder extends RecyclerView.ViewHolder {

    /**
     * The adapter passed in at construction; it is public and final, so it stays fixed for the
     * holder's life.
     */
    public final AppInfoAdapter adapter;

    private LinearLayout llRow;
    private ImageView ivApp;
    private TextView tvAppName;
    private TextView tvResult;
    private View vLine;
    private Button btnDelete;

    public AppListViewHolder(final AppInfoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.llRow = (LinearLayout) view.findViewById(R.id.ll_row);
        this.ivApp = (ImageView) view.findViewById(R.id.iv_app);
        this.tvAppName = (TextView) view.findViewById(R.id.tv_appname);
        // This id comes from a different package's R class than the other five views, so the row
        // layout must define it there, or findViewById returns null and the field stays null.
        this.tvResult = (TextView) view.findViewById(kr.or.alvivik.fdid.api.R.id.tv_result);
        this.vLine = view.findViewById(R.id.line);
        this.btnDelete = (Button) view.findViewById(R.id.delete_button);
    }

    public static View getLine(AppListViewHolder viewHolder) {
        return viewHolder.vLine;
    }

    public static Button getDeleteButton(AppListViewHolder viewHolder) {
        return viewHolder.btnDelete;
    }

    public static ImageView getAppIcon(AppListViewHolder viewHolder) {
        return viewHolder.ivApp;
    }

    public static LinearLayout getRow(AppListViewHolder viewHolder) {
        return viewHolder.llRow;
    }

    public static TextView getAppName(AppListViewHolder viewHolder) {
        return viewHolder.tvAppName;
    }

    public static TextView getResultView(AppListViewHolder viewHolder) {
        return viewHolder.tvResult;
    }
}
