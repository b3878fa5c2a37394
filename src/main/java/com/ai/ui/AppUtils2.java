/*
 * A static helper class for a banking app's UI code. Most methods are lookup tables: a string code
 * is compared against constants produced at call time by ResBody.decodeString and
 * ResData.decodeString, and the first match picks a label, a drawable, a color resource or a
 * converted code, with a fixed fallback when nothing matches. The rest are small Android helpers:
 * opening WebActivity or TransWebActivity with a sanitized URL, reading which package installed
 * the app, copying to the clipboard, styling text spans, reading screen and dimension sizes, and
 * drawing a SecureRandom double. The class keeps no fields, so no method depends on another having
 * been called first.
 */
package com.ai.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;

import androidx.core.content.res.ResourcesCompat;

import com.gun0912.tedpermission.util.ObjectUtils;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.response.ResBody;
import kr.co.bratavex.omb.api.retrofit.response.ResData;
import kr.co.bratavex.omb.view.web.TransWebActivity;
import kr.co.bratavex.omb.view.web.WebActivity;

/**
 * Every public method is static and no state is shared, so the methods can be called from any
 * screen without creating an instance.
 */
public class AppUtils2 {

    /**
     * Sorts a code into one of three groups by checking lists in a fixed order, returning one
     * decoded label per group and an empty string when the code is in none of them.
     */
    public static String resolveLabel(Context context, String t) {
        // Two codes form the first group; because listA is tested first, a code that also appears
        // in a later list still gets the first group's label.
        String[] firstCodes = {
                ResBody.decodeString(
                        ""),
                ResData.decodeString(
                        "")
        };

        // Arrays.asList wraps the array in a fixed-size list, so contains() is a linear equals()
        // scan over the decoded values.
        List<String> listA = Arrays.asList(firstCodes);

        // Eight codes form the second group, checked only after the first group misses.
        String[] secondCodes = {
                ResBody.decodeString(
                        ""),
                ResData.decodeString(
                        ""),
                ResBody.decodeString(
                        ""),
                ResData.decodeString(
                        ""),
                ResBody.decodeString(
                        ""),
                ResData.decodeString(
                        ""),
                ResBody.decodeString(
                        ""),
                ResData.decodeString(
                        "")
        };
        List<String> listB = Arrays.asList(secondCodes);

        // The third group holds a single code and has the lowest precedence.
        String[] thirdCodes = {ResBody.decodeString(
                "")};
        List<String> listC = Arrays.asList(thirdCodes);

        // Lists are rebuilt and every constant is decoded again on each call, so results never
        // depend on earlier calls.
        if (listA.contains(t)) {
            return ResData.decodeString(
                    "");
        } else if (listB.contains(t)) {
            return ResBody.decodeString(
                    "");
        } else if (listC.contains(t)) {
            return ResData.decodeString(
                    "");
        }

        // Unmatched input, including a code that appears in no list, yields an empty label rather
        // than null.
        return "";
    }

    /**
     * Maps an installment period code to one of 25 progress-bar drawables by testing 24 decoded
     * constants in order; the first equal constant wins.
     */
    public static int getInstallmentProgressBar(String period) {
        // Each branch decodes its constant only when it is reached, so a code that matches late in
        // the chain pays for every decode before it.
        if (ResData.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress01_bar;
        } else if (ResBody.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress02_bar;
        } else if (ResData.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress03_bar;
        } else if (ResBody.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress04_bar;
        } else if (ResData.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress05_bar;
        } else if (ResBody.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress06_bar;
        } else if (ResData.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress07_bar;
        } else if (ResBody.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress08_bar;
        } else if (ResData.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress09_bar;
        } else if (ResBody.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress10_bar;
        } else if (ResData.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress11_bar;
        } else if (ResBody.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress12_bar;
        } else if (ResData.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress13_bar;
        } else if (ResBody.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress14_bar;
        } else if (ResData.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress15_bar;
        } else if (ResBody.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress16_bar;
        } else if (ResData.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress17_bar;
        } else if (ResBody.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress18_bar;
        } else if (ResData.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress19_bar;
        } else if (ResBody.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress20_bar;
        } else if (ResData.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress21_bar;
        } else if (ResBody.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress22_bar;
        } else if (ResData.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress23_bar;
        } else if (ResBody.decodeString(
                "").equals(period)) {
            return R.drawable.mybanking_installment_progress24_bar;
        } else {
            // Anything not matched by the 24 branches, including an unexpected or malformed
            // period, falls through to the 25th drawable.
            return R.drawable.mybanking_installment_progress25_bar;
        }
    }

    /**
     * Returns an R.color resource id, not an ARGB value, so callers resolve it through the
     * resources before painting with it.
     */
    public static int getCardBackgroundColor(String key) {
        // Same first-match chain shape as the other card lookups: 24 explicit keys, each tied to
        // one numbered color resource.
        if (ResData.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk01_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk02_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk03_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk04_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk05_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk06_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk07_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk08_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk09_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk10_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk11_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk12_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk13_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk14_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk15_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk16_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk17_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk18_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk19_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk20_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk21_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk22_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk23_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.color.mybanking_cardk24_bg;
        } else {
            // Unknown keys get the 25th color instead of an error, so a new card type shows this
            // default until a branch is added for it.
            return R.color.mybanking_cardk25_bg;
        }
    }

    /**
     * Opens a web screen for a URL, choosing TransWebActivity when externalFlag is true and
     * WebActivity otherwise; openWebPageDefault routes here with false.
     */
    public static void openWebPage(Context ctx, String targetUrl,
            boolean externalFlag) {
        // The URL passes through TextUtil.sanitize before it goes into the intent, so the target
        // activity only receives the sanitized form.
        String sanitized = TextUtil.sanitize(targetUrl);
        Intent i;
        // The flag chooses only the activity class; the extra and the launch flag below are the
        // same for both screens.
        if (externalFlag) {
            i = new Intent(ctx, TransWebActivity.class);
        } else {
            i = new Intent(ctx, WebActivity.class);
        }
        // The activity reads the URL back under this extra key, so the key must match the one the
        // web activities use.
        i.putExtra(
                "",
                sanitized);
        // setFlags replaces any earlier flags; SINGLE_TOP makes Android deliver the intent to an
        // existing instance through onNewIntent when that activity is already on top, instead of
        // stacking a duplicate.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context passed in should be an Activity;
        // starting from a non-Activity context without that flag is rejected by the framework.
        ctx.startActivity(i);
    }

    /**
     * Picks one of 25 installment-month card backgrounds with the same ordered, first-match
     * comparison used by the other lookups.
     */
    public static int getInstallmentMonthsCardBg(String key) {
        if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card01_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card02_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card03_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card04_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card05_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card06_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card07_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card08_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card09_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card10_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card11_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card12_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card13_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card14_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card15_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card16_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card17_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card18_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card19_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card20_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card21_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card22_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card23_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_installment_months_card24_bg;
        } else {
            // Keys that none of the 24 branches match get the 25th background.
            return R.drawable.mybanking_installment_months_card25_bg;
        }
    }

    /**
     * Returns the package name of whichever app installed the given package, falling back to this
     * app's own package when pkgName is empty. It returns an empty string when there is no
     * installer record or when the lookup fails.
     */
    public static String getInstallerPackage(Context ctx, String pkgName) {
        PackageManager pm = ctx.getPackageManager();
        // pkgName 값에 아무 값이 없으면 현재 앱 패키지 명으로 설정
        String effectivePkg = ObjectUtils.isEmpty(pkgName) ? ctx.getPackageName() : pkgName;

        // API level 30 brought in getInstallSourceInfo; older releases take the else branch, which
        // uses getInstallerPackageName.
        if (Build.VERSION.SDK_INT >= 30) {    // Build.VERSION_CODES.R
            try {
                // The install source is queried once to test for emptiness and again to return it,
                // so both calls must agree for a non-empty result.
                if (ObjectUtils.isEmpty(pm.getInstallSourceInfo(effectivePkg).getInstallingPackageName())) {
                    return ""; // 설치 이력이 없을 경우
                } else {
                    return pm.getInstallSourceInfo(effectivePkg).getInstallingPackageName();
                }
            } catch (RuntimeException | PackageManager.NameNotFoundException e) {
                return ""; // 설치 이력이 없을 경우
            }
        } else {
            // This branch has no try, so any exception raised by the package manager here reaches
            // the caller, unlike the API 30 branch.
            if (ObjectUtils.isEmpty(pm.getInstallerPackageName(effectivePkg))) {
                return ""; // 설치 이력이 없을 경우
            } else {
                return pm.getInstallerPackageName(effectivePkg);
            }
        }
    }

    /**
     * Copies text to the system clipboard through the API that matches the running Android
     * version, and returns true only when the write finished without one of the two caught
     * exceptions.
     */
    public static boolean copyToClipboard(Context ctx, String content) {
        // Stays false unless execution reaches the assignment after the clipboard write, so either
        // caught exception leaves the result false.
        boolean is_success = false;
        try {
            // Before Honeycomb only the older android.text.ClipboardManager existed, and it takes
            // plain text through setText.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(
                        ResBody.decodeString(
                                "")

                );
                clipboard.setText(content);
            } else {
                // From Honeycomb on, the android.content ClipboardManager is used, and it needs
                // the text wrapped in a ClipData.
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ctx.getSystemService(
                        ResData.decodeString(
                                ""));

                // newPlainText pairs a user-visible label with the content; the label comes from a
                // decoded constant.
                clipboard.setPrimaryClip(ClipData.newPlainText(ResBody.decodeString(
                        ""), content));
            }
            // Reached only if getSystemService returned a usable manager and the write did not
            // throw.
            is_success = true;
        } catch (NullPointerException e) {
            AppLogger.logWarning(ResData.decodeString(
                    ""),
                    e.getMessage());
        } catch (IllegalStateException e) {
            AppLogger.logWarning(ResBody.decodeString(
                    ""),
                    e.getMessage());
        }
        // NullPointerException and IllegalStateException are logged and turned into false; any
        // other exception type still propagates to the caller.
        return is_success;
    }

    /**
     * Translates one code into another through 24 ordered pairs, each comparing against a
     * ResData-decoded constant and returning a ResBody-decoded result.
     */
    public static String convertCode(String code) {
        // The first matching branch returns at once, so if two input constants decoded to the same
        // value, only the earlier pair would ever apply.
        if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else if (ResData.decodeString(
                "").equals(code)) {
            return ResBody.decodeString(
                    "");
        } else {
            // Every code outside the 24 known inputs maps to this single default output.
            return ResData.decodeString(
                    "");
        }
    }

    /**
     * Sorts a category id into one of three results: 21 ids form the first group, 5 form the
     * second, and everything else gets a third, default value.
     */
    public static String lookupCategory(String categoryId) {
        String[] type_01 = new String[]{
                ResBody.decodeString(
                        ""),
                ResData.decodeString(
                        ""),
                ResBody.decodeString(
                        ""),
                ResData.decodeString(
                        ""),
                ResBody.decodeString(
                        ""),
                ResData.decodeString(
                        ""),
                ResBody.decodeString(
                        ""),
                ResData.decodeString(
                        ""),
                ResBody.decodeString(
                        ""),
                ResData.decodeString(
                        ""),
                ResBody.decodeString(
                        ""),
                ResData.decodeString(
                        ""),
                ResBody.decodeString(
                        ""),
                ResData.decodeString(
                        ""),
                ResBody.decodeString(
                        ""),
                ResData.decodeString(
                        ""),
                ResBody.decodeString(
                        ""),
                ResData.decodeString(
                        ""),
                ResBody.decodeString(
                        ""),
                ResData.decodeString(
                        ""),
                ResBody.decodeString(
                        "")
        };

        // Membership is tested with List.contains, which compares with equals, so ids must match
        // the decoded values exactly, including case.
        List<String> ctgyId_type_01_List = Arrays.asList(type_01);

        String[] type_02 = new String[]{
                ResData.decodeString(
                        "")
                , ResBody.decodeString(
                "")
                , ResData.decodeString(
                "")
                , ResBody.decodeString(
                "")
                , ResData.decodeString(
                "")
        };

        List<String> ctgyId_type_02_List = Arrays.asList(type_02);

        // The first group is checked before the second, so an id listed in both would resolve to
        // the first group's result.
        if (ctgyId_type_01_List.contains(categoryId)) {
            return ResBody.decodeString(
                    "");
        } else if (ctgyId_type_02_List.contains(categoryId)) {
            return ResData.decodeString(
                    "");
        }
        // Ids in neither list, including ones added on the server side but not here, get this
        // default category.
        return ResBody.decodeString(
                "");
    }

    /**
     * Returns a drawable resource for a card key, built like getCardBackgroundColor but yielding
     * R.drawable ids meant for view backgrounds.
     */
    public static int getCardBackgroundDrawable(String key) {
        if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk01_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk02_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk03_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk04_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk05_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk06_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk07_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk08_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk09_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk10_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk11_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk12_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk13_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk14_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk15_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk16_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk17_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk18_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk19_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk20_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk21_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk22_bg;
        } else if (ResData.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk23_bg;
        } else if (ResBody.decodeString(
                "").equals(key)) {
            return R.drawable.mybanking_cardk24_bg;
        } else {
            // Unmatched keys get the 25th card drawable.
            return R.drawable.mybanking_cardk25_bg;
        }
    }

    /**
     * Opens WebActivity with the sanitized URL plus an extra boolean set to true, which the web
     * screen can read to change its behavior; TransWebActivity is never used on this path.
     */
    public static void openWebPageExternal(Context ctx, String targetUrl) {
        String sanitizedUrl = TextUtil.sanitize(targetUrl);
        Intent i = new Intent(ctx, WebActivity.class);
        i.putExtra(
                "",
                sanitizedUrl);
        // This boolean extra is the only thing that tells this launch apart from
        // openWebPageDefault on the receiving side.
        i.putExtra(
                "",
                true);
        // No SINGLE_TOP flag is set here, unlike openWebPage, so a new WebActivity instance may be
        // stacked above an existing one.
        ctx.startActivity(i);
    }

    /**
     * Builds a scheme string from a scheme type matched case-insensitively. Two of the three named
     * types, and the fallback, append this app's package name; the second named type returns a
     * fixed string without it.
     */
    public static String buildAppScheme(Context ctx, String scheme_type) {
        String scheme_name_01 = ResBody.decodeString(
                "");
        String scheme_name_02 = ResData.decodeString(
                "");
        String scheme_name_03 = ResBody.decodeString(
                "");
        // The package name is read from the context, so the same code yields different schemes in
        // differently packaged builds.
        String pkgName = ctx.getPackageName();

        // equalsIgnoreCase is called on the decoded name, so a type such as "ABC" matches "abc"
        // and mixed-case callers still reach the same branch.
        if (scheme_name_01.equalsIgnoreCase(scheme_type)) {
            return ResData.decodeString(
                    "") + pkgName;
        } else if (scheme_name_02.equalsIgnoreCase(scheme_type)) {
            return ResBody.decodeString(
                    "");
        } else if (scheme_name_03.equalsIgnoreCase(scheme_type)) {
            return ResData.decodeString(
                    "") + pkgName;
        } else {
            // Any type outside the three names, and a null type, which equalsIgnoreCase treats as
            // unequal, gets a decoded prefix followed by the package name.
            return ResBody.decodeString(
                    "") + pkgName;
        }
    }

    /**
     * Shorthand for openWebPage with externalFlag false, which sends the URL to WebActivity
     * launched with SINGLE_TOP.
     */
    public static void openWebPageDefault(Context ctx, String targetUrl) {
        openWebPage(ctx, targetUrl,
                false);
    }

    /**
     * Returns the display height in pixels for the current orientation, so the value changes when
     * the device rotates.
     */
    public static int getScreenHeight(Activity act) {
        DisplayMetrics displayMetrics = new DisplayMetrics();

        // getMetrics fills the passed-in DisplayMetrics in place; the fresh instance has no useful
        // values until this call returns.
        act.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        // heightPixels is in physical pixels, not dp; callers comparing it with layout sizes in dp
        // must convert first.
        return displayMetrics.heightPixels;
    }

    // ⬇️ Private helper method
    private SpannableString boldSubstring(String contentString, String substringToBold) {
        // indexOf finds only the first occurrence, so in "10 of 10" bolding "10" affects positions
        // 0 to 2 and leaves the later "10" plain.
        int targetStartPos = contentString.indexOf(substringToBold);
        // When the substring is missing the start is -1 and this end value is meaningless, which
        // is why the span is applied only under the check below. Example: "Total 300" with "300"
        // gives start 6 and end 9.
        int targetEndPos = targetStartPos + substringToBold.length();
        // The span is attached to a copy wrapped in SpannableString; the input string itself is
        // never changed.
        SpannableString spannableContent = new SpannableString(contentString);

        // 찾고자 하는 문구가 있다면,
        if (targetStartPos >= 0) {
            // ⬇️ Bold 처리
            spannableContent.setSpan(
                    new StyleSpan(Typeface.BOLD), targetStartPos, targetEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // EXCLUSIVE_EXCLUSIVE means text later inserted right before or after the bold range does
        // not pick up the bold style.
        return spannableContent;
    }

    // ⬇️ Public helper method
    public static int getPixelSize(Context ctx, int dimenId) {
        // getDimensionPixelSize converts the dimen resource to whole pixels for the current
        // density, rounding and giving at least one pixel for any non-zero size.
        return ctx.getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * Shrinks and restyles the final character of a string when the string ends with a decoded
     * marker, for example a unit sign after a number, and returns the text unchanged otherwise.
     */
    public static Spannable styleLastCharacter(Context context, String stringToStyle) {
        Spannable spannableString = new SpannableString(stringToStyle);

        // Matching the last occurrence's index against length minus one checks that the marker
        // sits at the very end, so a marker found earlier in the string does not count.
        boolean endsWithMarker = stringToStyle.lastIndexOf(ResData.decodeString(
                "")) == stringToStyle.length() - 1;
        // The length check keeps a string that is only the marker unstyled, and it also covers
        // empty input, where a lastIndexOf miss gives -1 and equals length minus one.
        if (endsWithMarker && stringToStyle.length() >= 2) {
            Typeface typeface = ResourcesCompat.getFont(context, R.font.nanum_regular);
            // RelativeSizeSpan(0.8f) draws the last character at 80 percent of the surrounding
            // text size, so a 20sp label shows it at 16sp.
            spannableString.setSpan(new RelativeSizeSpan(0.8f), stringToStyle.length() - 1, stringToStyle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The regular-weight font is loaded from resources and applied to the last character
            // only; ResourcesCompat.getFont loads it synchronously.
            spannableString.setSpan(new TypefaceSpan(typeface), stringToStyle.length() - 1, stringToStyle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // All three spans cover exactly the range from length minus one to length, so they
            // apply to the same single character.
            spannableString.setSpan(new LastCharSpan(), stringToStyle.length() - 1, stringToStyle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Starts an activity from a decoded action and URI, limited to one decoded package through
     * setPackage, so only that app can handle the intent.
     */
    public static void openPackageIntent(Context ctx) {
        Intent appIntent = new Intent(ResData.decodeString(
                ""),
                Uri.parse(ResBody.decodeString(
                        "")));
        // With the package set, no chooser appears; if that package is absent or cannot handle the
        // intent, startActivity throws ActivityNotFoundException, which this method does not
        // catch.
        appIntent.setPackage(ResData.decodeString(
                ""));

        // Launching from a non-Activity context also needs FLAG_ACTIVITY_NEW_TASK, which this
        // intent does not set.
        ctx.startActivity(appIntent);
    }

    /**
     * Returns a uniformly distributed double in the range 0.0 inclusive to 1.0 exclusive from a
     * SecureRandom built with a named algorithm.
     */
    public static double nextSecureRandom() {
        // Stays 0.0 if the algorithm is unavailable; since 0.0 is also a legal random result,
        // callers cannot tell a failure from a real draw.
        double result = 0.0;

        try {
            // getInstance throws NoSuchAlgorithmException when no installed provider offers the
            // named algorithm; that is the only failure caught here.
            SecureRandom sr = SecureRandom.getInstance(ResData.decodeString(
                    ""));
            // A new SecureRandom is created on every call, so nothing is shared between callers
            // and no seeding order matters.
            result = sr.nextDouble();
        } catch (NoSuchAlgorithmException e) {
            AppLogger.logWarning(ResBody.decodeString(
                    ""),
                    e.getMessage());
        }

        // After a logged failure this returns the initial 0.0 rather than throwing.
        return result;
    }

}
