/*
 * Connects BalanceAccountsFragment's list and refresh layout fields to views found by id under the
 * given root, and clears them in unbind. A second unbind throws IllegalStateException, because the
 * first one sets target to null.
 */
package business.tiki.tikiclient.ui.main.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BalanceAccountsFragment_ViewBinding implements Unbinder {
  private BalanceAccountsFragment target;

  @UiThread
  public BalanceAccountsFragment_ViewBinding(BalanceAccountsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.balancesRecyclerView = Utils.findRequiredViewAsType(source, R.id.balancesRecyclerView, "field 'balancesRecyclerView'", RecyclerView.class);
    target.balancesRefreshLayout = Utils.findRequiredViewAsType(source, R.id.balancesRefreshLayout, "field 'balancesRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceAccountsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balancesRecyclerView = null;
    target.balancesRefreshLayout = null;
  }
}
