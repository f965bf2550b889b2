package app.bundles.details.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BundleItemLayoutBinding;
import app.ui.binding.BundlesHeaderBinding;
import app.base.BaseViewHolder;
import app.bundles.details.model.BundleListItem;
import app.bundle.items.BrandHeader;
import app.bundle.items.BundleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Bundle rows and header rows share one list; each row's kind comes from BundleListItem.viewType.
 */
public class BundlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A viewType of 1 must come with a non-null bundle, and any other viewType with a header.
     */
    public List<BundleListItem> items = new ArrayList<>();

    public BundleItemListener fragment;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;

        // view type 1 is a bundle row, anything else is a header row
        if (viewType == 1) {
            BundleItemLayoutBinding bundleItemBinding =
                BundleItemLayoutBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

            holder = new BundleViewHolder(bundleItemBinding);
        } else {
            BundlesHeaderBinding headerItemBinding = BundlesHeaderBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

            holder = new PlainViewHolder(headerItemBinding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any value other than 1 gives a header holder in onCreateViewHolder.
        return items.get(position).viewType;
    }

    public interface BundleItemListener {

    }

    /**
     * The fragment a bundle row's click is handed to; BundleItemBinding reaches it through the
     * row's holder.
     */
    public static BundleItemListener getFragment(BundlesAdapter adapter) {
        return adapter.fragment;
    }

    public class BundleViewHolder extends BaseViewHolder
        implements BundleItem.Listener {

        public final BundleItemLayoutBinding binding;

        /**
         * The adapter that created this holder.
         */
        public final BundlesAdapter adapter = BundlesAdapter.this;

        /**
         * Reassigned on every bind because holders are recycled across positions.
         */
        public int position;

        public BundleViewHolder(BundleItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            BundleItem item = items.get(position).bundle;
            this.position = position;
            // Each bind points the item's listener at this holder.
            item.listener = this;
            binding.setModel(item);

            // Null and an empty string both hide detailsText.
            String details = item.bundleUnit.get();
            if (details != null && !details.isEmpty()) {
                binding.detailsText.setVisibility(View.VISIBLE);
            } else {
                binding.detailsText.setVisibility(View.GONE);
            }

            // activatedText is shown only for recurring bundles.
            if (item.recurring) {
                binding.activatedText.setVisibility(View.VISIBLE);
            } else {
                binding.activatedText.setVisibility(View.GONE);
            }

            binding.executePendingBindings();
        }
    }

    public class PlainViewHolder extends BaseViewHolder {

        public final BundlesHeaderBinding binding;

        public PlainViewHolder(BundlesHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // Header rows read header; the bundle field is not touched here.
            BrandHeader header = items.get(position).header;
            binding.setItem(header);
            binding.executePendingBindings();
        }
    }
}
