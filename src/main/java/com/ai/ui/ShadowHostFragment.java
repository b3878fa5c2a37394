package com.ai.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.main.home.HomeResponse;
import kr.co.bratavex.omb.data.main.home.ext.FinancStatusArea;
import kr.co.bratavex.omb.main.home.HomeViewModel;
import kr.co.bratavex.omb.main.home.logout.TitleViewHolder;

/**
 * 메인 첫 탭(홈/리포트) 화면. 홈 데이터(HomeViewModel)를 받아 목록으로 보인다:
 * 로그인 전에는 제목 행, 로그인 후에는 인사, 맞춤 메시지, 총자산·대출, 마이너스통장 행.
 * 내리면 상단 그림자를 보인다(로그인 상태에서).
 */
public class ShadowHostFragment extends Fragment {

    static final int ROW_TITLE_LOGOUT = 0;
    static final int ROW_TITLE = 1;
    static final int ROW_PERSON_MSG = 2;
    static final int ROW_FINANCE = 3;
    static final int ROW_MINUS = 4;

    /** 행 종류 목록 (마이너스통장 행은 ROW_MINUS + 순번) */
    public final List<Integer> itemList = new ArrayList<>();
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> itemAdapter = new HomeAdapter();
    public View viewShadow;

    private final HomeViewModel viewModel = HomeViewModel.getInstance();

    public static ShadowHostFragment getShadowHost(ShadowHostFragment fragment) {
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        viewShadow = root.findViewById(R.id.view_shadow);
        RecyclerView list = root.findViewById(R.id.home_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(itemAdapter);
        ((NestedScrollView) root.findViewById(R.id.home_scroll)).setOnScrollChangeListener(new ScrollShadowListener(this));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.res.observe(getViewLifecycleOwner(), res -> showRows());
        viewModel.resPersonMsg.observe(getViewLifecycleOwner(), new PersonMsgObserver(this));
        showRows();
        refresh();
    }

    /** 홈 데이터를 다시 요청한다 */
    public void refresh() {
        if (getActivity() == null) {
            return;
        }
        viewModel.getHomeData(getActivity());
        if (BaseActivity.isLogin()) {
            viewModel.getHomePersonMsgData(getActivity());
        }
    }

    private static HomeResponse.Msg.Body.ResDataPart data() {
        HomeResponse.Msg msg = HomeResponse.getInstance().getMsg();
        return msg == null || msg.getBody() == null ? null : msg.getBody().getRES_DATA_PART();
    }

    private void showRows() {
        itemList.clear();
        HomeResponse.Msg.Body.ResDataPart data = data();
        if (data == null || !BaseActivity.isLogin()) {
            itemList.add(ROW_TITLE_LOGOUT);
        } else {
            itemList.add(ROW_TITLE);
            itemList.add(ROW_PERSON_MSG);
            FinancStatusArea area = data.getFinancStatusArea();
            if (area != null && area.getTotList() != null && !area.getTotList().isEmpty()) {
                itemList.add(ROW_FINANCE);
            }
            if (area != null && area.getMinusList() != null) {
                for (int i = 0; i < area.getMinusList().size(); i++) {
                    itemList.add(ROW_MINUS + i);
                }
            }
        }
        itemAdapter.notifyDataSetChanged();
    }

    private class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return Math.min(itemList.get(position), ROW_MINUS);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case ROW_TITLE:
                    return new TitleViewHolder(inflater.inflate(R.layout.row_home_title_logined, parent, false));
                case ROW_PERSON_MSG:
                    return new HomePersonMsgHolder(inflater.inflate(R.layout.layout_home_person_msg, parent, false));
                case ROW_FINANCE:
                    return new TitleViewHolder(inflater.inflate(R.layout.row_home_myfinance, parent, false));
                case ROW_MINUS:
                    return new TitleViewHolder(inflater.inflate(R.layout.row_home_minus_account, parent, false));
                default:
                    return new TitleViewHolder(inflater.inflate(R.layout.row_home_title_logout, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int row = itemList.get(position);
            HomeResponse.Msg.Body.ResDataPart data = data();
            if (holder instanceof HomePersonMsgHolder) {
                ((HomePersonMsgHolder) holder).bindData(position, holder.itemView.getContext());
            } else if (row == ROW_TITLE_LOGOUT) {
                ((TitleViewHolder) holder).bindLogout(data == null ? null : data.getProdList());
            } else if (row == ROW_TITLE) {
                ((TitleViewHolder) holder).bindTitle(data);
            } else if (row == ROW_FINANCE) {
                ((TitleViewHolder) holder).bindFinance(data.getFinancStatusArea().getTotList().get(0));
            } else {
                ((TitleViewHolder) holder).bindMinus(data.getFinancStatusArea().getMinusList().get(row - ROW_MINUS));
            }
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }
    }
}
