package ui;

import com.calsaro.piccam.activities.Main_Button_Activity;

import g3.c_2;
import g3.e_2;

/** Requests the home screen's next interstitial once the shown one is closed. */
public class InterstitialListener extends c_2 {
    private final Main_Button_Activity activity;

    public InterstitialListener(Main_Button_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.b(new e_2(new e_2.a_2()));
    }
}
