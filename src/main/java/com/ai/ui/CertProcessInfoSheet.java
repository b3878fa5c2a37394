/*
 * Bottom sheet that fills a two-section, step-by-step information layout with one of four text
 * sets chosen by stepType, then wires its confirm and close buttons. Callers set up the shared
 * instance through the setters before the view is created. onCreateView inflates the layout and
 * calls updateViews once, which reads stepType, textIndent and both listeners at that moment. Most
 * step texts go through TextEllipsizer.wrapText with the target view and textIndent. A null
 * listener falls back to dismissing the sheet.
 */
package com.ai.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.EmptyLoanMnuData;
import kr.co.bratavex.omb.api.retrofit.response.ResBody;
import kr.co.bratavex.omb.databinding.BottomSheetCertProcessInfoBinding;

public class CertProcessInfoSheet extends BaseBottomSheetDialog {
    /**
     * Created lazily on first use and then reused, so values set through the setters, listeners
     * included, stay in place for later shows until they are overwritten.
     */
    private static CertProcessInfoSheet instance;

    /**
     * Null until onCreateView inflates the layout, so updateViews must not run before that.
     */
    private BottomSheetCertProcessInfoBinding binding = null;
    /**
     * Picks the text set in updateViews. A value matching none of the TYPE constants leaves the
     * layout's own texts and visibility untouched but still wires the buttons.
     */
    private int stepType = 0;
    /**
     * Passed unchanged to every TextEllipsizer.wrapText call. It stays 0 unless setTextIndent is
     * called before the view is built.
     */
    private float textIndent = 0;
    /**
     * Both listeners are read only in updateViews, so assigning them after the view exists does
     * not change the current buttons.
     */
    public View.OnClickListener confirmListener;
    public View.OnClickListener closeListener;

    /**
     * Values accepted by setStepType. stepType is compared by value, so passing the plain int 2
     * behaves the same as passing TYPE_2.
     */
    public static int TYPE_0 = 0;
    public static int TYPE_1 = 1;
    public static int TYPE_2 = 2;
    public static int TYPE_3 = 3;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CertProcessInfoSheet getInstance() {
        if (instance == null) {
            instance = new CertProcessInfoSheet();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false keeps the inflated root detached from viewGroup; the root is handed back
        // to the caller instead.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_cert_process_info, viewGroup, false);
        // Runs right after inflation so every text and click handler is set before the view is
        // first shown.
        updateViews();
        return binding.getRoot();
    }

    private void updateViews() {
        // TYPE_0 sets sub1Step1 as plain text while the later steps are wrapped, and hides
        // sub2Step5Raw so the second section shows four steps.
        if (stepType == TYPE_0) {
            binding.tvTitle.setText(ResBody.decodeString(""));
            binding.tvSubTitle1.setText(EmptyLoanMnuData.decodeString(""));
            binding.sub1Step1.setText(ResBody.decodeString(""));
            binding.sub1Step2.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub1Step2, textIndent));
            binding.sub1Step3.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub1Step3, textIndent));
            binding.sub1Step4.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub1Step4, textIndent));
            binding.sub1Step5.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub1Step5, textIndent));
            binding.tvSubTitle2.setText(EmptyLoanMnuData.decodeString(""));
            binding.sub2Step1.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub2Step1, textIndent));
            binding.sub2Step2.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub2Step2, textIndent));
            binding.sub2Step3.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub2Step3, textIndent));
            binding.sub2Step4.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub2Step4, textIndent));
            binding.sub2Step5Raw.setVisibility(View.GONE);
        } else if (stepType == TYPE_1) {
            binding.tvTitle.setText(ResBody.decodeString(""));
            binding.tvSubTitle1.setText(EmptyLoanMnuData.decodeString(""));
            binding.sub1Step1.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub1Step1, textIndent));
            binding.sub1Step2.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub1Step2, textIndent));
            binding.sub1Step3.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub1Step3, textIndent));
            binding.sub1Step4.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub1Step4, textIndent));
            binding.sub1Step5.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub1Step5, textIndent));
            binding.tvSubTitle2.setText(EmptyLoanMnuData.decodeString(""));
            binding.sub2Step1.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub2Step1, textIndent));
            binding.sub2Step2.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub2Step2, textIndent));
            binding.sub2Step3.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub2Step3, textIndent));
            binding.sub2Step4.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub2Step4, textIndent));
            binding.sub2Step5Raw.setVisibility(View.GONE);
        } else if (stepType == TYPE_2) {
            binding.tvTitle.setText(ResBody.decodeString(""));
            binding.tvSubTitle1.setText(EmptyLoanMnuData.decodeString(""));
            binding.sub1Step1.setText(ResBody.decodeString(""));
            binding.sub1Step2.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub1Step2, textIndent));
            binding.sub1Step3.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub1Step3, textIndent));
            binding.sub1Step4.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub1Step4, textIndent));
            binding.sub1Step5.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub1Step5, textIndent));
            binding.tvSubTitle2.setText(EmptyLoanMnuData.decodeString(""));
            binding.sub2Step1.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub2Step1, textIndent));
            binding.sub2Step2.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub2Step2, textIndent));
            binding.sub2Step3.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub2Step3, textIndent));
            binding.sub2Step4.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub2Step4, textIndent));
            binding.sub2Step5.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub2Step4, textIndent));
        } else if (stepType == TYPE_3) {
            binding.tvTitle.setText(EmptyLoanMnuData.decodeString(""));
            binding.tvSubTitle1.setText(ResBody.decodeString(""));
            binding.sub1Step1.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub1Step1, textIndent));
            binding.sub1Step2.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub1Step2, textIndent));
            binding.sub1Step3.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub1Step3, textIndent));
            binding.sub1Step4.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub1Step4, textIndent));
            binding.sub1Step5.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub1Step5, textIndent));
            binding.tvSubTitle2.setText(ResBody.decodeString(""));
            binding.sub2Step1.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub2Step1, textIndent));
            binding.sub2Step2.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub2Step2, textIndent));
            binding.sub2Step3.setText(TextEllipsizer.wrapText(EmptyLoanMnuData.decodeString(""), binding.sub2Step3, textIndent));
            binding.sub2Step4.setText(TextEllipsizer.wrapText(ResBody.decodeString(""), binding.sub2Step4, textIndent));
            binding.sub2Step5Raw.setVisibility(View.GONE);
        }

        // A default lambda dismisses the sheet, so the button always has a handler. A supplied
        // listener replaces it entirely, so that listener must dismiss the sheet itself if that is
        // wanted.
        if (confirmListener == null) {
            binding.btnCheck.setOnClickListener(view -> {
                dismiss();
            });
        } else {
            binding.btnCheck.setOnClickListener(confirmListener);
        }

        // The close icon follows the same fallback rule as the confirm button.
        if (closeListener == null) {
            binding.imgbtnClose.setOnClickListener(view -> {
                dismiss();
            });
        } else {
            binding.imgbtnClose.setOnClickListener(closeListener);
        }
    }

    /**
     * Call this before the sheet's view is created; the value only affects the wrapping done in
     * updateViews.
     */
    public void setTextIndent(float textIndent) {
        this.textIndent = textIndent;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Expects one of the TYPE constants, but nothing checks the range. The choice takes effect the
     * next time the view is created.
     */
    public void setStepType(int type) {
        stepType = type;
    }
}
