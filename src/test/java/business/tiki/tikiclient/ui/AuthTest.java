package business.tiki.tikiclient.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import business.tiki.tikiclient.Host;
import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.repository.PreferencesHelper;
import business.tiki.tikiclient.core.repository.Repository;
import business.tiki.tikiclient.ui.auth.AuthActivity;
import business.tiki.tikiclient.ui.main.MainActivity;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    private AuthActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
        activity = Robolectric.setupActivity(AuthActivity.class);
        Host.waitFor(() -> activity.findViewById(R.id.btnLogin) != null);
    }

    private void login(String login, String password) {
        ((EditText) activity.findViewById(R.id.login)).setText(login);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
    }

    private void waitForMessage(int message) {
        Host.waitFor(() -> Host.texts(activity).contains(activity.getString(message)));
    }

    @Test
    public void loginKeepsMemberOpensMainAndSendsPushToken() {
        login("anna", "secret42");

        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("anna", Repository.getInstance().loadUser().realmGet$login());
        assertEquals(Long.valueOf(42), Repository.getInstance().loadUser().id);
        String pushToken = FirebaseInstanceId.getInstance().getToken();
        Host.waitFor(() -> pushToken.equals(Host.portal.pushAddress("anna")));
    }

    @Test
    public void wrongEmptyPasswordAndOfflineShowTheirMessages() {
        login("anna", "wrong");
        waitForMessage(R.string.error_not_valid_password);

        login("anna", "");
        waitForMessage(R.string.error_empty_password);

        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login("anna", "secret42");
        waitForMessage(R.string.error_network_problems);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(PreferencesHelper.getInstance().isRegisteredUser());
    }
}
