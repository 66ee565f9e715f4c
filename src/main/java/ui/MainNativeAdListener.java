/*
 * Takes a loaded native ad through callback a and makes its headline text the container's only
 * child, clearing earlier views first. The protected constructor lets subclasses aim it at another
 * screen's container.
 */
package ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.calsaro.piccam.activities.Main_Button_Activity;

import i3.g_2;

/** Shows a loaded native ad's headline in the home screen's ad container. */
public class MainNativeAdListener implements g_2.a_2 {
    private final FrameLayout adContainer;

    public MainNativeAdListener(Main_Button_Activity activity) {
        this(activity.adContainer);
    }

    protected MainNativeAdListener(FrameLayout adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public void a(g_2 nativeAd) {
        TextView headline = new TextView(adContainer.getContext());
        headline.setText(nativeAd.getHeadline());
        adContainer.removeAllViews();
        adContainer.addView(headline);
    }
}
