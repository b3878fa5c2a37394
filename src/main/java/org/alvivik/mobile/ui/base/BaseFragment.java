package org.alvivik.mobile.ui.base;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import org.alvivik.mobile.data.source.ResStringDAO;
import org.alvivik.mobile.ui.viewmodel.ViewModel;

/**
 * 화면 입력을 actionHandler 로 보내고 ViewModel 로 갱신되는 Fragment
 */
public abstract class BaseFragment extends Fragment {
    protected Handler actionHandler;
    protected ResStringDAO stringDAO;

    public void setActionHandler(Handler actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        stringDAO = new ResStringDAO(context);
    }

    public abstract void onViewModel(ViewModel viewModel);
}
