/*
 * A mutable holder for one string, null until set, plus a static routine that XORs characters from
 * the end with 0x33 for the last character and 0x6B for the one before it, alternating.
 */
package app.pririra;

public class ValueHolder {
    private String value = null;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    // Walks the input from the end, XOR-ing characters with two alternating keys.
    public static String unscramble(String input) {
        int size = input.length();
        char[] chars = new char[size];
        int index = size - 1;

        while (index >= 0) {
            char c = input.charAt(index);
            chars[index--] = (char)(c ^ 0x33);

            // Odd lengths end with index 0 taking 0x33; for even lengths index 0 takes 0x6B, for
            // example length 2 gives index 1 0x33 and index 0 0x6B.
            if (index < 0) {
                break;
            }

            chars[index] = (char)(input.charAt(index) ^ 0x6B);
            index--;
        }

        return new String(chars);
    }
}
