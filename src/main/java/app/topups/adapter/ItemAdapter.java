/*
 * Shows a list of PageState models in a RecyclerView, one data-bound row per entry, and turns each
 * row's refresh callback into a click report carrying that row's position. Callers fill the public
 * items list and set listener directly. Each bind stores the holder as its model's listener, so a
 * model calls back into whichever holder last bound it.
 */
package app.topups.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AutomaticPaymentItemBinding;
import app.base.BaseViewHolder;
import app.cache.callback.Refreshable;
import app.cache.state.PageState;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount and bind read this list directly, so after changing it callers need the usual
     * RecyclerView notify call before rows update.
     */
    public List<PageState> items = new ArrayList<>();
    public OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AutomaticPaymentItemBinding binding = AutomaticPaymentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the adapter position that was recorded when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ItemViewHolder extends BaseViewHolder implements Refreshable {
        public AutomaticPaymentItemBinding binding;
        public int position;

        public ItemViewHolder(AutomaticPaymentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void refresh() {
            // With no listener set, a refresh from the model is ignored instead of failing.
            if (ItemAdapter.this.listener != null) {
                ItemAdapter.this.listener.onItemClick(position);
            }
        }

        @Override
        public void bind(int position) {
            // Kept so refresh can report the row; it holds the bind-time index and is only updated
            // by the next bind.
            this.position = position;
            PageState item = items.get(position);
            binding.setModel(item);
            // Links the model back to this holder, so the model's refresh call reaches refresh()
            // above with this row's position.
            item.listener = this;
            binding.executePendingBindings();
        }
    }
}
