/*
 * A fixed-height strip that shows one text at a time from a string array resource and cycles
 * through the entries in order. The constructor loads the array and a colour string from resources
 * looked up by name, sizes the strip to the display width, inflates a FrameLayout into it and
 * shows the first entry in the TextView found there. showNextText and showFirstText step or reset
 * the index, and setText shows any text. All three do nothing while the text view is not shown, or
 * after remove() has cleared it.
 */
package com.pririra.service.visualars.textview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririra.util.ResourceUtil;

import ocs.StringDecoder;

/**
 * 텍스트 처리 화면 영역
 */
public class TVBottomLayout extends LinearLayout {

  private TextView textView;
  private FrameLayout container;
  // 글씨가 보여지는 높이. 높이를 30으로 고정시킨다
  private static final int bottomHeight 	 		= 30;
  // 텍스트는 고정된 걸 순환 표시한다
  private int currentTextIndex 						= 0;
  /**
   * Loaded once in the constructor. An empty array makes the constructor's first lookup at index 0
   * throw ArrayIndexOutOfBoundsException.
   */
  private final String[] texts;
  
  /**
   * TVBottomLayout
   * @param context
   */
  public TVBottomLayout(Context context) {
    super(context);

    int arrayResourceId = ResourceUtil.getIdentifier(context, StringDecoder.decode(""), StringDecoder.decode(""));
    texts = context.getResources().getStringArray(arrayResourceId);

    int fontColorId = ResourceUtil.getIdentifier(context, StringDecoder.decode(""), StringDecoder.decode(""));
    String fontColor = context.getResources().getString(fontColorId);
    
    WindowManager wm = (WindowManager)context.getSystemService(StringDecoder.decode(""));
    // The display width in pixels, so the strip spans the whole screen width.
    int width = wm.getDefaultDisplay().getWidth();

    // LayoutParams takes pixels, so the strip is 30 pixels high whatever the screen density.
    this.setLayoutParams(new LayoutParams(width, bottomHeight));

    // The layout is inflated with this view as parent so its layout params resolve against a
    // LinearLayout. It is not attached until addView.
    container = (FrameLayout)LayoutInflater.from(context).inflate( ResourceUtil.getIdentifier(context, StringDecoder.decode(""), StringDecoder.decode("")), this, false);
    addView(container);

    LinearLayout layout = (LinearLayout)findViewById(ResourceUtil.getIdentifier(context, StringDecoder.decode(""), StringDecoder.decode("")));
    textView = (TextView)findViewById(ResourceUtil.getIdentifier(context, StringDecoder.decode(""), StringDecoder.decode("")));
    textView.setVisibility(VISIBLE);
    // Color.parseColor throws IllegalArgumentException when the resource string is not a colour it
    // can parse.
    textView.setTextColor(Color.parseColor(fontColor));
    textView.setText(texts[currentTextIndex]);
    // A TextView only runs a marquee while it is selected, so this lets a marquee ellipsize
    // setting in the layout scroll the text.
    textView.setSelected(true);
    
  }

  public void showUI( boolean visible ) {
    if( textView == null ) {
      return;
    }

    textView.setVisibility(visible ? VISIBLE : INVISIBLE);
  }

  public void showFirstText() {

    if( textView == null ) {
      return;
    }

    // isShown is false when this view or any ancestor is not visible, or when it is not attached
    // to a window, so a hidden strip keeps its current text.
    if( textView.isShown() == false ) {
      return;
    }

    this.currentTextIndex = 0;
    this.textView.setText(texts[0]);

  }

  /**
   * Only the references are dropped. The views stay in the hierarchy, and every later call returns
   * at its null check.
   */
  public void remove() {
    textView = null;
    container = null;
  }
	/**
   * setText
   * @brief Text를 설정한다
   * @param text 설정할 텍스트
   */
  public void setText(final String text) {
    if( textView == null ) {
      return;
    }

    if( textView.isShown() == false ) {
      return;
    }

    textView.setText(text);
  }

  public void showNextText() {
    if( textView == null ) {
      return;
    }

    if( textView.isShown() == false ) {
      return;
    }

    currentTextIndex++;
    // Wraps the index: with 3 texts it goes 0, 1, 2, then 3 is reset to 0.
    if( currentTextIndex == texts.length ) {
      currentTextIndex = 0;
    }

    this.textView.setText(texts[currentTextIndex]);
  }
}
