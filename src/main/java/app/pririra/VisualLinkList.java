/*
 * Parses a JSON array string into parallel name and value arrays that are read by index, with a
 * VLView kept next to them. The constructor parses at once, and empty text or a null context
 * leaves count at 0 with null arrays. Failures are logged through PririRaLog when a context is
 * set. An element that fails to read leaves null at its index, and the elements after it are still
 * read.
 */
package app.pririra;

import android.content.Context;

import com.pririra.service.callquest.visualLink.VLView;
import com.pririra.util.PririRaLog;

import org.json.JSONArray;
import org.json.JSONObject;

public class VisualLinkList {

    public final VLView view;
    private Context context;
    private JSONArray json;
    private int count;
    private String[] names;
    private String[] values;

    private static final String NAME_KEY = FeedbackSender.xorChars("");
    private static final String VALUE_KEY = DateHelper.xorDecode("");

    private void parseItems() {
        if(json == null) return;

        // Both arrays are sized from the JSON length before any element is read, so count matches
        // that length even when some elements fail.
        this.count = json.length();
        this.names = new String[count];
        this.values = new String[count];

        for(int i = 0; i < count; i++) {
            try {
                JSONObject obj = json.getJSONObject(i);
                names[i] = readString(obj, FeedbackSender.xorChars(""));
                values[i] = readString(obj, DateHelper.xorDecode(""));
            } catch (Exception e) {
                if(context != null) {
                    String msg = new StringBuilder().insert(0, FeedbackSender.xorChars("")).append(e.getMessage()).toString();
                    PririRaLog.ExceptionErrorInfo(context, msg);
                }
            }
        }

    }

    /**
     * Value and context are checked before anything is parsed; on either early return context
     * stays null, so nothing is logged.
     */
    public VisualLinkList(VLView view, Context context, String value) {
        this.view = view;
        this.context = null;
        this.json = null;
        this.count = 0;
        this.names = null;
        this.values = null;

        if(StringUtils.isEmpty(value)) return;
        if(context == null) return;

        this.context = context;

        try {
            // A malformed string makes JSONArray throw before parseItems runs; json is then set
            // back to null.
            this.json = new JSONArray(value);
            parseItems();
        } catch (Exception e) {
            e.printStackTrace();
            if(this.context != null) {
                String msg = new StringBuilder().insert(0, FeedbackSender.xorChars("")).append(e.getMessage()).toString();
                PririRaLog.ExceptionErrorInfo(this.context, msg);
            }
            json = null;
        }
    }

    /**
     * Only the upper bound is checked: with 3 items, index 3 returns null. A null value also comes
     * back for an element whose key was missing or failed to read.
     */
    public String getValue(int idx) {
        if(idx > count - 1) return null;
        if(values == null) return null;

        return values[idx];
    }

    /**
     * Returns null for a null object or an absent key; when getString throws, it logs if a context
     * is set and returns null.
     */
    private String readString(JSONObject json, String tagName) {
        if(json == null) return null;
        if(!json.has(tagName)) return null;

        try {
            return json.getString(tagName);
        } catch (Exception e) {

            if(context != null) {
                String msg = new StringBuilder().insert(0, DateHelper.xorDecode("")).append(e.getMessage()).toString();
                PririRaLog.ExceptionErrorInfo(context, msg);
            }

            return null;
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * Same bounds rule as getValue: idx must be below count, or the result is null.
     */
    public String getName(int idx) {
        if(idx > count - 1) return null;
        if(names == null) return null;

        return names[idx];
    }
}
