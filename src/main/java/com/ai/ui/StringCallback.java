package com.ai.ui;

/**
 * 문자열 콜백 메서드. <br>
 * String callback method.
 */
public interface StringCallback {
  /**
   * 문자열 결과를 받는 콜백 메서드. <br>
   * Callback method that receives string result.
   */
  void onResult(String result);
}
