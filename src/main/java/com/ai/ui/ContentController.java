package com.ai.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.EmptyLoanMnuData;
import kr.co.bratavex.omb.view.web.TransWebActivity;
import kr.co.bratavex.omb.view.web.WebActivity;

/**
 * 대출이 없을 때 나의 뱅킹 대출 탭 목록: 서버가 준 대출 메뉴(EmptyLoanMnuData)마다 안내 행을 보이고,
 * 행을 누르면 그 메뉴의 웹 화면을 연다.
 */
public class ContentController extends RecyclerView.Adapter<MessageViewHolder> {

    private Context context;
    private List<EmptyLoanMnuData> items;

    public ContentController(Context context, List<EmptyLoanMnuData> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
    }

    public static List<EmptyLoanMnuData> getItems(ContentController controller) {
        return controller.items;
    }

    /** @param inWebView true 이면 반 화면 웹(TransWebActivity)으로 연다 */
    public static void openUrl(ContentController controller, String url, boolean inWebView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(controller.context, inWebView ? TransWebActivity.class : WebActivity.class);
        intent.putExtra("PARAM_URL", UrlEncoder.prefixUrl(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        controller.context.startActivity(intent);
    }

    public void setItems(Context context, List<EmptyLoanMnuData> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_empty_loan, parent, false);
        return new MessageViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        EmptyLoanMnuData item = items.get(position);
        MessageViewHolder.getMessageView(holder).setText(IntentReader.urlDecode(item.getMsg()));
        if (!TextUtils.isEmpty(item.getIcon())) {
            Glide.with(context).load(UrlEncoder.prefixUrl(IntentReader.urlDecode(item.getIcon())))
                    .into(MessageViewHolder.getIconView(holder));
        }
        MessageViewHolder.getSearchRootLayout(holder).setOnClickListener(new ContentItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
