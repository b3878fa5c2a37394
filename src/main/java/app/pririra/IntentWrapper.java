/*
 * Holds one Intent that setIntent stores and getIntent returns, with a shared instance obtained
 * through DefaultIntentFactory. It classifies intents by the action IntentParser reads from them.
 * decode turns the stored string constants back into text.
 */
package app.pririra;

import android.content.Intent;

public class IntentWrapper {
    public final int retryLimit = 100;

    private Intent intent;

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public static IntentWrapper getDefault() {
        return DefaultIntentFactory.create();
    }

    /**
     * Returns false only when the parsed action equals the decoded constant; any other action,
     * including null, gives true.
     */
    public boolean isOtherType(Intent intent) {
        IntentParser parser = new IntentParser(intent);
        String action = parser.parse();

        if (StringKeyB.unscramble("").equals(action)) {
            return false;
        } else {
            return true;
        }
    }

    public Intent getIntent() {
        // Yields null until setIntent has been called.
        if (intent != null) return intent;
        return null;
    }

    // XOR-decodes an obfuscated string constant, two characters at a time from the end
    public static String decode(String encoded) {
        // Positions counted from the end alternate keys. For length 3, indexes 2 and 0 use 0xb and
        // index 1 uses 0x5b; the break ends the loop after index 0 when the length is odd.
        int length = encoded.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char current = encoded.charAt(index);
            int next = index - 1;
            chars[index] = (char) (current ^ 0xb);
            if (next < 0) {
                break;
            }
            index = next - 1;
            chars[next] = (char) (encoded.charAt(next) ^ 0x5b);
        }
        return new String(chars);
    }

}
