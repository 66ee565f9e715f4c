package ui;

import com.calsaro.piccam.activities.ActMyCreation;

/** Shows a loaded native ad's headline in the My Creations ad container. */
public class CreationNativeAdListener extends MainNativeAdListener {

    public CreationNativeAdListener(ActMyCreation activity) {
        super(activity.adContainer);
    }
}
