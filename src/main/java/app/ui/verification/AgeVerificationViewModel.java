package app.ui.verification;

import app.data.Repository;
import app.network.model.BooleanBody;
import app.schedulers.SchedulerProvider;
import app.base.BaseViewModel;

public class AgeVerificationViewModel extends BaseViewModel<AgeVerificationNavigator> {

    public AgeVerificationViewModel(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }


    /**
     * The navigator must be an
     * AgeVerificationFragment, or the cast throws. The requested value is passed back, not the
     * response; errors are only printed.
     */
    public void verifyAge(boolean overAge) {
        getCompositeDisposable().add(getDataManager().updateOverAge(new BooleanBody(overAge))
            .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(answer-> ((AgeVerificationFragment) getNavigator()).onAgeVerified(overAge), Throwable::printStackTrace));
    }
}
