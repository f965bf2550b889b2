/*
 * Two strings in observable fields for data binding; PaymentViewModel fills first with a title and
 * second with its subtitle.
 */
package app.bundle.items;

import androidx.databinding.ObservableField;

public class TextPair {
    public final ObservableField<String> first = new ObservableField<>();
    public final ObservableField<String> second = new ObservableField<>();

    public TextPair(String firstText, String secondText) {
        this.first.set(firstText);
        this.second.set(secondText);
    }
}
