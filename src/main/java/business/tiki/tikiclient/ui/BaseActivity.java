/*
 * Base for the app's AppCompat screens. Subclasses hand in a toolbar and a root view; the toolbar
 * is styled and installed as the action bar, and helpers show toasts and snackbars. On each resume
 * it tints the toolbar's image buttons and picks the navigation icon, title and back handling by
 * testing which concrete screen it is. setDefaultToolbar must run before onResume for that styling
 * to happen, and setRootView must run before showSnackBar.
 */
package business.tiki.tikiclient.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.ui.main.MainActivity;
import business.tiki.tikiclient.ui.main.accounts.AccountHistoryInfoActivity;
import business.tiki.tikiclient.ui.main.accounts.MoneyOutDialogActivity;

public abstract class BaseActivity extends AppCompatActivity {

    private View rootView;

    private Toolbar toolbar;

    public BaseActivity() {
        super();
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public Toolbar getDefaultToolbar() {
        return toolbar;
    }

    /**
     * Also installs the toolbar as the support action bar. A null toolbar throws
     * NullPointerException at the first call made on it.
     */
    protected void setDefaultToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.toolbar.setTitle(R.string.app_name);
        this.toolbar.setBackgroundColor(this.getResources().getColor(R.color.colorPrimaryDark));
        this.toolbar.setTitleTextColor(Color.WHITE);
        this.setSupportActionBar(this.toolbar);
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Package-private overload that turns a string resource id into text before showing it.
     */
    void showToast(int message) {
        Toast.makeText(this, getString(message), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If no toolbar was set, resume does no styling at all.
        if (this.toolbar != null) {
            this.setColorArrowToggle(this.toolbar, Color.WHITE);
            // instanceof also matches subclasses, so a subclass of one of these screens gets the
            // same icon and title. Only the two detail screens get a back listener here; other
            // screens keep whatever listener they set themselves.
            if (this instanceof MainActivity)
                this.toolbar.setNavigationIcon(R.drawable.ic_menu_white_48dp);
            else if (this instanceof AccountHistoryInfoActivity) {
                this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
                this.toolbar.setTitle(R.string.title_account_history);
                this.toolbar.setNavigationOnClickListener(v -> finish());
            } else
            if (this instanceof MoneyOutDialogActivity) {
                this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
                this.toolbar.setTitle(R.string.title_transfer_confirm);
                this.toolbar.setNavigationOnClickListener(v -> finish());
            } else
                this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_48dp);
        }
    }

    /**
     * Applies one MULTIPLY colour filter to the drawable of each direct ImageButton child of the
     * toolbar. Deeper children are not visited.
     */
    private void setColorArrowToggle(Toolbar toolbar, int color) {
        PorterDuffColorFilter colorFilter
                = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            final View v = toolbar.getChildAt(i);
            if (v instanceof ImageButton) {
                ((ImageButton) v).getDrawable().setColorFilter(colorFilter);
            }
        }
    }

    /**
     * rootView must already be set through setRootView, because Snackbar.make starts from it to
     * find a parent to attach to.
     */
    public void showSnackBar(String message) {
        Snackbar.make(this.rootView, message, Snackbar.LENGTH_LONG).show();
    }
}
