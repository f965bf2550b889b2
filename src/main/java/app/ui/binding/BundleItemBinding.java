/*
 * Binds one bundle card. The name, price, currency symbol and unit texts come from four
 * ObservableFields of a BundleItem, each registered as its own local field with its own dirty bit,
 * so a change to one field rewrites only its text view. Tapping the details area finds the clicked
 * row through the item's listener, which must be the adapter's BundleViewHolder. It builds an
 * ordered list of title and subtitle entries from that row's bundle, then replaces the fragment
 * container with a BundleDetailsFragment on the back stack. setModel and field changes set bits
 * that executeBindings snapshots and clears before applying.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bundle.items.BundleItem;
import app.bundles.details.adapter.BundlesAdapter;
import app.bundles.details.model.BundleDetailsData;
import app.bundles.details.model.BundleListItem;
import app.bundles.details.ui.BundleDetailsFragment;
import app.bundles.details.ui.BundlesFragment;
import app.bundle.viewmodel.BundleListViewModel;
import app.ui.click.PositionClickListener;

import com.code.splitters.alphacomm.data.model.api.response.BrandBundle;
import com.medion.alditalknl.R;

import java.util.ArrayList;
import java.util.List;

public class BundleItemBinding extends BundleItemLayoutBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 6 and 7 are found by id. Indices 0 to 5 are the card, detailsRoot, name, price,
        // currency symbol and details views, so activatedText is not among the views cleared below.
        sViewsWithIds.put(R.id.activated, 6);
        sViewsWithIds.put(R.id.chevron, 7);
    }
    // widgets
    public final CardView cardView;
    public final RelativeLayout detailsRoot;
    /**
     * Created once in the constructor and attached to detailsRoot only on passes where the 0x20
     * bit is set.
     */
    public final View.OnClickListener onClickDetails;

    // 0x1-0x8: observable fields changed, 0x10: model changed, 0x20: listeners not bound yet
    public long mDirtyFlags = -1L;

    public BundleItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the slot count mapBindings allocates, one for each index 0 to 7 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BundleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are reserved, one per observed model field: 0 currency symbol, 1
        // bundle unit, 2 name, 3 price. Slots are passed in the parent's parameter order, so slot
        // 6 lands in activatedText and slot 7 in the chevron parameter.
        super(bindingComponent, root, 4, (TextView) bindings[6], (TextView) bindings[3], (ImageView) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
        // initialize
        this.priceText.setTag(null);
        this.currencySymbolText.setTag(null);
        this.detailsText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.detailsRoot = (RelativeLayout) bindings[1];
        this.detailsRoot.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        onClickDetails = new PositionClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public final void onItemClick(int position, View v) {
        // Listeners' Callbacks
        boolean hasModel = viewModel != null;
        // A missing model, listener or fragment ends the click without doing anything.
        if (hasModel) {
            BundleItem.Listener listener = viewModel.listener;
            if (listener != null) {
                // The listener must be a BundlesAdapter.BundleViewHolder, otherwise this cast
                // throws ClassCastException; the holder's adapter and position locate the clicked
                // row.
                BundlesAdapter.BundleViewHolder holder = (BundlesAdapter.BundleViewHolder) listener;
                BundlesAdapter adapter = holder.adapter;
                int itemPosition = holder.position;
                BundlesAdapter.BundleItemListener fragment = BundlesAdapter.getFragment(adapter);
                if (fragment != null) {

                    BundlesAdapter.BundleItemListener bundleItemListener = BundlesAdapter.getFragment(adapter);
                    // The adapter's listener must be a BundlesFragment whose viewModel is a
                    // BundleListViewModel. The holder position indexes getRows(), so it has to lie
                    // within that list.
                    BundlesFragment bundlesFragment = (BundlesFragment) bundleItemListener;
                    BundleListItem listItem = ((BundleListViewModel) bundlesFragment.viewModel).getRows().get(itemPosition);
                    // Details are read from the row's bundle in the fragment's list, not from the
                    // model bound to this card.
                    BundleItem item = listItem.bundle;
                    List<BundleDetailsData> bonusDetailsList = new ArrayList<>();

                    BundleDetailsData bundleDetailsData;
                    // name & price
                    bundleDetailsData = new BundleDetailsData();
                    bundleDetailsData.title = item.name.get();
                    // The subtitle is symbol, space, price, so symbol "$" and price "5" give "$
                    // 5". This first entry is always added. Each later entry is added only when
                    // its source text is non-empty, in the fixed order info, minutes and SMS,
                    // minutes, SMS, data, duration, renewal.
                    bundleDetailsData.subtitle = item.getCurrencySymbol().get() + " " + item.price.get();
                    bonusDetailsList.add(bundleDetailsData);
                    // add info
                    if (!TextUtils.isEmpty(item.usp7.get())) {
                        // TextUtils.isEmpty treats null and the empty string alike, so a missing
                        // value drops the whole entry; every following block uses the same rule.
                        bundleDetailsData = new BundleDetailsData();
                        bundleDetailsData.title = bundlesFragment.getString(R.string.bundles_details_info);
                        bundleDetailsData.subtitle = item.usp7.get();
                        bonusDetailsList.add(bundleDetailsData);
                    }
                    // add minutes & sms
                    if (!TextUtils.isEmpty(item.usp3.get())) {
                        bundleDetailsData = new BundleDetailsData();
                        bundleDetailsData.title = bundlesFragment.getString(R.string.bundles_details_minutes_sms);
                        bundleDetailsData.subtitle = item.usp3.get();
                        bonusDetailsList.add(bundleDetailsData);
                    }
                    // add minutes
                    if (!TextUtils.isEmpty(item.minutes.get())) {
                        bundleDetailsData = new BundleDetailsData();
                        bundleDetailsData.title = bundlesFragment.getString(R.string.bundles_details_minutes);
                        bundleDetailsData.subtitle = item.minutes.get();
                        bonusDetailsList.add(bundleDetailsData);
                    }
                    // add sms
                    if (!TextUtils.isEmpty(item.sms.get())) {
                        bundleDetailsData = new BundleDetailsData();
                        bundleDetailsData.title = bundlesFragment.getString(R.string.bundles_details_sms);
                        bundleDetailsData.subtitle = item.sms.get();
                        bonusDetailsList.add(bundleDetailsData);
                    }
                    // add data
                    if (!TextUtils.isEmpty(item.usp4.get())) {
                        bundleDetailsData = new BundleDetailsData();
                        bundleDetailsData.title = bundlesFragment.getString(R.string.bundles_details_data);
                        bundleDetailsData.subtitle = item.usp4.get();
                        bonusDetailsList.add(bundleDetailsData);
                    }
                    // add duration in days
                    if (!TextUtils.isEmpty(item.usp2.get())) {
                        bundleDetailsData = new BundleDetailsData();
                        bundleDetailsData.title = bundlesFragment.getString(R.string.bundles_details_duration);
                        if (item.usp2.get() != null) {
                            // usp2 must hold a plain integer, since parseInt throws
                            // NumberFormatException otherwise. Values above 1 take the plural
                            // string, so "30" becomes "30 " plus days, while "1" or "0" takes day.
                            bundleDetailsData.subtitle = Integer.parseInt(item.usp2.get()) > 1
                                    ? item.usp2.get() + " " + bundlesFragment.getString(R.string.days)
                                    : item.usp2.get() + " " + bundlesFragment.getString(R.string.day);
                        }
                        bonusDetailsList.add(bundleDetailsData);
                    }
                    // add automatic renewal
                    if (!TextUtils.isEmpty(item.usp5.get())) {
                        bundleDetailsData = new BundleDetailsData();
                        bundleDetailsData.title = bundlesFragment.getString(R.string.bundles_details_automatic_renewal);
                        bundleDetailsData.subtitle = item.usp5.get();
                        bonusDetailsList.add(bundleDetailsData);
                    }
                    // brand
                    BrandBundle brand = listItem.bundle.bundle;
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = bundlesFragment.activity.getSupportFragmentManager().beginTransaction();
                    // The bundle id, the built entry list and the brand object are all handed to
                    // newInstance for the new fragment.
                    fragmentTransaction.replace(R.id.fragmentContainer
                            , BundleDetailsFragment.newInstance(listItem.bundle.bundleId, bonusDetailsList, brand)
                            , null);
                    // addToBackStack under BundleDetailsFragment.TAG lets Back return to the list,
                    // and commit schedules the transaction rather than running it at once.
                    fragmentTransaction.addToBackStack(BundleDetailsFragment.TAG);
                    fragmentTransaction.commit();
                }
            }
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        String priceTextString = null;
        String currencySymbolTextString = null;
        String detailsTextString = null;
        String nameTextString = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BundleItem model = viewModel;
        // 0x3f covers all six bits. Each inner mask is one field bit plus 0x10 (model replaced)
        // and 0x20 (full invalidation).
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a set on price raises only 0x8, so just the 0x38 blocks run and only
            // priceText is rewritten. setModel raises 0x10, which is in all four masks, so every
            // text is re-read.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField currencySymbol = null;
                if (model != null) {
                    currencySymbol = model.currencySymbol;
                }
                // Registering here moves the observer from the old model's field to the new one;
                // with no model the slot is left empty and the text becomes null.
                updateRegistration(0, currencySymbol);
                if (currencySymbol != null) {
                    // currencySymbolText is filled from currencySymbol.
                    currencySymbolTextString = (String) currencySymbol.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableField bundleUnit = null;
                if (model != null) {
                    bundleUnit = model.bundleUnit;
                }
                updateRegistration(1, bundleUnit);
                if (bundleUnit != null) {
                    detailsTextString = (String) bundleUnit.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField name = null;
                if (model != null) {
                    name = model.name;
                }
                updateRegistration(2, name);
                if (name != null) {
                    nameTextString = (String) name.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField price = null;
                if (model != null) {
                    price = model.price;
                }
                updateRegistration(3, price);
                if (price != null) {
                    priceTextString = (String) price.get();
                }
            }
        }
        // Each text write repeats the mask of its read above, so a view is written only when its
        // value was re-read in this pass.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceTextString);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.currencySymbolText, currencySymbolTextString);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.detailsText, detailsTextString);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener is final, so it is attached once per invalidateAll.
            this.detailsRoot.setOnClickListener(onClickDetails);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameTextString);
        }
    }


    @Override
    public void setModel(@Nullable BundleItem model) {
        this.viewModel = model;
        synchronized (this) {
            // OR-ing keeps field bits that were still pending before the model changed.
            mDirtyFlags |= 0x10L;
        }
        // Id 1 is the same variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // A value of another type makes this cast throw ClassCastException; a null clears the
            // model and blanks all four texts on the next pass.
            setModel((BundleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the local field ids used by updateRegistration in executeBindings; ids
        // outside 0 to 3 return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                androidx.databinding.ObservableField modelCurrencySymbol = (androidx.databinding.ObservableField) object;
                return onChangeModelCurrencySymbol(fieldId);
            case 1:
                androidx.databinding.ObservableField modelBundleUnit = (androidx.databinding.ObservableField) object;
                return onChangeModelBundleUnit(fieldId);
            case 2:
                androidx.databinding.ObservableField modelName = (androidx.databinding.ObservableField) object;
                return onChangeModelName(fieldId);
            case 3:
                androidx.databinding.ObservableField modelPrice = (androidx.databinding.ObservableField) object;
                return onChangeModelPrice(fieldId);
        }
        return false;
    }

    public final boolean onChangeModelCurrencySymbol(int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, which ObservableField.set reports, counts, and bit 0x1 selects just
            // the currency block. The other three handlers follow the same pattern with 0x4, 0x8
            // and 0x2.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeModelName(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeModelPrice(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeModelBundleUnit(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces the initial -1, leaving only 0x20. Every inner
            // mask includes 0x20, so the next pass re-reads all fields and attaches the listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
