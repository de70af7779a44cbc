/*
 * Connects the activity's annotated fields and its confirm handler to views in the layout, and
 * later undoes that. The one-argument constructor searches the window's decor view. Each lookup
 * throws an exception naming the field if the id is missing or has the wrong type. Button clicks
 * reach tapConfirmMoneyOut through a debouncing listener, so rapid repeat taps are collapsed into
 * one.
 */
package business.tiki.tikiclient.ui.main.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoneyOutDialogActivity_ViewBinding implements Unbinder {
  private MoneyOutDialogActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * button.
   */
  private View btnConfirmMoneyOutView;

  @UiThread
  public MoneyOutDialogActivity_ViewBinding(MoneyOutDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyOutDialogActivity_ViewBinding(final MoneyOutDialogActivity target, View source) {
    this.target = target;

    View view;
    target.outSumm = Utils.findRequiredViewAsType(source, R.id.outSumm, "field 'outSumm'", EditText.class);
    target.userFullName = Utils.findRequiredViewAsType(source, R.id.userFullName, "field 'userFullName'", EditText.class);
    target.userAccount = Utils.findRequiredViewAsType(source, R.id.userAccount, "field 'userAccount'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", EditText.class);
    target.bankBic = Utils.findRequiredViewAsType(source, R.id.bankBic, "field 'bankBic'", EditText.class);
    target.agentAccount = Utils.findRequiredViewAsType(source, R.id.agentAccount, "field 'agentAccount'", EditText.class);
    target.userInn = Utils.findRequiredViewAsType(source, R.id.userInn, "field 'userInn'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    // Looked up as a plain View because the activity only toggles its visibility.
    target.cardsType = Utils.findRequiredView(source, R.id.cardsType, "field 'cardsType'");
    target.masterCard = Utils.findRequiredViewAsType(source, R.id.masterCard, "field 'masterCard'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btnConfirmMoneyOut, "method 'tapConfirmMoneyOut'");
    btnConfirmMoneyOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapConfirmMoneyOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyOutDialogActivity target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outSumm = null;
    target.userFullName = null;
    target.userAccount = null;
    target.bankName = null;
    target.bankBic = null;
    target.agentAccount = null;
    target.userInn = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.cardsType = null;
    target.masterCard = null;

    // Removing the listener drops the anonymous class that holds the activity.
    btnConfirmMoneyOutView.setOnClickListener(null);
    btnConfirmMoneyOutView = null;
  }
}
