/*
 * Backs the bundle details screen through its navigator, which must be a BundleDetailsFragment:
 * loadPayment stores the subscriber's payment info straight on that fragment, and the two select
 * methods write the renewal choice to it along with the visibility of its yes and no check boxes.
 * Details rows come in as BundleDetailsData and are either published through items or turned into
 * title and subtitle pairs for binding.
 */
package app.bundle.viewmodel;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.code.splitters.alphacomm.data.model.api.response.SubscriberPaymentInfoResponse;

import app.data.Repository;
import app.base.BaseViewModel;
import app.bundles.details.model.BundleDetailsData;
import app.bundles.details.ui.BundleDetailsFragment;
import app.bundle.contracts.PaymentNavigator;
import app.bundle.items.TextPair;
import app.schedulers.SchedulerProvider;

import java.util.List;

public class PaymentViewModel extends BaseViewModel<PaymentNavigator> {
    public final ObservableList<TextPair> pairs = new ObservableArrayList<>();
    public final MutableLiveData<List<BundleDetailsData>> items = new MutableLiveData<>();

    public PaymentViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public ObservableList<TextPair> getPairs() {
        return pairs;
    }

    public MutableLiveData<List<BundleDetailsData>> getItems() {
        return items;
    }

    /**
     * Rebuilds pairs from scratch with one TextPair per entry, in input order; an empty list
     * leaves pairs empty.
     */
    public void setPairs(List<BundleDetailsData> datas) {
        pairs.clear();
        for (BundleDetailsData data : datas) {
            TextPair pair = new TextPair(data.title, data.subtitle);
            pairs.add(pair);
        }
    }

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    public void postItems(List<BundleDetailsData> data) {
        items.setValue(data);
    }

    public void loadPayment() {
        getCompositeDisposable().add(
                getDataManager().getSubscriberPaymentInfo()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .doOnSubscribe(disposable -> setIsLoading(true))
                        .doFinally(() -> setIsLoading(false))
                        .subscribe(result -> {
                            // Only a successful response with a body is stored; a failed response
                            // or an error leaves subscriberPaymentInfo with its previous value,
                            // and errors only print a stack trace.
                            if (result.isSuccessful() && result.body() != null) {
                                SubscriberPaymentInfoResponse response = result.body();
                                ((BundleDetailsFragment) getNavigator()).subscriberPaymentInfo = response;
                            }
                        }, Throwable::printStackTrace)
        );
    }

    /**
     * INVISIBLE rather than GONE, so the hidden layout keeps its space; selectRenewal mirrors this.
     */
    public void selectNoRenewal() {
        BundleDetailsFragment navigator = (BundleDetailsFragment) getNavigator();
        // automaticRenewal on the fragment holds the choice itself; the two check boxes only show
        // it.
        navigator.automaticRenewal = false;
        navigator.renewalBinding.checkBoxNo.setVisibility(View.VISIBLE);
        navigator.renewalBinding.checkBoxYes.setVisibility(View.INVISIBLE);
    }

    public void selectRenewal() {
        BundleDetailsFragment navigator = (BundleDetailsFragment) getNavigator();
        // Sets the choice to true and swaps the boxes the other way round from selectNoRenewal.
        navigator.automaticRenewal = true;
        navigator.renewalBinding.checkBoxYes.setVisibility(View.VISIBLE);
        navigator.renewalBinding.checkBoxNo.setVisibility(View.INVISIBLE);
    }
}
