/*
 * Shows a fingerprint prompt screen whose views are stored in static fields, so other classes can
 * drive it through static methods without holding a reference to the activity. onCreate must run
 * first: it inflates the layout, records the running instance and fills messageView, titleView and
 * fingerImage, which the static setters then use. Back, the cancel button and leaving the app via
 * onUserLeaveHint all end the prompt. Back and onUserLeaveHint mark the attempt as a user cancel
 * in FingerManager and call FingerprintCallback.cancelAuthenticate() before finishing.
 */
package org.alvivik.mobile.authenticator.fingerprint.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import autfin.StringDecoder;

import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.fingerprint.FingerManager;
import org.alvivik.mobile.authenticator.fingerprint.R;
import org.alvivik.mobile.authenticator.fingerprint.callback.FingerprintCallback;

public class FingerprintDialogActivity extends AppCompatActivity {
    /**
     * Used to look up the optional title id and resource strings, so setAppContext must be called
     * before onCreate and before setMessageResource or setTitleResource.
     */
    private static Context appContext;
    DialogInterface.OnClickListener clickListener;

    /**
     * Points at the most recently created instance; finishActivity and onBackPressed close the
     * screen through it.
     */
    private static FingerprintDialogActivity activeInstance;
    /**
     * Holds the id of the fingerprint image last shown, read back through getImageState.
     */
    private static int imageState;

    /**
     * Static view references outlive a single activity instance, so the setters act on whichever
     * instance last ran onCreate.
     */
    private static TextView messageView;
    private static TextView titleView;
    private static ImageView fingerImage;
    private static AnimationDrawable fingerAnimation;
    private Button cancelButton;
    String pendingMessage;

    /**
     * 뒤로가기 버튼을 누를 시 사용자 취소로 표시하고
     * FingerprintCallback.cancelAuthenticate() 를 호출한 뒤 창을 닫는다.
     */
    @Override public void onBackPressed() {
        // The cancel flag is set before cancelAuthenticate(), so code reacting to that cancel can
        // already see it was user-initiated.
        FingerManager.setUserCancel(true);
        FingerprintCallback.cancelAuthenticate();
        super.onBackPressed();
        activeInstance.finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonRepository.getLogUtil().info(StringDecoder.decode((Object) ""));
        setContentView(R.layout.dialog_kftc_bio_fingerprint);

        activeInstance = this;

        cancelButton = (Button) findViewById(R.id.fsc_btn_alert_negative);
        messageView = (TextView) findViewById(R.id.kftc_bio_finger_text_message);

        // The title view is optional in the layout
        try {
            // getResourceName throws rather than returning null for an unknown id; the empty catch
            // swallows that and leaves titleView as it was. A null appContext also lands in the
            // catch.
            String postfix = appContext.getResources().getResourceName(R.id.kftc_bio_finger_text_title);
            if (postfix != null) {
                titleView = (TextView) findViewById(R.id.kftc_bio_finger_text_title);
            }
        } catch (Throwable t) {
        }
        imageState = R.id.kftc_bio_finger_img_finger_basic;
        fingerImage = (ImageView) findViewById(imageState);
        // The listener gets this instance, so the button is tied to the screen being created.
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    public static int getImageState() {
        return FingerprintDialogActivity.imageState;
    }

    /**
     * Needs onCreate to have set fingerImage, and the drawable must be an AnimationDrawable or the
     * cast throws ClassCastException; the new animation starts right away.
     */
    public static void showLockImage () {
        CommonRepository.getLogUtil().info(StringDecoder.decode((Object) ""));
        FingerprintDialogActivity.imageState = R.drawable.kftc_bio_finger_lock;
        FingerprintDialogActivity.fingerImage.setImageResource(R.drawable.kftc_bio_finger_lock);
        FingerprintDialogActivity.fingerAnimation = (AnimationDrawable)fingerImage.getDrawable();
        FingerprintDialogActivity.fingerAnimation.start();
    }

    public static void showFailImage () {
        CommonRepository.getLogUtil().info(StringDecoder.decode((Object) ""));
        FingerprintDialogActivity.imageState = R.drawable.kftc_bio_finger_fail;
        FingerprintDialogActivity.fingerImage.setImageResource(R.drawable.kftc_bio_finger_fail);
        FingerprintDialogActivity.fingerAnimation = (AnimationDrawable)fingerImage.getDrawable();
        FingerprintDialogActivity.fingerAnimation.start();
    }

    public static void showBasicImage () {
        CommonRepository.getLogUtil().info(StringDecoder.decode((Object) ""));
        FingerprintDialogActivity.imageState = R.drawable.kftc_bio_finger_basic;
        FingerprintDialogActivity.fingerImage.setImageResource(R.drawable.kftc_bio_finger_basic);
        FingerprintDialogActivity.fingerAnimation = (AnimationDrawable)fingerImage.getDrawable();
        FingerprintDialogActivity.fingerAnimation.start();
    }

    /**
     * Throws NullPointerException if called before any onCreate has set messageView.
     */
    public static void setMessageText(String msg) {
        FingerprintDialogActivity.messageView.setText(msg);
    }

    /**
     * Unlike the message setters, the title setters do nothing when the layout has no title view.
     */
    public static void setTitleText(String msg) {
        if (FingerprintDialogActivity.titleView != null) {
            FingerprintDialogActivity.titleView.setText(msg);
        }
    }

    public static void setMessageColor(int color) {
        FingerprintDialogActivity.messageView.setTextColor(color);
    }

    public static void setAppContext (Context context) {
        FingerprintDialogActivity.appContext = context;
    }

    /**
     * Resolves the string through appContext, so both onCreate and setAppContext must have run
     * first.
     */
    public static void setMessageResource(int id) {
        FingerprintDialogActivity.messageView.setText(FingerprintDialogActivity.appContext.getResources().getString(id));
    }

    public static void setTitleResource(int id) {
        if (FingerprintDialogActivity.titleView != null) {
            FingerprintDialogActivity.titleView.setText(FingerprintDialogActivity.appContext.getResources().getString(id));
        }
    }

    @Override protected void onPause() {
        CommonRepository.getLogUtil().info(StringDecoder.decode((Object) ""));
        super.onPause();
    }

    @Override protected void onDestroy() {
        CommonRepository.getLogUtil().info(StringDecoder.decode((Object) ""));
        // Clears the reference only if no newer instance has replaced it, so a later screen is not
        // lost when an older one is destroyed.
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Does nothing when no instance is active, so it can be called after the screen has already
     * closed.
     */
    public static void finishActivity() {
        if (FingerprintDialogActivity.activeInstance != null) {
            FingerprintDialogActivity.activeInstance.finish();
        }
    }

    /**
     * Leaving the app via Home counts as a user cancel, handled the same way as the back button.
     */
    @Override protected void onUserLeaveHint() {
        super.onUserLeaveHint();

        FingerManager.setUserCancel(true);
        FingerprintCallback.cancelAuthenticate();
        FingerprintDialogActivity.finishActivity();
    }

}
