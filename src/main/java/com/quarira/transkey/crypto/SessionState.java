/*
 * Holds one process-wide result code and Intent in a singleton created when the class loads; the
 * private constructor leaves getInstance as the only way to reach it. The setters overwrite the
 * values, and reset returns them to 0 and null, the same values they start with.
 */
package com.quarira.transkey.crypto;

import android.content.Intent;

public class SessionState
{
  private static SessionState instance = new SessionState();
  private int resultCode = 0;
  private Intent intent = null;

  public void reset()
  {
    this.resultCode = 0;
    this.intent = null;
  }

  public void setIntent(Intent intent)
  {
    this.intent = intent;
  }

  public static SessionState getInstance()
  {
    return instance;
  }

  public Intent getIntent()
  {
    return this.intent;
  }

  public void setResultCode(int resultCode)
  {
    this.resultCode = resultCode;
  }

  private SessionState()
  {
  }
  public int getResultCode()
  {
    return this.resultCode;
  }
}
