package com.sellelio.pongiftsdk.Views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelio.pongiftsdk.Models.BirthdayPushBean;
import com.sellelio.pongiftsdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the birthday pop-up: each contact's name and phone, with a button that sends a gift and
 * one that sends a message.
 */
public class BirthDayPushListAdapter extends RecyclerView.Adapter<BirthDayPushListAdapter.ViewHolder> {
    private final Context mContext;
    private List<BirthdayPushBean> mPushBeans = new ArrayList<>();
    private FooterButtonClickListener mButtonClickListener;

    public BirthDayPushListAdapter(Context context) {
        mContext = context;
    }

    public void setPushBeens(List<BirthdayPushBean> pushBeans) {
        mPushBeans = pushBeans;
        notifyDataSetChanged();
    }

    public void setButtonClickListener(FooterButtonClickListener listener) {
        mButtonClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_birthday_push, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BirthdayPushBean bean = mPushBeans.get(position);
        holder.name.setText(bean.getName());
        holder.phone.setText(bean.getPhone());
        holder.sendGift.setOnClickListener(v -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onSendGiftButtonClick(holder.getAdapterPosition());
            }
        });
        holder.sendMsg.setOnClickListener(v -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onSendMsgButtonClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPushBeans.size();
    }

    public interface FooterButtonClickListener {
        void onSendGiftButtonClick(int position);

        void onSendMsgButtonClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView phone;
        final View sendGift;
        final View sendMsg;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.textview_birthday_name);
            phone = itemView.findViewById(R.id.textview_birthday_phone);
            sendGift = itemView.findViewById(R.id.button_send_gift);
            sendMsg = itemView.findViewById(R.id.button_send_msg);
        }
    }
}
