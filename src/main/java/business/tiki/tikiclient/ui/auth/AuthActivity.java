/*
 * Shows the auth screen: inflates activity_auth, puts a new AuthFragment into authContainer and
 * passes the rootView to setRootView from BaseActivity.
 */
package business.tiki.tikiclient.ui.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.ui.BaseActivity;

public class AuthActivity extends BaseActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_auth);
    // Both fragments switch between login and registration by replacing the fragment in this same
    // container.
    getFragmentManager().beginTransaction()
        .replace(R.id.authContainer, new AuthFragment())
        .commit();

    setRootView(findViewById(R.id.rootView));
  }
}
