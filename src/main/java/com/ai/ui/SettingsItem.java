package com.ai.ui;

public class SettingsItem {
    private String name;
    private int count;
    private boolean enabled;

    public SettingsItem(String text, int value, boolean flag) {
        this.name = text;
        this.count = value;
        this.enabled = flag;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getName() {
        return this.name;
    }

    public void setCount(int value) {
        this.count = value;
    }

    public int getCount() {
        return this.count;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    // Restores a string masked by XOR-ing characters alternately with 0x22 and 0x0D, starting from the end
    public static String transformText(Object obj) {
        String input = (String) obj;
        char[] out = new char[input.length()];

        for (int i = input.length() - 1; i >= 0; i -= 2) {
            out[i] = (char) (input.charAt(i) ^ 0x22);
            if (i - 1 >= 0) {
                out[i - 1] = (char) (input.charAt(i - 1) ^ 0x0D);
            }
        }

        return new String(out);
    }
}
