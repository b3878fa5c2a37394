/*
 * Full-screen fingerprint prompt with an animated finger image, a message line and an optional
 * title. The constructor stores its context and itself in static fields, so the static methods can
 * update or dismiss the most recently constructed dialog from code that has no reference to it.
 * The views are looked up in onCreate, so the image and text methods need onCreate to have run
 * first; before that, the view fields are null. Both the cancel button and the back key mark a
 * user cancel on FingerManager and cancel authentication through FingerprintCallback. Neither of
 * them dismisses the dialog; dismissDialog does that.
 */
package org.alvivik.mobile.authenticator.fingerprint.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.fingerprint.FingerManager;
import org.alvivik.mobile.authenticator.fingerprint.R;
import org.alvivik.mobile.authenticator.fingerprint.callback.FingerprintCallback;

public class FingerprintDialog extends Dialog {
	
	private Button btnNegative;
	private static Context mContext;
	/**
	 * Holds the last constructed instance; dismissDialog acts on it.
	 */
	private static Dialog thisDialog;
	private static TextView tvFingerMessage, tvFingerTitle;
	private static ImageView imgFinger;
	private static AnimationDrawable aniFinger;
	/**
	 * Holds the drawable currently shown once startFingerImg has run; getFingerImageResId exposes
	 * it.
	 */
	private static int fingerImageResId;
	
	String useType = null;

    DialogInterface.OnClickListener negativeListener;

    public FingerprintDialog(Context context) {
        super(context, R.style.FullScreenDiialog);
        mContext = context;
        thisDialog = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    	CommonRepository.getLogUtil().info("[KFTC Fingerprint] FingerprintDialog onCreate");

        setContentView(R.layout.dialog_kftc_bio_fingerprint);

        btnNegative = ((Button)findViewById(R.id.fsc_btn_alert_negative));

        tvFingerMessage = (TextView)findViewById(R.id.kftc_bio_finger_text_message);

        try {
        	// getResourceName throws when the layout has no title id, and the empty catch swallows
        	// that, so tvFingerTitle is left as it was and the title setters skip it.
        	if(mContext.getResources().getResourceName(R.id.kftc_bio_finger_text_title) != null) {
	            tvFingerTitle = ((TextView) findViewById(R.id.kftc_bio_finger_text_title));
	        }
        }catch(Throwable e) {}

        // This temporary view id is replaced by a drawable id in startFingerImg on the next step.
        fingerImageResId = R.id.kftc_bio_finger_img_finger_basic;
        imgFinger = (ImageView) findViewById(fingerImageResId);

		// Starts the basic animation as soon as the views exist.
		startFingerImg();

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FingerManager.setUserCancel(true);
                FingerprintCallback.cancelAuthenticate();
            }
        });
    }

    @Override
    public void onBackPressed() {
    	FingerManager.setUserCancel(true);
    	FingerprintCallback.cancelAuthenticate();
	}
    
    public static void dismissDialog() {
        // Any exception from dismiss is swallowed, so callers never see a failure here.
        try {
        	if (thisDialog != null) {
				thisDialog.dismiss();
			}
        } catch(Exception e) {}
    }
	
	public static void startFingerImg() {
		CommonRepository.getLogUtil().info("[KFTC Fingerprint] startFingerImg");
		fingerImageResId = R.drawable.kftc_bio_finger_basic;
		imgFinger.setImageResource(fingerImageResId);
		
		// The cast needs the drawable resource to be an AnimationDrawable; any other drawable type
		// throws ClassCastException here, and the same holds in the two change methods below.
		aniFinger = (AnimationDrawable) imgFinger.getDrawable();
		aniFinger.start();
	}

	public static void changeFingerImgFail() {
		CommonRepository.getLogUtil().info("[KFTC Fingerprint] changeFingerImgFail");
		fingerImageResId = R.drawable.kftc_bio_finger_fail;
		imgFinger.setImageResource(fingerImageResId);

		aniFinger = (AnimationDrawable) imgFinger.getDrawable();
		aniFinger.start();
	}
	
	public static void changeFingerImgLock() {
		CommonRepository.getLogUtil().info("[KFTC Fingerprint] changeFingerImgLock");
		fingerImageResId = R.drawable.kftc_bio_finger_lock;
		imgFinger.setImageResource(R.drawable.kftc_bio_finger_lock);

		aniFinger = (AnimationDrawable) imgFinger.getDrawable();
		aniFinger.start();
	}
	
	/**
	 * Needs onCreate to have run, because tvFingerMessage is null before then.
	 */
	public static void setTextMessage(String message) { 
		tvFingerMessage.setText(message);
	} 

	public static void setTextTitle(String title) { 
		if (tvFingerTitle != null) {
			tvFingerTitle.setText(title);
		}
	} 
	
	/**
	 * Resolves the string through the stored static context.
	 */
	public static void setTextMessage(int messageId) { 
		tvFingerMessage.setText(mContext.getResources().getString(messageId));
	} 

	public static void setTextTitle(int titleId) {
		if (tvFingerTitle != null) {
			tvFingerTitle.setText(mContext.getResources().getString(titleId));
		}
	} 
	
	public static void setTextColor(int color) { 
		tvFingerMessage.setTextColor(color);
	}
	
	public static int getFingerImageResId() {
		return fingerImageResId;
	}

}
