/*
 * Draws the masked-input indicator, a row of dots, for one included layout that is chosen by
 * keypad type, and keeps its title and error text views. The constructor stores the Activity
 * context, the view binding, keypadType and maxLen. init then sets the header icon, shows one
 * layout variant and binds tvTitle, layoutDot and tvErrMsg from that variant. After each change in
 * input, drawDots dispatches on the same keypadType to fixed-slot, centred or security-card
 * drawing. For the security-card type, setSecCardParam must supply the sequence labels and
 * front/rear flags before any dots appear. Each drawing method rebuilds its container from
 * scratch, shrinks the dots to fit the screen width and chains them with ConstraintSet.
 */
package kr.co.bratavex.omb.view.mtranskey;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.ai.ui.AnalyticsTracker;
import com.ai.ui.AppLogger;
import com.ai.ui.AppUtils;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.selfcert.MyBankingResponse;
import kr.co.bratavex.omb.databinding.ActivityMtransKeyBinding;
import kr.co.bratavex.omb.util.DeviceUtil2;

/**
 *include 되어있는 View drawing, setting, action을 담당한다
 */
public class IncludedContent {
    public String TAG = "IncludedContent";

    /**
     * These are the keypad type keys: init and drawDots compare keypadType with them and with the
     * literals "otp" and "certPwd".
     */
    public static final String TYPE_NUM = "num";
    public static final String TYPE_CHAR = "char";
    public static final String TYPE_CHAR2 = "char2";
    public static final String TYPE_ACNT_PIN="acntPin";
    public static final String TYPE_CARD_PIN="cardPin";
    public static final String TYPE_CERT_PWD="";
    public static final String TYPE_SEC_CARD="secCard";
    public static final String TYPE_OTP="";
    public static final String TYPE_BANKID_REG_PIN="regBankIDPin";
    public static final String TYPE_BANKID_AUTH_PIN="authBankIDPin";
    public static final String TYPE_PIN="pin";
    public static final String TYPE_JUMIN="jumin";
    public static final String TYPE_REG_PIN="regPin";


    /**
     * mContext must be an Activity, because init casts it to set the status bar colour; every
     * drawing method also creates its dot views with it.
     */
    public Context mContext;
    public ActivityMtransKeyBinding binding;
    public Button btnCancel, btnConfirm;

    public TextView tvTitle, tvErrMsg;
    /**
     * init binds these containers, but only the security-card type binds all four; every other
     * type binds layoutDot alone.
     */
    public ConstraintLayout layoutDot, layoutDot2, layoutDot3, layoutDot4;
    /**
     * maxLen is the number of dot slots for the fixed and gray rows. drawDoubleDots overwrites it
     * with 2, so after any security-card drawing it no longer holds the constructor value.
     */
    public int maxLen;

    public String keypadType;
    /**
     * Only setSecCardParam sets these security-card labels and front/rear flags, and
     * drawDoubleDots draws nothing while seq1st is null.
     */
    public String seq1st;
    public String seq2nd;
    public String firstFrontEnd;
    public String secondFrontEnd;

    public IncludedContent(Context  mContext, ActivityMtransKeyBinding binding, String keypadType, String title, int maxLen)
    {
        this.mContext = mContext;
        this.binding = binding;
        this.keypadType = keypadType;
        this.maxLen = maxLen;

        // A null title skips init entirely, so no views are bound and tvTitle and layoutDot stay
        // null; any drawing call then fails until init is called.
        if (title != null) {
            init(title);
        }
    }

    /**
     * Works in two passes over keypadType: the first switch sets or hides the header icon; the
     * second, after every variant is hidden, shows one included layout and binds its views.
     * keypadType must be non-null and one of the handled keys. A switch on a null string throws,
     * and an unknown key leaves tvTitle null, so a non-null title then throws.
     */
    public void init(String title)
    {
        binding.includeNormal.getRoot().setBackgroundColor(Color.TRANSPARENT);
        binding.includeSecCard.getRoot().setBackgroundColor(Color.TRANSPARENT);
        binding.includePin.getRoot().setBackgroundColor(Color.TRANSPARENT);
        binding.includeCertPwd.getRoot().setBackgroundColor(Color.TRANSPARENT);

        // Each type with an icon gets its own drawable, and both BankID keys share one.
        switch (keypadType)
        {
            case TYPE_NUM:
            case TYPE_CHAR:
            case TYPE_CHAR2:
                // The plain number and character types show no header icon, and neither does
                // TYPE_REG_PIN below.
                binding.ivCert.setVisibility(View.GONE);
                break;
            case TYPE_ACNT_PIN:
                binding.ivCert.setImageResource(R.drawable.ic_l_100_account);
                break;
            case TYPE_CARD_PIN:
                binding.ivCert.setImageResource(R.drawable.ic_l_100_card);
                break;
            case TYPE_SEC_CARD:
                binding.ivCert.setImageResource(R.drawable.ic_l_100_securitycard);
                break;
            case "otp":
                binding.ivCert.setImageResource(R.drawable.ic_l_100_otp);
                break;
            case "certPwd":
                binding.ivCert.setImageResource(R.drawable.ic_l_100_certification02);
                break;
            case TYPE_PIN:
                binding.ivCert.setImageResource(R.drawable.ic_l_100_certification01);
                break;
            case TYPE_BANKID_REG_PIN:
            case TYPE_BANKID_AUTH_PIN:
                binding.ivCert.setImageResource(R.drawable.ic_l_120_bankid);
                break;
            case TYPE_JUMIN:
                binding.ivCert.setImageResource(R.drawable.ic_l_100_registration);
                break;
            case TYPE_REG_PIN:
                binding.ivCert.setVisibility(View.GONE);
                break;
        }
        // All five variants are hidden first so that exactly one is visible after the second
        // switch. The status bar is then set to semi-transparent black (alpha 0x99), and only the
        // TYPE_REG_PIN case later replaces it with opaque white.
        binding.lNormal.setVisibility(View.GONE);
        binding.lSecCard.setVisibility(View.GONE);
        binding.lCertPwd.setVisibility(View.GONE);
        binding.lPin.setVisibility(View.GONE);
        binding.lRegPin.setVisibility(View.GONE);

        ((Activity) mContext).getWindow().setStatusBarColor(0x99000000);


        // A detached TextView keeps tvErrMsg non-null for every type. Only char2, certPwd,
        // TYPE_PIN, the TYPE_BANKID keys and TYPE_REG_PIN replace it with a view from their own
        // layout.
        tvErrMsg = new TextView(mContext);

        AppLogger.logDebug(TAG, AnalyticsTracker.xorDecode("") + keypadType);
        // This pass decides which included layout supplies tvTitle and layoutDot. It must stay in
        // step with the cases in drawDots, or drawing will target an unbound container.
        switch (keypadType)
        {
            case TYPE_NUM:
            case TYPE_CHAR:
            case TYPE_ACNT_PIN:
            case TYPE_CARD_PIN:
            case "otp":
            case TYPE_JUMIN:
                tvTitle = binding.includeNormal.tvTitle;
                layoutDot = binding.includeNormal.layoutDot;

                binding.lNormal.setVisibility(View.VISIBLE);
                // Draws maxLen empty slots immediately, so the row is visible before anything is
                // typed.
                drawFixedDots(0);
                break;
            case TYPE_SEC_CARD:
                tvTitle = binding.includeSecCard.tvTitle;
                layoutDot = binding.includeSecCard.layoutDot;
                layoutDot2 = binding.includeSecCard.layoutDot2;
                layoutDot3 = binding.includeSecCard.layoutDot3;
                layoutDot4 = binding.includeSecCard.layoutDot4;

                binding.lSecCard.setVisibility(View.VISIBLE);
                // No dots are drawn here, because setSecCardParam draws the boxes once the
                // sequence labels are known.
                break;
            case TYPE_CHAR2:
            case "certPwd":
                tvTitle = binding.includeCertPwd.tvTitle;
                layoutDot = binding.includeCertPwd.layoutDot;
                tvErrMsg = binding.includeCertPwd.tvErrMsg;

                binding.lCertPwd.setVisibility(View.VISIBLE);
                // Centred rows start empty, and dots appear only as drawDots adds them.
                break;
            case TYPE_PIN:
            case TYPE_BANKID_REG_PIN:
            case TYPE_BANKID_AUTH_PIN:
                tvTitle = binding.includePin.tvTitle;
                layoutDot = binding.includePin.layoutDot;
                tvErrMsg = binding.includePin.tvErrMsg;

                binding.lPin.setVisibility(View.VISIBLE);

                drawFixedDots(0);
                break;
            // The registration layout shows maxLen as text, hides both toolbar buttons and starts
            // with maxLen empty slots.
            case TYPE_REG_PIN:
                tvTitle = binding.includedRegPin.tvTitle;
                layoutDot = binding.includedRegPin.layoutDot;
                tvErrMsg = binding.includedRegPin.tvErrMsg;

                binding.lRegPin.setVisibility(View.VISIBLE);
                ((Activity) mContext).getWindow().setStatusBarColor(0xffffffff);
                binding.includedRegPin.tvRegPinLen.setText(String.valueOf(maxLen));
                binding.includedRegPin.includeToolbar.imgbtnBack.setVisibility(View.GONE);
                binding.includedRegPin.includeToolbar.imgbtnMenu.setVisibility(View.GONE);
                drawFixedDots(0);
                break;
        }

        // With a null title, the layout keeps the title text it already has.
        if (title != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 입력한 글자수대로 비밀번호 * 을 그린다
     * @param length
     */
    public void drawDots(int length)
    {

        // Fixed types draw maxLen slots with the first length of them filled, TYPE_SEC_CARD splits
        // length across two boxes, and char2 and certPwd draw exactly length centred dots. An
        // unmatched type redraws nothing.
        switch (keypadType)
        {
            case TYPE_NUM:
            case TYPE_CHAR:
            case TYPE_ACNT_PIN:
            case TYPE_CARD_PIN:
            case "otp":
            case TYPE_JUMIN:
            case TYPE_PIN:
            case TYPE_BANKID_REG_PIN:
            case TYPE_BANKID_AUTH_PIN:
                drawFixedDots(length);
                break;
            case TYPE_SEC_CARD:
                drawDoubleDots(length);
                break;
            case TYPE_CHAR2:
                drawCenteredDots(length);
                break;
            case "certPwd":
                drawCenteredDots(length);
                break;
            case TYPE_REG_PIN:
                drawFixedDots(length);
                break;
        }
    }

    /**
     * 보안카드 정보를 설정한다
     * @param seq1st 1차 seq
     * @param seq2nd 2차 seq
     * @param firstFrontEnd 1차 front or rear
     * @param secondFrontEnd 2차 front or rear
     */
    public void setSecCardParam(String seq1st, String seq2nd, String firstFrontEnd, String secondFrontEnd)
    {
        // A null seq1st keeps all earlier values and draws nothing. Otherwise all four values are
        // stored, and firstFrontEnd and secondFrontEnd must be non-null because drawDoubleDots
        // calls equals on them.
        if (seq1st == null){
            return;
        }
        this.seq1st = seq1st;
        this.seq2nd = seq2nd;
        this.firstFrontEnd = firstFrontEnd;
        this.secondFrontEnd = secondFrontEnd;

        //처음 그릴때도 불러준다
        drawDoubleDots(0);
    }

    /**
     * 보안카드의 비밀번호를 입력했을 때 처리하는 로직
     * 첫번째 그려줄 칸을 지정한다. 이미 입력된 번호가 2개 이상이면 나머지는 모두 두번째 칸에 그린다
     * @param length
     */
    public void drawDoubleDots(int length)
    {
        // Forces two slots per box. drawGrayDots reads maxLen, so every unused box shows two empty
        // dots, and the value persists into later calls.
        maxLen = 2;
        if (seq1st == null){
            return;
        }
        // The sequence labels are rewritten from the stored strings on every call.
        binding.includeSecCard.tvFirst1.setText(seq1st);
        binding.includeSecCard.tvSecond1.setText(seq2nd);

        // firstFrontEnd picks which box of the first pair takes input: on a match layoutDot fills
        // and layoutDot2 is grayed, otherwise the reverse. Only the input box gets the highlight
        // background.
        if (firstFrontEnd.equals(MyBankingResponse.decodeString(""))){
            drawGrayDots(0, layoutDot2);
            binding.includeSecCard.tvFirst2.setText(AnalyticsTracker.xorDecode(""));
            binding.includeSecCard.bgDot.setBackgroundResource(R.color.keypad_seccard_bg);
            // The active first box holds the first two characters. A length of 0 to 2 redraws it,
            // while at 3 or 4 it is left alone and keeps the dots from an earlier call.
            if (length <= 2){
                drawDotsInBox(length, layoutDot);
            }

        } else {
            drawGrayDots(0, layoutDot);
            binding.includeSecCard.tvFirst2.setText(MyBankingResponse.decodeString(""));
            binding.includeSecCard.bgDot2.setBackgroundResource(R.color.keypad_seccard_bg);
            if (length <= 2){
                drawDotsInBox(length, layoutDot2);
            }
        }

        // secondFrontEnd makes the same choice for the second pair, between layoutDot3 and
        // layoutDot4.
        if (secondFrontEnd.equals(AnalyticsTracker.xorDecode(""))){
            drawGrayDots(0, layoutDot4);
            binding.includeSecCard.tvSecond2.setText(MyBankingResponse.decodeString(""));
            binding.includeSecCard.bgDot3.setBackgroundResource(R.color.keypad_seccard_bg);
            // The active second box shows what lies past the first two characters: length 2 clears
            // it, 3 draws one dot and 4 draws two. Below 2 it is not redrawn.
            if (length >= 2){
                drawDotsInBox(length - 2, layoutDot3);
            }
        } else {
            drawGrayDots(0, layoutDot3);
            binding.includeSecCard.tvSecond2.setText(AnalyticsTracker.xorDecode(""));
            binding.includeSecCard.bgDot4.setBackgroundResource(R.color.keypad_seccard_bg);
            if (length >= 2){
                drawDotsInBox(length - 2, layoutDot4);
            }
        }
    }

    /**
     * 고정된 자릿수에서 * 을 그린다
     * @param length
     */
    public void drawFixedDots(int length)
    {
        // The screen width from DeviceUtil2 caps the width of the row.
        int dpi = DeviceUtil2.getScreenWidth(mContext);

        // The row is rebuilt on every call, so dot views never accumulate across keystrokes.
        layoutDot.removeAllViews();

        float dotSize = 16;
        float spaceSize = 16;

        int dotSizePixel = AppUtils.dimensionToPixels(dotSize, mContext.getResources());
        int spaceSizePixel = AppUtils.dimensionToPixels(spaceSize, mContext.getResources());

        // The starting width is maxLen dots plus maxLen + 1 gaps. For example, maxLen 6 with dots
        // and gaps that both convert to 40 px gives 40*6 + 40*7 = 520.
        int layoutWidth = dotSizePixel * (maxLen) + (spaceSizePixel * (maxLen + 1));

        // While the row is too wide, both sizes shrink by 10% and are converted and measured
        // again, so a narrow screen gets smaller dots rather than a row wider than the screen.
        while (layoutWidth > dpi){
            dotSize = (float) (dotSize * 0.9);
            spaceSize = (float) (spaceSize * 0.9);

            dotSizePixel = AppUtils.dimensionToPixels(dotSize, mContext.getResources());
            spaceSizePixel = AppUtils.dimensionToPixels(spaceSize, mContext.getResources());

            layoutWidth = dotSizePixel * (maxLen) + (spaceSizePixel * (maxLen - 1));
        }

        //레이아웃의 크기를 정한다.
        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) layoutDot.getLayoutParams();
        // The container takes exactly the computed width, and the chain below spreads the dots
        // across it. The cast requires the container's parent to be a LinearLayout.
        lineParams.width = layoutWidth;
        layoutDot.setLayoutParams(lineParams);

        // Each slot gets a generated id so that ConstraintSet can refer to it in the second pass.
        for (int i = 0; i < maxLen; i++)
        {
            View view = new View(mContext);

            view.setId(View.generateViewId());

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(dotSizePixel, dotSizePixel);
            view.setLayoutParams(layoutParams);

            // Slots below length are filled and the rest wait. For example, maxLen 4 and length 2
            // give two filled then two waiting; length 0 gives all waiting, and length at or above
            // maxLen fills every slot.
            if (i >= length){
                view.setBackgroundResource(R.drawable.bg_password_wait);
            } else {
                view.setBackgroundResource(R.drawable.bg_password_full);
            }

            layoutDot.addView(view);
        }

        // The second pass links the dots into a horizontal chain. Each dot is pinned top and
        // bottom to the parent (id 0), the first to the parent's left, the last to its right, and
        // each neighbouring pair is linked both ways.
        for (int i = 0; i < maxLen; i++)
        {
            View child = layoutDot.getChildAt(i);

            // Each pass clones the current constraints, so the links already applied for earlier
            // dots survive when this dot's set is applied.
            ConstraintSet set = new ConstraintSet();
            set.clone(layoutDot);
            set.connect(child.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
            set.connect(child.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);

            if (i == 0){
                set.connect(child.getId(), ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0);
            } else {
                set.connect(child.getId(), ConstraintSet.LEFT, layoutDot.getChildAt(i - 1).getId(), ConstraintSet.RIGHT, 0);
            }

            // With maxLen 1, the single dot is pinned to both parent edges.
            if (i + 1 < maxLen){
                set.connect(child.getId(), ConstraintSet.RIGHT, layoutDot.getChildAt(i + 1).getId(), ConstraintSet.LEFT, 0);
            } else if (i + 1 == maxLen){
                set.connect(child.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);
            }

            set.applyTo(layoutDot);
        }
    }

    /**
     * 가운데 정렬로 점을 그린다 ex) ***
     * @param length
     */
    public void drawCenteredDots(int length){
        // Unlike drawFixedDots, only length dots exist and all of them are filled, so the row
        // grows with each character instead of showing empty slots.
        int screenWidth = DeviceUtil2.getScreenWidth(mContext);

        layoutDot.removeAllViews();

        float dotSize = 12;
        float spaceSize = 6;

        int dotSizePixel = AppUtils.dimensionToPixels(dotSize, mContext.getResources());
        int spaceSizePixel = AppUtils.dimensionToPixels(spaceSize, mContext.getResources());

        // The width is length dots plus length + 1 gaps. For example, 5 dots at 24 px with 12 px
        // gaps gives 24*5 + 12*6 = 192, and length 0 gives a single gap with no children.
        int layoutWidth = dotSizePixel * (length) + (spaceSizePixel * (length + 1));

        while (layoutWidth > screenWidth){
            dotSize = (float) (dotSize * 0.9);
            spaceSize = (float) (spaceSize * 0.9);

            dotSizePixel = AppUtils.dimensionToPixels(dotSize, mContext.getResources());
            spaceSizePixel = AppUtils.dimensionToPixels(spaceSize, mContext.getResources());

            layoutWidth = dotSizePixel * (length) + (spaceSizePixel * (length - 1));
        }

        //레이아웃의 크기를 정한다.
        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) layoutDot.getLayoutParams();
        lineParams.width = layoutWidth;
        layoutDot.setLayoutParams(lineParams);


        // Every dot here is created filled, because this row never shows waiting slots.
        for (int i = 0; i < length; i++)
        {
            View view = new View(mContext);

            view.setId(View.generateViewId());

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(dotSizePixel, dotSizePixel);
            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(R.drawable.bg_password_full);
            layoutDot.addView(view);
        }


        for (int i = 0; i < length; i++)
        {
            View child = layoutDot.getChildAt(i);

            ConstraintSet set = new ConstraintSet();
            set.clone(layoutDot);
            set.connect(child.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
            set.connect(child.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);

            if (i == 0){
                // Only the first dot carries a left margin of one gap, and the chain ends are
                // still pinned to both parent edges.
                set.connect(child.getId(), ConstraintSet.LEFT, 0, ConstraintSet.LEFT, spaceSizePixel);
            } else {
                set.connect(child.getId(), ConstraintSet.LEFT, layoutDot.getChildAt(i - 1).getId(), ConstraintSet.RIGHT, 0);
            }

            if (i + 1 < length){
                set.connect(child.getId(), ConstraintSet.RIGHT, layoutDot.getChildAt(i + 1).getId(), ConstraintSet.LEFT, 0);
            } else if (i + 1 == length){
                set.connect(child.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);
            }

            set.applyTo(layoutDot);
        }
    }

    /**
     * 보안카드 입력 시 왼쪽, 오른쪽 box를 채우는 함수
     * @param length
     * @param layout
     */
    public void drawDotsInBox(int length, ConstraintLayout layout) {
        // Fills one security-card box with length filled dots. The sizing and chaining match
        // drawCenteredDots, but the base sizes are 12 and 8 and the first dot has no margin. A
        // length of 0 empties the box.
        int screenWidth = DeviceUtil2.getScreenWidth(mContext);

        layout.removeAllViews();

        float dotSize = 12;
        float spaceSize = 8;

        int dotSizePixel = AppUtils.dimensionToPixels(dotSize, mContext.getResources());
        int spaceSizePixel = AppUtils.dimensionToPixels(spaceSize, mContext.getResources());

        // For example, 2 dots at 24 px with 16 px gaps gives 24*2 + 16*3 = 96.
        int layoutWidth = dotSizePixel * (length) + (spaceSizePixel * (length + 1));

        while (layoutWidth > screenWidth) {
            dotSize = (float) (dotSize * 0.9);
            spaceSize = (float) (spaceSize * 0.9);

            dotSizePixel = AppUtils.dimensionToPixels(dotSize, mContext.getResources());
            spaceSizePixel = AppUtils.dimensionToPixels(spaceSize, mContext.getResources());

            layoutWidth = dotSizePixel * (length) + (spaceSizePixel * (length - 1));
        }

        //레이아웃의 크기를 정한다.
        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        lineParams.width = layoutWidth;
        layout.setLayoutParams(lineParams);


        for (int i = 0; i < length; i++) {
            View view = new View(mContext);

            view.setId(View.generateViewId());

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(dotSizePixel, dotSizePixel);
            view.setLayoutParams(layoutParams);

            view.setBackgroundResource(R.drawable.bg_password_full);

            layout.addView(view);
        }

        for (int i = 0; i < length; i++) {
            View child = layout.getChildAt(i);

            ConstraintSet set = new ConstraintSet();
            set.clone(layout);
            set.connect(child.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
            set.connect(child.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);

            if (i == 0) {
                set.connect(child.getId(), ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0);
            } else {
                set.connect(child.getId(), ConstraintSet.LEFT, layout.getChildAt(i - 1).getId(), ConstraintSet.RIGHT, 0);
            }

            if (i + 1 < length) {
                set.connect(child.getId(), ConstraintSet.RIGHT, layout.getChildAt(i + 1).getId(), ConstraintSet.LEFT, 0);
            } else if (i + 1 == length) {
                set.connect(child.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);
            }

            set.applyTo(layout);
        }
    }

    /**
     * 보안카드 입력 시 왼쪽, 오른쪽 box를 gray로 채우는 함수
     * @param length
     * @param layout
     */
    public void drawGrayDots(int length, ConstraintLayout layout) {
        // Draws maxLen waiting dots into the given box to mark it as not in use. drawDoubleDots
        // sets maxLen to 2 before calling this, so each grayed box shows two dots whatever has
        // been typed.
        int screenWidth = DeviceUtil2.getScreenWidth(mContext);

        layout.removeAllViews();

        float dotSize = 12;
        float spaceSize = 8;

        int dotSizePixel = AppUtils.dimensionToPixels(dotSize, mContext.getResources());
        int spaceSizePixel = AppUtils.dimensionToPixels(spaceSize, mContext.getResources());

        int layoutWidth = dotSizePixel * (maxLen) + (spaceSizePixel * (maxLen + 1));

        while (layoutWidth > screenWidth) {
            dotSize = (float) (dotSize * 0.9);
            spaceSize = (float) (spaceSize * 0.9);

            dotSizePixel = AppUtils.dimensionToPixels(dotSize, mContext.getResources());
            spaceSizePixel = AppUtils.dimensionToPixels(spaceSize, mContext.getResources());

            layoutWidth = dotSizePixel * (maxLen) + (spaceSizePixel * (maxLen - 1));
        }

        //레이아웃의 크기를 정한다.
        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        lineParams.width = layoutWidth;
        layout.setLayoutParams(lineParams);

        for (int i = 0; i < maxLen; i++) {
            View view = new View(mContext);

            view.setId(View.generateViewId());

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(dotSizePixel, dotSizePixel);
            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(R.drawable.bg_password_wait);

            layout.addView(view);
        }

        for (int i = 0; i < maxLen; i++) {
            View child = layout.getChildAt(i);

            ConstraintSet set = new ConstraintSet();
            set.clone(layout);
            set.connect(child.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
            set.connect(child.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);

            if (i == 0) {
                set.connect(child.getId(), ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0);
            } else {
                set.connect(child.getId(), ConstraintSet.LEFT, layout.getChildAt(i - 1).getId(), ConstraintSet.RIGHT, 0);
            }

            if (i + 1 < maxLen) {
                set.connect(child.getId(), ConstraintSet.RIGHT, layout.getChildAt(i + 1).getId(), ConstraintSet.LEFT, 0);
            } else if (i + 1 == maxLen) {
                set.connect(child.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);
            }

            set.applyTo(layout);
        }
    }
}
