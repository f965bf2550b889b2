// Stands in for com.google.android.play.core.tasks.OnSuccessListener under its shrunk name d.d.a.b.a.e.a
// (Play Core is not served by any registry).
package d.d.a.b.a.e;

public interface a<T> {

    /** onSuccess(result). */
    void a(T result);
}
