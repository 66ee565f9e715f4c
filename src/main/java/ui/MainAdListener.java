package ui;

import android.view.View;
import android.widget.FrameLayout;

import com.calsaro.piccam.activities.Main_Button_Activity;

import com.google.android.gms.ads.AdListener;

/** Hides the home screen's ad container when the native ad fails to load. */
public class MainAdListener extends AdListener {
    private final FrameLayout adContainer;

    public MainAdListener(Main_Button_Activity activity) {
        this(activity.adContainer);
    }

    protected MainAdListener(FrameLayout adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adContainer.setVisibility(View.GONE);
    }
}
