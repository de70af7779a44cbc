/*
 * Wires AccountsMainFragment to its layout. The constructor stores the three indicator views in
 * the fragment, then attaches click listeners to the tab1, tab2 and tab3 views that call tapTab1,
 * tapTab2 and tapTab3. unbind undoes both by nulling the fragment's fields and removing the
 * listeners, and it may run only once per binding.
 */
package business.tiki.tikiclient.ui.main.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountsMainFragment_ViewBinding implements Unbinder {
  private AccountsMainFragment target;

  /**
   * These references are kept so that unbind can remove the listeners set here.
   */
  private View tab1View;
  private View tab2View;
  private View tab3View;

  @UiThread
  public AccountsMainFragment_ViewBinding(final AccountsMainFragment target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field or method if the id is missing under
    // source.
    target.tabBottomView1 = Utils.findRequiredView(source, R.id.tabBottomView1, "field 'tabBottomView1'");
    target.tabBottomView2 = Utils.findRequiredView(source, R.id.tabBottomView2, "field 'tabBottomView2'");
    target.tabBottomView3 = Utils.findRequiredView(source, R.id.tabBottomView3, "field 'tabBottomView3'");
    View view;
    view = Utils.findRequiredView(source, R.id.tab1, "method 'tapTab1'");
    tab1View = view;
    // The debouncing listener ignores repeat clicks that arrive before its posted re-enable runs,
    // so a quick double tap calls tapTab1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapTab1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'tapTab2'");
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapTab2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "method 'tapTab3'");
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapTab3();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountsMainFragment target = this.target;
    // Checked before any field is touched, so a second call throws this exception instead of
    // dereferencing the tab views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBottomView1 = null;
    target.tabBottomView2 = null;
    target.tabBottomView3 = null;

    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
  }
}
