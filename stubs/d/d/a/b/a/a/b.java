// Stands in for com.google.android.play.core.appupdate.AppUpdateManager (Play Core's in-app updates, not
// served by any registry) under its shrunk name d.d.a.b.a.a.b. The code only keeps the manager in a field of
// this type and calls it through c_2.
package d.d.a.b.a.a;

public interface b {
}
