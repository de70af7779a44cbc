/*
 * Connects a RegistrationFragment to its inflated layout. The constructor looks up nine input
 * views by id and stores them in the fragment's fields. It then attaches click listeners to the
 * two sex radio buttons, the register button and the back button, and each listener calls back
 * into the fragment. The four clickable views are also kept here so that unbind can detach their
 * listeners. unbind may run only once, after the layout is no longer used, and it nulls the
 * fragment's fields.
 */
package business.tiki.tikiclient.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistrationFragment_ViewBinding implements Unbinder {
  /**
   * This field also tells whether the binding is live: unbind sets it to null and checks it to
   * reject a second call.
   */
  private RegistrationFragment target;

  /**
   * These four views are stored only so unbind can remove the listeners attached to them.
   */
  private View radioButtonSexMView;
  private View radioButtonSexWView;
  private View buttonRegisterView;
  private View btnBackView;

  @UiThread
  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the requested type. The quoted text names the field in that error message.
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.editTextLastName, "field 'editTextLastName'", EditText.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    target.editTextOrderFor = Utils.findRequiredViewAsType(source, R.id.editTextOrderFor, "field 'editTextOrderFor'", EditText.class);
    target.editTextInvitedBy = Utils.findRequiredViewAsType(source, R.id.editTextInvitedBy, "field 'editTextInvitedBy'", EditText.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinnerCountry, "field 'spinnerCountry'", Spinner.class);
    target.checkAgreement = Utils.findRequiredViewAsType(source, R.id.checkAgreement, "field 'checkAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.radioButtonSexM, "method 'onRadioButtonSex'");
    radioButtonSexMView = view;
    // Both radio buttons share one handler. The tapped view is passed on as the argument, so the
    // fragment can tell which button was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a RadioButton and throws IllegalStateException
        // naming doClick and onRadioButtonSex if it is not.
        target.onRadioButtonSex(Utils.castParam(p0, "doClick", 0, "onRadioButtonSex", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButtonSexW, "method 'onRadioButtonSex'");
    radioButtonSexWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonSex(Utils.castParam(p0, "doClick", 0, "onRadioButtonSex", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRegister, "method 'buttonRegister'");
    buttonRegisterView = view;
    // The debouncing listener ignores taps that land before it re-enables itself, so a quick
    // double tap does not submit the registration twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'pressClose'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pressClose();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RegistrationFragment target = this.target;
    // Calling unbind a second time fails here instead of touching a fragment that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextName = null;
    target.editTextLastName = null;
    target.editTextEmail = null;
    target.editTextPhone = null;
    target.editTextPassword = null;
    target.editTextOrderFor = null;
    target.editTextInvitedBy = null;
    target.spinnerCountry = null;
    target.checkAgreement = null;

    // Removing the listeners stops the views from holding the anonymous handlers, each of which
    // keeps a reference to the fragment.
    radioButtonSexMView.setOnClickListener(null);
    radioButtonSexMView = null;
    radioButtonSexWView.setOnClickListener(null);
    radioButtonSexWView = null;
    buttonRegisterView.setOnClickListener(null);
    buttonRegisterView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
