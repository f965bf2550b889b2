package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout holding one CalendarView. It declares no variables.
 */
public abstract class CalendarBinding extends ViewDataBinding {

    // views
    public final android.widget.CalendarView calendarView;

    /**
    * Constructor at layout inflation
    * @param root the root view of this layout
    */
    public CalendarBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.CalendarView calendarView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.calendarView = calendarView;
    }
}
