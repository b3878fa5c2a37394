/*
 * Stores a single int state, 0 until first updated; updateState overwrites it with no transition
 * checks.
 */
package com.bradavio.konapayment.sdk.card;

public class StateHolderImpl implements StateHolder {
  private int currentState;

  public StateHolderImpl() {
  }

  @Override public int getCurrentState() {
    return currentState;
  }

  @Override public void updateState(int newState) {
    this.currentState = newState;
  }
}
