/*
 * Shows a mileage card whose title comes from the board data and whose point value is loaded on
 * demand. bindViewHolder wires two clicks: tapping the card opens the linked menu and then fires
 * the refresh button, and the refresh button starts an endless spin on its icon and calls
 * requestMileageSearch. The Retrofit callback stops the spin, URL-decodes the reply and parses it
 * with Gson into MileageData, stores it in the MileageData singleton and, on the success code,
 * copies mileageInfo into the WelBoardData singleton before updating the badge and point text. A
 * null body, a read error or a network failure ends in errorDialog; any other result code ends in
 * an alert with the server's message.
 */
package kr.co.bratavex.omb.main.mydata.fragment.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.obf.LinkHelper;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.URLDecoder;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.response.OCRRes;
import kr.co.bratavex.omb.api.retrofit.service.MyDataAPIService;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.MileageData;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.data.welboard.DpstInfo;
import kr.co.bratavex.omb.databinding.LayoutMileageBinding;
import kr.co.bratavex.omb.nftf.utils.NftfStrings;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.dialog.DialogButtonListener;
import kr.co.bratavex.omb.view.mtranskey.KeypadData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MileageAdapter extends BaseWelBoardAdapter<MileageAdapter.ViewHolder> {

    private final String TAG = getClass().getSimpleName();

    public class ViewHolder extends RecyclerView.ViewHolder {
        LayoutMileageBinding layoutMileageBinding;

        public ViewHolder(LayoutMileageBinding layoutMileageBinding) {
            super(layoutMileageBinding.getRoot());
            this.layoutMileageBinding = layoutMileageBinding;
        }
    }
    /**
     * Stays null until setData; binding does nothing while it is null.
     */
    private WelBoardData.Msg.Body.ResDataPart resDataPart = null;

    public MileageAdapter(Context context) {
        super(context, R.layout.layout_mileage);
    }

    @Override
    ViewHolder createViewHolder(ViewDataBinding binder) {
        return new ViewHolder((LayoutMileageBinding) binder);
    }

    @Override
    void bindViewHolder(final ViewHolder holder) {
        // With no data the row keeps its layout defaults and gets no click listeners.
        if (resDataPart == null)
            return;

        holder.layoutMileageBinding.setData(resDataPart);
        holder.layoutMileageBinding.setAdapter(this);

        // The badge and point text are reset on every bind, so a point only appears after a
        // refresh response.
        holder.layoutMileageBinding.ivBadge.setVisibility(View.GONE);
        holder.layoutMileageBinding.tvMileage.setText(KeypadData.decode(""));

        // The title is replaced only when non-empty; otherwise the text the layout already holds
        // stays.
        if(resDataPart.getMileageInfo() != null) {
            if (!TextUtils.isEmpty(resDataPart.getMileageInfo().getTitle()))
                holder.layoutMileageBinding.tvMileageTitle.setText(resDataPart.getMileageInfo().getTitle());
        }

        holder.layoutMileageBinding.layoutMlieage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without mileageInfo or a link menu id the tap does nothing.
                if(resDataPart.getMileageInfo() != null && resDataPart.getMileageInfo().getLnkMenuId() != null) {
                    String detailMenuId = DeviceUtil2.decodeText(resDataPart.getMileageInfo().getLnkMenuId());
                    LinkHelper.openMenu(context, detailMenuId);
                    // performClick runs the refresh listener below, so opening the menu also spins
                    // the icon and fetches the points again.
                    holder.layoutMileageBinding.llRefresh.performClick();
                }
            }
        });

        holder.layoutMileageBinding.llRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The spin repeats forever, so it ends only through clearAnimation in onResponse
                // or onFailure.
                holder.layoutMileageBinding.ivRefresh.startAnimation(getAnimation());

                requestMileageSearch();
            }
        });
    }

    /**
     * Builds a new animation on each call: one turn from 0 to 360 degrees about the view's centre
     * (0.5 of its own width and height) every 900 ms at constant speed, repeating without end
     * since -1 is Animation.INFINITE; the listener callbacks do nothing.
     */
    private RotateAnimation getAnimation() {
        RotateAnimation mAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        mAnimation.setDuration(900);
        mAnimation.setRepeatCount(-1);
        mAnimation.setInterpolator(new LinearInterpolator());

        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
//                //애니메이션 시작될 때
            }

            @Override
            public void onAnimationEnd(Animation animation) {
//                //애니메이션 끝났을 때
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //애니메이션 반복될 때
            }
        });

        return mAnimation;
    }


    @Override
    public int getItemCount() {
        // itemCount is inherited; setData sets it to 0 when the data has no mileageInfo and
        // otherwise leaves it as it is.
        return itemCount;
    }

    public void setData(WelBoardData.Msg.Body.ResDataPart resDataPart) {
        this.resDataPart = resDataPart;
        notifyDataSetChanged();
        // With no mileageInfo the card is removed by reporting zero items.
        if (resDataPart.getMileageInfo() == null) {
            itemCount = 0;
        }
    }

    private void requestMileageSearch() {
        // Concatenating with an empty string turns the configured message id into a String.
        String msgId = AppConfig.mileageMsgId + "";

        AppLogger.info(TAG, DpstInfo.decode("") + msgId);

        // enqueue runs the call in the background; on Android, Retrofit delivers the callbacks on
        // the main thread, so the views can be changed directly.
        MyDataAPIService.getRetrofit().requestMileage(msgId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // resopnse시 애니메이션 종료하도록 처리
                holder.layoutMileageBinding.ivRefresh.clearAnimation();

                ResponseBody body = response.body();

                // Retrofit gives a null body for a non-2xx status, and that case takes the generic
                // error path.
                if (body == null) {
                    errorDialog();

                } else {
                    try {
                        // string() reads the whole reply stream once; an IOException here goes to
                        // errorDialog.
                        String msg = body.string();
                        AppLogger.info(TAG, NftfStrings.decode((Object) "") + msg);

                        Gson gson = new Gson();
                        // The whole reply is URL-decoded, using the charset name from
                        // OCRRes.decode, before Gson maps it onto MileageData.
                        MileageData mileageData = gson.fromJson(URLDecoder.decode(msg, OCRRes.decode("")), MileageData.class);

                        // Only the msg part is copied into the singleton, and the checks below
                        // read it from there.
                        MileageData.getInstance().setMsg(mileageData.getMsg());

                        // Only a result code equal to the fixed string counts as success.
                        if (NftfStrings.decode((Object) "").equals(MileageData.getInstance().getMsg().getCommon().getResCode())) {
                            //상태값 업데이트
                            WelBoardData.getInstance().getMsg().getBody().getRES_DATA_PART().setMileageInfo(mileageData.getMsg().getBody().getRES_DATA_PART().getMileageInfo());
                            // These reads run after the copy above, so they see the fresh
                            // mileageInfo.
                            String errMsg = WelBoardData.getInstance().getMsg().getBody().getRES_DATA_PART().getMileageInfo().getErrMsg();
                            String title = WelBoardData.getInstance().getMsg().getBody().getRES_DATA_PART().getMileageInfo().getTitle();
                            String point = WelBoardData.getInstance().getMsg().getBody().getRES_DATA_PART().getMileageInfo().getPoint();

                            // A non-empty errMsg is shown as a toast even on success; this needs
                            // the row's context to be a BaseActivity.
                            if (!TextUtils.isEmpty(errMsg)) {
                                String srvMsg = DeviceUtil2.decodeText(errMsg);
                                ((BaseActivity) holder.itemView.getContext()).showCustomToast(srvMsg);
                            }

                            if (!TextUtils.isEmpty(title))
                                holder.layoutMileageBinding.tvMileageTitle.setText(title);


                            // A non-empty point shows the badge and the value; an empty one hides
                            // the badge and resets the text.
                            if (!TextUtils.isEmpty(point)) {
                                holder.layoutMileageBinding.ivBadge.setVisibility(View.VISIBLE);
                                holder.layoutMileageBinding.tvMileage.setText(point);
                            } else {
                                holder.layoutMileageBinding.ivBadge.setVisibility(View.GONE);
                                holder.layoutMileageBinding.tvMileage.setText(OCRRes.decode(""));
                            }

                        } else {
                            // On any other result code the badge is hidden, the point text is
                            // reset and the server's decoded error message is shown in an alert
                            // whose button only closes it.
                            holder.layoutMileageBinding.ivBadge.setVisibility(View.GONE);
                            holder.layoutMileageBinding.tvMileage.setText(NftfStrings.decode((Object) ""));

                            String errMsg = DeviceUtil2.decodeText(MileageData.getInstance().getMsg().getCommon().getErrorMessage());
                            AlertDialogHelper.showAlert(holder.itemView.getContext(), errMsg, new DialogButtonListener() {
                                @Override
                                public void onPressButton(int id, Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                        }


                    } catch (IOException e) {
                        errorDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // 요청실패시 애니매이션 종료
                holder.layoutMileageBinding.ivRefresh.clearAnimation();

                // A network failure gets the same generic error handling as an unreadable body.
                errorDialog();
            }
        });
    }

    /**
     * Hides the badge, resets the point text and shows the generic mydata_error_base_msg string in
     * a dismiss-only alert, using the holder's context.
     */
    private void errorDialog() {


        holder.layoutMileageBinding.ivBadge.setVisibility(View.GONE);
        holder.layoutMileageBinding.tvMileage.setText(KeypadData.decode(""));

        String str = holder.itemView.getContext().getString(R.string.mydata_error_base_msg);
        AlertDialogHelper.showAlert(holder.itemView.getContext(), str, new DialogButtonListener() {
            @Override
            public void onPressButton(int id, Dialog dialog) {
                dialog.dismiss();
            }
        });
    }
}
