/*
 * Loads the home screen. It first fetches the main balance, then the subscriber details, and turns
 * both into a list of HomeItem rows published through itemsLiveData. The list is a balance card,
 * then one row per bundle unit and one per other entry, or a single empty-state row in their
 * place. It also fetches a mobile banner for one brand, and sends banner close, banner more-info
 * and recurring-bundle cancellation calls. The navigator must be the live HomeFragment, since the
 * load, error and result handlers use its binding, dialogs and showContent directly. Every
 * subscription is added to the base class's composite disposable.
 */
package app.home;

import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;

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
import app.schedulers.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.DateTimeFormat;

public class HomeViewModel extends BaseViewModel<HomeNavigator> {

    /**
     * Changed only by setItems, which HomeFragment calls for each value posted to itemsLiveData.
     */
    public final ObservableList<HomeItem> items;

    public final MutableLiveData<List<HomeItem>> itemsLiveData;

    public final MutableLiveData<MobileBannerResponse> bannerLiveData;

    public HomeViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);

        new ObservableArrayList<>();
        new ObservableArrayList<>();
        items = new ObservableArrayList<>();
        itemsLiveData = new MutableLiveData<>();
        bannerLiveData = new MutableLiveData<>();
    }

    public void loadHomeData() {
        // Update view stuff.

        HomeFragment fragment = ((HomeFragment) getNavigator());
        // Shows the shimmer and hides the list before the request starts, and showContent reverses
        // both on success or error. The fragment's binding must already be set, so this runs only
        // after onViewCreated.
        fragment.binding.shimmerContainer.setVisibility(View.VISIBLE);
        fragment.binding.shimmerContainer.startShimmer();
        fragment.binding.recyclerView.setVisibility(View.GONE);

        getCompositeDisposable()
                .add(getDataManager().getMainBalance().subscribeOn(getSchedulerProvider().io())
                        .flatMap(mainBalanceResponse -> {
                            // Subscriber details are requested only after a successful balance
                            // response. Observable.just emits once, so zip pairs that single
                            // balance response with the first details emission into one Pair.
                            if (mainBalanceResponse.isSuccessful()) {
                                return Observable.zip(
                                        Observable.just(mainBalanceResponse),
                                        getDataManager().getSubscriberDetails()
                                        , Pair::new);
                            } else {
                                // On a failed balance call, the server's message goes to the error
                                // handler and subscriber details are not requested.
                                return Observable.error(new Exception(AppUtils.getErrorMessage(mainBalanceResponse.errorBody())));
                            }
                        })
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(balanceResponsePair -> {
                            List<HomeItem> homeItems = new ArrayList<>();

                            // Always true here, because an unsuccessful balance response was
                            // turned into an error above.
                            if (balanceResponsePair.first.isSuccessful()) {

                                MainBalanceResponse mainBalanceResponse =
                                        balanceResponsePair.first.body().getData();
                                HomeItem homeItem = new HomeItem();
                                String totalAmount = String.valueOf(mainBalanceResponse.getAmount());
                                // String.valueOf turns a null currency into the text "null"
                                // instead of throwing.
                                String currency = String.valueOf(mainBalanceResponse.getCurrency());
                                String validUntil = "";
                                String mainAmount = "";
                                String bonusAmount = "";

                                // Only EUR is shown as a symbol. Any other code is shown as the
                                // raw code text.
                                if (currency.equals("EUR")) {
                                    currency = "€";
                                }

                                // Detail types other than main and bonus are ignored. If a type
                                // appears several times, the last entry wins. If a type is
                                // missing, its amount stays empty and BalanceItem shows it as
                                // zero.
                                for (MainBalanceDetailResponse mainBalanceDetailResponse : mainBalanceResponse.getMainBalanceDetailResponse()) {

                                    if (mainBalanceDetailResponse.getType().equals("main")) {
                                        org.joda.time.LocalDate validUntilDate = mainBalanceDetailResponse.getValidUntil();
                                        // Pattern "d MMMM yyyy " gives an unpadded day, the full
                                        // month name and a four-digit year, followed by a trailing
                                        // space, with the month name in the app's locale.
                                        validUntil =
                                                DateTimeFormat.forPattern("d MMMM yyyy ").withLocale(AlphaCommApp.instance.getLocale())
                                                        .print(validUntilDate);
                                        mainAmount = String.valueOf(mainBalanceDetailResponse.getAmount());
                                    } else if (mainBalanceDetailResponse.getType().equals("bonus")) {
                                        bonusAmount = String.valueOf(mainBalanceDetailResponse.getAmount());
                                    }
                                }
                                homeItem.balanceItem = new BalanceItem(
                                        totalAmount,
                                        mainAmount,
                                        bonusAmount,
                                        currency,
                                        validUntil);

                                homeItem.viewType = HomeItem.TYPE_BALANCE;
                                homeItems.add(homeItem);
                            }

                            // A failed details response adds no bundle rows, but the balance card
                            // is still shown.
                            if (balanceResponsePair.second.isSuccessful()) {
                                SubscriberDetailsResponse bundleResponse = balanceResponsePair.second.body();

                                // With no bundles and no other entries, where a null other list
                                // counts as empty, a single empty-state row is shown instead.
                                if (bundleResponse.getBundles().isEmpty()
                                        && (bundleResponse.getOther() == null
                                        || bundleResponse.getOther().isEmpty())) {
                                    HomeItem homeItem = new HomeItem();
                                    homeItem.balanceItem = new BalanceItem();
                                    homeItem.viewType = HomeItem.TYPE_BALANCE_EMPTY;
                                    homeItems.add(homeItem);
                                } else {
                                    int j;
                                    for (SubscriberDetailsResponse.BundleData bundle :
                                            bundleResponse.getBundles()) {

                                        String name = bundle.getName();

                                        // Each unit of a bundle becomes its own row, and every row
                                        // is labelled with the bundle's name. A bundle with three
                                        // units gives three rows.
                                        for (j = 0; j < bundle.getUnits().size(); j++) {
                                            HomeItem homeItem = new HomeItem();
                                            homeItem.bundleItem = AppUtils.toBundleItem(bundle.getUnits().get(j), name);
                                            homeItem.viewType = HomeItem.TYPE_BUNDLE;
                                            homeItems.add(homeItem);
                                        }
                                    }

                                    if (bundleResponse.getOther() != null) {
                                        for (SubscriberDetailsResponse.OtherData other :
                                                bundleResponse.getOther()) {

                                            HomeItem homeItem = new HomeItem();
                                            // Each other entry carries one units object and
                                            // becomes one row with an empty name.
                                            homeItem.bundleItem = AppUtils.toBundleItem(other.getUnits(), "");
                                            homeItem.viewType = HomeItem.TYPE_BUNDLE;
                                            homeItems.add(homeItem);
                                        }
                                    }
                                }
                            }

                            // Update view stuff.
                            ((HomeFragment) getNavigator()).showContent();
                            // LiveData.setValue must be called on the main thread, so this relies
                            // on the ui scheduler chosen by observeOn above.
                            itemsLiveData.setValue(homeItems);
                        }, throwable -> {
                            // On error an alert shows the throwable's message, and showContent ends
                            // the shimmer and the refresh spinner.
                            HomeFragment errorFragment = (HomeFragment) getNavigator();
                            errorFragment.showContent();
                            // A throwable with a null message gives a dialog that shows only the
                            // title and the button.
                            String message = throwable.getMessage();
                            AlertDialog.Builder builder = new AlertDialog.Builder(errorFragment.requireActivity());
                            builder.setTitle("Error");
                            builder.setMessage(message);
                            builder.setPositiveButton(errorFragment.getString(R.string.dismiss), null);
                            builder.create().show();
                        }));


        // The banner is fetched only when AppUtils.isBrand(1) is true. This stream uses the global
        // RxJava and Android schedulers, not getSchedulerProvider().
        if (AppUtils.isBrand(1)) {
            // Fetch the mobile banner.
            getCompositeDisposable().add(getDataManager().getMobileBanner(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.isSuccessful()) {
                            ResponseBody rawBody = response.raw().body();
                            // Only successful responses are posted, so a failed one leaves the
                            // last banner value in place. postValue delivers the value to
                            // observers on a later main-thread pass.
                            bannerLiveData.postValue(response.body());
                        }
                    }));
        }
    }

    public ObservableList<HomeItem> getItems() {
        return items;
    }

    /**
     * The result dialog shows the deactivated or the error text. Home data is reloaded in both
     * cases, and a stream error shows the error text too.
     */
    public void deactivateRecurringBundle(final Integer recurringBundleId) {
        getCompositeDisposable().add(getDataManager().cancelRecurringBundle(recurringBundleId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Runs on the ui scheduler. The navigator must still be an attached
                    // HomeFragment, because requireContext throws otherwise.
                    HomeFragment fragment = ((HomeFragment) getNavigator());
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());

                    // Success is judged by the HTTP response, which picks one of the two messages.
                    builder.setMessage(response.isSuccessful() ? R.string.recurring_bundle_deactivated : R.string.recurring_bundle_error);
                    builder.setNeutralButton(R.string.dismiss, null);
                    builder.show();

                    // Reloads through the fragment's homeViewModel field, so the shimmer shows
                    // again behind the result dialog.
                    fragment.homeViewModel.loadHomeData();
                }, throwable -> {
                    HomeFragment fragment = ((HomeFragment) getNavigator());
                    new AlertDialog.Builder(fragment.requireContext()).setMessage(R.string.recurring_bundle_error)
                            .setNeutralButton(R.string.dismiss, null).show();
                    fragment.homeViewModel.loadHomeData();
                }));
    }

    /**
     * Only tells the server the banner was closed. The result is not used, and the banner is
     * already hidden by the fragment.
     */
    public void closeBanner(int mobileBannerId,MobileBannerCloseRequest params) {
        getCompositeDisposable().add(
                getDataManager().closeMobileBanner(mobileBannerId,params)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe());
    }

    /**
     * Same pattern as closeBanner, for the banner's more-info click.
     */
    public void requestBannerMoreInfo(int mobileBannerId,MobileBannerMoreInfoRequest params) {
        getCompositeDisposable().add(
                getDataManager().requestMobileBannerMoreInfo(mobileBannerId,params)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe());
    }

    /**
     * Replaces the contents but keeps the same list instance, so anything observing this
     * ObservableList gets clear and insert notifications.
     */
    public void setItems(List<HomeItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public MutableLiveData<List<HomeItem>> getItemsLiveData() {
        return itemsLiveData;
    }

    public MutableLiveData<MobileBannerResponse> getBannerLiveData() {
        return bannerLiveData;
    }
}
