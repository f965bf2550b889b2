/*
 * Built from an Android Context by PresenterFactory.createObservable; the class declares no fields
 * and no methods beyond its constructor.
 */
package app.onboarding;

import android.content.Context;
import android.database.DataSetObservable;

public class OnboardingObservable {
    public OnboardingObservable(Context context) {
        new DataSetObservable();
    }
}
