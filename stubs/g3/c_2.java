package g3;

/** Stand-in for the ad SDK's ad listener base class: each event does nothing unless overridden. */
public abstract class c_2 {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
