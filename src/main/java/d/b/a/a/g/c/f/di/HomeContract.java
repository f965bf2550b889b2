package d.b.a.a.g.c.f.di;

import app.history.ui.HistoryFragment;

/**
 * Contract binding the history screen to HistoryFragment.
 */
public interface HomeContract extends e.b.a<HistoryFragment> {

    abstract class HomePresenter extends e.b.a.a_2<HistoryFragment> {
    }
}
