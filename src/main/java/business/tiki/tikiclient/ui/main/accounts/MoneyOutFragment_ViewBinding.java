/*
 * Binds the fragment's two spinners, amount field and verification notice from the inflated view,
 * and routes debounced taps on the money-out button to tapMoneyOut. unbind, which the fragment
 * calls in onDestroyView, nulls those fields and detaches the listener.
 */
package business.tiki.tikiclient.ui.main.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoneyOutFragment_ViewBinding implements Unbinder {
  private MoneyOutFragment target;

  /**
   * Held so the click listener can be removed on unbind.
   */
  private View btnMoneyOutView;

  @UiThread
  public MoneyOutFragment_ViewBinding(final MoneyOutFragment target, View source) {
    this.target = target;

    View view;
    target.moneyOutMethod = Utils.findRequiredViewAsType(source, R.id.moneyOutMethodsSpinner, "field 'moneyOutMethod'", Spinner.class);
    target.accountsSpinner = Utils.findRequiredViewAsType(source, R.id.accountsSpinner, "field 'accountsSpinner'", Spinner.class);
    target.outSumm = Utils.findRequiredViewAsType(source, R.id.outSumm, "field 'outSumm'", EditText.class);
    target.onlyVerifedUser = Utils.findRequiredViewAsType(source, R.id.onlyVerifedUser, "field 'onlyVerifedUser'", TextView.class);
    // The description string names the handler in the exception thrown if the button id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btnMoneyOut, "method 'tapMoneyOut'");
    btnMoneyOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapMoneyOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyOutFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyOutMethod = null;
    target.accountsSpinner = null;
    target.outSumm = null;
    target.onlyVerifedUser = null;

    btnMoneyOutView.setOnClickListener(null);
    btnMoneyOutView = null;
  }
}
