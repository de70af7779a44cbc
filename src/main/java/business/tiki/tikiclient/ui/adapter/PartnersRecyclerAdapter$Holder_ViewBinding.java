/*
 * Connects a PartnersRecyclerAdapter.Holder to its row views under ButterKnife's Unbinder
 * contract. The constructor finds each id in the source view and assigns it to the matching holder
 * field, and unbind releases those fields. Every lookup is required, so a layout that lacks one of
 * these ids, or holds a view of another type, fails at construction rather than later. Only the
 * first unbind succeeds; a second call throws IllegalStateException because target is already
 * null.
 */
package business.tiki.tikiclient.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PartnersRecyclerAdapter$Holder_ViewBinding implements Unbinder {
  private PartnersRecyclerAdapter.Holder target;

  @UiThread
  public PartnersRecyclerAdapter$Holder_ViewBinding(PartnersRecyclerAdapter.Holder target, View source) {
    this.target = target;

    // rootListItem is taken as a plain View, while the other fields are checked against TextView.
    target.rootListItem = Utils.findRequiredView(source, R.id.rootListItem, "field 'rootListItem'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.lastname = Utils.findRequiredViewAsType(source, R.id.lastname, "field 'lastname'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.dateRegistration = Utils.findRequiredViewAsType(source, R.id.dateRegistration, "field 'dateRegistration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnersRecyclerAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootListItem = null;
    target.name = null;
    target.lastname = null;
    target.login = null;
    target.phone = null;
    target.email = null;
    target.dateRegistration = null;
  }
}
