/*
 * Robolectric tests of the partners screen. They cover adding a partner through the form, an
 * answer that arrives after the form is gone, field checks and a refused e-mail, and the partner
 * list with its totals and its call and mail actions. open waits for a loaded form before fill and
 * the button clicks act on it. partners() reads the member's partner list directly through
 * RetrofitHelper, which lets a test check what the portal kept instead of what the screen shows.
 */
package business.tiki.tikiclient.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import business.tiki.tikiclient.Host;
import business.tiki.tikiclient.R;
import business.tiki.tikiclient.rest.RetrofitHelper;
import business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList.PartnerListItem;
import business.tiki.tikiclient.ui.main.MainActivity;
import business.tiki.tikiclient.ui.main.partners.AddPartnerFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PartnersTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    private void open(String login, String password) {
        activity = Host.openMain(login, password, MainActivity.MENU_PARTNERS);
        // The form counts as ready only once the countries spinner holds exactly 2 entries; with
        // any other count from the portal this condition never becomes true.
        Host.waitFor(() -> activity.findViewById(R.id.countries) != null
                && ((Spinner) activity.findViewById(R.id.countries)).getAdapter().getCount() == 2);
    }

    private void fill(String name, String lastname, String email, String phone) {
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        ((EditText) activity.findViewById(R.id.lastname)).setText(lastname);
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);
    }

    private List<PartnerListItem> partners() {
        // toBlocking().first() blocks the test thread until the RxJava observable emits its first
        // response, then takes that body's list.
        return RetrofitHelper.getOwnPartners().toBlocking().first().body().list;
    }

    @Test
    public void addedPartnerIsKeptUnderTheMember() {
        open("boris", "boris2018");
        // The cities and regions spinners are expected to be filled as well, each with 2 entries,
        // before the form is sent.
        assertEquals(2, ((Spinner) activity.findViewById(R.id.cities)).getAdapter().getCount());
        assertEquals(2, ((Spinner) activity.findViewById(R.id.regions)).getAdapter().getCount());
        fill("Gleb", "Sokolov", "gleb@client-portal.example", "79001112233");
        Host.click(activity.findViewById(R.id.btnRegistration));

        Host.waitFor(() -> activity.getString(R.string.message_partner_added).equals(ShadowToast.getTextOfLatestToast()));
        Host.waitFor(() -> activity.findViewById(R.id.totalEarnedBalance) != null);
        // get(0) must be the partner just added, so this also relies on the list putting the
        // newest partner first.
        assertEquals("gleb@client-portal.example", partners().get(0).email);
    }

    @Test
    public void partnerAnsweredAfterTheFormIsGoneTouchesNothing() {
        open("tiki", "root2018");
        fill("Ilya", "Zorin", "ilya@client-portal.example", "79001112244");
        // The request is started, and the help fragment then replaces the form without waiting for
        // the answer.
        activity.findViewById(R.id.btnRegistration).performClick();
        activity.showFragment(MainActivity.MENU_HELP);
        // Runs the fragment replacement now rather than on a later looper pass, so the form is
        // surely gone before the answer is processed.
        activity.getFragmentManager().executePendingTransactions();
        Host.settle();
        // After Host.settle lets the pending answer come in, the list that Host.errors gives for
        // AddPartnerFragment must be empty.
        assertEquals(Collections.emptyList(), Host.errors(AddPartnerFragment.class));
    }

    @Test
    public void invalidFieldsSendNothingAndTakenEmailIsRefused() {
        open("boris", "boris2018");
        // Each row is name, last name, e-mail, phone and the name of the string resource whose
        // message must appear. Each row breaks one rule, for example a one-letter name or last
        // name gives error_nameMinSymb and a two-digit phone gives error_phone.
        String[][] forms = {
                {"G", "Sokolov", "g@client-portal.example", "79001112233", "error_nameMinSymb"},
                {"Gleb", "S", "g@client-portal.example", "79001112233", "error_nameMinSymb"},
                {"Gleb", "Sokolov", "g@", "79001112233", "error_emailNotValid"},
                {"Gleb", "Sokolov", "g@client-portal.example", "12", "error_phone"}};
        // Counts the requests already recorded so the loop can be shown to send none.
        int sent = Host.portal.received().size();
        for (String[] form : forms) {
            fill(form[0], form[1], form[2], form[3]);
            Host.click(activity.findViewById(R.id.btnRegistration));
            // Resolves the resource name in the row to its id at runtime, because the table holds
            // names rather than R.string constants.
            String message = activity.getString(activity.getResources().getIdentifier(form[4], "string", activity.getPackageName()));
            Host.waitFor(() -> Host.texts(activity).contains(message));
        }
        // An equal count means that no invalid form reached the portal.
        assertEquals(sent, Host.portal.received().size());

        // A valid form whose e-mail already belongs to an existing member; the portal refuses it
        // and the app shows error_user_exist.
        fill("Anna", "Petrova", "anna@client-portal.example", "79001112233");
        Host.click(activity.findViewById(R.id.btnRegistration));
        Host.waitFor(() -> activity.getString(R.string.error_user_exist).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listShowsNewestFirstWithTotalsAndCallsOrMails() {
        open("anna", "secret42");
        // The second tab holds the partner list, which the wait below expects to contain exactly 2
        // rows.
        Host.click(activity.findViewById(R.id.tab2));
        Host.waitFor(() -> activity.findViewById(R.id.partners) != null
                && ((RecyclerView) activity.findViewById(R.id.partners)).getChildCount() == 2);
        RecyclerView list = activity.findViewById(R.id.partners);
        // The totals view joins two counts with " / ", here 2 and 1.
        assertEquals("2 / 1", ((TextView) activity.findViewById(R.id.totalPartners)).getText().toString());
        // Row 0 is the newer partner: login, first name, last name, e-mail and the registration
        // date in day.month.year form.
        assertEquals(Arrays.asList("vera", "Vera", "Smirnova", "vera@client-portal.example", "17.05.2018"),
                Host.texts(list.getChildAt(0)));
        // Row 1's first text joins the login and the status title with " / ".
        assertEquals("boris / Partner", Host.texts(list.getChildAt(1)).get(0));

        Host.click(list.getChildAt(1).findViewById(R.id.phone));
        // Tapping the phone asks for CALL_PHONE at runtime; the request code is read back so the
        // result can be handed to the activity directly in the next step.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(code, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.message_denided_call), ShadowToast.getTextOfLatestToast());
        // The next started activity is the permission request intent that requestPermissions
        // started; the denial leads only to the toast, and no call intent comes before the request
        // intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        // The permission is granted on the shadow as well as in the result array, so any
        // checkSelfPermission made while handling the result also sees it granted.
        shadowOf(activity).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(code, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number is the partner's phone with a leading +.
        assertEquals("tel:+79007654321", call.getDataString());

        Host.click(list.getChildAt(1).findViewById(R.id.email));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // endsWith allows for the mailto: scheme in front of the address.
        assertTrue(mail.getDataString().endsWith("boris@client-portal.example"));
    }
}
