/*
 * Wraps one JSON packet and reads typed fields from it. The constructor parses the string and,
 * when the marker string has a given prefix, decrypts one root field with AES256Cipher into a
 * second JSON object; the header and the style object nested inside it are then cached. Most
 * getters apply the same prefix test to choose between the decrypted object and the root object,
 * so both forms expose the same accessors. Missing or unreadable values come back as null, a
 * default string or a default number rather than as exceptions, and toString joins every getter
 * plus the item texts.
 */
package com.pririra.service.visualars.textview;

import android.content.Context;

import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import ocs.Decoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TVData {

    /**
     * Fallback returned by getBodyAutoScrollTime when the style value is missing or not an
     * integer.
     */
    private static final int defaultZero = 0;

    private static final String keyOne = Decoder.decode("");

    private static final String keyTwo = Decoder.decode("");
    private static final String keyThree = Decoder.decode("");
    private static final String keyFour = Decoder.decode("");

    private Context context = null;
    /**
     * Holds the voarJwt argument; its prefix alone decides whether fields are read from
     * decryptedJson or from rootJson.
     */
    private String payloadMarker = null;
    private JSONObject rootJson = null;
    /**
     * Stays null in plain mode and also when decryption or parsing fails, so getters that read it
     * then return null.
     */
    private JSONObject decryptedJson = null;
    private JSONObject headerJson = null;
    /**
     * Nested inside headerJson; null whenever the header is null or has no such object.
     */
    private JSONObject styleJson = null;

    public TVData(Context context, String jsonString, String voarJwt) {
        // With a null string or context every JSON field stays null, so string getters give null
        // and the defaulting getters give their fallbacks.
        if ((jsonString == null) || (context == null)) {
            return;
        }

        this.context = context;
        payloadMarker = voarJwt;

        try {
            rootJson = new JSONObject(jsonString);

            // Encrypted mode: the marker is non-blank and starts with a fixed prefix. Every getter
            // below that branches repeats this exact test.
            if (!StringUtil.isBlank(payloadMarker) &&
                    payloadMarker.startsWith(Decoder.decode(""))) {
                // The ciphertext is a string field of the root object; if it is absent,
                // getRootString yields null and the failure lands in the catch below.
                String decryptedJsonString =
                        AES256Cipher.AES_Decode(getRootString(Decoder.decode("")),
                                Decoder.decode(""), Decoder.decode(""),
                                Decoder.decode(""));

                decryptedJson = new JSONObject(decryptedJsonString);
            }

            // Reached only when parsing and any decryption succeed; after an exception headerJson
            // and styleJson remain null.
            loadHeader();
            loadStyle();
        } catch (JSONException e) {
            PririRaLog.printStackTrace(e);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }
    }

    public String getPacketType() {
        return getRootString(Decoder.decode(""));
    }

    public String getServiceType() {
        return getRootString(Decoder.decode(""));
    }

    public String getOperationCode() {
        return getRootString(Decoder.decode(""));
    }

    public String getOperationVersion() {
        return getRootString(Decoder.decode(""));
    }

    /**
     * Same lookup key either way, but read from the decrypted object in encrypted mode and from
     * the root otherwise.
     */
    public String getLauncherID() {
        if (!StringUtil.isBlank(payloadMarker) &&
                payloadMarker.startsWith(Decoder.decode(""))) {
            return getStringValue(decryptedJson, Decoder.decode(""));
        } else {
            return getRootString(Decoder.decode(""));
        }
    }

    public String getResultCode() {
        if (!StringUtil.isBlank(payloadMarker) &&
                payloadMarker.startsWith(Decoder.decode(""))) {
            return getStringValue(decryptedJson, Decoder.decode(""));
        } else {
            return getRootString(Decoder.decode(""));
        }
    }

    public String getClientID() {
        if (!StringUtil.isBlank(payloadMarker) &&
                payloadMarker.startsWith(Decoder.decode(""))) {
            return getStringValue(decryptedJson, Decoder.decode(""));
        } else {
            return getRootString(Decoder.decode(""));
        }
    }

    public String getHeaderTitle() {
        return getStringValue(headerJson, Decoder.decode(""));
    }

    /**
     * Any failure returns null rather than a partial array: a missing array, a non-object entry or
     * an entry lacking the text key, as well as a null source object in either mode.
     */
    public TVItem[] getItems() {

        try {

            JSONArray items = null;

            if (!StringUtil.isBlank(payloadMarker) &&
                    payloadMarker.startsWith(Decoder.decode(""))) {
                items = decryptedJson.getJSONArray(Decoder.decode(""));
            } else {
                items = rootJson.getJSONArray(Decoder.decode(""));
            }

            int itemCount = items.length();
            TVItem[] tvItems = new TVItem[itemCount];
            JSONObject item;

            // One TVItem per array entry, in array order; an empty array gives a zero-length
            // array, not null.
            for (int i = 0; i < itemCount; i++) {
                tvItems[i] = new TVItem();
                item = items.getJSONObject(i);
                tvItems[i].setText(item.getString(Decoder.decode("")));
            }

            return tvItems;
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }

        return null;
    }

    public String getUserMDN() {
        if (!StringUtil.isBlank(payloadMarker) &&
                payloadMarker.startsWith(Decoder.decode(""))) {
            return getStringValue(decryptedJson, Decoder.decode(""));
        } else {
            return getRootString(Decoder.decode(""));
        }
    }

    public String getTraceID() {
        if (!StringUtil.isBlank(payloadMarker) &&
                payloadMarker.startsWith(Decoder.decode(""))) {
            return getStringValue(decryptedJson, Decoder.decode(""));
        } else {
            return getRootString(Decoder.decode(""));
        }
    }

    /**
     * Read from the header itself, unlike the font getters, which read the nested style object.
     */
    public String getTransparency() {
        String transparency = getStringValue(headerJson, Decoder.decode(""));
        return transparency == null ? Decoder.decode("") : transparency;
    }

    public String getFontType() {
        String fontType = getStringValue(styleJson, Decoder.decode(""));
        return fontType == null ? Decoder.decode("") : fontType;
    }

    public String getFontSize() {
        String fontSize = getStringValue(styleJson, Decoder.decode(""));
        return fontSize == null ? Decoder.decode("") : fontSize;
    }

    public String getFontColor() {
        String fontColor = getStringValue(styleJson, Decoder.decode(""));
        return fontColor == null ? Decoder.decode("") : fontColor;
    }

    public String getPacketID() {
        if (!StringUtil.isBlank(payloadMarker) &&
                payloadMarker.startsWith(Decoder.decode(""))) {
            return getStringValue(decryptedJson, Decoder.decode(""));
        } else {
            return getRootString(Decoder.decode(""));
        }
    }
    /**
     * Example: "3" gives 3, while a missing value or "abc" gives 0.
     */
    public int getBodyAutoScrollTime() {
        String value = getStringValue(styleJson, Decoder.decode(""));
        if (value == null) {
            return defaultZero;
        }

        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultZero;
        }
    }

    /**
     * Falls back to 50 when the value is blank or negative; zero is kept. Example: "120" gives
     * 120, "0" gives 0, "-5" gives 50.
     */
    public int getVDPPopupHeight() {
        String value = null;

        if (!StringUtil.isBlank(payloadMarker) &&
                payloadMarker.startsWith(Decoder.decode(""))) {
            value = getStringValue(decryptedJson, Decoder.decode(""));
        } else {
            value = getRootString(Decoder.decode(""));
        }

        if (StringUtil.isBlank(value)) {
            return 50;
        }

        int result = StringUtil.getParseIntValue(value);

        if (result > 0 || result == 0) {
            return result;
        } else {
            return 50;
        }
    }

    public String getVDPUrl() {
        if (!StringUtil.isBlank(payloadMarker) &&
                payloadMarker.startsWith(Decoder.decode(""))) {
            return getStringValue(decryptedJson, Decoder.decode(""));
        } else {
            return getRootString(Decoder.decode(""));
        }
    }

    public String getVDPHeaderText() {
        if (!StringUtil.isBlank(payloadMarker) &&
                payloadMarker.startsWith(Decoder.decode(""))) {
            return getStringValue(decryptedJson, Decoder.decode(""));
        } else {
            return getRootString(Decoder.decode(""));
        }
    }

    /**
     * Read only from the decrypted object, so it is null in plain mode.
     */
    public String getSigningKey() {
        return getStringValue(decryptedJson, Decoder.decode(""));
    }

    private void loadHeader() {
        try {
            if (!StringUtil.isBlank(payloadMarker) &&
                    payloadMarker.startsWith(Decoder.decode(""))) {
                // In encrypted mode a null decryptedJson throws here and the catch sets headerJson
                // to null.
                headerJson = decryptedJson.getJSONObject(Decoder.decode(""));
            } else {
                headerJson = rootJson.getJSONObject(Decoder.decode(""));
            }
        } catch (Exception e) {
            headerJson = null;
        }
    }

    private void loadStyle() {
        // Without a header there is no style object, so every style getter falls back to its
        // default.
        if (headerJson == null) {
            styleJson = null;
            return;
        }

        try {
            styleJson = headerJson.getJSONObject(Decoder.decode(""));
        } catch (Exception e) {
            styleJson = null;
        }
    }

    /**
     * Unlike getRootString, a missing key throws inside the try and is logged before null is
     * returned.
     */
    private String getStringValue(JSONObject json, String key) {
        if (json == null) {
            return null;
        }

        try {
            return json.getString(key);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }

        return null;
    }

    private String getRootString(String key) {
        // Checking has first means a missing root key returns null quietly, without logging a
        // stack trace.
        if (rootJson == null || !rootJson.has(key)) {
            return null;
        }

        try {
            return rootJson.getString(key);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }

        return null;
    }

    /**
     * Calls every getter, so building the text can log stack traces for absent keys, and
     * getSigningKey's value is included.
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();

        text.append(Decoder.decode(""))
                .append(this.getPacketType()).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(this.getServiceType()).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(this.getOperationCode()).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(this.getOperationVersion()).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(this.getLauncherID()).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(this.getResultCode()).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(this.getClientID()).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(this.getHeaderTitle()).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(this.getTransparency())
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(this.getFontType())
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(this.getFontSize())
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(this.getFontColor())
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(this.getPacketID())
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(this.getTraceID())
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(this.getBodyAutoScrollTime())
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(this.getVDPPopupHeight())
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(this.getVDPHeaderText())
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(this.getVDPUrl())
                .append(Decoder.decode("")).append(Decoder.decode(""))
                .append(Decoder.decode("")).append(this.getSigningKey());

        // When items cannot be read the text ends after the header fields, with no item count.
        TVItem[] items = getItems();
        if (items == null) {
            return text.toString();
        }

        text.append(Decoder.decode("")).append(items.length);
        // Each item is appended with its index and text after the total count.
        for (int i = 0; i < items.length; i++) {
            text.append(Decoder.decode("")).append(i)
                    .append(Decoder.decode("")).append(items[i].getText());
        }

        return text.toString();
    }
}
