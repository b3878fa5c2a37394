/*
 * Holds the text viewer's display settings, starting from defaults, and converts string inputs
 * into typed values. Each string setter returns without change on null, and most fall back to a
 * default on unrecognized or unparsable input.
 */
package com.pririra.service.visualars.textview;

import android.graphics.Color;
import android.graphics.Typeface;

import ocs.StringDecoder;

public class TVViewerConfig {
  private static final float DEFAULT_FONT_SIZE = 22;
  private static final float SMALL_FONT_SIZE = 20;
  private static final float LARGE_FONT_SIZE = 24;
  
  /**
   * Starts at DEFAULT_INT_VALUE, which is 0; because that constant is a compile-time constant,
   * declaring it on a later line does not matter.
   */
  private int autoScrollTime = DEFAULT_INT_VALUE;
  private static final int DEFAULT_INT_VALUE = 0;
  
  private String headerTitle = null;
  private float transparency = 0.7f;
  
  private float fontSize = DEFAULT_FONT_SIZE;
  private Typeface fontType = Typeface.DEFAULT;
  private int fontColor = Color.WHITE;

  public int getAutoScrollTime() {
    return autoScrollTime;
  }
  
  public float getFontSize() {
    return fontSize;
  }
  
    public Typeface getFontType() {
    return fontType;
  }

  public String getHeaderTitle() {
    return headerTitle;
  }
  
  public float getTransparency() {
    return transparency;
  }

  public int getFontColor() {
    return fontColor;
  }

  public void setAutoScrollTime(int autoScrollTime) {
	this.autoScrollTime = autoScrollTime;
  }
  
  /**
   * A case-insensitive match on one decoded name selects bold; any other non-null string resets to
   * the default typeface.
   */
  public void setFontType(String type) {
    if(null == type) return;

    if(type.equalsIgnoreCase(StringDecoder.decode(""))){
    	fontType = Typeface.DEFAULT_BOLD;
    } else {
    	fontType = Typeface.DEFAULT;
    }
  }
  
  /**
   * Two decoded names, matched case-insensitively, select 20 and 24; any other non-null string
   * resets the size to 22.
   */
  public void setFontSize(String size) {
      if(null == size) return;

      if(size.equalsIgnoreCase(StringDecoder.decode(""))){
    	  fontSize = SMALL_FONT_SIZE;
      } else if(size.equalsIgnoreCase(StringDecoder.decode(""))) {
    	  fontSize = LARGE_FONT_SIZE;
      } else {
    	  fontSize = DEFAULT_FONT_SIZE;
      }
  }
  
  /**
   * Only six-character values are accepted, and anything else leaves the color unchanged; a
   * decoded prefix is put in front before Color.parseColor, and a parse failure sets white rather
   * than keeping the previous color.
   */
  public void setFontColor(String color) {
	  if(null == color) return;

	  if(color.length() != 6) {
		  return;
	  }

	  StringBuilder sb = new StringBuilder().append(StringDecoder.decode("")).append(color);
	  try {
		  fontColor = Color.parseColor(sb.toString());
	  } catch(IllegalArgumentException x) {
		  fontColor = Color.WHITE;
	  }
  }
  
  /**
   * Null or empty input keeps the previous title.
   */
  public void setHeaderTitle(String headerTitle) {
    if(null != headerTitle && headerTitle.length() != 0) {
      this.headerTitle = headerTitle;
    }
  }
  
  /**
   * Input is on a tenths scale, so "7" gives about 0.7 and "10" about 1.0; non-numeric text resets
   * to 0.7f, while empty input keeps the current value.
   */
  public void setTransparency(String transparency) {
    if(null == transparency || transparency.length() == 0) return;

    try {
      this.transparency = Float.parseFloat(transparency)*0.1f;
    } catch(NumberFormatException x) {
      this.transparency = 0.7f;
    }
  }
}
