package kr.co.bratavex.omb.api.dalvebex;

import android.content.Context;

import com.dalvebex.reader.vRecognizerResult;

/**
 * Decides whether a card the reader read can go to the result screen. resolveCode counts the
 * fields read (name, resident number, issue date, licence number); the result code is then the
 * card's id type (1 resident card, 2 driver's licence) when its fields are complete (a name, 13
 * digits of resident number and, for a licence, its 15 characters), else 0. decodeKey hands the
 * hidden strings back unchanged.
 */
public class ResultKeys {
    private int resultCode = 0;

    public static String decodeKey(Object value) {
        return (String) value;
    }

    /** The same as decodeKey, under the name the simple my-banking screen calls. */
    public static String decode(Object value) {
        return decodeKey(value);
    }

    public int resolveCode(Context context, vRecognizerResult result) {
        int read = 0;
        for (String field : new String[]{result.name, result.rrn, result.issueDate, result.dln}) {
            if (field != null && !field.trim().isEmpty()) read++;
        }
        boolean complete = result.name != null && !result.name.trim().isEmpty()
                && result.rrn != null && result.rrn.matches("\\d{13}")
                && (result.idType == 1 || (result.idType == 2 && result.dln != null && result.dln.length() == 15));
        resultCode = complete ? result.idType : 0;
        return read;
    }

    public int getResultCode() {
        return resultCode;
    }
}
