/*
 * Contract for a host that shows and hides a progress indicator and reacts to an item chosen by
 * list position.
 */
package com.ai.ui;

public interface ProgressActionListener {
    void showProgress();

    void hideProgress();

    void onItemSelected(int position);
}
