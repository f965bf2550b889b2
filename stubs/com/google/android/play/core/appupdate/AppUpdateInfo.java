// Stands in for com.google.android.play.core.appupdate.AppUpdateInfo (Play Core is not served by any registry).
package com.google.android.play.core.appupdate;

public abstract class AppUpdateInfo {

    /** 1 not available, 2 available, 3 an update flow already in progress. */
    public abstract int updateAvailability();

    /** Whether an update of this type (1 = immediate) can be started. */
    public abstract boolean isUpdateTypeAllowed(int updateType);
}
