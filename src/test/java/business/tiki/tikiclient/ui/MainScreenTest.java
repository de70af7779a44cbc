/*
 * Covers the main screen after a signed-in start: drawer navigation, the member summary and its
 * second tab, profile, help, and the return to login when the saved token is unknown. The
 * qualifier gives a tall screen, so the drawer's RecyclerView lays out every item as a child view;
 * tapDrawer needs this because it scans only existing children. setUp signs in and keeps the saved
 * token, which requests() uses to pick this test's calls out of everything the portal received.
 */
package business.tiki.tikiclient.ui;

import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.tiki.tikiclient.Host;
import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.repository.PreferencesHelper;
import business.tiki.tikiclient.core.repository.Repository;
import business.tiki.tikiclient.ui.auth.AuthActivity;
import business.tiki.tikiclient.ui.main.MainActivity;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class MainScreenTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private String token;

    @Before
    public void setUp() throws Exception {
        Host.start();
        Host.signIn("anna", "secret42");
        // Read after signIn, so it is the token the screen will send.
        token = PreferencesHelper.getInstance().loadToken();
    }

    /**
     * The screen goes, as the system ends it, so nothing it started runs on into the next test.
     */
    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String title() {
        return text(R.id.toolbarTitle);
    }

    /**
     * Taps the drawer's item with that name, as a member does.
     */
    private void tapDrawer(int name) {
        // No view id is used for the drawer, so it is found by type from the window's root.
        DrawerLayout drawer = find(activity.getWindow().getDecorView(), DrawerLayout.class);
        drawer.openDrawer(Gravity.START, false);
        Host.waitFor(() -> drawer.isDrawerVisible(Gravity.START));
        // The drawer panel is taken to be the layout's last child, and its item list is the first
        // RecyclerView inside it.
        RecyclerView items = find(drawer.getChildAt(drawer.getChildCount() - 1), RecyclerView.class);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (Host.texts(items.getChildAt(i)).contains(activity.getString(name))) {
                Host.click(items.getChildAt(i));
                Host.waitFor(() -> true);
                return;
            }
        }
        // Fails loudly when no laid-out item carries the name, instead of quietly skipping the
        // tap.
        throw new AssertionError("no drawer item " + activity.getString(name));
    }

    /**
     * Searches depth first in child order and returns the first view of the type, or null when
     * there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void drawerOpensEachSectionWebVersionAndLogout() {
        open();
        int[] items = {R.string.menu_my_profile, R.string.menu_my_packages, R.string.menu_my_counts,
                R.string.menu_perchases, R.string.menu_partners, R.string.menu_help, R.string.menu_main};
        int[] titles = {R.string.title_profile, R.string.title_packages, R.string.title_balance_accounts,
                R.string.title_purchases, R.string.title_partners, R.string.title_help, R.string.title_main};
        // items and titles are paired by index. Each tap must change the toolbar title, and the
        // last tap returns to the main section.
        for (int i = 0; i < items.length; i++) {
            tapDrawer(items[i]);
            assertEquals(activity.getString(titles[i]), title());
        }

        tapDrawer(R.string.menu_web_version);
        // The web version opens as an outside view intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        tapDrawer(R.string.menu_logout);
        // Logout must finish the screen, start the login screen and clear both the registration
        // flag and the stored member.
        assertTrue(activity.isFinishing());
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferencesHelper.getInstance().isRegisteredUser());
        assertNull(Repository.getInstance().loadUser());
    }

    @Test
    public void infoShowsMemberBalancesTotalAndAsksQuickMoney() {
        open();
        // The fields are filled from the portal's answer, so the test waits for the total before
        // reading any of them.
        Host.waitFor(() -> text(R.id.totalEarnedBalance).length() > 0);
        assertEquals(", Anna Petrova!", text(R.id.name));
        assertEquals("42", text(R.id.userId));
        assertEquals("anna", text(R.id.userLogin));
        assertEquals("Partner", text(R.id.userStatus));
        assertEquals("$1250.50", text(R.id.mainBalance));
        assertEquals("$310.25", text(R.id.brokerBalance));
        assertEquals("$1635.75", text(R.id.totalEarnedBalance));

        // Exactly three quick-money requests must be sent, with types 5, 7 and 8 in that order.
        Host.waitFor(() -> requests("money/transaction/quick").size() == 3);
        List<Integer> types = new ArrayList<>();
        for (JsonObject request : requests("money/transaction/quick")) types.add(request.get("type").getAsInt());
        assertEquals(Arrays.asList(5, 7, 8), types);
    }

    /**
     * The requests of this method that the portal received with this test's token.
     */
    private List<JsonObject> requests(String method) {
        List<JsonObject> requests = new ArrayList<>();
        for (JsonObject request : Host.portal.received()) {
            // Requests without a token are skipped before the comparison, so get never returns
            // null here.
            if (method.equals(request.get("method").getAsString()) && request.has("token")
                    && token.equals(request.get("token").getAsString())) requests.add(request);
        }
        return requests;
    }

    @Test
    public void unknownTokenReturnsToLogin() {
        // Replaces the saved token with one the portal does not know, before the screen is built.
        PreferencesHelper.getInstance().saveToken("no-longer-known");
        open();
        Host.waitFor(() -> activity.isFinishing());
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreInfoShowsCareerChildrenPackageAndSponsorAndCopiesLink() {
        open();
        Host.click(activity.findViewById(R.id.tab2));
        assertEquals("Partner", text(R.id.registrationStatus));
        // The status shows at once, but the sponsor comes from a later answer, so the test waits
        // for it before checking the rest.
        Host.waitFor(() -> activity.findViewById(R.id.userSponsor) != null && text(R.id.userSponsor).length() > 0);
        // The link is the referral prefix resource followed by the member id.
        String link = activity.getString(R.string.label_your_referal_pref) + "42";
        assertEquals(link, text(R.id.referralLink));
        assertEquals("Partner", text(R.id.registrationStatus));
        assertEquals("Manager", text(R.id.rang));
        assertEquals("Senior manager", text(R.id.nextRang));
        assertEquals("300", text(R.id.nextRangCounts));
        assertEquals("2", text(R.id.allChildren));
        assertEquals("1", text(R.id.paymentChildren));
        assertEquals("1", text(R.id.noPaymentChildren));
        assertEquals("05.03.2019", text(R.id.packageTimeout));
        assertEquals("tiki", text(R.id.userSponsor));

        // Tapping the referral area copies the same link to the clipboard and confirms it with a
        // toast.
        Host.click(activity.findViewById(R.id.refArea));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.message_ref_url_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreInfoLeftBeforeItsAnswerAsksNothingMore() {
        open();
        // The tab is pressed, and its child transaction is run so the tab's fragment is attached.
        // The test then switches to help before any answer can arrive. After settling, the portal
        // must hold no visitor-info request with this token.
        activity.findViewById(R.id.tab2).performClick();
        Fragment main = activity.getFragmentManager().findFragmentByTag(String.valueOf(MainActivity.MENU_MAIN));
        main.getChildFragmentManager().executePendingTransactions();
        activity.showFragment(MainActivity.MENU_HELP);
        activity.getFragmentManager().executePendingTransactions();
        Host.settle();
        assertEquals(0, requests("client/visitor/info").size());
    }

    @Test
    public void profileShowsTheMember() {
        open();
        activity.showFragment(MainActivity.MENU_MY_PROFILE);
        Host.waitFor(() -> activity.findViewById(R.id.profileName) != null);
        List<String> texts = Host.texts(activity);
        assertTrue(texts.containsAll(Arrays.asList("Anna Petrova", "42", "anna", "anna@client-portal.example",
                "79001234567", "Partner", "Manager")));
    }

    @Test
    public void helpAnswersExpandAndCollapse() {
        open();
        activity.showFragment(MainActivity.MENU_HELP);
        Host.waitFor(() -> activity.findViewById(R.id.btnQ1) != null);
        int[] questions = {R.id.btnQ1, R.id.btnQ2, R.id.btnQ3, R.id.btnQ4, R.id.btnQ5};
        int[] answers = {R.id.a1Expandable, R.id.a1Expandable2, R.id.a1Expandable3, R.id.a1Expandable4, R.id.a1Expandable5};
        // Each answer starts hidden, opens on the first tap of its question and closes on the
        // second.
        for (int i = 0; i < questions.length; i++) {
            assertEquals(View.GONE, activity.findViewById(answers[i]).getVisibility());
            Host.click(activity.findViewById(questions[i]));
            assertEquals(View.VISIBLE, activity.findViewById(answers[i]).getVisibility());
            Host.click(activity.findViewById(questions[i]));
            assertEquals(View.GONE, activity.findViewById(answers[i]).getVisibility());
        }
    }
}
