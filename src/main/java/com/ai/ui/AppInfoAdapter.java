package com.ai.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.response.LiveImageResBody;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.welboard.DebtInfo;

public class AppInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static int TYPE_HEADER = 0;
    private static int TYPE_ITEM = 1;
    private ArrayList<FakeFinderData> items;
    private Context context;
    private StringCallback clickListener;
    private int initialPosition = 999;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_info, parent, false);
            return new AppListViewHolder(this, v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_info_msg, parent, false);
            return new RedDotViewHolder(this, v);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (position == 0) {
            return;
        }

        position -= 1;

        AppListViewHolder appListViewHolder = (AppListViewHolder) holder;

        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(items.get(position).getAppPackageId(), PackageManager.GET_META_DATA);

            AppListViewHolder.getAppName(appListViewHolder).setText(pm.getApplicationLabel(ai).toString());
            AppListViewHolder.getAppIcon(appListViewHolder).setImageDrawable(pm.getApplicationIcon(items.get(position).getAppPackageId()));

            if (items.get(position).getAppType() == 0) {
                String msg = LiveImageResBody.decodeString("");
                AppLogger.logInfo(DebtInfo.xorDecodeString("") + pm.getApplicationLabel(ai).toString());

                if (items.get(position).isFirst()) {
                    AppListViewHolder.getRow(appListViewHolder).setPadding(0,  IntentReader.dpToPx(context, 25.0F), 0,0);
                    AppListViewHolder.getResultView(appListViewHolder).setVisibility(View.VISIBLE);
                    AppListViewHolder.getResultView(appListViewHolder).setText(msg);
                } else {
                    AppListViewHolder.getResultView(appListViewHolder).setVisibility(View.GONE);
                    AppListViewHolder.getRow(appListViewHolder).setPadding(0,  0, 0,0);
                }

                AppListViewHolder.getDeleteButton(appListViewHolder).setVisibility(View.VISIBLE);
                AppListViewHolder.getDeleteButton(appListViewHolder).setOnClickListener((View v) -> openAppDetails(ai) );

                if (items.size() > position + 1 && items.get(position + 1).getAppType() != 0) {
                    AppListViewHolder.getLine(appListViewHolder).setVisibility(View.GONE);
                }

            } else {
                String msg = LiveImageResBody.decodeString("");
                AppLogger.logInfo(DebtInfo.xorDecodeString("") + pm.getApplicationLabel(ai).toString());

                if (items.get(position).isFirst()) {
                    AppListViewHolder.getRow(appListViewHolder).setPadding(0,  IntentReader.dpToPx(context, 25.0F), 0,0);
                    AppListViewHolder.getResultView(appListViewHolder).setVisibility(View.VISIBLE);
                    AppListViewHolder.getResultView(appListViewHolder).setText(msg);
                } else {
                    AppListViewHolder.getResultView(appListViewHolder).setVisibility(View.GONE);
                    AppListViewHolder.getRow(appListViewHolder).setPadding(0,  0, 0,0);
                }

                AppListViewHolder.getDeleteButton(appListViewHolder).setVisibility(View.GONE);
            }

            if (position + 1 == items.size()) {
                AppListViewHolder.getLine(appListViewHolder).setVisibility(View.GONE);
            }

        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logWarning(LiveImageResBody.decodeString(""), DebtInfo.xorDecodeString("") + e.getMessage());
        }

    }

    private void openAppDetails(ApplicationInfo ai) {
        String packageName = ai.packageName;

        clickListener.onResult(packageName);

        Intent intent = new Intent(LiveImageResBody.decodeString(""), Uri.parse(DebtInfo.xorDecodeString("") + packageName));

        ((BaseActivity) context).startActivityForResult(intent, 0x1071);
    }

    public void setItems(ArrayList<FakeFinderData> items) {

        this.items = new ArrayList<>();

        this.items = items;

        notifyDataSetChanged();
    }

    public AppInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size() + 1;
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    public static Context getContext(AppInfoAdapter adapter) {
        return adapter.context;
    }

    public void setClickListener(StringCallback listener) {
        clickListener = listener;
    }
}
