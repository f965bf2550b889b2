/*
 * Renders the home screen list. Each HomeItem's viewType picks one of three row layouts, and the
 * row's holder binds that item's BalanceItem or BundleItem, read by position from the items list.
 * All three holders implement PageLoadListener and handle row clicks by casting the fragment
 * callback to HomeFragment. The clicks switch MainActivity tabs, push a credit-details screen onto
 * the back stack, or confirm a recurring-bundle deactivation. The fragment field must hold a
 * HomeFragment before any click handler runs, and HomeFragment assigns it in onResume.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.medion.alditalknl.R;

import app.ui.binding.PrepaidBalanceBindingBase;
import app.ui.binding.SubscriberDetailsBinding;
import app.ui.binding.SubscriberDetailsEmptyBinding;
import app.base.BaseViewHolder;
import app.cache.state.PageLoadListener;
import app.feature.credit.BonusCreditDetailsFragment;
import app.feature.credit.CreditDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {

    /**
     * Read by position in getItemCount, getItemViewType and every holder's bind. Each entry's
     * viewType must be one of the three types handled in onCreateViewHolder, and the matching item
     * field must be set.
     */
    public final List<HomeItem> items = new ArrayList<>();

    /**
     * Null until assigned. The click handlers cast it to HomeFragment, so anything else stored
     * here makes them throw ClassCastException.
     */
    public AdapterCallback fragment;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored value unchanged. onCreateViewHolder handles only TYPE_BALANCE,
        // TYPE_BUNDLE and TYPE_BALANCE_EMPTY, so any other value there reaches no case.
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null, and is returned as null, when viewType matches none of the cases below.
        BaseViewHolder viewHolder = null;

        switch (viewType) {
            case HomeItem.TYPE_BALANCE:
                // TYPE_BALANCE rows use the balance card with ActionViewHolder. The inflater takes
                // parent for layout params but is not asked to attach, because RecyclerView adds
                // row views itself.
                PrepaidBalanceBindingBase typeBalanceBinding =
                        PrepaidBalanceBindingBase.inflate(LayoutInflater.from(parent.getContext()),
                                parent,
                                false);

                viewHolder = new ActionViewHolder(typeBalanceBinding);
                break;
            case HomeItem.TYPE_BUNDLE:
                SubscriberDetailsBinding subscriberDetailsBinding =
                        SubscriberDetailsBinding.inflate(LayoutInflater.from(parent.getContext()),
                                parent,
                                false);

                // TYPE_BUNDLE rows show one bundle unit each.
                viewHolder = new BundleViewHolder(subscriberDetailsBinding);
                break;
            case HomeItem.TYPE_BALANCE_EMPTY:

                SubscriberDetailsEmptyBinding subscriberDetailsEmptyBinding =
                        SubscriberDetailsEmptyBinding.inflate(LayoutInflater.from(parent.getContext()),
                                parent,
                                false);

                // TYPE_BALANCE_EMPTY rows use the empty layout, still bound to a BalanceItem.
                viewHolder = new BalanceViewHolder(subscriberDetailsEmptyBinding);
                break;
        }

        return viewHolder;
    }

    /**
     * Every holder made above extends BaseViewHolder, so the cast holds, and each holder reads its
     * own item field from items at this position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    /**
     * Has no methods. The holders still depend on the stored object being a HomeFragment.
     */
    public interface AdapterCallback { }

    /**
     * Row for one bundle unit. Of its click callbacks, only recurring-bundle deactivation does
     * anything.
     */
    public class BundleViewHolder extends BaseViewHolder implements PageLoadListener {

        public final SubscriberDetailsBinding binding;

        public BundleViewHolder(SubscriberDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // This row's HomeItem must have bundleItem set, or the next line throws
            // NullPointerException.
            BundleItem item = items.get(position).bundleItem;
            item.viewHolder = this;

            binding.setItem(item);

            // Max is set before progress because ProgressBar clamps progress to the current max,
            // which would cut a value that exceeds the previous row's max.
            binding.progressBar.setMax(item.max.get());
            binding.progressBar.setProgress(item.progress.get());

            // Recurring bundles show the unlimited text in place of the spent area. INVISIBLE
            // keeps the spent area's space in the layout, whereas GONE removes it.
            if (item.isRecurring.get()) {
                binding.unlimitedText.setVisibility(View.VISIBLE);
                binding.spentContainer.setVisibility(View.INVISIBLE);
            } else {
                binding.unlimitedText.setVisibility(View.GONE);
                binding.spentContainer.setVisibility(View.VISIBLE);
            }

            // The auto-renewal label and icon show only when a recurring bundle id is present.
            if (item.recurringBundleId.get() != null) {
                binding.autoRenewalLabel.setVisibility(View.VISIBLE);
                binding.autoRenewalIcon.setVisibility(View.VISIBLE);
            } else {
                binding.autoRenewalLabel.setVisibility(View.GONE);
                binding.autoRenewalIcon.setVisibility(View.GONE);
            }

            // Runs the pending binding updates now instead of on the next frame, so the recycled
            // row shows this item's values before it is laid out.
            binding.executePendingBindings();
        }

        @Override
        public void onTopUpsClick() {

        }

        @Override
        public void onCreditDetailsClick() {

        }

        @Override
        public void onBonusCreditDetailsClick() {

        }

        @Override
        public void onDeactivateRecurringBundleClick(@Nullable Integer recurringBundleId) {
            // A null id does nothing. Otherwise a confirmation dialog appears, and only its OK
            // button goes on to deactivate.
            if (recurringBundleId != null) {
                // fragment is set in HomeFragment.onResume(). It must be a HomeFragment before any
                // callback fires.
                HomeFragment homeFragment = ((HomeFragment) fragment);
                AlertDialog.Builder builder = new AlertDialog.Builder(homeFragment.requireContext());
                builder.setMessage(R.string.recurring_bundle_deactivate);
                // The lambda captures the id. The dialog and button id are also passed on, but
                // HomeFragment uses only the id.
                builder.setPositiveButton(R.string.ok,
                        (dialog, id) ->
                                homeFragment.deactivateRecurringBundle(recurringBundleId, dialog, id));
                // A null listener means Cancel just closes the dialog.
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
            }
        }

        @Override
        public void onBundlesClick() {

        }
    }

    /**
     * Holder for the balance card. Its click callbacks open top-ups, credit details, bonus credit
     * details and bundles.
     */
    public class ActionViewHolder extends BaseViewHolder implements PageLoadListener {

        public final PrepaidBalanceBindingBase binding;

        public ActionViewHolder(PrepaidBalanceBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            BalanceItem item = items.get(position).balanceItem;
            // This row's HomeItem must have balanceItem set, or the next line throws
            // NullPointerException.
            item.viewHolder = this;
            binding.setBalance(item);
            binding.executePendingBindings();
        }

        /**
         * The host activity must be MainActivity, or this cast throws ClassCastException.
         */
        @Override
        public void onTopUpsClick() {
            ((MainActivity) ((HomeFragment) fragment).requireActivity())
                    .selectTopUpsTab();
        }

        @Override
        public void onCreditDetailsClick() {
            FragmentTransaction transaction = ((HomeFragment) fragment).requireActivity()
                    .getSupportFragmentManager()
                    .beginTransaction();
            // Replaces whatever fragmentContainer shows. Adding the transaction to the back stack
            // under the fragment's TAG lets Back return to the home screen.
            transaction.replace(R.id.fragmentContainer,
                    CreditDetailsFragment.newInstance(), null);
            transaction.addToBackStack(CreditDetailsFragment.TAG);
            // commit runs the transaction later, not at once, and throws IllegalStateException if
            // the activity has already saved its state.
            transaction.commit();
        }

        @Override
        public void onBonusCreditDetailsClick() {
            // Same flow as onCreditDetailsClick, but opens BonusCreditDetailsFragment instead.
            FragmentTransaction transaction = ((HomeFragment) fragment).requireActivity()
                    .getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentContainer, BonusCreditDetailsFragment.newInstance(), null);
            transaction.addToBackStack(BonusCreditDetailsFragment.TAG);
            transaction.commit();
        }

        /**
         * The balance card has no bundle, so this does nothing.
         */
        @Override
        public void onDeactivateRecurringBundleClick(@Nullable Integer recurringBundleId) {
        }

        @Override
        public void onBundlesClick() {
            ((MainActivity) ((HomeFragment) fragment).requireActivity()).selectBundlesTab();
        }
    }

    /**
     * Row for TYPE_BALANCE_EMPTY, bound to a BalanceItem built with no arguments. Only its bundles
     * click does anything.
     */
    public class BalanceViewHolder extends BaseViewHolder implements PageLoadListener {

        public final SubscriberDetailsEmptyBinding binding;

        public BalanceViewHolder(SubscriberDetailsEmptyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            BalanceItem item = items.get(position).balanceItem;
            item.viewHolder = this;
            binding.setItem(item);
            binding.executePendingBindings();
        }

        @Override
        public void onTopUpsClick() {

        }

        @Override
        public void onDeactivateRecurringBundleClick(@Nullable Integer recurringBundleId) {

        }

        @Override
        public void onCreditDetailsClick() {

        }

        @Override
        public void onBonusCreditDetailsClick() {

        }

        /**
         * Opens the bundles tab, the same as the balance card's bundles click.
         */
        @Override
        public void onBundlesClick() {
            ((MainActivity) ((HomeFragment) fragment).requireActivity()).selectBundlesTab();
        }
    }
}
