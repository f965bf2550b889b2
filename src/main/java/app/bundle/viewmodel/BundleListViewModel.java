package app.bundle.viewmodel;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import c.b.k.v;
import c.k.k_2;
import c.k.n;
import c.n.p;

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
import app.schedulers.AppSchedulerProvider;
import app.schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the flat bundle list: a brand header row followed by that brand's bundle rows.
 */
public class BundleListViewModel extends BaseViewModel<BundleNavigator> {
    public final n<BundleListItem> rows = new k_2<>();
    public final p<List<BundleListItem>> items = new p<>();
    public List<BrandBundleResponse> responses;
    public List<BundleListItem> bundles;

    public BundleListViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public void setRows(List<BundleListItem> rowItems) {
        this.rows.clear();
        this.rows.addAll(rowItems);
    }

    public n<BundleListItem> getRows() {
        return rows;
    }

    public p<List<BundleListItem>> getItems() {
        return items;
    }

    /**
     * The navigator must be a BundlesFragment; both branches cast it.
     */
    public void loadBundles() {
        getCompositeDisposable().c(
                getDataManager().k()
                        .b(((AppSchedulerProvider) getSchedulerProvider()).a())
                        .a(((AppSchedulerProvider) getSchedulerProvider()).b())
                        .b(disposable -> setIsLoading(true))
                        .a(() -> setIsLoading(false))
                        .a(result -> {
                            // The refresh indicator is stopped after either branch has run.
                            if (result.a()) {
                                // Reverses the response's own list in place, so brands appear in
                                // reverse of the received order.
                                Collections.reverse(result.b.getData());
                                responses = result.b.getData();
                                bundles = new ArrayList<>();

                                // Header rows use viewType 3 and bundle rows use viewType 1; every
                                // brand gets a header even if it has no items.
                                for (BrandBundleResponse brand : responses) {
                                    BundleListItem headerItem = new BundleListItem();
                                    headerItem.detail = new BrandHeader(brand);
                                    headerItem.viewType = 3;

                                    bundles.add(headerItem);

                                    List<BrandBundle> brandBundles = brand.getItems();
                                    for (BrandBundle brandBundle : brandBundles) {
                                        BundleListItem bundleItem = new BundleListItem();
                                        bundleItem.bundle = new BundleItem(brandBundle);
                                        bundleItem.viewType = 1;

                                        bundles.add(bundleItem);
                                    }
                                }

                                items.b(bundles);
                            } else {
                                // On failure, shows an error dialog whose dismiss button has no
                                // listener and keeps the existing items.
                                String message = v.a(result.c);
                                Fragment fragment = (BundlesFragment) getNavigator();
                                c.b.k.k_2.a builder = new c.b.k.k_2.a(fragment.V());
                                String title = fragment.b(R.string.error);
                                AlertController.b params = builder.a;
                                params.f = title;
                                params.h = message;
                                builder.b(fragment.b(R.string.dismiss), null);
                                builder.a().show();
                            }

                            ((BundlesFragment) getNavigator()).binding.refreshLayout.setRefreshing(false);
                        }, Throwable::printStackTrace)
        );
    }
}
