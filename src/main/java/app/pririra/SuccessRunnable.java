package app.pririra;

/**
 * The key update succeeded: the stand-alone screen reads cards
 */
public class SuccessRunnable implements Runnable {
    public final CellfieResultCallback owner;

    public SuccessRunnable(CellfieResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.enableNfcDispatch();
    }
}
