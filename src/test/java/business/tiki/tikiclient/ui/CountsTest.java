/*
 * Exercises the balances section of the main screen and its money-out flow, opened through
 * Host.openMain with a login and a menu id. Two members are used: one with two balances and card
 * payouts, and one whose payouts debit its main balance, which is compared through
 * Host.mainBalance before and after. A payout starts on the section's second tab, where a method,
 * an account and an amount are chosen. It then continues on a MoneyOutDialogActivity built from
 * the started intent, whose confirm button is answered through Host.answerProtection with a
 * password. Refused or failed payouts must leave the dialog open and the balance unchanged.
 */
package business.tiki.tikiclient.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import business.tiki.tikiclient.Host;
import business.tiki.tikiclient.R;
import business.tiki.tikiclient.rest.RetrofitHelper;
import business.tiki.tikiclient.ui.main.MainActivity;
import business.tiki.tikiclient.ui.main.accounts.AccountHistoryInfoActivity;
import business.tiki.tikiclient.ui.main.accounts.MoneyOutDialogActivity;


import java.lang.reflect.Field;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CountsTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    private void open(String login, String password) {
        activity = Host.openMain(login, password, MainActivity.MENU_MY_COUNTS);
        // The list is built after the fragment loads, so the test waits for its view before any
        // row is read.
        Host.waitFor(() -> activity.findViewById(R.id.balancesRecyclerView) != null);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Rows exist only after the adapter is filled and laid out, so each lookup waits for its
        // holder.
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void balancesWithoutPointsOpenTheirHistory() {
        open("anna", "secret42");
        RecyclerView balances = activity.findViewById(R.id.balancesRecyclerView);
        assertEquals(Arrays.asList("Main", "$1250.50", "History"), Host.texts(row(balances, 0).itemView));
        assertEquals(Arrays.asList("Broker", "$310.25", "History"), Host.texts(row(balances, 1).itemView));
        // The count pins the list to exactly these two rows.
        assertEquals(2, balances.getAdapter().getItemCount());

        Host.click(row(balances, 0).itemView);
        Intent history = shadowOf(activity).getNextStartedActivity();
        // The main row opens history for account type 3, the same id later passed to
        // getTransactionsHistoryInfo.
        assertEquals(3, history.getIntExtra("accountTypeId", 0));
        // Robolectric records started intents without launching them, so the history screen is
        // built here from the recorded intent.
        AccountHistoryInfoActivity screen = Robolectric.buildActivity(AccountHistoryInfoActivity.class, history).setup().get();
        RecyclerView items = screen.findViewById(R.id.historyItems);
        assertEquals(Arrays.asList("Partner bonus", "$50.00", "20.05.2018"), Host.texts(row(items, 0).itemView));
    }

    @Test
    public void refreshShowsAmountsChangedElsewhere() throws Exception {
        open("tiki", "root2018");
        RecyclerView balances = activity.findViewById(R.id.balancesRecyclerView);
        String before = Host.texts(row(balances, 0).itemView).get(1);
        // The purchase changes the balance on the portal, outside the screen, and code 0 is taken
        // as accepted. The new amount is read from the same balances call, so the refreshed row
        // can be compared against it.
        assertEquals(0, (int) RetrofitHelper.purchase(138, "root2018").toBlocking().first().body().code);
        String after = RetrofitHelper.getUserBalances().toBlocking().first().body().list.get(0).amount.format;
        assertNotEquals(before, after);

        SwipeRefreshLayout refresh = activity.findViewById(R.id.balancesRefreshLayout);
        // SwipeRefreshLayout offers no public way to fire its listener, so reflection reads the
        // private field. Setting refreshing to true first gives the wait below a state to watch
        // turn false.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        Host.waitFor(() -> !refresh.isRefreshing());
        assertEquals(Arrays.asList("Main", after, "History"), Host.texts(row(balances, 0).itemView));
    }

    /**
     * Method is a position in the spinner, which must hold three methods. Choosing one reloads the
     * accounts spinner, so the test waits for it to fill before clicking. The returned dialog is
     * built from the intent the main screen started.
     */
    private MoneyOutDialogActivity moneyOut(int method, String amount) {
        Host.click(activity.findViewById(R.id.tab2));
        Spinner methods = activity.findViewById(R.id.moneyOutMethodsSpinner);
        Host.waitFor(() -> methods.getAdapter() != null && methods.getAdapter().getCount() == 3);
        methods.setSelection(method);
        Host.waitFor(() -> ((Spinner) activity.findViewById(R.id.accountsSpinner)).getAdapter().getCount() > 0);
        ((EditText) activity.findViewById(R.id.outSumm)).setText(amount);
        Host.click(activity.findViewById(R.id.btnMoneyOut));
        Intent details = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(MoneyOutDialogActivity.class, details).setup().get();
    }

    private void confirm(MoneyOutDialogActivity screen, String password) {
        Host.click(screen.findViewById(R.id.btnConfirmMoneyOut));
        Host.answerProtection(password);
    }

    /**
     * Confirms; the screen says the data is invalid, stays open, and the balance stays as it was.
     */
    private void confirmIsRefused(MoneyOutDialogActivity screen, String password, double before) {
        confirm(screen, password);
        Host.waitFor(() -> Host.texts(screen).contains(screen.getString(R.string.error_not_valid_data)));
        assertFalse(screen.isFinishing());
        // Balances are doubles, so they are compared within 0.001.
        assertEquals(before, Host.mainBalance(), 0.001);
    }

    @Test
    public void moneyOutDebitsTheAccountAndTheHistoryListsIt() {
        open("tiki", "root2018");
        double before = Host.mainBalance();
        MoneyOutDialogActivity screen = moneyOut(1, "15");
        // Method 1 is an account payout: no card-type choice, an account-number hint, and the
        // chosen amount carried over.
        assertEquals(View.GONE, screen.findViewById(R.id.cardsType).getVisibility());
        assertEquals(screen.getString(R.string.hint_user_account), ((EditText) screen.findViewById(R.id.userAccount)).getHint().toString());
        assertEquals("15", ((TextView) screen.findViewById(R.id.outSumm)).getText().toString());
        ((EditText) screen.findViewById(R.id.userAccount)).setText("40817810000000000001");

        confirm(screen, "root2018");
        Host.waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.message_transfer_request_completed), ShadowToast.getTextOfLatestToast());
        // The balance drops by exactly the amount. The newest history entry, at index 0, names the
        // method used.
        assertEquals(before - 15, Host.mainBalance(), 0.001);
        assertEquals("Money out, Bank account",
                RetrofitHelper.getTransactionsHistoryInfo(3).toBlocking().first().body().list.get(0).note);
    }

    @Test
    public void cardMethodAskForCardAndWrongPasswordSendsNothing() {
        open("anna", "secret42");
        double before = Host.mainBalance();
        // Method 0 asks for a card: the card-type choice is shown and the field hints at a card
        // number.
        MoneyOutDialogActivity screen = moneyOut(0, "10");
        assertEquals(View.GONE, activity.findViewById(R.id.onlyVerifedUser).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardsType).getVisibility());
        assertEquals(screen.getString(R.string.hint_user_card_number), ((EditText) screen.findViewById(R.id.userAccount)).getHint().toString());

        confirmIsRefused(screen, "wrong", before);
    }

    @Test
    public void switchedMethodSendsItsOwnAccount() {
        open("anna", "secret42");
        Host.click(activity.findViewById(R.id.tab2));
        Spinner methods = activity.findViewById(R.id.moneyOutMethodsSpinner);
        Spinner accounts = activity.findViewById(R.id.accountsSpinner);
        // This member has two accounts under the first method and one under method 2. The intent
        // must carry the method and account of the new selection, not those first loaded.
        Host.waitFor(() -> methods.getAdapter() != null && accounts.getAdapter().getCount() == 2);
        methods.setSelection(2);
        Host.waitFor(() -> accounts.getAdapter().getCount() == 1);
        Host.click(activity.findViewById(R.id.btnMoneyOut));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(41, details.getIntExtra("method", 0));
        assertEquals(4, details.getIntExtra("account", 0));
    }

    @Test
    public void emptyAmountIsNotSentAfterTheProtection() {
        open("tiki", "root2018");
        double before = Host.mainBalance();
        // The protection is answered with the correct password, so the refusal must come from the
        // empty amount.
        confirmIsRefused(moneyOut(1, ""), "root2018", before);
    }

    @Test
    public void payoutWithoutAnAnswerSaysSo() {
        open("tiki", "root2018");
        MoneyOutDialogActivity screen = moneyOut(1, "15");
        // The subscriber's onError is called directly with a timeout, so no portal is needed. The
        // toast must be the network-response message.
        screen.getMoneyOutRequestSubscriber().onError(new SocketTimeoutException("timeout"));
        assertEquals(screen.getString(R.string.error_network_response), ShadowToast.getTextOfLatestToast());
    }
}
