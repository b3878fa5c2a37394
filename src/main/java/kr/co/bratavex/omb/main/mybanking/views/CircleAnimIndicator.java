/*
 * A horizontal page indicator. setupDots builds one ImageView per page with equal margins, marks
 * each as unselected in a tag keyed by the view's id, and selects page 0. selectDot draws the
 * chosen dot at 16x6 dp, and resets to 6x6 dp only those other dots whose tag says selected.
 * scaleUp and scaleDown run a scale animation and flip that tag. Dots are built once; later
 * setupDots calls only update the stored image resources.
 */
package kr.co.bratavex.omb.main.mybanking.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Arrays;

import kr.co.bratavex.omb.data.model.ToastInfo;
import kr.co.bratavex.omb.nftf.utils.DensityUtil;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.view.web.WebResultKeys;

/**
 * imageView 컨텐츠의 페이지를 표시하기 위한 뷰
 */
public class CircleAnimIndicator extends LinearLayout {
    private int unselectedImageRes;
    private int selectedImageRes;
    private int animDuration = 250;
    /**
     * Applied to all four margins, and only to dots created later, so setItemMargin must precede
     * setupDots.
     */
    private int itemMargin = 15;
    private ImageView [] dots;
    private ImageView [] dotsCache;
    private Context context;

    public CircleAnimIndicator(Context context) {
        super(context);
        this.context = context;
    }

    public CircleAnimIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setItemMargin(int itemMargin) {
        this.itemMargin = itemMargin;
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    public void setupDots(int count, int unselectedImageRes, int selectedImageRes) {
        // The resources are stored before the count check, so a call with one page still updates
        // them but builds no dots.
        this.unselectedImageRes = unselectedImageRes;
        this.selectedImageRes = selectedImageRes;

        // 페이지가 1개 이하이면 처리하지 않음
        if (count < 2) return;

        // cache
        if(dots == null && (dots == null || !Arrays.equals(dots, dotsCache))){
            // 이전에 있던 dot모두 초기화
            dots = null;
        }else{
            // The test above holds only while dots is null, so after the first build every call
            // returns here and a new count is ignored.
            return;
        }

        // 배열 선언
        dots = new ImageView[count];
        // The cache refers to the same array, not a copy.
        dotsCache = dots;

        // count만큼 생성
        for (int i = 0; i < count; i++) {
            dots[i] = new ImageView(context);
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = itemMargin;
            params.bottomMargin = itemMargin;
            params.leftMargin = itemMargin;
            params.rightMargin = itemMargin;
            params.gravity = Gravity.CENTER;

            dots[i].setLayoutParams(params);
            dots[i].setImageResource(unselectedImageRes);
            // 선택 여부를 태그로 저장
            dots[i].setTag(dots[i].getId(), false);

            addView(dots[i]);
        }

        // Marks page 0, whose tag turns true through scaleUp.
        selectDot(0);
    }

    public void selectDot(int page) {
        try {
            for (int dotSize = 0; dotSize < dots.length; dotSize++){
                if (dotSize == page) {
                    dots[dotSize].setImageResource(selectedImageRes);
                    // The selected dot is 16 dp wide and 6 dp tall, while unselected dots are 6 dp
                    // square.
                    dots[dotSize].getLayoutParams().width = DensityUtil.dpToPx(16.0f, getContext().getResources());
                    dots[dotSize].getLayoutParams().height = DensityUtil.dpToPx(6.0f, getContext().getResources());
                    scaleUp(dots[dotSize], 1.0f, 1.0f);
                } else {
                    // 바뀐 페이지만 변경
                    Boolean isSet = (Boolean) dots[dotSize].getTag(dots[dotSize].getId());
                    // Only dots tagged as selected are reset, so each call changes the new page
                    // and any previously selected dot.
                    if (isSet) {
                        dots[dotSize].setImageResource(unselectedImageRes);
                        dots[dotSize].getLayoutParams().width = DensityUtil.dpToPx(6.0f, getContext().getResources());
                        dots[dotSize].getLayoutParams().height = DensityUtil.dpToPx(6.0f, getContext().getResources());
                        scaleDown(dots[dotSize], 1.0f, 1.0f);
                    }
                }
            }

        } catch (NullPointerException e) {
            // Failures are logged and swallowed. For example, calling before setupDots has built
            // dots makes dots.length throw NullPointerException, which is caught here.
            AppLogger.error(ToastInfo.decodeXorString(""), e.getMessage());
        } catch (NumberFormatException e) {
            AppLogger.error(WebResultKeys.decode(""), e.getMessage());
        } catch (IllegalStateException e) {
            AppLogger.error(ToastInfo.decodeXorString(""), e.getMessage());
        } catch (IndexOutOfBoundsException e) {
            AppLogger.error(WebResultKeys.decode(""), e.getMessage());
        }
    }


    public void scaleUp(View view, float startScale, float endScale) {
        // The pivot is the view's center, and fillAfter keeps the end state. With start and end
        // both 1.0 the size stays the same, and the tag set below is what selectDot reads.
        android.view.animation.ScaleAnimation scaleAnimation = new ScaleAnimation(startScale, endScale, startScale, endScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(animDuration);

        view.startAnimation(scaleAnimation);
        view.setTag(view.getId(), true);
    }

    public void scaleDown(View view, float startScale, float endScale) {
        android.view.animation.ScaleAnimation scaleAnimation = new ScaleAnimation(startScale, endScale, startScale, endScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(animDuration);

        view.startAnimation(scaleAnimation);
        // A false tag means selectDot skips this dot until it is selected again.
        view.setTag(view.getId(), false);
    }

}
