/*
 * Exposes the layout's calendar view as a final field, set once by the subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding a single CalendarView, with no bindable variables.
 */
public abstract class CalendarFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CalendarView calendar;

/**
 * The local field count is passed on to ViewDataBinding; the subclass passes zero, since nothing
 * is observed.
 */
public CalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CalendarView calendar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendar = calendar;
    }
}
