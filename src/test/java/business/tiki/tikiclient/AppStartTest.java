package business.tiki.tikiclient;

import android.content.Intent;

import business.tiki.tikiclient.ui.SplashScreenActivity;
import business.tiki.tikiclient.ui.auth.AuthActivity;
import business.tiki.tikiclient.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        // The portal is built only when none is running, so every test can call this.
        Host.start();
    }

    private Intent afterSplash() {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // Nothing is started when the splash is created; the routing happens later, while the main
        // looper runs.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Host.waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensLoginWithoutTokenAndMainWithOne() {
        assertEquals(AuthActivity.class.getName(), afterSplash().getComponent().getClassName());

        // signIn keeps the token in preferences, which is what changes the second splash's
        // destination, so it must come between the two checks.
        Host.signIn("anna", "secret42");
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }
}
