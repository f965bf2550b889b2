/*
 * Binds the automatic-payment screen to AutomaticPaymentViewModel: the view model's observable
 * list of PageState items fills the RecyclerView's ItemAdapter, and the turn button calls turnOff.
 * Changes are recorded as bits in dirtyFlags: 0x1 means the list changed, 0x2 means the view model
 * was replaced, and 0x4 means everything is invalid. requestRebind leads the library to call
 * executeBindings, which reads and clears those bits and updates only what they cover. The list is
 * observed through updateRegistration, so its change events come back through onFieldChange as
 * local field 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.topups.adapter.ItemAdapter;
import app.cache.state.PageState;
import app.ui.click.PositionClickListener;

import com.code.splitters.alphacomm.ui.main.topups.view_model.AutomaticPaymentViewModel;
import com.medion.alditalknl.R;

@SuppressWarnings("unchecked")
public class AutomaticPaymentBindingImpl extends AbstractAutomaticPaymentBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views have ids but no bound expressions; slots 0 to 2 of the bindings array
        // hold the root refresh layout, the list and the button, whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.headerText, 3);
        sViewsWithIds.put(R.id.turn_button_container, 4);
    }
    // listeners
    public final View.OnClickListener turnOffClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any bind pass runs.
     */
    public long dirtyFlags = -1L;
    public AutomaticPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five slots, indices 0 to 4, as used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AutomaticPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
            , (Button) bindings[2]
            , (RelativeLayout) bindings[4]
            );
        this.automaticPaymentList.setTag(null);
        this.refreshLayout.setTag(null);
        this.turnButton.setTag(null);
        // Tagging the root lets the library find this binding from the view later. The listener
        // below is built with id 1, which comes back as position in onItemClick; that id is not
        // checked there, since this is the only listener.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.turnOffClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 alone makes executeBindings
                // redo every step.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((AutomaticPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AutomaticPaymentViewModel viewModel) {
        this.viewModel = viewModel;
        // 0x2 makes the next pass re-read the list from the new view model and refill the adapter,
        // but it does not re-attach the click listener, which only 0x4 does.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                ObservableList automaticPaymentDataObservableList = (ObservableList) object;
                // Field 0 is the list registered in executeBindings; a true result tells the
                // library to schedule a rebind.
                return onChangeViewModelAutomaticPaymentDataObservableList(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModelAutomaticPaymentDataObservableList(int fieldId) {
        // Only fieldId 0 marks the list dirty with 0x1; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableList<PageState> automaticPaymentDataObservableList = null;
        AutomaticPaymentViewModel automaticPaymentViewModel = viewModel;

        // 0x7 is the union of all three bits, so any change re-reads the list. With a null view
        // model the list stays null, and updateRegistration(0, null) stops observing the previous
        // list.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.automaticPaymentDataObservableList
                if (automaticPaymentViewModel != null) {
                    automaticPaymentDataObservableList = automaticPaymentViewModel.getAutomaticPaymentDataObservableList();
                }
                updateRegistration(0, automaticPaymentDataObservableList);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // replace the adapter's items with the current list
            ItemAdapter adapter = (ItemAdapter) this.automaticPaymentList.getAdapter();
            // Nothing is filled until an ItemAdapter is set on the list. The adapter's items are
            // cleared first, so a null list leaves it empty. Example: a full invalidation (0x4)
            // with a two-item list clears the adapter and adds both items.
            if (adapter != null) {
                adapter.items.clear();
                if (automaticPaymentDataObservableList != null) {
                    adapter.items.addAll(automaticPaymentDataObservableList);
                }
            }
        }
        // Only a full invalidation attaches the listener; the listener reads the view model at
        // click time, so replacing the view model needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.turnButton.setOnClickListener(this.turnOffClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // ViewModel viewModel
        AutomaticPaymentViewModel automaticPaymentViewModel = viewModel;
        // ViewModel viewModel != null
        boolean hasViewModel = false;



        // A click before setViewModel, or after it was given null, does nothing.
        hasViewModel = (automaticPaymentViewModel) != (null);
        if (hasViewModel) {


            automaticPaymentViewModel.turnOff();
        }
    }


}
