package com.ai.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.bratavex.omb.R;

    public class CertListAdapter extends RecyclerView.Adapter<CertListHolder> {
        public ArrayList<CertItem> items;
        public Context context;
        public RecyclerView recyclerView;
        public ActionCallback listener;
        private boolean multiSelect = false;
        public int selectedPosition = -1;

        public CertListAdapter(Context context, ArrayList<CertItem> arrayList, boolean multiSelect) {
            this.context = context;
            this.items = arrayList;
            this.multiSelect = multiSelect;
        }

        public void setListener(ActionCallback actionCallback) {
            this.listener = actionCallback;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public int getItemCount() {
            ArrayList<CertItem> arrayList = items;
            if (arrayList != null) {
                return arrayList.size();
            }
            return 0;
        }

        public void setItems(ArrayList<CertItem> arrayList) {
            items = new ArrayList<>();
            for (int i = 0; i < arrayList.size(); i++) {
                items.add(arrayList.get(i));
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(CertListHolder certListHolder, int i) {
            certListHolder.certData = items.get(i);
            certListHolder.bindCert();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            this.recyclerView = recyclerView;
        }

        @Override
        public CertListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_cert_item, viewGroup, false);
            return new CertListHolder(this, view);
        }

        public static boolean isMultiSelect(CertListAdapter adapter) {
            return adapter.multiSelect;
        }
    }
