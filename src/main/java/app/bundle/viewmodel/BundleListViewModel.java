/*
 * Fetches the brand bundles and flattens them into one list for a sectioned view: each brand
 * becomes a header row followed by one row per bundle of that brand. The request runs on the io
 * scheduler and its outcome is handled on the ui scheduler, with the loading flag set on subscribe
 * and cleared when the stream ends either way. The finished list is published through items, while
 * rows is a separate observable list that only setRows fills. Every outcome ends the swipe refresh
 * of the navigator, which must be a BundlesFragment, and failures show an error dialog on it.
 */
package app.bundle.viewmodel;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.util.AppUtils;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.code.splitters.alphacomm.data.model.api.response.BrandBundle;
import com.code.splitters.alphacomm.data.model.api.response.BrandBundleResponse;
import com.medion.alditalknl.R;

import app.data.Repository;
import app.base.BaseViewModel;
import app.bundle.contracts.BundleNavigator;
import app.bundle.items.BrandHeader;
import app.bundle.items.BundleItem;
import app.bundles.details.model.BundleListItem;
import app.bundles.details.ui.BundlesFragment;
import app.schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BundleListViewModel extends BaseViewModel<BundleNavigator> {
    public final ObservableList<BundleListItem> rows = new ObservableArrayList<>();
    public final MutableLiveData<List<BundleListItem>> items = new MutableLiveData<>();
    public List<BrandBundleResponse> responses;
    public List<BundleListItem> bundles;

    public BundleListViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * Replaces the contents of rows in place, so views bound to the same list object see the
     * change; an empty argument leaves rows empty.
     */
    public void setRows(List<BundleListItem> rowItems) {
        this.rows.clear();
        this.rows.addAll(rowItems);
    }

    public ObservableList<BundleListItem> getRows() {
        return rows;
    }

    public MutableLiveData<List<BundleListItem>> getItems() {
        return items;
    }

    public void loadBundles() {
        getCompositeDisposable().add(
                getDataManager().getBrandBundles()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .doOnSubscribe(disposable -> setIsLoading(true))
                        .doFinally(() -> setIsLoading(false))
                        .subscribe(result -> {
                            if (result.isSuccessful()) {
                                // Collections.reverse reorders in place the list that getData()
                                // returns, before the loop below walks the brands; e.g. brands A,
                                // B, C are walked as C, B, A.
                                Collections.reverse(result.body().getData());
                                responses = result.body().getData();
                                // A fresh list on each successful load, so a reload replaces the
                                // published rows instead of adding to the old ones.
                                bundles = new ArrayList<>();

                                for (BrandBundleResponse brand : responses) {
                                    BundleListItem headerItem = new BundleListItem();
                                    headerItem.header = new BrandHeader(brand);
                                    // View type 3 marks a brand header and 1 a bundle row, the
                                    // only two kinds this list is built from.
                                    headerItem.viewType = 3;

                                    bundles.add(headerItem);

                                    List<BrandBundle> brandBundles = brand.getItems();
                                    // brand.getItems() must not be null, or the for-each throws;
                                    // an empty list gives a header with no bundles under it.
                                    for (BrandBundle brandBundle : brandBundles) {
                                        BundleListItem bundleItem = new BundleListItem();
                                        bundleItem.bundle = new BundleItem(brandBundle);
                                        bundleItem.viewType = 1;

                                        bundles.add(bundleItem);
                                    }
                                }

                                items.setValue(bundles);
                            } else {
                                // A response outside the 2xx range carries no data; its error body
                                // is turned into the dialog message by AppUtils.getErrorMessage,
                                // and the dialog has only a dismiss button.
                                String message = AppUtils.getErrorMessage(result.errorBody());
                                // The navigator is cast to BundlesFragment and must be attached,
                                // since requireContext() throws otherwise.
                                Fragment fragment = (BundlesFragment) getNavigator();
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                                String title = fragment.getString(R.string.error);
                                builder.setTitle(title);
                                builder.setMessage(message);
                                builder.setPositiveButton(fragment.getString(R.string.dismiss), null);
                                builder.create().show();
                            }

                            ((BundlesFragment) getNavigator()).listRefreshBinding.swipeRefresh.setRefreshing(false);
                        }, throwable -> {
                            // A failed call shows its message in the same error dialog and ends the refresh.
                            BundlesFragment fragment = (BundlesFragment) getNavigator();
                            new AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.error)
                                    .setMessage(throwable.getMessage()).setPositiveButton(R.string.dismiss, null).show();
                            fragment.listRefreshBinding.swipeRefresh.setRefreshing(false);
                        })
        );
    }
}
