package app.pririra;

/**
 * A card payment succeeded
 */
public class SuccessTask implements Runnable {
    public final PaymentEntryCallback owner;

    public SuccessTask(PaymentEntryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.onPaymentSuccess();
    }
}
