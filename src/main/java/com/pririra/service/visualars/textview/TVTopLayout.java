/*
 * Builds a full-width strip holding an icon, a seek bar and a help button, inflated from a layout
 * resource that is looked up by name at construction. The seek bar and the button get listener
 * objects that hold this view. The static notify methods turn a message code, with or without
 * data, into a Message sent to whatever Handler was given to setHandler. showUI and showUIForVDP
 * toggle the controls, and changeAlpha moves the seek bar. remove nulls all six fields, after
 * which both show methods return at their guard and messages are dropped.
 */
package com.pririra.service.visualars.textview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pririra.util.ResourceUtil;

import ocs.StringDecoder;
import ocs.TopLayoutButtonListener;
import ocs.TopLayoutSeekBarListener;

public class TVTopLayout extends LinearLayout {
	private Context context = null;
	private ImageView iconView = null;
	private SeekBar seekBar = null;
	private ImageButton helpButton = null;
	private FrameLayout rootLayout = null;
	private Handler handler = null;

	/**
	 * Message what codes sent to the handler, so a receiver can tell a button click, a seek bar
	 * change and a help click apart by these values.
	 */
	public static final int MESSAGE_TOPLAYOUT_BUTTON_CLICKED = 40001;
	public static final int MESSAGE_TOPLAYOUT_SEEKBAR_VALUE_CHANGED = 40002;
	public static final int MESSAGE_TOPLAYOUT_HELP_BUTTON_CLICKED = 40003;

	/**
	 * Only this object's fields are cleared; the child views stay attached to the hierarchy.
	 */
	public void remove() {
		handler = null;
		context = null;
		iconView = null;
		seekBar = null;
		helpButton = null;
		rootLayout = null;
	}

	/**
	 * Height in pixels passed straight to LayoutParams, while the width is taken from the default
	 * display.
	 */
	private static final int layoutHeight = 84;

	/**
	 * Unlike showUI, this also shows or hides the help button itself; INVISIBLE keeps each
	 * control's space, so the strip's layout does not shift.
	 */
	public void showUIForVDP(boolean flag) {
		if(iconView == null || seekBar == null || helpButton == null) {
			return;
		}

		int s = 0;
		int h;
		if(flag) {
			s = VISIBLE;
			h = ResourceUtil.getIdentifier(context, StringDecoder.decode(""), StringDecoder.decode(""));
		} else {
			s = INVISIBLE;
			h = ResourceUtil.getIdentifier(context, StringDecoder.decode(""), StringDecoder.decode(""));
		}
		iconView.setVisibility(s);

		seekBar.setVisibility(s);
		helpButton.setImageResource(h);
		helpButton.setVisibility(s);
	}

	/**
	 * Toggles the icon and the seek bar and swaps the help button image, but leaves the help
	 * button's own visibility unchanged.
	 */
	public void showUI(boolean flag) {
		if(iconView == null || seekBar == null || helpButton == null) {
			return;
		}

		int s = 0;
		int h;
		if(flag) {
			s = VISIBLE;
			h = ResourceUtil.getIdentifier(context, StringDecoder.decode(""), StringDecoder.decode(""));
		} else {
			s = INVISIBLE;
			h = ResourceUtil.getIdentifier(context, StringDecoder.decode(""), StringDecoder.decode(""));
		}
		iconView.setVisibility(s);

		seekBar.setVisibility(s);
		helpButton.setImageResource(h);
	}

	/**
	 * Static entry points that let other classes reach the private dispatch; without data, the
	 * Message obj is null.
	 */
	public static void notifyMessage(TVTopLayout layout, int message) {
		layout.postMessage(message);
	}

	public static void notifyMessageWithData(TVTopLayout layout, int message, Object data) {
		layout.dispatchMessage(message, data);
	}

	public TVTopLayout(Context context) {
		super(context);

		this.context = context;

		WindowManager wm = (WindowManager)context.getSystemService(StringDecoder.decode(""));
		LayoutParams params = new LayoutParams(wm.getDefaultDisplay().getWidth(), layoutHeight);
		setLayoutParams(params);

		int xml_id_tv_top_layout = ResourceUtil.getIdentifier(context, StringDecoder.decode(""), StringDecoder.decode(""));
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with this view as parent but attachToRoot false gives the root layout params
		// from this layout, and addView then attaches it; the findViewById calls below search from
		// this view, so they must run after addView.
		rootLayout = (FrameLayout)inflater.inflate(xml_id_tv_top_layout, this, false);
		addView(rootLayout);

		int xml_id_ImageView = ResourceUtil.getIdentifier(context, StringDecoder.decode(""), StringDecoder.decode(""));
		iconView = (ImageView)findViewById(xml_id_ImageView);
		iconView.setVisibility(VISIBLE);

		int xml_id_seek_bar = ResourceUtil.getIdentifier(context, StringDecoder.decode(""), StringDecoder.decode(""));
		seekBar = (SeekBar)findViewById(xml_id_seek_bar);
		seekBar.setVisibility(VISIBLE);
		// With split track off, the track is drawn continuously under the thumb instead of leaving
		// a gap around it.
		seekBar.setSplitTrack(false);
		seekBar.setOnSeekBarChangeListener(new TopLayoutSeekBarListener(this));

		int xml_id_external_button = ResourceUtil.getIdentifier(context, StringDecoder.decode(""), StringDecoder.decode(""));
		helpButton = (ImageButton)findViewById(xml_id_external_button);
		int xml_id_external_btn_selector = ResourceUtil.getIdentifier(context, StringDecoder.decode(""), StringDecoder.decode(""));
		helpButton.setImageResource(xml_id_external_btn_selector);
		helpButton.setOnClickListener(new TopLayoutButtonListener(this));
	}

	private void postMessage(int message) {
		dispatchMessage(message, null);
	}

	private void dispatchMessage(int message, Object data) {
		if(handler == null) {
			return;
		}
		// Message.obtain takes a pooled Message with the handler as target, what set to the code
		// and obj set to the data.
		Message m = Message.obtain(handler, message, data);
		handler.sendMessage(m);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Maps alpha from 0 to 1 onto seek bar progress by multiplying by 100 and truncating, so 0.555
	 * gives 55; seekBar must still be set, so call this before remove.
	 */
	public void changeAlpha(float alpha) {
		int a = (int)(alpha * 100);
		seekBar.setProgress(a);
	}
}
