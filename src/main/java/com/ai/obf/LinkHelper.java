package com.ai.obf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.File;
import java.security.SecureRandom;

import com.ai.ui.UrlEncoder;

import kr.co.bratavex.omb.view.web.TransWebActivity;
import kr.co.bratavex.omb.view.web.WebActivity;

/**
 * 화면 공통 도움 기능: 메뉴/링크 웹 화면 열기, 클립보드 복사, 금액 표시, edge-to-edge 적용, 캐시 정리
 */
public final class LinkHelper {

    private static final SecureRandom RANDOM = new SecureRandom();

    private LinkHelper() {
    }

    /** 메뉴 ID 또는 경로의 웹 화면을 연다 */
    public static void open(Context context, String menuId) {
        openLink(context, menuId);
    }

    /** 메뉴 ID 또는 경로의 웹 화면을 연다 */
    public static void openMenu(Context context, String menuId) {
        openLink(context, menuId);
    }

    /** 링크(서버 경로 또는 전체 URL)를 웹 화면으로 연다 */
    public static void openLink(Context context, String url) {
        openLinkWithFlag(context, url, false);
    }

    /**
     * @param halfScreen true 이면 반 화면 웹(TransWebActivity)으로 연다
     */
    public static void openLinkWithFlag(Context context, String url, boolean halfScreen) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        String full = url.startsWith("http") ? url : UrlEncoder.prefixUrl(url);
        Intent intent = new Intent(context, halfScreen ? TransWebActivity.class : WebActivity.class);
        intent.putExtra("PARAM_URL", full);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** @return 클립보드에 복사했으면 true */
    public static boolean copyText(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }

    /** 금액 문자열을 화면에 쓰는 Spannable 로 */
    public static Spannable toSpannable(Context context, String amount) {
        return new SpannableString(amount == null ? "" : amount);
    }

    /** 서버 요청에 붙이는 일회성 난수 */
    public static double getNonce() {
        return RANDOM.nextDouble();
    }

    /**
     * 화면을 시스템 바 아래까지 그리고, 내용 뷰에는 시스템 바(와 fitKeyboard 이면 키보드) 만큼 여백을 준다.
     */
    public static void applyEdgeToEdge(Window window, View content, boolean fitKeyboard) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        if (content == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            int types = WindowInsetsCompat.Type.systemBars() | (fitKeyboard ? WindowInsetsCompat.Type.ime() : 0);
            Insets bars = insets.getInsets(types);
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }

    public static void setEdgeToEdge(Window window, View content, boolean fitKeyboard) {
        applyEdgeToEdge(window, content, fitKeyboard);
    }

    /** 앱 캐시 디렉터리의 파일을 지운다 */
    public static void clearCache(Context context) {
        deleteChildren(context.getCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteChildren(f);
            }
            f.delete();
        }
    }
}
