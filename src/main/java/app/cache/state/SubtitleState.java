/*
 * Bindable holder of a title and a subtitle as ObservableFields, plus a Refreshable listener. The
 * constructor sets only the title, so the subtitle holds no value and the listener is null until
 * assigned.
 */
package app.cache.state;

import app.cache.callback.Refreshable;

import androidx.databinding.ObservableField;

public class SubtitleState {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public Refreshable listener;

    public SubtitleState(final String title) {
        // Notify observers only when the value changes
        this.title.set(title);
    }
}
