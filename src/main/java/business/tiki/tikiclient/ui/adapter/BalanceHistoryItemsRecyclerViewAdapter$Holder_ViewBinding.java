/*
 * Connects the history holder's four view fields to views found by id in an item layout, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor reaches this class by
 * its name. A missing id throws during binding, and so does a view that is not a TextView for any
 * of the three text fields. The item layout must therefore contain all four ids.
 */
package business.tiki.tikiclient.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BalanceHistoryItemsRecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private BalanceHistoryItemsRecyclerViewAdapter.Holder target;

  @UiThread
  public BalanceHistoryItemsRecyclerViewAdapter$Holder_ViewBinding(BalanceHistoryItemsRecyclerViewAdapter.Holder target,
      View source) {
    this.target = target;

    target.rootListItem = Utils.findRequiredView(source, R.id.rootListItem, "field 'rootListItem'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceHistoryItemsRecyclerViewAdapter.Holder target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootListItem = null;
    target.title = null;
    target.amount = null;
    target.date = null;
  }
}
