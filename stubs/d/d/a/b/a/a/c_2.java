// Stands in for Play Core's AppUpdateManager implementation under its shrunk name d.d.a.b.a.a.c_2 (Play Core
// is not served by any registry). This stand-in never finds an update: the info it hands out says none is
// available, and it starts no update flow.
package d.d.a.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import d.d.a.b.a.e.Task;

public class c_2 implements b {

    /** The client that asks for update information. */
    public final d_2 a;
    /** The app's context. */
    public final Context b;

    public c_2(d_2 client, Context context) {
        this.a = client;
        this.b = context;
    }

    /**
     * getAppUpdateInfo(): the update information for this app's package.
     */
    public Task<a> a() {
        return a.a(b.getPackageName());
    }

    /**
     * startUpdateFlowForResult(info, updateType, activity, requestCode): this stand-in has no update
     * flow, so nothing starts and the result is false.
     */
    public boolean a(a appUpdateInfo, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return false;
    }
}
