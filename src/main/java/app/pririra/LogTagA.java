package app.pririra;

import com.pririra.service.callquest.CallQuestServiceData;

import java.util.Comparator;

/** Orders service data by priority, lowest number first; decode hands hidden strings back as they are */
public class LogTagA implements Comparator<CallQuestServiceData> {

    public static String decode(String s) {
        return s;
    }

    @Override
    public int compare(CallQuestServiceData a, CallQuestServiceData b) {
        return Integer.compare(priority(a), priority(b));
    }

    private static int priority(CallQuestServiceData data) {
        try {
            return Integer.parseInt(data.getPriority());
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }
}
