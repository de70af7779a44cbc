/*
 * Connects MoreInfoFragment's ten TextView fields and the click on refArea, and undoes both in
 * unbind. The constructor looks up each view by id in source and assigns it, and a click on
 * refArea calls tapReffArea. unbind nulls every field, removes the click listener and clears
 * target.
 */
package business.tiki.tikiclient.ui.main.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import business.tiki.tikiclient.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoreInfoFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private MoreInfoFragment target;

    /**
     * Kept so unbind can remove the listener set on it.
     */
    private View view2131231017;

    @UiThread
    public MoreInfoFragment_ViewBinding(final MoreInfoFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the exception thrown when source has no view with
        // that id or the view is not a TextView.
        target.referralLink = Utils.findRequiredViewAsType(source, R.id.referralLink, "field 'referralLink'", TextView.class);
        target.registrationStatus = Utils.findRequiredViewAsType(source, R.id.registrationStatus, "field 'registrationStatus'", TextView.class);
        target.rang = Utils.findRequiredViewAsType(source, R.id.rang, "field 'rang'", TextView.class);
        target.nextRang = Utils.findRequiredViewAsType(source, R.id.nextRang, "field 'nextRang'", TextView.class);
        target.nextRangCounts = Utils.findRequiredViewAsType(source, R.id.nextRangCounts, "field 'nextRangCounts'", TextView.class);
        target.allChildren = Utils.findRequiredViewAsType(source, R.id.allChildren, "field 'allChildren'", TextView.class);
        target.paymentChildren = Utils.findRequiredViewAsType(source, R.id.paymentChildren, "field 'paymentChildren'", TextView.class);
        target.noPaymentChildren = Utils.findRequiredViewAsType(source, R.id.noPaymentChildren, "field 'noPaymentChildren'", TextView.class);
        target.userSponsor = Utils.findRequiredViewAsType(source, R.id.userSponsor, "field 'userSponsor'", TextView.class);
        target.packageTimeout = Utils.findRequiredViewAsType(source, R.id.packageTimeout, "field 'packageTimeout'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.refArea, "method 'tapReffArea'");
        view2131231017 = view;
        // Debouncing drops a repeat click that comes before clicks are enabled again, so a quick
        // double tap copies the link and shows the toast once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tapReffArea();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreInfoFragment target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.referralLink = null;
        target.registrationStatus = null;
        target.rang = null;
        target.nextRang = null;
        target.nextRangCounts = null;
        target.allChildren = null;
        target.paymentChildren = null;
        target.noPaymentChildren = null;
        target.userSponsor = null;
        target.packageTimeout = null;

        // Removing the listener drops its reference to the fragment.
        view2131231017.setOnClickListener(null);
        view2131231017 = null;
    }
}
