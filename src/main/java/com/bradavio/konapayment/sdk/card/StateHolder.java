package com.bradavio.konapayment.sdk.card;

/**
 * The state of a card's APDU conversation (0 idle, 1 PPSE selected, 2 application selected,
 * 3 processing options given).
 */
public interface StateHolder {
    int getCurrentState();

    void updateState(int newState);
}
