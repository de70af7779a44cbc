/*
 * Wires MainFragment's two indicator fields and the clicks on its two tabs, and undoes both in
 * unbind; a click on tab1 calls tapTab1 and a click on tab2 calls tapTab2.
 */
package business.tiki.tikiclient.ui.main.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    /**
     * The clicked views are kept so unbind can remove the listeners set on them.
     */
    private View view2131231071;
    private View view2131231072;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        target.tabBottomView1 = Utils.findRequiredView(source, R.id.tabBottomView1, "field 'tabBottomView1'");
        target.tabBottomView2 = Utils.findRequiredView(source, R.id.tabBottomView2, "field 'tabBottomView2'");
        View view;
        view = Utils.findRequiredView(source, R.id.tab1, "method 'tapTab1'");
        view2131231071 = view;
        // DebouncingOnClickListener ignores a repeat click that comes before the main thread
        // enables clicks again, so a quick double tap does not replace the child fragment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tapTab1();
            }
        });
        view = Utils.findRequiredView(source, R.id.tab2, "method 'tapTab2'");
        view2131231072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tapTab2();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabBottomView1 = null;
        target.tabBottomView2 = null;

        // Removing the listeners drops their references to the fragment.
        view2131231071.setOnClickListener(null);
        view2131231071 = null;
        view2131231072.setOnClickListener(null);
        view2131231072 = null;
    }
}
