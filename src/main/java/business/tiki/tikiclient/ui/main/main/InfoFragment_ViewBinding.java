/*
 * Connects InfoFragment's ten TextView fields to the views of an inflated layout and disconnects
 * them again. The constructor looks up each view by id in source and assigns it to the matching
 * field, and unbind sets every field and the target back to null.
 */
package business.tiki.tikiclient.ui.main.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards, which marks the binding as cleared.
     */
    private InfoFragment target;

    @UiThread
    public InfoFragment_ViewBinding(InfoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when source has no view with
        // that id or the view is not a TextView, so a layout change fails at bind time rather than
        // later.
        target.totalEarnedBalance = Utils.findRequiredViewAsType(source, R.id.totalEarnedBalance, "field 'totalEarnedBalance'", TextView.class);
        target.mainBalance = Utils.findRequiredViewAsType(source, R.id.mainBalance, "field 'mainBalance'", TextView.class);
        target.waitOutcomeBalance = Utils.findRequiredViewAsType(source, R.id.waitOutcomeBalance, "field 'waitOutcomeBalance'", TextView.class);
        target.outBalance = Utils.findRequiredViewAsType(source, R.id.outBalance, "field 'outBalance'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.userId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userId'", TextView.class);
        target.userLogin = Utils.findRequiredViewAsType(source, R.id.userLogin, "field 'userLogin'", TextView.class);
        target.userStatus = Utils.findRequiredViewAsType(source, R.id.userStatus, "field 'userStatus'", TextView.class);
        target.userDateRegistration = Utils.findRequiredViewAsType(source, R.id.userDateRegistration, "field 'userDateRegistration'", TextView.class);
        target.brokerBalance = Utils.findRequiredViewAsType(source, R.id.brokerBalance, "field 'brokerBalance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoFragment target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalEarnedBalance = null;
        target.mainBalance = null;
        target.waitOutcomeBalance = null;
        target.outBalance = null;
        target.name = null;
        target.userId = null;
        target.userLogin = null;
        target.userStatus = null;
        target.userDateRegistration = null;
        target.brokerBalance = null;
    }
}
