package app.pririra;

/**
 * Told by the TapPay screen's payment how it ended
 */
public interface TapPayListener {
    void onPaymentSuccess();

    void onPaymentError();
}
