/*
 * Handles a broadcast for an IPEEmptyActivity that is showing a push. On the expected action, it
 * checks whether the push has outlived its display window. If so, it sends a feedback request
 * through FeedbackSender; if not, it shows a notification through EventGate, chosen by display
 * type, launch type and SDK level. All push state is read through IPEEmptyActivity static
 * accessors, and the context is captured in onReceive before shouldSendFeedback or sendFeedback
 * uses it. Every path, including other actions and caught exceptions, ends by releasing and
 * finishing the activity.
 */
package app.pririra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.service.callquest.infopush.IPEEmptyActivity;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class FeedbackTimerReceiver extends BroadcastReceiver {

    /**
     * The host whose push intent, push info, start time and callback drive every decision here.
     */
    public final IPEEmptyActivity activity;
    /**
     * Null until onReceive stores the broadcast context; the error logging in shouldSendFeedback
     * checks for this.
     */
    private Context context = null ;

    /**
     * Only reached through the public constructor, which takes an extra stub argument and does not
     * use it.
     */
    private FeedbackTimerReceiver(IPEEmptyActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true only after a feedback request has been sent. It requires a push intent, a
     * positive start time, successful IntentParser output and three non-empty strings: the
     * feedback start date, the presented date and the display time.
     */
    private boolean shouldSendFeedback() {
        PririRaLog.d(ResourceUtil.decodeXor(""), LaunchController.decodeString("") ) ;

        if( IPEEmptyActivity.getPushIntent(this.activity) == null ) {
            return false ;
        }

        if( IPEEmptyActivity.getStartTime(this.activity) <= 0 ) {
            return false;
        }

        IntentParser p = new IntentParser(IPEEmptyActivity.getPushIntent(this.activity));
        String result = p.parse();
        if(ResourceUtil.decodeXor("").equals(result) == false) {
            return false;
        }

        final String kFeedbackStartedDate = p.getPushData().getFeedbackStartedDate();
        final String kPresentedDate = IPEEmptyActivity.getPushInfo(this.activity).getPresentedDate();
        final String kDisplayTime  = IPEEmptyActivity.getPushInfo(this.activity).getDisplayTime();

        PririRaLog.d(LaunchController.decodeString(""), ResourceUtil.decodeXor("") + kFeedbackStartedDate);
        PririRaLog.d(LaunchController.decodeString(""), ResourceUtil.decodeXor("") + kPresentedDate);
        PririRaLog.d(LaunchController.decodeString(""), ResourceUtil.decodeXor("") + kDisplayTime);

        if( StringUtils.isEmpty(kFeedbackStartedDate) == true ||
                StringUtils.isEmpty(kPresentedDate) == true ||
                StringUtils.isEmpty(kDisplayTime)  == true ) {
            return false;
        }

        long nL_FeedbackStartedDate;
        long nL_PresentedDate;
        long nL_DisplayTime;

        // Both dates are parsed with this one pattern in the default locale. A parse failure, or a
        // display time that is not a number, falls into the catch and returns false.
        SimpleDateFormat d_format = new SimpleDateFormat(LaunchController.decodeString(""));
        try {
            Date d_f = d_format.parse(kFeedbackStartedDate);
            nL_FeedbackStartedDate = Objects.requireNonNull(d_f).getTime();

            Date d_p = d_format.parse(kPresentedDate);
            nL_PresentedDate = Objects.requireNonNull(d_p).getTime();

            // The display time is given in seconds and turned into milliseconds, so "30" becomes
            // 30000; zero or a negative value means no window, and the method returns false.
            nL_DisplayTime = Long.parseLong(kDisplayTime) * 1000;
            if( nL_DisplayTime <= 0 ) {
                return false;
            }

            // 유지시간 확인
            PririRaLog.d(ResourceUtil.decodeXor(""), LaunchController.decodeString("") + nL_FeedbackStartedDate);
            PririRaLog.d(ResourceUtil.decodeXor(""), LaunchController.decodeString("") + nL_PresentedDate);
            PririRaLog.d(ResourceUtil.decodeXor(""), LaunchController.decodeString("") + nL_DisplayTime);

            // Subtracts the delay between the feedback start and the presentation from the display
            // time. For example, with a 30000 ms display time and a push presented 5000 ms after
            // the start, 25000 ms remain. A delay longer than the display time makes this
            // negative, and the check below then passes at once.
            long nL_EffectiveTime = nL_DisplayTime - (nL_PresentedDate - nL_FeedbackStartedDate);
            PririRaLog.d(ResourceUtil.decodeXor(""), LaunchController.decodeString("") + nL_EffectiveTime);

            PririRaLog.d(ResourceUtil.decodeXor(""), LaunchController.decodeString("") + (System.currentTimeMillis() - IPEEmptyActivity.getStartTime(this.activity)));

            // Elapsed time is measured from the activity's start time. Continuing the example,
            // 26000 ms elapsed is at least 25000, so feedback is sent.
            if( System.currentTimeMillis() - IPEEmptyActivity.getStartTime(this.activity) >= nL_EffectiveTime ) {

                RequestFeedbackData feedbackData = new RequestFeedbackData(this.context);

                // 입력된 PresentedDate와 현재 시간이 유지시간을 넘은 상태인 경우 전문을 생성하여 전송한다.
                if( StringUtils.isEmpty(IPEEmptyActivity.getPushInfo(this.activity).getServiceClass()) == true ) {
                    feedbackData.setServiceClass(ResourceUtil.decodeXor(""));
                } else {
                    feedbackData.setServiceClass(IPEEmptyActivity.getPushInfo(this.activity).getServiceClass());
                }
                feedbackData.setFeedbackCode(LaunchController.decodeString(""));
                sendFeedback(feedbackData);
                return true;
            }
        } catch( Exception e ) {
            PririRaLog.printStackTrace(e);
            // The context is only used for error reporting once onReceive has stored one.
            if( this.context != null ) {
                PririRaLog.ExceptionErrorInfo(this.context, ResourceUtil.decodeXor("") + e.getMessage() ) ;
            }
            return false;
        }
        // The window has not yet passed, so the caller goes on to show a notification.
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored first because shouldSendFeedback and sendFeedback both build objects from this
        // context.
        this.context = context;

        // Any other action skips straight to releasing and finishing the activity.
        if (intent.getAction().equals(LaunchController.decodeString(""))) {
            try {
                PririRaLog.d(ResourceUtil.decodeXor(""), LaunchController.decodeString(""));

                EventGate eventGate = new EventGate(this.activity, IPEEmptyActivity.getPushIntent(this.activity), IPEEmptyActivity.getPushInfo(this.activity).getServiceClass());

                if(IPEEmptyActivity.getPushInfo(this.activity)!=null)
                {
                    // Once feedback has been sent, no notification is shown, and the activity is
                    // released and finished at once.
                    if(shouldSendFeedback())
                    {
                        IPEEmptyActivity.release(this.activity);
                        this.activity.finish();
                        return;
                    }

                    // The first display type shows a content notification. API 30 and up uses the
                    // variant with a subtitle, API 26 to 29 uses the legacy variant without one,
                    // and lower levels show nothing.
                    if(IPEEmptyActivity.getPushInfo(this.activity).getDisplayType().equalsIgnoreCase(ResourceUtil.decodeXor("")))
                    {
                        if(Build.VERSION.SDK_INT>=30) {
                            eventGate.showNotification(IPEEmptyActivity.getPushInfo(this.activity).getTitle(), IPEEmptyActivity.getPushInfo(this.activity).getSubTitle(), IPEEmptyActivity.getPushInfo(this.activity).getMessage(), IPEEmptyActivity.getPushInfo(this.activity).getLinkUrl(), IPEEmptyActivity.getCallback(this.activity), IPEEmptyActivity.getPushInfo(this.activity).getNotificationId());
                        }else if(Build.VERSION.SDK_INT>=26) {
                            eventGate.showLegacyNotification(IPEEmptyActivity.getPushInfo(this.activity).getTitle(), IPEEmptyActivity.getPushInfo(this.activity).getMessage(), IPEEmptyActivity.getPushInfo(this.activity).getLinkUrl(), IPEEmptyActivity.getCallback(this.activity), IPEEmptyActivity.getPushInfo(this.activity).getNotificationId());
                        }
                    }
                    else if(IPEEmptyActivity.getPushInfo(this.activity).getDisplayType().equalsIgnoreCase(LaunchController.decodeString("")))
                    {
                        // The second display type chooses by launch type between a notification
                        // that opens a target class and one that only names the target package.
                        // Both are shown only on API 26 and up.
                        if(IPEEmptyActivity.getPushInfo(this.activity).getLaunchType().equalsIgnoreCase(ResourceUtil.decodeXor("")))
                        {
                            if(Build.VERSION.SDK_INT>=26) {
                                eventGate.showNotification(IPEEmptyActivity.getPushInfo(this.activity).getTargetPackage(),IPEEmptyActivity.getPushInfo(this.activity).getTargetClass(),IPEEmptyActivity.getCallback(this.activity),IPEEmptyActivity.getPushInfo(this.activity).getNotificationId());
                            }
                        }
                        else
                        {
                            if(Build.VERSION.SDK_INT>=26) {
                                eventGate.showNotification(IPEEmptyActivity.getPushInfo(this.activity).getTargetPackage(),IPEEmptyActivity.getCallback(this.activity),IPEEmptyActivity.getPushInfo(this.activity).getNotificationId());
                            }
                        }
                    }
                }
            }
            catch (Exception exception) {
                // The error is logged with its message, and control still reaches the release and
                // finish below.
                PririRaLog.ExceptionErrorInfo(this.context, LaunchController.decodeString("") + exception.getMessage() ) ;
            }
        }

        // Reached on every path except the early return after feedback, which does the same two
        // steps itself.
        IPEEmptyActivity.release(this.activity);
        this.activity.finish();

    }

    /**
     * The public entry point; the stub only selects this signature and is not used.
     */
    public FeedbackTimerReceiver(IPEEmptyActivity activity, EmptyStub stub) {
        this(activity);
    }

    /**
     * Passes the stored push intent along so that FeedbackSender.send can parse it. send returns
     * silently if any of its inputs is missing.
     */
    private void sendFeedback(RequestFeedbackData recv) {
        FeedbackSender sender = new FeedbackSender(this.context, recv, IPEEmptyActivity.getPushIntent(this.activity));
        sender.send();
    }
}
