package app.pririra;

import com.pririra.util.AES256Cipher;

/** Reads values out of push and SIM data */
public final class ConfigDecoder {
    private ConfigDecoder() {
    }

    /** Decrypts push data with the launcher's cipher */
    public static String decode(String data, String pin, String aid, String userKey) {
        return AES256Cipher.AES_Decode(data, pin, aid, userKey);
    }

    /**
     * The value of a key in "prefix key=value separator ..." text; null when absent
     *
     * @param ignoreCase whether the key is matched in any case
     */
    public static String parseValue(String text, String prefix, String separator, String key, boolean ignoreCase) {
        if (text == null || key == null) return null;
        String body = prefix != null && text.startsWith(prefix) ? text.substring(prefix.length()) : text;
        String[] parts = separator == null || separator.isEmpty() ? new String[]{body} : body.split(java.util.regex.Pattern.quote(separator));
        for (String part : parts) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            String name = part.substring(0, eq).trim();
            if (ignoreCase ? name.equalsIgnoreCase(key) : name.equals(key)) return part.substring(eq + 1).trim();
        }
        return null;
    }
}
