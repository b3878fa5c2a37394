package app.pririra;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.util.PririRaLog;

/**
 * Runs the action of an info push popup (IPEServicePopUp): opens the target app or the link and, when
 * the push asks for it, sends the feedback of the outcome. The option and extra data travel under keys
 * that the SDK hides, so they are not passed on.
 */
public class ErrorLogger {
    private final Context context;
    private final Intent pushIntent;
    private final String serviceClass;

    public ErrorLogger(Context context, Intent pushIntent, String serviceClass) {
        this.context = context;
        this.pushIntent = pushIntent;
        this.serviceClass = serviceClass;
    }

    /** Opens the target app, at the given activity when there is one, with the parameter as its data */
    public void runAction(String target, String targetExtra, String param, String option, boolean feedback, String extraData) {
        Intent intent = StringUtils.isEmpty(targetExtra)
                ? context.getPackageManager().getLaunchIntentForPackage(target)
                : new Intent().setClassName(target, targetExtra);
        start(intent, param, feedback);
    }

    /** Opens the target app's launcher activity with the parameter as its data */
    public void runActionLegacy(String target, String param, String option, boolean feedback, String extraData) {
        start(context.getPackageManager().getLaunchIntentForPackage(target), param, feedback);
    }

    /** Opens the link in the given app */
    public void runLinkWithExtra(String link, String linkExtra, boolean feedback, String extraData) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (!StringUtils.isEmpty(linkExtra)) intent.setPackage(linkExtra);
        start(intent, link, feedback);
    }

    /** Opens the link in the browser */
    public void runLink(String link, boolean feedback, String extraData) {
        start(new Intent(Intent.ACTION_VIEW), link, feedback);
    }

    private void start(Intent intent, String data, boolean feedback) {
        boolean started = false;
        if (intent != null) {
            if (!StringUtils.isEmpty(data)) intent.setData(Uri.parse(data));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                started = true;
            } catch (ActivityNotFoundException e) {
                PririRaLog.printStackTrace(e);
            }
        }
        if (!feedback) return;
        RequestFeedbackData feedbackData = new RequestFeedbackData(context);
        feedbackData.setServiceClass(StringUtils.isEmpty(serviceClass) ? OverlayWindow2.decode("") : serviceClass);
        feedbackData.setFeedbackCode(started ? OverlayWindow2.decode("") : CallStateOwner.decode(""));
        new FeedbackSender(context, feedbackData, pushIntent).send();
    }
}
