/*
 * Connects AccountHistoryInfoActivity's three view fields to views in its layout, and disconnects
 * them again. A constructor looks up each id under a root view and stores the view in the
 * activity, and unbind sets the fields back to null.
 */
package business.tiki.tikiclient.ui.main.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AccountHistoryInfoActivity_ViewBinding implements Unbinder {
  private AccountHistoryInfoActivity target;

  @UiThread
  public AccountHistoryInfoActivity_ViewBinding(AccountHistoryInfoActivity target) {
    // With no root given, the activity window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountHistoryInfoActivity_ViewBinding(AccountHistoryInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.historyItems = Utils.findRequiredViewAsType(source, R.id.historyItems, "field 'historyItems'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountHistoryInfoActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyItems = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
