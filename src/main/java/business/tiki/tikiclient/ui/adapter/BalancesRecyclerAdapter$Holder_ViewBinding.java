/*
 * Connects the balance holder's four view fields by id, including the history view that takes
 * taps, and clears them on unbind. ButterKnife.bind in the holder's constructor reaches this class
 * by its name. The layout must contain all four ids, and mainBalanceItem and accountName must be
 * TextViews, or binding throws.
 */
package business.tiki.tikiclient.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BalancesRecyclerAdapter$Holder_ViewBinding implements Unbinder {
  private BalancesRecyclerAdapter.Holder target;

  @UiThread
  public BalancesRecyclerAdapter$Holder_ViewBinding(BalancesRecyclerAdapter.Holder target, View source) {
    this.target = target;

    target.rootListItem = Utils.findRequiredView(source, R.id.rootListItem, "field 'rootListItem'");
    target.history = Utils.findRequiredView(source, R.id.history, "field 'history'");
    target.mainBalanceItem = Utils.findRequiredViewAsType(source, R.id.mainBalanceItem, "field 'mainBalanceItem'", TextView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalancesRecyclerAdapter.Holder target = this.target;
    // A second unbind throws, since the target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootListItem = null;
    target.history = null;
    target.mainBalanceItem = null;
    target.accountName = null;
  }
}
