/*
 * Tests fingerprint login on the sign-in screen through Robolectric's fingerprint, package manager
 * and keyguard shadows. A password login with the fingerprint box ticked keeps the password under
 * the "pass" preference, in a form other than its plain text. A later screen then fills in the
 * login. A successful scan puts the decrypted password into its field and signs in, while a failed
 * scan shows a retry message. Without a ready sensor the box is hidden and nothing is kept. If the
 * key store entry is lost, the next screen drops the kept password and shows a toast.
 */
package business.tiki.tikiclient.ui;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import business.tiki.tikiclient.Host;
import business.tiki.tikiclient.R;
import business.tiki.tikiclient.ui.auth.AuthActivity;
import business.tiki.tikiclient.ui.main.MainActivity;

import java.security.KeyStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginTest {

    private Context context;
    private ShadowFingerprintManager sensor;

    @Before
    public void setUp() throws Exception {
        Host.start();
        context = RuntimeEnvironment.getApplication();
        sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
    }

    private void readySensor() {
        // Sets every condition a fingerprint login can depend on: the system feature, the
        // hardware, one enrolled fingerprint and a secure lock screen.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    private AuthActivity open() {
        AuthActivity activity = Robolectric.setupActivity(AuthActivity.class);
        Host.waitFor(() -> activity.findViewById(R.id.btnLogin) != null);
        return activity;
    }

    private void passwordLogin(AuthActivity activity, boolean fingerprint) {
        ((CheckBox) activity.findViewById(R.id.cbFingerprint)).setChecked(fingerprint);
        ((EditText) activity.findViewById(R.id.login)).setText("anna");
        ((EditText) activity.findViewById(R.id.password)).setText("secret42");
        activity.findViewById(R.id.btnLogin).performClick();
        // Waits until the main screen is started, so the login and any storing of the password are
        // finished before preferences are read.
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    @Test
    public void scanDecryptsKeptPasswordAndSignsIn() {
        readySensor();
        AuthActivity first = open();
        assertEquals(View.VISIBLE, first.findViewById(R.id.fingerprintArea).getVisibility());
        passwordLogin(first, true);
        String kept = PreferenceManager.getDefaultSharedPreferences(context).getString("pass", null);
        assertNotEquals("secret42", kept);

        AuthActivity second = open();
        assertEquals("anna", ((EditText) second.findViewById(R.id.login)).getText().toString());
        // The same screen sees a failure and then a success, so a failed scan must leave it
        // waiting for another finger.
        sensor.authenticationFails();
        Host.waitFor(() -> Host.texts(second).contains(context.getString(R.string.message_try_again)));

        sensor.authenticationSucceeds();
        Host.waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals("secret42", ((EditText) second.findViewById(R.id.password)).getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutSensorNothingIsKeptAndALostKeyDropsThePassword() throws Exception {
        // Opened before readySensor, so the box is hidden. Ticking it anyway must still keep
        // nothing.
        AuthActivity plain = open();
        assertEquals(View.GONE, plain.findViewById(R.id.cbFingerprint).getVisibility());
        passwordLogin(plain, true);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("pass"));

        readySensor();
        passwordLogin(open(), true);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).contains("pass"));
        // The Android key store is loaded with no parameters, and its first alias is deleted. This
        // assumes the app's key is the only entry.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        keyStore.deleteEntry(keyStore.aliases().nextElement());

        // Opening the screen is enough to find the key gone, remove the kept password and show the
        // toast.
        open();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("pass"));
        assertEquals(context.getString(R.string.message_added_fingerprint), ShadowToast.getTextOfLatestToast());
    }
}
