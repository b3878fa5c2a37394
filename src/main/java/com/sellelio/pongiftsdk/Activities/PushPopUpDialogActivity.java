/*
 * Shows a full-screen popup with a transparent window background. It lists the birthday entries
 * passed in under the "extraBirthDays" extra, under a header giving today's month, day and
 * weekday. onCreate reads that list, then binds the views, fills the RecyclerView and writes the
 * header. Each row's two buttons look up the entry at the tapped position, replace a null phone
 * with an empty string, and then either start PongiftActivity or open an SMS composer addressed to
 * that phone.
 */
package com.sellelio.pongiftsdk.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelio.pongiftsdk.Models.BirthdayPushBean;
import com.sellelio.pongiftsdk.R;
import com.sellelio.pongiftsdk.Utils.PongiftUtils;
import com.sellelio.pongiftsdk.Views.BirthDayPushListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class PushPopUpDialogActivity extends AppCompatActivity {

    private TextView mBirthDayTextView, mWeekDayTextView;
    private RecyclerView mRecyclerView;
    private BirthDayPushListAdapter mListAdapter;
    /**
     * Starts as an empty list, so the adapter still gets a list when the intent carries no
     * birthday extra; when the extra is present, it is replaced by the parcelled list.
     */
    private ArrayList<BirthdayPushBean> mPushBeanArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_pop_up_dialog);

        // Stretches the window over the whole screen and clears its background, so only the
        // layout's own content is drawn over whatever lies behind.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if(getIntent().hasExtra("extraBirthDays")){
            mPushBeanArrayList = getIntent().getParcelableArrayListExtra("extraBirthDays");
        }

        // bindWidgets must run first, because setUpList and setUpHeaderView both use the views it
        // looks up.
        bindWidgets();
        setUpList();
        setUpHeaderView();
    }

    private void bindWidgets(){
        mRecyclerView = findViewById(R.id.recycler_view);
        mBirthDayTextView = findViewById(R.id.textview_birthday);
        mWeekDayTextView = findViewById(R.id.textview_weekday);
    }

    private void setUpHeaderView(){
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added: in March get returns 2 and the label
        // shows 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Each number is padded with spaces to width two, so the 5th is written as " 5".
        mBirthDayTextView.setText(String.format(Locale.KOREA, "%2d월 %2d일", month, day));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and that raw value is handed to
        // PongiftUtils.getWeekDay.
        mWeekDayTextView.setText(PongiftUtils.getWeekDay(dayOfWeek));
    }

    private void setUpList(){
        mListAdapter = new BirthDayPushListAdapter(this);
        mListAdapter.setPushBeens(mPushBeanArrayList);
        mListAdapter.setButtonClickListener(new BirthDayPushListAdapter.FooterButtonClickListener() {
            @Override
            public void onSendGiftButtonClick(int position) {

                // The position is looked up in this activity's own list, the one given to
                // setPushBeens above.
                BirthdayPushBean bean = mPushBeanArrayList.get(position);
                // A null phone becomes an empty string, so the calls below never receive null.
                String phone = "";
                if(bean.getPhone()!=null){
                    phone = bean.getPhone();
                }
                openPongiftActivity(phone);
            }

            @Override
            public void onSendMsgButtonClick(int position) {

                BirthdayPushBean bean = mPushBeanArrayList.get(position);
                String phone = "";
                if(bean.getPhone()!=null){
                    phone = bean.getPhone();
                }
                openSMS(phone);
            }
        });
        mRecyclerView.setAdapter(mListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void openSMS(String phone){
        // From KitKat on, a SENDTO intent with an smsto: URI is sent to the default SMS app when
        // one is set; otherwise the system chooses a handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Uri smsToUri = Uri.parse("smsto:"+ phone);
            String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(this);

            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            if (defaultSmsPackage != null) { // the package can be null (no default app set)
                intent.setPackage(defaultSmsPackage);
            }
            startActivity(intent);
        } else {
            // Before KitKat, the number travels in the "address" extra of a VIEW intent on a bare
            // sms: URI.
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("sms:"));
            sendIntent.putExtra("address", phone);
            startActivity(sendIntent);
        }
    }

    private void openPongiftActivity(String phone){
        Intent intent = new Intent(this, PongiftActivity.class);

        startActivity(intent);
    }
}
