/*
 * Wires AuthFragment to its layout. The constructor fills the four bound view fields and sets
 * debounced click listeners that call pressFingerprint, pressRegistration and pressLogin; unbind
 * undoes all of it.
 */
package business.tiki.tikiclient.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthFragment_ViewBinding implements Unbinder {
  private AuthFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners; fingerprintArea is
   * also one of the bound fields.
   */
  private View view2131230863;

  private View view2131230792;

  private View view2131230784;

  @UiThread
  public AuthFragment_ViewBinding(final AuthFragment target, View source) {
    this.target = target;

    View view;
    target.cbFingerprint = Utils.findRequiredViewAsType(source, R.id.cbFingerprint, "field 'cbFingerprint'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.fingerprintArea, "field 'fingerprintArea' and method 'pressFingerprint'");
    target.fingerprintArea = view;
    view2131230863 = view;
    // DebouncingOnClickListener drops a click that comes right after another bound click, so a
    // double tap on Login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pressFingerprint();
      }
    });
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnRegistration, "method 'pressRegistration'");
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pressRegistration();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'pressLogin'");
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pressLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthFragment target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled first so that this check
    // holds on later calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners lets the fragment and the views be released independently
    // of each other.
    target.cbFingerprint = null;
    target.fingerprintArea = null;
    target.login = null;
    target.password = null;

    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
  }
}
