package com.ai.ui;

import android.graphics.Paint;
import android.widget.TextView;

import kr.co.bratavex.omb.data.main.home.ext.TotLoanList;

/**
 * 텍스트가 영역을 벗어날 때 줄바꿈 처리함.
 */
public class TextEllipsizer {

    /**
     * 지정된 너비에 맞게 텍스트를 래핑함.
     * 
     * @param text 원본 텍스트
     * @param tv 대상 텍스트뷰
     * @param width 최대 너비
     * @return 래핑된 텍스트
     */
    public static String wrapText(String text, TextView tv, float width) {
        Paint p = tv.getPaint();
        if (width > 0 && text != null) {
            String ellipsized = "";
            int wrap = 0;
            int count = p.breakText(text, true, width, null);
            while (count < text.length()) {
                ellipsized += text.substring(wrap, count) + TotLoanList.decodeString("");
                int nextWrap = count;
                count += p.breakText(text.substring(count, text.length()), true, width, null);
                wrap = nextWrap;
            }
            ellipsized += text.substring(wrap, count);
            text = ellipsized;

            if (text.contains(IntentReader.xorDecode((Object) ""))) {
                text = text.replaceAll(TotLoanList.decodeString(""), IntentReader.xorDecode((Object) ""));
            }
            if (text.contains(TotLoanList.decodeString(""))) {
                text = text.replaceAll(IntentReader.xorDecode((Object) ""), TotLoanList.decodeString(""));
            }
            if (text.contains(IntentReader.xorDecode((Object) ""))) {
                text = text.replaceAll(TotLoanList.decodeString(""), IntentReader.xorDecode((Object) ""));
            }
        }
        return text;
    }

    /**
     * 텍스트의 마지막 줄이 차지하는 너비를 측정함.
     * 
     * @param text 원본 텍스트
     * @param tv 대상 텍스트뷰
     * @return 마지막 줄의 너비 (px)
     */
    public static float measureLastLine(String text, TextView tv) {
        if (text == null) return 0;
        String lastLine;
        if (text.contains(TotLoanList.decodeString(""))) {
            lastLine = text.substring(text.lastIndexOf(IntentReader.xorDecode((Object) "")));
        } else {
            lastLine = wrapText(text, tv, tv.getWidth());
            if (lastLine.contains(TotLoanList.decodeString(""))) {
                lastLine = lastLine.substring(lastLine.lastIndexOf(IntentReader.xorDecode((Object) "")));
            }
        }
        return tv.getPaint().measureText(lastLine);
    }
}
