// Stands in for com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play Core is not served by any
// registry). There is no store to ask: the managers it makes never find an update, and start no update flow.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

public class AppUpdateManagerFactory {

    /** UpdateAvailability.UPDATE_NOT_AVAILABLE. */
    private static final int UPDATE_NOT_AVAILABLE = 1;

    private AppUpdateManagerFactory() {
    }

    /** An update manager for the app of the given context. */
    public static AppUpdateManager create(Context context) {
        return new NoUpdateManager();
    }

    private static final class NoUpdateManager implements AppUpdateManager {

        /** A finished task whose info says no update is available. */
        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            return new Task<AppUpdateInfo>(new NoUpdateInfo());
        }

        /** There is no update flow to start, so nothing starts and the result is false. */
        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int updateType, Activity activity,
                                                int requestCode) throws IntentSender.SendIntentException {
            return false;
        }
    }

    private static final class NoUpdateInfo extends AppUpdateInfo {

        @Override
        public int updateAvailability() {
            return UPDATE_NOT_AVAILABLE;
        }

        /** No update flow can be started, so no update type is allowed. */
        @Override
        public boolean isUpdateTypeAllowed(int updateType) {
            return false;
        }
    }
}
