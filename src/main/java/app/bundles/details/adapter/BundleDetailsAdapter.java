/*
 * Shows a list of TextPair entries in a RecyclerView, one row per entry of the public items list.
 * onCreateViewHolder inflates an item binding for each new row and wraps it in the inner holder.
 * onBindViewHolder casts the holder to BaseViewHolder and calls bind, which reads items at that
 * position. The list must therefore hold the rows before RecyclerView asks for them.
 */
package app.bundles.details.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AbstractBundleDetailsItemBinding;
import app.base.BaseViewHolder;
import app.bundle.items.TextPair;

import java.util.ArrayList;
import java.util.List;

public class BundleDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * getItemCount and bind both read this list directly, and nothing here calls a notify method
   * when it changes, so whoever changes it must notify the adapter.
   */
  public List<TextPair> items = new ArrayList<>();

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    AbstractBundleDetailsItemBinding itemBinding = AbstractBundleDetailsItemBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false);

    return new DetailsViewHolder(itemBinding);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((BaseViewHolder) holder).bind(position);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * Inner rather than static, so bind can read the enclosing adapter's items list.
   */
  public class DetailsViewHolder extends BaseViewHolder {

    public AbstractBundleDetailsItemBinding binding;

    public DetailsViewHolder(AbstractBundleDetailsItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void bind(int position) {
      TextPair item = items.get(position);
      binding.setItem(item);
      // Applies the new item at once rather than on the next frame, so a recycled row does not
      // briefly show the previous pair.
      binding.executePendingBindings();
    }
  }
}
