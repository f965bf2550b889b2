/*
 * Base for view models, holding the repository, the scheduler provider, an observable loading flag
 * and a CompositeDisposable for Rx subscriptions. Subclasses add their subscriptions to the
 * disposable, and onCleared disposes all of them when the ViewModel is cleared. The screen is
 * reached through a navigator that is held only weakly.
 */
package app.base;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import app.data.Repository;
import app.schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public abstract class BaseViewModel<N>  extends ViewModel {

    public final Repository dataManager;
    public  WeakReference<N> navigator;
    public final ObservableBoolean isLoading = new ObservableBoolean(false);


    public final SchedulerProvider schedulerProvider;

    public CompositeDisposable mCompositeDisposable;

    public BaseViewModel(Repository dataManager,
            SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.mCompositeDisposable = new CompositeDisposable();

    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading.set(isLoading);
    }

    @Override
    public void onCleared() {
        mCompositeDisposable.dispose();
        super.onCleared();
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }
    public Repository getDataManager() {
        return dataManager;
    }

    public ObservableBoolean getIsLoading() {
        return isLoading;
    }

    /**
     * setNavigator must run first, because navigator starts null; get() returns null once the
     * navigator has been garbage-collected.
     */
    public N getNavigator() {
        return navigator.get();
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public void setNavigator(N navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

}
