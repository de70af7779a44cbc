/*
 * Drives the login screen as a member would, typing into the login and password fields and
 * clicking the button, against the portal that Host sets up. The answer arrives after the click
 * returns, so every outcome is polled with Host.waitFor. The tests check four things: a good login
 * stores the member, opens the main screen and registers the push token; each failure shows its
 * own message; OkHttp logging never contains the password; and an answer arriving after the screen
 * is destroyed raises nothing in the login fragment.
 */
package business.tiki.tikiclient.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import business.tiki.tikiclient.Host;
import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.repository.PreferencesHelper;
import business.tiki.tikiclient.core.repository.Repository;
import business.tiki.tikiclient.ui.auth.AuthActivity;
import business.tiki.tikiclient.ui.auth.AuthFragment;
import business.tiki.tikiclient.ui.main.MainActivity;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    private ActivityController<AuthActivity> controller;
    private AuthActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
        controller = Host.openLogin();
        activity = controller.get();
    }

    private void login(String login, String password) {
        ((EditText) activity.findViewById(R.id.login)).setText(login);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
    }

    private void waitForMessage(int message) {
        // Passes once the resource text appears anywhere in the screen's visible texts.
        Host.waitFor(() -> Host.texts(activity).contains(activity.getString(message)));
    }

    @Test
    public void loginKeepsMemberOpensMainAndSendsPushToken() {
        login("anna", "secret42");

        // peek leaves the started intent in place, so the next line can still take it with
        // getNextStartedActivity.
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("anna", Repository.getInstance().loadUser().login);
        assertEquals(Long.valueOf(42), Repository.getInstance().loadUser().id);
        String pushToken = FirebaseInstanceId.getInstance().getToken();
        // The token may reach the portal after the main screen has started, so it is polled rather
        // than asserted once.
        Host.waitFor(() -> pushToken.equals(Host.portal.pushAddress("anna")));
    }

    @Test
    public void wrongEmptyPasswordAndOfflineShowTheirMessages() {
        login("anna", "wrong");
        waitForMessage(R.string.error_not_valid_password);

        login("anna", "");
        waitForMessage(R.string.error_empty_password);

        // With no active network the app sees itself offline. Even the correct password must then
        // stop with the network message.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login("anna", "secret42");
        waitForMessage(R.string.error_network_problems);

        // None of the three attempts started a screen or marked the member as registered.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(PreferencesHelper.getInstance().isRegisteredUser());
    }

    @Test
    public void loginLeavesNoPasswordInTheLog() {
        Logger okhttp = Logger.getLogger(OkHttpClient.class.getName());
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        // OkHttp logs through java.util.logging under its client's class name. Level ALL lets
        // every record reach the handler. The finally block removes the handler and lowers the
        // level again, so later tests are not affected even if the login fails.
        okhttp.setLevel(Level.ALL);
        okhttp.addHandler(handler);
        try {
            login("anna", "secret42");
            Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        } finally {
            handler.flush();
            okhttp.removeHandler(handler);
            okhttp.setLevel(Level.WARNING);
        }
        // The log must not be empty, so the check for the password cannot pass just because
        // nothing was logged.
        assertFalse(log.toString().isEmpty());
        assertFalse(log.toString(), log.toString().contains("secret42"));
    }

    @Test
    public void loginAnsweredAfterTheScreenIsGoneTouchesNothing() {
        login("anna", "secret42");
        // The screen is destroyed right after the click, while the request is still out.
        // Host.settle lets it finish, and Host.errors then gathers anything the fragment raised.
        controller.pause().stop().destroy();
        Host.settle();
        assertEquals(Collections.emptyList(), Host.errors(AuthFragment.class));
    }
}
