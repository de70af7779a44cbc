/*
 * Binds PartnersFragment's two indicator views and routes clicks on the tab1 and tab2 views to
 * tapTab1 and tapTab2. Both clickable views are kept so unbind can remove their listeners. Lookups
 * fail with the quoted name when an id is absent; unbind nulls everything and throws if called a
 * second time.
 */
package business.tiki.tikiclient.ui.main.partners;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PartnersFragment_ViewBinding implements Unbinder {
  private PartnersFragment target;

  /**
   * Kept only so unbind can clear this view's click listener; the next field serves the same
   * purpose for the other tab view.
   */
  private View view2131231071;

  private View view2131231072;

  @UiThread
  public PartnersFragment_ViewBinding(final PartnersFragment target, View source) {
    this.target = target;

    View view;
    target.tabBottomView1 = Utils.findRequiredView(source, R.id.tabBottomView1, "field 'tabBottomView1'");
    target.tabBottomView2 = Utils.findRequiredView(source, R.id.tabBottomView2, "field 'tabBottomView2'");
    view = Utils.findRequiredView(source, R.id.tab1, "method 'tapTab1'");
    view2131231071 = view;
    // Debounced, so a click arriving before the previous one has been handled is ignored instead
    // of replacing the child fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tapTab1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'tapTab2'");
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tapTab2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBottomView1 = null;
    target.tabBottomView2 = null;

    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
  }
}
