/*
 * Assigns ListOwnPartnersFragment's recycler view and total text view from the inflated layout by
 * id, failing with the quoted field name when either is missing or of another type. unbind nulls
 * both fields and clears target, so a second unbind throws IllegalStateException.
 */
package business.tiki.tikiclient.ui.main.partners;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListOwnPartnersFragment_ViewBinding implements Unbinder {
  private ListOwnPartnersFragment target;

  @UiThread
  public ListOwnPartnersFragment_ViewBinding(ListOwnPartnersFragment target, View source) {
    this.target = target;

    target.partnersRecyclerView = Utils.findRequiredViewAsType(source, R.id.partners, "field 'partnersRecyclerView'", RecyclerView.class);
    target.totalPartners = Utils.findRequiredViewAsType(source, R.id.totalPartners, "field 'totalPartners'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOwnPartnersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnersRecyclerView = null;
    target.totalPartners = null;
  }
}
