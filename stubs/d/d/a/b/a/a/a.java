// Stands in for com.google.android.play.core.appupdate.AppUpdateInfo under its shrunk name d.d.a.b.a.a.a
// (Play Core is not served by any registry).
package d.d.a.b.a.a;

public abstract class a {

    /**
     * isUpdateTypeAllowed(updateType): whether an update of this type (1 = immediate) can be started.
     */
    public abstract boolean a(int updateType);
}
