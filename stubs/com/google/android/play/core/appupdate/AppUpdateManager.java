// Stands in for com.google.android.play.core.appupdate.AppUpdateManager (Play Core's in-app updates, not
// served by any registry).
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

public interface AppUpdateManager {

    /** The update information for this app's package. */
    Task<AppUpdateInfo> getAppUpdateInfo();

    /** Starts the update flow of the given type; true if a flow was started. */
    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException;
}
