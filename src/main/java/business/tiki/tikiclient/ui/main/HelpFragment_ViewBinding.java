/*
 * Binds a HelpFragment to its layout. The constructor finds the five expandable answer panels and
 * stores them in the fragment. It then gives each of the five question buttons a click listener
 * that calls the matching tap method. The button views are kept here only so that unbind can
 * detach their listeners. unbind clears the fragment's panel fields and may run only once.
 */
package business.tiki.tikiclient.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

public class HelpFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and uses that value to reject a second call.
   */
  private HelpFragment target;

  private View btnQ1View;
  private View btnQ2View;
  private View btnQ3View;
  private View btnQ4View;
  private View btnQ5View;

  @UiThread
  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent or the view is not an
    // ExpandableRelativeLayout, so the layout must contain all five panels.
    target.a1Expandable = Utils.findRequiredViewAsType(source, R.id.a1Expandable, "field 'a1Expandable'", ExpandableRelativeLayout.class);
    target.a1Expandable2 = Utils.findRequiredViewAsType(source, R.id.a1Expandable2, "field 'a1Expandable2'", ExpandableRelativeLayout.class);
    target.a1Expandable3 = Utils.findRequiredViewAsType(source, R.id.a1Expandable3, "field 'a1Expandable3'", ExpandableRelativeLayout.class);
    target.a1Expandable4 = Utils.findRequiredViewAsType(source, R.id.a1Expandable4, "field 'a1Expandable4'", ExpandableRelativeLayout.class);
    target.a1Expandable5 = Utils.findRequiredViewAsType(source, R.id.a1Expandable5, "field 'a1Expandable5'", ExpandableRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnQ1, "method 'tapQ1'");
    btnQ1View = view;
    // The listener is debounced: a tap arriving before it re-enables itself is ignored, so a
    // double tap does not expand and collapse the panel at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapQ1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQ2, "method 'tapQ2'");
    btnQ2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapQ2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQ3, "method 'tapQ3'");
    btnQ3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapQ3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQ4, "method 'tapQ4'");
    btnQ4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapQ4();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQ5, "method 'tapQ5'");
    btnQ5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapQ5();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // A second unbind fails here, because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment drop its references to the old panel views.
    target.a1Expandable = null;
    target.a1Expandable2 = null;
    target.a1Expandable3 = null;
    target.a1Expandable4 = null;
    target.a1Expandable5 = null;

    // Detaching the listeners removes the handlers, and with them their reference to the fragment,
    // from the buttons.
    btnQ1View.setOnClickListener(null);
    btnQ1View = null;
    btnQ2View.setOnClickListener(null);
    btnQ2View = null;
    btnQ3View.setOnClickListener(null);
    btnQ3View = null;
    btnQ4View.setOnClickListener(null);
    btnQ4View = null;
    btnQ5View.setOnClickListener(null);
    btnQ5View = null;
  }
}
