package ui;

import com.calsaro.piccam.activities.Main_Button_Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/** Requests the home screen's next interstitial once the shown one is closed. */
public class InterstitialListener extends AdListener {
    private final Main_Button_Activity activity;

    public InterstitialListener(Main_Button_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.b(new AdRequest.Builder().build());
    }
}
