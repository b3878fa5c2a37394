/*
 * A ViewPager whose drag paging can be switched off through an XML attribute. When swiping is off,
 * both touch handlers pass every non-ACTION_MOVE event to the base pager and drop moves, so drags
 * cannot turn pages, and interception always returns false so child views keep their touches.
 */
package kr.co.bratavex.omb.view.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.ai.ui.PreferenceKeys;
import com.ai.ui.AppLogger;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.bridge.SecureKeypad;

public class WBViewPager extends ViewPager {

    private Context context;
    private boolean swipeEnabled;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            if (ev.getAction() != MotionEvent.ACTION_MOVE) {
                boolean intercepted = super.onInterceptTouchEvent(ev);
                // When the base would intercept, the event goes to the pager's own touch handling
                // instead of being claimed, so children still receive it.
                if (intercepted) {
                    // 가로챈 이벤트는 뷰페이저가 직접 처리
                    super.onTouchEvent(ev);
                }
            }
            return false; // 하위 뷰에서 이벤트를 받도록 가로채지 않음
        }
    }


    public WBViewPager(Context context) {
        // With no attributes swipeEnabled stays false, so a pager built in code cannot be swiped.
        super(context);
        this.context = context;
    }

    public WBViewPager(Context context, AttributeSet attrs){
        super(context,attrs);
        this.context = context;
        initAttributes(context,attrs,0);
    }

    private void initAttributes(Context context,AttributeSet attrs,int defStyle){

        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.WBViewPager,defStyle,0);
        // Index 0 is the styleable's first attribute; if it is absent, swiping is off.
        swipeEnabled = attributeArray.getBoolean(0,false);

        attributeArray.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeEnabled) {
            return super.onTouchEvent(ev);
        } else {
            if (ev.getAction() != MotionEvent.ACTION_MOVE) {
                return super.onTouchEvent(ev);
            }
            return false; // ACTION_MOVE 이벤트는 차단
        }
    }

    public void setLoadAllPages() {
        try {
            // A limit of count minus one keeps every other page alive from any position, e.g. 4
            // pages gives 3; with no adapter the NullPointerException is caught and a warning is
            // logged.
            this.setOffscreenPageLimit(this.getAdapter().getCount() - 1);
        } catch (NullPointerException e) {
            String TAG = PreferenceKeys.decodeString("");
            String VALUE = SecureKeypad.decodeXorString("");
            AppLogger.logWarning(TAG, VALUE);
        }

    }

}
