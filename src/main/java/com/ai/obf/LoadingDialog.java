package com.ai.obf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import kr.co.bratavex.omb.R;

public class LoadingDialog extends AppCompatDialog {

    private Context context;
    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 타이틀 제거
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 다이얼로그 배경 투명하게
        setCanceledOnTouchOutside(false); // 다이얼로그 밖을 눌러 종료되지 않도록

        this.context = context;
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 타이틀 제거
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 다이얼로그 배경 투명하게
        setCanceledOnTouchOutside(false); // 다이얼로그 밖을 눌러 종료되지 않도록

        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lottie_progress);
    }

}
