/*
 * Bottom sheet for switching between two services with radio buttons. onCreateView checks the
 * button for the service currently shown in main_layout. A tap on the other button logs out with a
 * service type for the target, while a tap that maps to no switch just closes the sheet.
 */
package kr.co.bratavex.omb.main.mydata.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;

import com.ai.ui.AppConfig2;
import com.ai.ui.BaseBottomSheetDialog;
import com.ai.ui.MyBankingFragment;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.databinding.BottomSheetSelectServiceBinding;

public class MyDataSelectServiceBottomSheet extends BaseBottomSheetDialog {
    private BottomSheetSelectServiceBinding bottomSheetSelectServiceBinding = null;

    public void onClickMoveScreenMenu(View v) {
        // A result below zero only dismisses; this includes taps on views other than the two radio
        // buttons.
        int serviceType = getServiceType(v);
        if(serviceType < 0) {
            dismiss();
            return;
        }

        // Resets the switch flag, then shows progress and requests logout; both casts require the
        // host activity to be a BaseActivity.
        AppConfig2.serviceSwitchFlag="";

        ((BaseActivity) getActivity()).showProgressDialog();
        ((BaseActivity) getContext()).requestLogout(getContext(), serviceType);
        dismiss();
    }

    private Integer getServiceType(View v) {
        // 2 for the Welbank button while logged in, 1 for the Mydata button while logged out,
        // otherwise -1.
        Integer rtnType = -1;
        if(v instanceof RadioButton && v.getId() == R.id.radioWelbank) {
            if(AppConfig2.isLoggedIn()) {
                rtnType = 2;
            }
        } else if(v instanceof RadioButton && v.getId() == R.id.radioMydata) {
            if(!AppConfig2.isLoggedIn()) {
                rtnType = 1;
            }
        }
        return rtnType;
    }

    public void onClickClose(View v) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bottomSheetSelectServiceBinding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_select_service, container, false);
        // Gives the layout this dialog as its fragment variable.
        bottomSheetSelectServiceBinding.setFragment(this);

        if(getActivity().getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof MyBankingFragment) {
            bottomSheetSelectServiceBinding.radioWelbank.toggle();
        } else {
            bottomSheetSelectServiceBinding.radioMydata.toggle();
        }
        return bottomSheetSelectServiceBinding.getRoot();
    }
}
