/*
 * Hosts a RegistrationFragment on its own in the test layout's container, using the platform
 * fragment manager. replace swaps out anything already in that container, including a fragment the
 * system restored after recreation.
 */
package business.tiki.tikiclient.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.ui.auth.RegistrationFragment;

public class TestUIActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test);

        getFragmentManager().beginTransaction()
                .replace(R.id.testContainer, new RegistrationFragment())
                .commit();
    }
}
