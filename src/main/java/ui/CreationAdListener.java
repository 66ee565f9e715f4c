package ui;

import com.calsaro.piccam.activities.ActMyCreation;

/** Hides the My Creations ad container when the native ad fails to load. */
public class CreationAdListener extends MainAdListener {

    public CreationAdListener(ActMyCreation activity) {
        super(activity.adContainer);
    }
}
