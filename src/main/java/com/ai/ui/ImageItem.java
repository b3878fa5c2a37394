/*
 * Serializable holder for one image entry in a list: a thumbnail, title, description, URL,
 * timestamp and label, two flags (checked and selected) and its position. It also carries a static
 * string decoder that uses none of the item's fields.
 */
package com.ai.ui;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private Bitmap thumbnail;
    private String title;
    /**
     * Starts as an empty string rather than null, unlike title, url and label.
     */
    private String description = "";
    private String url;
    private long timestamp;
    private String label;
    private boolean checked = false;
    /**
     * Not derived here; it stays 0 until a caller sets it with setPosition.
     */
    private int position;
    private boolean selected;

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    // Decodes an encoded string constant by XOR-ing characters from the end, alternating 0x25 and 0x11
    public static String decodeText(Object obj) {
        // A null argument fails at length(), and a non-String argument fails at this cast. An
        // empty string returns an empty string because the loop never runs.
        String str = (String) obj;
        int i = str.length();
        char charArray[] = new char[i];
        i--;
        // The last character always takes 0x25 and the mask alternates going backwards. For a
        // three-character input, indices 2 and 0 use 0x25 and index 1 uses 0x11; the break stops
        // the loop after index 0 when the length is odd.
        for (; i >= 0; ) {
            charArray[i] = (char) (str.charAt(i) ^ 0x25);
            i--;
            if (i < 0) break;
            charArray[i] = (char) (str.charAt(i) ^ 0x11);
            i--;
        }
        return new String(charArray);
    }
}
