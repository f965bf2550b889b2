/*
 * Shows a mixed list of TopUpItem entries in a RecyclerView and picks one of three data-bound
 * layouts from each entry's viewType, which must be 1, 2 or 3. Types 1 and 2 bind the entry's
 * secondaryItem. Type 3 binds primaryItem and adds single-choice selection: selectedPosition is
 * shared by all holders and marks the one row whose checkbox is visible. Every holder registers
 * itself as its model's listener on bind, and each model refresh ends in
 * OnItemSelectedListener.onItemSelected with the row's position.
 */
package app.topups.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AbstractTopupCheckboxItemBinding;
import app.ui.binding.BaseTopUpItemBinding;
import app.ui.binding.TopUpOptionItemBinding;
import app.base.BaseViewHolder;
import app.topups.item.TopUpItem;
import app.cache.callback.Refreshable;
import app.cache.state.LoadState;
import app.cache.state.SubtitleState;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter {

    /**
     * Entries of viewType 1 or 2 must have secondaryItem set, and entries of type 3 must have
     * primaryItem set, because bind dereferences that field without a check.
     */
    public List<TopUpItem> items = new ArrayList<>();

    /**
     * Index of the one selected type-3 row, or NO_POSITION (-1) when none is selected.
     * ToggleViewHolder's bind and refresh both write it.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public OnItemSelectedListener listener;


    @Override
    public int getItemViewType(int position) {
        // The value returned here comes back as viewType in onCreateViewHolder, which maps it to a
        // layout and holder class.
        return items.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Unknown view types yield no holder
        switch (viewType) {
            case 1:
                BaseTopUpItemBinding baseTopUpItemBinding = BaseTopUpItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new PrimaryViewHolder(baseTopUpItemBinding);
                break;
            case 2:
                TopUpOptionItemBinding topUpOptionItemBinding = TopUpOptionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new SecondaryViewHolder(topUpOptionItemBinding);
                break;

            case 3:
                AbstractTopupCheckboxItemBinding abstractTopupCheckboxItemBinding = AbstractTopupCheckboxItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new ToggleViewHolder(abstractTopupCheckboxItemBinding);
                break;
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public class PrimaryViewHolder extends BaseViewHolder implements Refreshable {
        public final BaseTopUpItemBinding binding;
        public int position;

        public PrimaryViewHolder(BaseTopUpItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void refresh() {
            // listener is called without a null check, so it must be set before any bound model
            // triggers a refresh.
            listener.onItemSelected(position);
        }

        @Override
        public void bind(int position) {
            // Type-1 rows read secondaryItem, the same field type-2 rows use, but through a
            // different layout.
            SubtitleState item = items.get(position).secondaryItem;
            this.position = position;
            item.listener = this;
            binding.setItem(item);
            binding.executePendingBindings();
        }

    }

    public class SecondaryViewHolder extends BaseViewHolder implements Refreshable {
        public final TopUpOptionItemBinding binding;
        public int position;

        public SecondaryViewHolder(TopUpOptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void refresh() {
            // Reports the position stored at the last bind.
            listener.onItemSelected(position);
        }

        @Override
        public void bind(int position) {
            SubtitleState item = items.get(position).secondaryItem;
            this.position = position;
            item.listener = this;
            binding.setModel(item);
            binding.executePendingBindings();
        }

    }

    public class ToggleViewHolder extends BaseViewHolder implements Refreshable {
        public final AbstractTopupCheckboxItemBinding binding;
        public int position;

        public ToggleViewHolder(AbstractTopupCheckboxItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void refresh() {
            // Shows this row's checkbox at once instead of waiting for a rebind.
            binding.checkbox.setVisibility(View.VISIBLE);
            // Worked case: with row 2 selected and row 5 tapped, row 2's selected flag is cleared,
            // row 2 is marked for rebinding, and selectedPosition becomes 5. A second tap on row 5
            // skips this block and only reports the position.
            if (selectedPosition != getAdapterPosition()) {
                // Clear the previous selection before moving it to this item
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    LoadState loadState = items.get(selectedPosition).primaryItem;
                    loadState.selected.set(Boolean.valueOf(false));
                }
                // The rebind runs on a later layout pass, after selectedPosition has moved, so the
                // old row then finds a different selectedPosition and hides its checkbox.
                notifyItemChanged(selectedPosition);
                selectedPosition = getAdapterPosition();
            }
            // Sends the bind-time position, not getAdapterPosition.
            listener.onItemSelected(position);
        }

        @Override
        public void bind(int position) {
            LoadState item = items.get(position).primaryItem;
            this.position = position;
            item.listener = this;
            binding.setItem(item);
            // selected is a nullable Boolean, and null counts as not selected. A model already
            // flagged as selected claims selectedPosition when it binds, so the starting choice
            // can come from the data.
            if (item.selected.get() != null && item.selected.get()) {
                selectedPosition = position;
            }
            // Only the row at selectedPosition shows its checkbox. For example, with
            // selectedPosition 3, row 3 is VISIBLE and every other type-3 row is GONE; with
            // NO_POSITION, all are GONE.
            if (selectedPosition == RecyclerView.NO_POSITION || selectedPosition != position)
                binding.checkbox.setVisibility(View.GONE);
            else
                binding.checkbox.setVisibility(View.VISIBLE);
            binding.executePendingBindings();
        }

    }
}
