/*
 * Declares a Dagger Android injector for HistoryFragment, with an abstract builder nested inside.
 */
package app.history.di;

import app.history.ui.HistoryFragment;

import dagger.android.AndroidInjector;

public interface HomeContract extends AndroidInjector<HistoryFragment> {

    abstract class HomePresenter extends AndroidInjector.Builder<HistoryFragment> {
    }
}
