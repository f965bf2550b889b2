// Stands in for Play Core's internal update-service client under its shrunk name d.d.a.b.a.a.d_2 (Play Core
// is not served by any registry). There is no store to ask: every answer says no update is available.
package d.d.a.b.a.a;

import android.content.Context;

import d.d.a.b.a.e.Task;

public class d_2 {

    public d_2(Context context) {
    }

    /**
     * requestUpdateInfo(packageName): a finished task whose info says no update is available.
     */
    public Task<a> a(String packageName) {
        return new Task<a>(new h_2(h_2.UPDATE_NOT_AVAILABLE));
    }
}
