/*
 * Robolectric tests of the packages screen. Each test opens the main screen on the packages menu
 * as a seeded member. It picks a package type and a duration in two spinners and checks the title,
 * contents and price shown. Purchases go through the password-protection dialog and are checked
 * against the main balance and the purchases list. The helpers read the activity field that open
 * sets, so open must be called before choose, text or purchaseWith.
 */
package business.tiki.tikiclient.ui;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import business.tiki.tikiclient.Host;
import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.tools.Utils;
import business.tiki.tikiclient.ui.main.MainActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    private void open(String login, String password) {
        // Stores the opened activity in the field that text, choose and purchaseWith read; calling
        // those before open fails with a NullPointerException on the null activity.
        activity = Host.openMain(login, password, MainActivity.MENU_PACKAGES);
        // The purchase button being found marks the packages fragment as laid out, so the lookups
        // in the other helpers only run after this wait.
        Host.waitFor(() -> activity.findViewById(R.id.btnPurchase) != null);
    }

    private String text(int id) {
        // Reads any TextView's current text by id; an id missing from the current layout gives a
        // NullPointerException rather than a failed assertion.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void choose(int type, int duration) {
        ((Spinner) activity.findViewById(R.id.packageType)).setSelection(type);
        // Waits until the type spinner reports the new position before setting the duration
        // spinner, so the two selections are applied one after the other.
        Host.waitFor(() -> ((Spinner) activity.findViewById(R.id.packageType)).getSelectedItemPosition() == type);
        Spinner timeout = activity.findViewById(R.id.packageTimeDistance);
        timeout.setSelection(duration);
        Host.waitFor(() -> timeout.getSelectedItemPosition() == duration);
        // Advances the main looper by 100 ms so that main-thread work posted after the selections
        // has run before the caller asserts on the title and cost.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private void purchaseWith(String password) {
        Host.click(activity.findViewById(R.id.btnPurchase));
        Host.answerProtection(password);
        // Checked after answering: the latest dialog must have been the login-password kind, so
        // the test fails if the app asks for another protection mode.
        assertEquals(activity.getString(R.string.dialog_protection_login_password),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText().getHint().toString());
    }

    @Test
    public void purchaseDebitsThePriceAndTheListShowsIt() {
        open("tiki", "root2018");
        // Spinner positions follow the adapters' item order: type 0 with duration 1 is expected to
        // show the classic prematch package at $100.
        choose(0, 1);
        assertEquals(activity.getString(R.string.label_package_title_prematch_classic), text(R.id.packageTitle));
        assertEquals("$100", text(R.id.cost));
        // The balance is read before buying so the debit can be checked as a difference: with a
        // $100 price, the balance afterwards must be before − 100.
        double before = Host.mainBalance();

        purchaseWith("root2018");
        Host.waitFor(() -> Host.texts(activity).contains(activity.getString(R.string.message_purchase_completed)));
        // The purchase flow is expected to end on a screen showing totalEarnedBalance, and the
        // balance is compared only after that.
        Host.waitFor(() -> activity.findViewById(R.id.totalEarnedBalance) != null);
        // The 0.001 delta absorbs floating-point error in the double balances.
        assertEquals(before - 100, Host.mainBalance(), 0.001);

        activity.showFragment(MainActivity.MENU_PURCHASES);
        Host.waitFor(() -> activity.findViewById(R.id.purchases) != null
                && ((RecyclerView) activity.findViewById(R.id.purchases)).getChildCount() > 0);
        assertEquals(activity.getString(R.string.title_purchases), text(R.id.toolbarTitle));
        // Builds today's date the way the list shows it by passing a yyyy-MM-dd string through
        // Utils.getRusFormatData; Locale.US keeps the digits ASCII.
        String today = Utils.getRusFormatData(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        // Only the newest row (child 0) is checked, and containsAll lets the row hold other texts
        // as well.
        assertTrue(Host.texts(((RecyclerView) activity.findViewById(R.id.purchases)).getChildAt(0))
                .containsAll(java.util.Arrays.asList("Prematch Classic", "$100.00", today)));
    }

    @Test
    public void eachTypeAndDurationShowsItsPackage() {
        open("anna", "secret42");
        // Each pair is (type position, duration position) and the price depends on both: type 1
        // with duration 2 costs $400, while type 2 with duration 5 costs $2000.
        choose(1, 2);
        assertEquals(activity.getString(R.string.label_package_title_gold), text(R.id.packageTitle));
        assertEquals(activity.getString(R.string.label_package_include_gold), text(R.id.packageInclude));
        assertEquals("$400", text(R.id.cost));
        choose(2, 5);
        assertEquals(activity.getString(R.string.label_package_title_black_edition), text(R.id.packageTitle));
        assertEquals("$2000", text(R.id.cost));
        choose(3, 2);
        assertEquals(activity.getString(R.string.label_package_title_premium_broker), text(R.id.packageTitle));
        assertEquals("$1000", text(R.id.cost));
        // For this pair the partner-program note is checked instead of the title.
        choose(0, 4);
        assertEquals(activity.getString(R.string.label_package_partner_info_prematch_premium), text(R.id.packagePartnersProgramInfo));
        assertEquals("$400", text(R.id.cost));
    }

    @Test
    public void wrongPasswordOrTooLittleMoneyBuysNothing() {
        open("boris", "boris2018");
        double before = Host.mainBalance();
        // A wrong password must show the invalid-data message and buy nothing.
        purchaseWith("wrong");
        Host.waitFor(() -> Host.texts(activity).contains(activity.getString(R.string.error_not_valid_data)));

        purchaseWith("boris2018");
        // With the right password the purchase fails on funds; the toast is the portal's "Not
        // enough money on the main account" message with an "Error : " prefix.
        Host.waitFor(() -> ("Error : Not enough money on the main account").equals(ShadowToast.getTextOfLatestToast()));
        // Neither attempt may change the balance, checked with the same 0.001 delta.
        assertEquals(before, Host.mainBalance(), 0.001);
    }
}
