package kr.co.bratavex.omb.base;

import com.ai.ui.StringCallback;


public class FakeFinderClickListener implements StringCallback {
  public final BaseActivity activity;

  public FakeFinderClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(String ffPackageName) {
    this.activity.ffPackageName = ffPackageName;
  }
}
