package kr.co.bratavex.omb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.BannerList;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.data.selfcert.MyBankingResponse;
import kr.co.bratavex.omb.databinding.DialogEventBinding;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.util.PrefUtil;

/**
 * The main screens' event banner pop-up: the first banner of the service's data (MyData's board or
 * my banking), with "close" and "not again today".
 */
public class BannerDialog extends Dialog {

    private static final String PREFS = "banner_popup";
    private static final String KEY_HIDDEN_ON = "hidden_on";

    private final DialogEventBinding binding;

    public BannerDialog(Context context) {
        super(context, R.style.CustomDialog);
        binding = DialogEventBinding.inflate(getLayoutInflater());
        EventDialogViewModel vm = new EventDialogViewModel();
        vm.checkFoldedDisplay(context.getApplicationContext());
        binding.setVm(vm);
        binding.tvClose.setOnClickListener(v -> dismiss());
        binding.tvToday.setOnClickListener(v -> {
            PrefUtil.putString(getContext(), PREFS, KEY_HIDDEN_ON, today());
            dismiss();
        });
        BannerList banner = firstBanner();
        if (banner != null && !TextUtils.isEmpty(banner.getIMG_SRC())) {
            Glide.with(context).load(DeviceUtil2.toWebUrl(banner.getIMG_SRC())).into(binding.ivImage);
        }
    }

    /** The user chose not to see the pop-up again today. */
    public static boolean isHiddenToday(Context context) {
        return today().equals(PrefUtil.getString(context, PREFS, KEY_HIDDEN_ON, ""));
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    private static BannerList firstBanner() {
        ArrayList<BannerList> banners = null;
        if (AppConfig.isMyData()) {
            if (WelBoardData.getInstance().getMsg() != null) {
                banners = WelBoardData.getInstance().getMsg().getBody().getRES_DATA_PART().getEventInfo().getBannerList();
            }
        } else if (MyBankingResponse.getInstance().getMsg() != null) {
            banners = MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getBannerLists();
        }
        return banners == null || banners.isEmpty() ? null : banners.get(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
