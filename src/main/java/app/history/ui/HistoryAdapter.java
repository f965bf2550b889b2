/*
 * Shows history rows in one of two layouts chosen by each row's viewType: 1 gets the item layout
 * and any other value the date header layout. The adapter owns the items list, and the inner
 * holders read it by position when bound, so a row's content comes from whatever sits at that
 * index at bind time. addItems appends to the list and refreshes the whole view.
 */
package app.history.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.medion.alditalknl.R;

import app.base.BaseViewHolder;
import app.ui.binding.HistoryHeaderBinding;
import app.ui.binding.HistoryItemBinding;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {

    public List<HistoryRow> items = new ArrayList<>();

    public HistoryAdapter(Context context) {
    }

    public void addItems(List<HistoryRow> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 1 gets a date header holder, including 3, so summary rows must
        // be taken out before rows reach this adapter.
        if (viewType == 1) {
            HistoryItemBinding itemBinding = HistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemHolder(itemBinding);
        } else {
            HistoryHeaderBinding headerBinding = HistoryHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DateHolder(headerBinding);
        }
    }

    /**
     * Both holders extend BaseViewHolder, so each position is bound by the holder's own
     * bind(position).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    /**
     * Unlike addItems, this makes no Adapter.notifyDataSetChanged() call after changing the list.
     */
    public void clearItems() {
        items.clear();
    }

    public class DateHolder extends BaseViewHolder {

        public final HistoryHeaderBinding binding;

        public DateHolder(HistoryHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int pos) {
            // For a header row only dateHeader is set; item stays null.
            DateHeader item = items.get(pos).dateHeader;
            binding.setItem(item);
            binding.executePendingBindings();
        }
    }

    public class ItemHolder extends BaseViewHolder {

        public final HistoryItemBinding binding;

        public ItemHolder(HistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int pos) {
            // Only rows of view type 1 reach an ItemHolder, and HistoryViewModel sets item on each
            // of those.
            HistoryItem item = items.get(pos).item;
            binding.setItemModel(item);

            // A null iconType becomes 0 and so the default icon; e.g. 4 or null both show the
            // bundles icon, while 5 shows the top-ups icon.
            switch (item.iconType.get() != null ? item.iconType.get() : 0) {
                case 1:
                    binding.iconImage.setImageResource(R.drawable.ic_text);
                    break;
                case 2:
                    binding.iconImage.setImageResource(R.drawable.ic_phone);
                    break;
                case 3:
                    binding.iconImage.setImageResource(R.drawable.ic_globe);
                    break;
                case 5:
                    binding.iconImage.setImageResource(R.drawable.ic_topups);
                    break;
                default:
                    binding.iconImage.setImageResource(R.drawable.ic_bundles);
                    break;
            }

            // Rows without details are not expandable
            if ((item.quantity.get() == null || item.quantity.get().isEmpty()) && (item.detailsText.get() == null || item.detailsText.get().isEmpty())) {
                // A recycled holder drops the toggle and the open details of its former row.
                binding.getRoot().setOnClickListener(null);
                binding.detailsLayout.setVisibility(View.GONE);
            } else {
                // Rows with a quantity or details text get a tap toggle; the listener is set anew
                // on each bind, replacing the one of the row this holder showed before.
                binding.getRoot().setOnClickListener(view -> {
                    binding.detailsLayout.setVisibility(binding.detailsLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                });
            }

            // Applies the new values at once instead of on the next frame, so a recycled row does
            // not briefly show its former row's texts.
            binding.executePendingBindings();
        }
    }
}
