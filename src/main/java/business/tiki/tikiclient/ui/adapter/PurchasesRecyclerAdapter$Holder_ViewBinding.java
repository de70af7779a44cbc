/*
 * Connects a PurchasesRecyclerAdapter.Holder to its row views under ButterKnife's Unbinder
 * contract. Each required id is found in the source view and stored in its field, so a missing id
 * or a wrong view type fails at once. unbind clears target before nulling the fields, so only its
 * first call succeeds and any later call throws IllegalStateException.
 */
package business.tiki.tikiclient.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PurchasesRecyclerAdapter$Holder_ViewBinding implements Unbinder {
  private PurchasesRecyclerAdapter.Holder target;

  @UiThread
  public PurchasesRecyclerAdapter$Holder_ViewBinding(PurchasesRecyclerAdapter.Holder target,
      View source) {
    this.target = target;

    target.rootListItem = Utils.findRequiredView(source, R.id.rootListItem, "field 'rootListItem'");
    // moreItem, like rootListItem, is kept as a plain View because the holder only attaches a
    // click listener to it.
    target.moreItem = Utils.findRequiredView(source, R.id.moreItem, "field 'moreItem'");
    target.nameItem = Utils.findRequiredViewAsType(source, R.id.nameItem, "field 'nameItem'", TextView.class);
    target.costItem = Utils.findRequiredViewAsType(source, R.id.costItem, "field 'costItem'", TextView.class);
    target.dateItem = Utils.findRequiredViewAsType(source, R.id.dateItem, "field 'dateItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasesRecyclerAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootListItem = null;
    target.moreItem = null;
    target.nameItem = null;
    target.costItem = null;
    target.dateItem = null;
  }
}
