/*
 * Robolectric tests of the registration form, which is reached from the login screen. setUp opens
 * the login activity through its controller, taps registration and waits for the register button.
 * The tests fill the fields, set the agreement box and submit. They then check the started main
 * activity, the stored user and preferences, the requests recorded by Host.portal, the field
 * errors and the messages shown. One test destroys the activity while a request is out and checks
 * that nothing was logged for RegistrationFragment.
 */
package business.tiki.tikiclient.ui;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import business.tiki.tikiclient.Host;
import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.repository.PreferencesHelper;
import business.tiki.tikiclient.core.repository.Repository;
import business.tiki.tikiclient.ui.auth.AuthActivity;
import business.tiki.tikiclient.ui.auth.RegistrationFragment;
import business.tiki.tikiclient.ui.main.MainActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Kept so a test can drive the login activity through pause, stop and destroy.
     */
    private ActivityController<AuthActivity> controller;
    private AuthActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
        controller = Host.openLogin();
        activity = controller.get();
        activity.findViewById(R.id.btnRegistration).performClick();
        // The register button being found marks the registration form as shown in place of the
        // login form.
        Host.waitFor(() -> activity.findViewById(R.id.buttonRegister) != null);
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private void fill(String name, String email, String phone, String password) {
        field(R.id.editTextName).setText(name);
        // The last name always gets the same valid value; the validation test relies on it being
        // the only field left without an error.
        field(R.id.editTextLastName).setText("Orlova");
        field(R.id.editTextEmail).setText(email);
        field(R.id.editTextPhone).setText(phone);
        field(R.id.editTextPassword).setText(password);
    }

    @Test
    public void validFormCreatesKeepsMemberAndOpensMain() {
        fill("Olga", "olga@client-portal.example", "79005550011", "olga2018");
        // The women's radio button; the create request checked at the end must then carry gender
        // 2.
        Host.click(activity.findViewById(R.id.radioButtonSexW));
        ((CheckBox) activity.findViewById(R.id.checkAgreement)).setChecked(true);
        activity.findViewById(R.id.buttonRegister).performClick();

        // peekNextStartedActivity waits without taking the intent off the queue;
        // getNextStartedActivity then removes it.
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Olga", Repository.getInstance().loadUser().firstname);
        // Builds the main activity from the very intent the app started, to check that a new
        // member's status shows as Client.
        MainActivity mainScreen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals("Client", ((TextView) mainScreen.findViewById(R.id.userStatus)).getText().toString());
        assertTrue(PreferencesHelper.getInstance().isRegisteredUser());
        // Picks the last client/visitor/create body by reducing to the final element and reads its
        // gender; get() throws if no create request was recorded.
        assertEquals(2, Host.portal.received().stream()
                .filter(request -> "client/visitor/create".equals(request.get("method").getAsString()))
                .reduce((first, last) -> last).get().get("gender").getAsInt());
    }

    @Test
    public void fieldChecksAgreementAndCloseKeepTheFormFromSending() {
        // Each field breaks a rule: a one-letter name, an e-mail without a domain, a two-digit
        // phone and a password the app rejects for length; the invited-by value mixes a digit and
        // a letter.
        fill("O", "olga@", "12", "short");
        field(R.id.editTextInvitedBy).setText("4a");
        for (int id : new int[]{R.id.editTextName, R.id.editTextEmail, R.id.editTextPhone, R.id.editTextPassword, R.id.editTextInvitedBy}) {
            // Calls each field's focus listener with hasFocus false, as happens when the user
            // leaves the field; the errors asserted below are set by these calls.
            field(id).getOnFocusChangeListener().onFocusChange(field(id), false);
        }
        assertEquals(activity.getString(R.string.error_nameMinSymb), field(R.id.editTextName).getError().toString());
        assertEquals(activity.getString(R.string.error_emailNotValid), field(R.id.editTextEmail).getError().toString());
        assertEquals(activity.getString(R.string.error_phone), field(R.id.editTextPhone).getError().toString());
        assertEquals(activity.getString(R.string.error_passwLenht), field(R.id.editTextPassword).getError().toString());
        assertEquals(activity.getString(R.string.error_sponsorID), field(R.id.editTextInvitedBy).getError().toString());
        assertNull(field(R.id.editTextLastName).getError());

        // The first submit, without the agreement box checked, must only show the license message.
        activity.findViewById(R.id.buttonRegister).performClick();
        Host.waitFor(() -> Host.texts(activity).contains(activity.getString(R.string.message_license)));
        ((CheckBox) activity.findViewById(R.id.checkAgreement)).setChecked(true);
        // With the agreement checked but the fields still invalid, the form shows
        // registration_error and the user stays unregistered.
        activity.findViewById(R.id.buttonRegister).performClick();
        Host.waitFor(() -> Host.texts(activity).contains(activity.getString(R.string.registration_error)));
        assertFalse(PreferencesHelper.getInstance().isRegisteredUser());

        // Back returns to the login form, and the register button is then no longer in the view
        // tree.
        activity.findViewById(R.id.btnBack).performClick();
        Host.waitFor(() -> activity.findViewById(R.id.btnLogin) != null);
        assertNull(activity.findViewById(R.id.buttonRegister));
    }

    @Test
    public void registrationAnsweredAfterTheFormIsGoneTouchesNothing() {
        fill("Lida", "lida@client-portal.example", "79005550012", "lida2018");
        ((CheckBox) activity.findViewById(R.id.checkAgreement)).setChecked(true);
        activity.findViewById(R.id.buttonRegister).performClick();
        // Takes the activity through pause, stop and destroy while the create request is still
        // out, so its answer arrives after the form is gone.
        controller.pause().stop().destroy();
        Host.settle();
        // After Host.settle, the list that Host.errors gives for RegistrationFragment must be
        // empty.
        assertEquals(Collections.emptyList(), Host.errors(RegistrationFragment.class));
    }

    @Test
    public void testScreenShowsTheRegistrationFormAlone() {
        // TestUIActivity must show the registration form alone, with no login button.
        TestUIActivity test = Robolectric.setupActivity(TestUIActivity.class);
        Host.waitFor(() -> test.findViewById(R.id.buttonRegister) != null);
        assertNotNull(test.findViewById(R.id.editTextName));
        assertNull(test.findViewById(R.id.btnLogin));
    }
}
