/*
 * Base for the tariff change screen. It holds the presenter slot and the progress bar, and
 * although the constructor receives ten tariff text views, it keeps only the progress bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.settings.presenter.ChangeTariffPresenter;

public abstract class TariffBaseBinding extends ViewDataBinding {
  /**
   * Null until TariffBinding.setTariff runs; the rebind reads every observable through it only
   * after a null check.
   */
  public ChangeTariffPresenter mTariff;
  public final ContentLoadingProgressBar progressBar;

  public TariffBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTariffLabel, TextView currentTariffPerMb, TextView currentTariffPerMin,
      TextView currentTariffPerSms, TextView currentTariffStart, TextView newTariffLabel,
      TextView newTariffPerMb, TextView newTariffPerMin, TextView newTariffPerSms,
      TextView newTariffStart, ContentLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
     this.progressBar = progressBar;
  }

}
