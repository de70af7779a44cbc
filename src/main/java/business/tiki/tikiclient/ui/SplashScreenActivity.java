/*
 * Shows the splash layout for three seconds and then closes itself. It opens the sign-up flow or
 * the main screen, depending on whether the stored preferences mark the user as registered.
 */
package business.tiki.tikiclient.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.repository.PreferencesHelper;
import business.tiki.tikiclient.ui.auth.AuthActivity;
import business.tiki.tikiclient.ui.main.MainActivity;

public class SplashScreenActivity extends Activity {

    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // Bound to the main looper so the delayed task runs on the UI thread. Kept in a field so
        // onDestroy can cancel it.
        handler = new Handler(getMainLooper());
        handler.postDelayed(() -> {
            Intent intent;
            if (!PreferencesHelper.getInstance().isRegisteredUser()) {
                intent = new Intent(getApplicationContext(), AuthActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            // Finishing takes the splash out of the back stack, so Back from the next screen does
            // not return here.
            finish();
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the 3000 ms opens nothing.
        handler.removeCallbacksAndMessages(null);
    }
}
