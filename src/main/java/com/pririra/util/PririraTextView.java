/*
 * A text view that paginates its own text. layoutText breaks the text to the content width with
 * Paint.breakText and groups every max_line lines into one page string in lines. onDraw draws only
 * the page at pageIndex, splitting it on the same separator. When auto scroll is set, each draw of
 * text with more than one page restarts pageTimer, and the static accessors let other code read
 * and move pageIndex.
 */
package com.pririra.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import app.pririra.BlinkTimer;
import app.pririra.PhoneStateMonitor;
import app.pririra.StringUtils;
import app.pririra.TextStyle;

public class PririraTextView extends AppCompatTextView {

	private static final String TAG = PhoneStateMonitor.decodeXorString("");

	private float lineSpacing;
	/**
	 * Each entry is one whole page, with its lines joined by the TextStyle separator string.
	 */
	private List<String> lines = new ArrayList<String>();
	private Paint paint;
	private boolean autoScroll;
	private int pageIndex = 0;
	private CountDownTimer pageTimer = null;
	private long pageIntervalMs = 0;

	public PririraTextView(Context context) {
		super(context);
		lineSpacing = 0;
		autoScroll=false;
	}

	public PririraTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		lineSpacing = 0;
		autoScroll=false;
	}

	/*
	 *  width 기준으로 텍스트를 줄 단위로 나누고, 한 페이지에 들어가는 줄 수마다 페이지로 묶는다
	 */
	private int layoutText(
			String text
			,int width
			,int height
	){
		paint = getPaint();
		paint.setColor(getTextColors().getDefaultColor());
		paint.setTextSize(getTextSize());
		// Before measure the old lines are kept, because lines.clear() is not reached.
		if (width<=0){ // measure 전이거나 width 를 파악할 수 없는 경우
			return height + (getPaddingTop() + getPaddingBottom());
		}
		String[]  words = text.split(PhoneStateMonitor.decodeXorString(""));

		lines.clear();
		int boxwidth     =   width - (getPaddingLeft() + getPaddingRight());
		// This is lines per page minus one, at least 1: height 500, padding 20 plus 20 and line
		// height 50 give 460/50 = 9, so 8; a height of 0 gives (0-40)/50 = 0, then -1, which is
		// raised to 1.
		int max_line  =  Math.max(((height-(getPaddingTop() + getPaddingBottom())) / getLineHeight())-1, 1) ;
		StringBuilder line_text = new StringBuilder();

		int line_idx=0;
		for (String word : words) {
			while (true) {
				// The inner loop takes chunks that fit boxwidth until the piece is used up, so
				// each piece from the split begins a new line and a long one spans several.
				int index= paint.breakText(word, true, boxwidth, null);
				if (index<=0) break;
				line_text=line_text.append(word.substring(0,index)).append(TextStyle.xorDecodeSecond(""));
				line_idx++;
				word   = word.substring(index);
				// A page is closed each time the line count reaches a multiple of max_line.
				if (line_idx %max_line ==0){
					lines.add(line_text.toString());
					line_text = new StringBuilder();
				}
			}
			// This runs only if breakText fit no characters of a non-empty piece; the piece is
			// then added whole, without a trailing separator.
			if (word.length()>0 ){
				line_idx++;
				line_text   = line_text.append(word);
				if (line_idx %max_line ==0){
					lines.add(line_text.toString());
					line_text = new StringBuilder();
				}
			}
		}
		// The returned height is the given height plus padding, not the height the text needs.
		height   +=  getPaddingTop() + getPaddingBottom();

		// The last page may be partial.
		if (!StringUtils.isEmpty(line_text.toString() )) {
			lines.add(line_text.toString());
		}

		return height;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		int height   = MeasureSpec.getSize(heightMeasureSpec);
		int width =  parentWidth ;
		String text = getText().toString();
		height     = layoutText(text, width, height);
		if (MeasureSpec.getSize(heightMeasureSpec) == 0){
			// With a zero height spec, the measured height is just the vertical padding from
			// layoutText; otherwise the spec's height is used as is.
			setMeasuredDimension(width, height);
		}else {
			setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec) );
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		float x_ = getPaddingLeft();
		float font_height = getLineHeight();
		float y_ =  font_height + getPaddingTop() ;
		float line_height = font_height + lineSpacing;
		if (lines.size() <=0 ){
			canvas.drawText("", x_, y_, this.paint);
			return;
		}

		// pageIndex must stay below lines.size(); setText resets it to 0.
		for (String line : lines.get(pageIndex).split(TextStyle.xorDecodeSecond(""))) {
			canvas.drawText(line, x_, y_ , this.paint);
			y_ += line_height;
		}
		if (lines.size() == 1){
			return ;
		}
		if (this.autoScroll){
			// 글자가 길어서 페이지 구분 생기면 다음페이지로 자동 이동
			// 한 페이지일경우 자동이동 X
			this.pageTimer.cancel();
			this.pageTimer.start();
		}
	}

	public void setAutoPageScroll(boolean autoPageScroll,final int num){
		this.autoScroll = autoPageScroll;
		if (!autoPageScroll) return;
		if (num <= 0){
			this.autoScroll = false;
			return;
		}
		// num is in seconds and is used for both the total time and the tick interval: 3 gives
		// 3000 ms.
		this.pageIntervalMs = num * 1000L;
		this.pageTimer = new BlinkTimer (this, this.pageIntervalMs, this.pageIntervalMs,this);
	}

	public void setText(String txt){
		super.setText(txt);
		pageIndex = 0;
		if (pageTimer != null)pageTimer.cancel();
	}

	@Override
	public void onSizeChanged(
			int width
			,int height
			,int old_width
			,int old_height
	){
		if (width != old_width) {
			String text = getText().toString();
			// Text is laid out again only when the width changes.
			layoutText(text, width, height);
		}
	}

	@Override
	public void onTextChanged(
			final CharSequence text
			,final int start
			,final int lengthBefore
			,final int lengthAfter
	){
		// Before layout getWidth() is 0, so layoutText only updates the paint.
		int width = getWidth();
		int height = getHeight();
		layoutText(text.toString(), width, height);
	}


	@Override
	public void setLineSpacing(float add, float mult) {
		super.setLineSpacing(add, mult);
		// onDraw uses only this added spacing; the multiplier does not affect its line steps.
		lineSpacing = add;
	}
	
	public static int nextPageIndex(PririraTextView ob) {
		// Returns the index before the increment and does not check it against the page count.
		return 	ob.pageIndex++;
	}

	public static int getPageIndex(PririraTextView ob) {
		return 	ob.pageIndex;
	}

	public static int setPageIndex(PririraTextView ob,int v) {
		 ob.pageIndex= v;
		 return v;
	}
	
	public static List getLines(PririraTextView ob) {
		return 	ob.lines;
	}
}
