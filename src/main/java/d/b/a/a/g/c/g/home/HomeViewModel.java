package d.b.a.a.g.c.g.home;

import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AlertController;

import c.b.k.k_2;
import c.b.k.v;

import com.code.splitters.alphacomm.AlphaCommApp;
import com.code.splitters.alphacomm.data.model.api.request.MobileBannerCloseRequest;
import com.code.splitters.alphacomm.data.model.api.request.MobileBannerMoreInfoRequest;
import com.code.splitters.alphacomm.data.model.api.response.MainBalanceDetailResponse;
import com.code.splitters.alphacomm.data.model.api.response.MainBalanceResponse;
import com.code.splitters.alphacomm.data.model.api.response.MobileBannerResponse;
import com.code.splitters.alphacomm.data.model.api.response.SubscriberDetailsResponse;
import com.medion.alditalknl.R;

import app.data.Repository;
import app.base.BaseViewModel;
import app.schedulers.AppSchedulerProvider;
import app.schedulers.SchedulerProvider;

import f.b.e_2;
import f.b.h_2;
import f.b.m.d_2;
import f.b.q.b;

import i.h0;

import java.util.ArrayList;
import java.util.List;

import k.a.a.e0.a;

/**
 * Loads the balance, subscriber details and banner, and turns them into HomeItem rows for the
 * fragment.
 */
public class HomeViewModel extends BaseViewModel<HomeNavigator> {

    public final c.k.n<HomeItem> items;

    public final c.n.p<List<HomeItem>> itemsLiveData;

    public final c.n.p<MobileBannerResponse> bannerLiveData;

    public HomeViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);

        new c.k.k_2<>();
        new c.k.k_2<>();
        items = new c.k.k_2<>();
        itemsLiveData = new c.n.p<>();
        bannerLiveData = new c.n.p<>();
    }

    /**
     * Shows the shimmer and hides the list before loading. The navigator must be a HomeFragment
     * whose binding is already set.
     */
    public void loadHomeData() {
        // Update view stuff.

        HomeFragment fragment = ((HomeFragment) getNavigator());
        fragment.binding.shimmerContainer.setVisibility(View.VISIBLE);
        fragment.binding.shimmerContainer.b();
        fragment.binding.recyclerView.setVisibility(View.GONE);

        getCompositeDisposable()
                .c(getDataManager().getMainBalance().b(((AppSchedulerProvider) getSchedulerProvider()).a())
                        .a(mainBalanceResponse -> {
                            // Subscriber details are requested only after the balance call
                            // succeeds. The pair holds the balance response as first and the
                            // details response as second.
                            if (mainBalanceResponse.a()) {
                                return e_2.a(
                                        e_2.a(mainBalanceResponse),
                                        getDataManager().getSubscriberDetails()
                                        , Pair::new);
                            } else {
                                // On a failed balance call, e_2.e() is returned instead and
                                // subscriber details are not requested.
                                return e_2.e();
                            }
                        })
                        .b(((AppSchedulerProvider) getSchedulerProvider()).a())
                        .a(((AppSchedulerProvider) getSchedulerProvider()).b())
                        .a(balanceResponsePair -> {
                            List<HomeItem> homeItems = new ArrayList<>();

                            // The balance row is added first, so it always sits at the top of the
                            // list.
                            if (balanceResponsePair.first.a()) {

                                MainBalanceResponse mainBalanceResponse =
                                        balanceResponsePair.first.b.getData();
                                HomeItem itemRecy = new HomeItem();
                                String totalAmount = String.valueOf(mainBalanceResponse.getAmount());
                                // String.valueOf turns a null currency into the text "null".
                                String currency = String.valueOf(mainBalanceResponse.getCurrency());
                                String validUntil = "";
                                String mainAmount = "";
                                String bonusAmount = "";

                                // Only EUR maps to a symbol. Other currency codes are shown
                                // exactly as returned.
                                if (currency.equals("EUR")) {
                                    currency = "€";
                                }

                                // If several "main" or "bonus" entries arrive, the last one wins.
                                // If none arrive, those amounts stay empty and BalanceItem falls
                                // back to "0".
                                for (MainBalanceDetailResponse mainBalanceDetailResponse : mainBalanceResponse.getMainBalanceDetailResponse()) {

                                    if (mainBalanceDetailResponse.getType().equals("main")) {
                                        k.a.a.n validUntilDate = mainBalanceDetailResponse.getValidUntil();
                                        // The date pattern ends with a space, so the formatted
                                        // text keeps a trailing blank. It uses the app's locale
                                        // for month names.
                                        validUntil =
                                                a.a("d MMMM yyyy ").a(AlphaCommApp.instance.getLocale())
                                                        .a(validUntilDate);
                                        mainAmount = String.valueOf(mainBalanceDetailResponse.getAmount());
                                    } else if (mainBalanceDetailResponse.getType().equals("bonus")) {
                                        bonusAmount = String.valueOf(mainBalanceDetailResponse.getAmount());
                                    }
                                }
                                itemRecy.balanceItem = new BalanceItem(
                                        totalAmount,
                                        mainAmount,
                                        bonusAmount,
                                        currency,
                                        validUntil);

                                itemRecy.viewType = HomeItem.TYPE_BALANCE;
                                homeItems.add(itemRecy);
                            }

                            if (balanceResponsePair.second.a()) {
                                SubscriberDetailsResponse bundleResponse = (SubscriberDetailsResponse) balanceResponsePair.second.b;

                                // The empty row appears only when bundles are empty and other is
                                // null or empty. getBundles() must not be null.
                                if (bundleResponse.getBundles().isEmpty()
                                        && (bundleResponse.getOther() == null
                                        || bundleResponse.getOther().isEmpty())) {
                                    HomeItem itemRecy = new HomeItem();
                                    itemRecy.balanceItem = new BalanceItem();
                                    itemRecy.viewType = HomeItem.TYPE_BALANCE_EMPTY;
                                    homeItems.add(itemRecy);
                                } else {
                                    int j;
                                    for (SubscriberDetailsResponse.BundleData packs :
                                            bundleResponse.getBundles()) {

                                        String name = packs.getName();

                                        for (j = 0; j < packs.getUnits().size(); j++) {
                                            HomeItem itemRecy = new HomeItem();
                                            // Each unit of a bundle becomes its own row carrying
                                            // the bundle's name. Entries from other below get an
                                            // empty name.
                                            itemRecy.bundleItem = v.a(packs.getUnits().get(j), name);
                                            itemRecy.viewType = HomeItem.TYPE_BUNDLE;
                                            homeItems.add(itemRecy);
                                        }
                                    }

                                    if (bundleResponse.getOther() != null) {
                                        for (SubscriberDetailsResponse.OtherData units :
                                                bundleResponse.getOther()) {

                                            HomeItem itemRecy = new HomeItem();
                                            itemRecy.bundleItem = v.a(units.getUnits(), "");
                                            itemRecy.viewType = HomeItem.TYPE_BUNDLE;
                                            homeItems.add(itemRecy);
                                        }
                                    }
                                }
                            }

                            // Update view stuff.
                            ((HomeFragment) getNavigator()).showContent();
                            // showContent runs before posting, so the list is visible when the new
                            // rows arrive.
                            itemsLiveData.b(homeItems);
                        }, throwable -> {
                            // On error an alert shows the throwable's message. showContent is not
                            // called here, so the shimmer stays until the next load.
                            HomeFragment errorFragment = (HomeFragment) getNavigator();
                            String mess = throwable.getMessage();
                            k_2.a builder = new k_2.a(errorFragment.T());
                            AlertController.b params = builder.a;
                            params.f = "Error";
                            params.h = mess;
                            builder.b(errorFragment.b(R.string.dismiss), null);
                            builder.a().show();
                        }));


        if (v.c(1)) {
            // Fetch the mobile banner.
            f.b.k.a compositeDisposable = getCompositeDisposable();
            h_2 ioScheduler = b.a_3;
            d_2 ioSchedulerHandler = f.b.p.a.g;
            compositeDisposable.c(getDataManager().getMobileBanner(1)
                    .b(ioSchedulerHandler != null ? (h_2) f.b.p.a.a(ioSchedulerHandler, ioScheduler) : ioScheduler)
                    .a(f.b.j.a.a.a())
                    .c(response -> {
                        // Only successful banner responses are posted. A failed response leaves
                        // the banner as it was.
                        if (response.a()) {
                            h0 rawBody = response.a.i_3;
                            bannerLiveData.a(response.b);
                        }
                    }));
        }
    }

    public c.k.n<HomeItem> getItems() {
        return items;
    }

    /**
     * The result dialog shows the deactivated or the error text. Home data is reloaded in both
     * cases, and stream errors are only printed.
     */
    public void deactivateRecurringBundle(final Integer progress) {
        getCompositeDisposable().c(getDataManager().deactivateRecurringBundle(progress)
                .b(((AppSchedulerProvider) getSchedulerProvider()).a())
                .a(((AppSchedulerProvider) getSchedulerProvider()).b())
                .a(response -> {
                    HomeFragment fragment = ((HomeFragment) getNavigator());
                    k_2.a builder = new k_2.a(fragment.V());

                    builder.a(response.a() ? R.string.recurring_bundle_deactivated : R.string.recurring_bundle_error);
                    builder.b(R.string.dismiss, null);
                    builder.b();

                    fragment.homeViewModel.loadHomeData();
                }, Throwable::printStackTrace));
    }

    /**
     * No reply is handled. The request is only tied to the composite disposable.
     */
    public void closeBanner(int mobileBannerId,MobileBannerCloseRequest params) {
        getCompositeDisposable().c(
                getDataManager().closeMobileBanner(mobileBannerId,params)
                        .b(((AppSchedulerProvider) getSchedulerProvider()).a())
                        .a(((AppSchedulerProvider) getSchedulerProvider()).b())
                        .d());
    }

    public void requestBannerMoreInfo(int mobileBannerId,MobileBannerMoreInfoRequest params) {
        getCompositeDisposable().c(
                getDataManager().sendMobileBannerMoreInfo(mobileBannerId,params)
                        .b(((AppSchedulerProvider) getSchedulerProvider()).a())
                        .a(((AppSchedulerProvider) getSchedulerProvider()).b())
                        .d());
    }

    /**
     * Replaces all rows inside the same observable list instead of swapping in a new instance.
     */
    public void setItems(List<HomeItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public c.n.p<List<HomeItem>> getItemsLiveData() {
        return itemsLiveData;
    }

    public c.n.p<MobileBannerResponse> getBannerLiveData() {
        return bannerLiveData;
    }
}
