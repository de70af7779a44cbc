/*
 * Binds a PackagesFragment to its layout. The constructor fills the fragment's two spinners, its
 * image and its four text fields by id, and it wires the purchase button to tapPurchase. unbind
 * may run only once; it clears those fields and removes the button's listener.
 */
package business.tiki.tikiclient.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PackagesFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null value marks the binding as cleared.
   */
  private PackagesFragment target;

  private View btnPurchaseView;

  @UiThread
  public PackagesFragment_ViewBinding(final PackagesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // requested type.
    target.packageType = Utils.findRequiredViewAsType(source, R.id.packageType, "field 'packageType'", Spinner.class);
    // The field packageTimeout is filled from the view whose id is packageTimeDistance, so
    // renaming either one means changing this lookup.
    target.packageTimeout = Utils.findRequiredViewAsType(source, R.id.packageTimeDistance, "field 'packageTimeout'", Spinner.class);
    target.packageImage = Utils.findRequiredViewAsType(source, R.id.packageImage, "field 'packageImage'", ImageView.class);
    target.packageTitle = Utils.findRequiredViewAsType(source, R.id.packageTitle, "field 'packageTitle'", TextView.class);
    target.packagePartnersProgramInfo = Utils.findRequiredViewAsType(source, R.id.packagePartnersProgramInfo, "field 'packagePartnersProgramInfo'", TextView.class);
    target.packageInclude = Utils.findRequiredViewAsType(source, R.id.packageInclude, "field 'packageInclude'", TextView.class);
    target.costLabel = Utils.findRequiredViewAsType(source, R.id.cost, "field 'costLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPurchase, "method 'tapPurchase'");
    btnPurchaseView = view;
    // The listener is debounced, so taps that arrive before it re-enables itself do not call
    // tapPurchase a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapPurchase();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PackagesFragment target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageType = null;
    target.packageTimeout = null;
    target.packageImage = null;
    target.packageTitle = null;
    target.packagePartnersProgramInfo = null;
    target.packageInclude = null;
    target.costLabel = null;

    // Removing the listener stops the button from keeping the handler and, through it, the
    // fragment.
    btnPurchaseView.setOnClickListener(null);
    btnPurchaseView = null;
  }
}
