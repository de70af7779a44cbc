/*
 * Connects AddPartnerFragment's annotated fields to the views of the inflated layout and routes
 * taps on the registration button to tapRegistration. The constructor looks up each view by id and
 * fails with the quoted field or method name when a view is missing or of another type. unbind
 * reverses the work by nulling the fields and removing the click listener.
 */
package business.tiki.tikiclient.ui.main.partners;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddPartnerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private AddPartnerFragment target;

  /**
   * The registration button, kept only so unbind can detach its listener.
   */
  private View view2131230792;

  @UiThread
  public AddPartnerFragment_ViewBinding(final AddPartnerFragment target, View source) {
    this.target = target;

    View view;
    target.woman = Utils.findRequiredViewAsType(source, R.id.woman, "field 'woman'", RadioButton.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.lastname = Utils.findRequiredViewAsType(source, R.id.lastname, "field 'lastname'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.countries = Utils.findRequiredViewAsType(source, R.id.countries, "field 'countries'", Spinner.class);
    target.regions = Utils.findRequiredViewAsType(source, R.id.regions, "field 'regions'", Spinner.class);
    target.cities = Utils.findRequiredViewAsType(source, R.id.cities, "field 'cities'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnRegistration, "method 'tapRegistration'");
    view2131230792 = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // which limits duplicate registrations from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tapRegistration();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPartnerFragment target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.woman = null;
    target.name = null;
    target.lastname = null;
    target.email = null;
    target.phone = null;
    target.countries = null;
    target.regions = null;
    target.cities = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
  }
}
