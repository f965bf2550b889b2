// Stands in for com.google.android.play.core.tasks.Task (Play Core is not served by any registry). The code
// never names this type; it only chains a(listener) (addOnSuccessListener) on what the update manager
// returns. The stand-in's tasks are finished when they are made.
package d.d.a.b.a.e;

public class Task<T> {

    private final T result;

    /** A task that has already succeeded with result. */
    public Task(T result) {
        this.result = result;
    }

    /**
     * addOnSuccessListener(listener): the task has succeeded, so the listener gets the result now.
     */
    public Task<T> a(a<? super T> listener) {
        listener.a(result);
        return this;
    }
}
