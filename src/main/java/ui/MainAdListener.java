package ui;

import android.view.View;
import android.widget.FrameLayout;

import com.calsaro.piccam.activities.Main_Button_Activity;

import g3.c_2;

/** Hides the home screen's ad container when the native ad fails to load. */
public class MainAdListener extends c_2 {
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
