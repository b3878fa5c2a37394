package app.pririra;

/**
 * Told how the info push popup (IPEServicePopUp) ended without its action: dismissed, or timed out
 */
public interface PopupListener {
    void onPopupDismissed();

    void onPopupTimeout();
}
