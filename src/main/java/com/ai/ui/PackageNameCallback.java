package com.ai.ui;

import kr.co.bratavex.omb.base.BaseActivity;

public class PackageNameCallback implements StringCallback {
  public final BaseActivity activity;

  public PackageNameCallback(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(String ffPackageName) {
    this.activity.ffPackageName = ffPackageName;
  }
}
