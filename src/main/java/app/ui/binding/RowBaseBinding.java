package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.BalanceItem;

/**
 * Base for a balance row. It keeps description, root and title and drops the other views passed to
 * the constructor.
 */
public abstract class RowBaseBinding extends ViewDataBinding {
  public final TextView description;

  public final RelativeLayout root;

  public final TextView title;

  public BalanceItem viewModel;

  public RowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, LinearLayout layoutHeaderRow, RelativeLayout root, TextView subtitle,
      TextView title, LinearLayout content, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.root = root;
    this.title = title;
  }

}
