package app.pririra;

/**
 * Told by the stand-alone TapPay screen's payment when it was cancelled or timed out
 */
public interface PaymentListener {
    void onPaymentCancel();

    void onNfcTimeout();
}
