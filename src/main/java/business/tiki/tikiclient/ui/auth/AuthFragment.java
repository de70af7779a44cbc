/*
 * Runs the login screen, where a typed login and password go to RetrofitHelper.login, or a stored
 * encoded password is unlocked by a fingerprint scan and sent the same way. initUI restores the
 * fingerprint checkbox from preferences. onResume uses that checkbox to refill the login field and
 * to start a scan when a password is stored, and onPause cancels the scan. Both login paths end in
 * getAuthSubscriber, which saves the user and token and opens MainActivity on an accepted reply.
 * The preference keys below are shared by the typing path, the scan path and later launches.
 */
package business.tiki.tikiclient.ui.auth;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.repository.PreferencesHelper;
import business.tiki.tikiclient.core.repository.Repository;
import business.tiki.tikiclient.core.tools.CryptoUtils;
import business.tiki.tikiclient.core.tools.FingerprintUtils;
import business.tiki.tikiclient.core.tools.HardwareUtils;
import business.tiki.tikiclient.core.tools.NetworkUtil;
import business.tiki.tikiclient.rest.RetrofitHelper;
import business.tiki.tikiclient.rest.response.auth.LoginResponse;
import business.tiki.tikiclient.rest.response.sendToken.SendFirebaseTokenResponse;
import business.tiki.tikiclient.ui.main.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;

import javax.crypto.Cipher;

import retrofit2.Response;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AuthFragment extends Fragment {

  private static final String TAG = AuthFragment.class.getSimpleName();

  /**
   * Keys into the default shared preferences; they outlive this fragment, so a later launch reads
   * what an earlier login wrote.
   */
  private static final String LOGIN = "login";
  private static final String PASSWORD = "pass";
  private static final String FINGERPRINT = "fingerprint";

  private SharedPreferences mPreferences;

  @BindView(R.id.cbFingerprint) CheckBox cbFingerprint;
  @BindView(R.id.fingerprintArea) View fingerprintArea;
  @BindView(R.id.login) EditText login;
  @BindView(R.id.password) EditText password;
  /**
   * Replaced by each prepareSensor call, so onPause cancels only the latest scan.
   */
  private FingerprintHelper mFingerprintHelper;
  /**
   * The login requests in flight; released in onDestroy, so no reply reaches a screen that is gone.
   */
  private final CompositeSubscription mSubscriptions = new CompositeSubscription();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_auth, container, false);
    ButterKnife.bind(this, view);
    // Must be set before initUI, which reads the saved fingerprint flag.
    mPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
    initUI();
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // initUI, run from onCreateView before this, set the checkbox from the saved flag, so both the
    // scan and the login prefill need fingerprint login enabled on an earlier press.
    if (cbFingerprint.isChecked()) {
      // With no stored password there is nothing for a scan to decrypt, so no scan is started.
      if (mPreferences.contains(PASSWORD)) {
        prepareSensor();
      }

      if (mPreferences.contains(LOGIN)) {
        login.setText(mPreferences.getString(LOGIN, ""));
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops the running scan while the screen is paused; onResume starts a new one. The helper
    // stays null until prepareSensor has started one.
    if (mFingerprintHelper != null) {
      mFingerprintHelper.cancel();
    }
  }

  @Override
  public void onDestroy() {
    mSubscriptions.clear();
    super.onDestroy();
  }

  @OnClick(R.id.btnRegistration) void pressRegistration() {
    getActivity().getFragmentManager().beginTransaction()
        .replace(R.id.authContainer, new RegistrationFragment())
        .commit();
  }

  @OnClick(R.id.btnLogin) void pressLogin() {
    // Checked before anything is saved, so with no network neither the fingerprint flag nor the
    // password changes.
    if (NetworkUtil.isNetworkAvailable()) {
      prepareLogin();
    } else {
      ((AuthActivity) getActivity()).showSnackBar(getString(R.string.error_network_problems));
    }
  }

  /**
   * A body code of 0 means the login was accepted. The user and token are saved before this
   * activity is replaced by MainActivity. Any other code shows the invalid-password message; an
   * HTTP failure or a stream error (no answer, timeout) shows the network message.
   */
  public Observer<Response<LoginResponse>> getAuthSubscriber() {

    return new Subscriber<Response<LoginResponse>>() {
      @Override
      public void onCompleted() {
        Log.d(TAG, "onCompleted");
      }

      @Override
      public void onError(Throwable e) {
        Log.e(TAG, "onError", e);
        ((AuthActivity) getActivity()).showSnackBar(getString(R.string.error_network_response));
      }

      @Override
      public void onNext(Response<LoginResponse> response) {
        Log.d(TAG, "onNext: " + response.message());
        // isSuccessful covers the HTTP status; the body code then separates accepted (0) from
        // rejected credentials.
        if (response.isSuccessful()) {
          if (response.body().code == 0) {
            Repository.getInstance().saveUser(response);
            PreferencesHelper.getInstance().saveToken(response.body().token);

            Log.d(TAG, "firebase token :: " + FirebaseInstanceId.getInstance().getToken());

            //Intent start
            getActivity().finish();
            // finish only schedules the close, so getActivity still returns the activity here and
            // MainActivity is started from it.
            getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
          } else {
            ((AuthActivity) getActivity()).showSnackBar(
                getString(R.string.error_not_valid_password));
          }
        } else {
          ((AuthActivity) getActivity()).showSnackBar(getString(R.string.error_network_response));
        }
      }
    };
  }

  private void sendRegistrationToServer() {
    // Sends the current Firebase instance token. It runs from doOnCompleted after
    // getAuthSubscriber has seen the reply, whatever the body code was, and a stream that ends in
    // onError skips it.
    RetrofitHelper.sendFirebaseToken(FirebaseInstanceId.getInstance().getToken())
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(getFirebaseTokenSubscriber());
  }

  public Observer<Response<SendFirebaseTokenResponse>> getFirebaseTokenSubscriber() {
    return new Subscriber<Response<SendFirebaseTokenResponse>>() {
      @Override
      public void onCompleted() {
        Log.d(TAG, "onCompleted");
      }


      @Override
      public void onError(Throwable e) {
        Log.e(TAG, "onError", e);
      }

      @Override
      public void onNext(Response<SendFirebaseTokenResponse> response) {
        Log.d(TAG, "onNext: " + response.message());
        // Only logs; a failed or rejected send changes nothing on screen.
        if (response.isSuccessful() && response.body().code == 0) {
          Log.i(TAG, "firebase token from system server :: " + response.body().address);
        }
      }
    };
  }

  private void initUI() {
    // Without compatible hardware both fingerprint views are hidden and the checkbox keeps its
    // layout state, which onResume still reads.
    if (HardwareUtils.checkFingerprintCompatibility(getActivity())) {
      cbFingerprint.setVisibility(View.VISIBLE);
      fingerprintArea.setVisibility(View.VISIBLE);

      // contains guards the first launch, when nothing is saved yet and the layout's own checked
      // state is kept.
      if (mPreferences.contains(FINGERPRINT)) {
        cbFingerprint.setChecked(mPreferences.getBoolean(FINGERPRINT, false));
      }
    } else {
      cbFingerprint.setVisibility(View.GONE);
      fingerprintArea.setVisibility(View.GONE);
    }
  }

  private void prepareLogin() {
    // The flag is written on every press, checked or not, so unchecking turns fingerprint login
    // off from the next onResume on.
    if (cbFingerprint.isChecked()) {
      mPreferences.edit().putBoolean(FINGERPRINT, true).apply();
    } else {
      mPreferences.edit().putBoolean(FINGERPRINT, false).apply();
    }

    String typedPassword = password.getText().toString();
    if (typedPassword.length() > 0) {
      // Stored before the request is sent; savePassword decides for itself whether the sensor
      // allows it.
      savePassword(typedPassword);
      // The final observeOn moves the subscriber and doOnCompleted to the main thread, where they
      // touch views and start activities.
      mSubscriptions.add(RetrofitHelper.login(login.getText().toString().trim(),
          password.getText().toString().trim())
          .subscribeOn(Schedulers.io())
          .observeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnCompleted(this::sendRegistrationToServer)
          .subscribe(getAuthSubscriber()));
    } else {
      ((AuthActivity) getActivity()).showSnackBar(getString(R.string.error_empty_password));
    }
  }

  private void savePassword(String password) {
    // The encoded password and trimmed login are kept only with the sensor READY. The checkbox is
    // not consulted here, because onResume checks it before using them.
    if (FingerprintUtils.isSensorStateAt(FingerprintUtils.SensorState.READY,
        getActivity())) {
      String encodedPassword = CryptoUtils.encode(password);
      mPreferences.edit().putString(PASSWORD, encodedPassword).apply();
      mPreferences.edit().putString(LOGIN, login.getText().toString().trim()).apply();
    }
  }

  private void prepareSensor() {
    if (FingerprintUtils.isSensorStateAt(FingerprintUtils.SensorState.READY,
        getActivity())) {
      FingerprintManagerCompat.CryptoObject cryptoObject = CryptoUtils.getCryptoObject();

      // With no crypto object the stored password is removed, so onResume starts no scan until a
      // later typed login saves one again.
      if (cryptoObject != null) {
        Toast.makeText(
            getActivity(),
            getString(R.string.message_use_fingerprint),
            Toast.LENGTH_LONG).show();
        mFingerprintHelper = new FingerprintHelper(getActivity());
        mFingerprintHelper.startAuth(cryptoObject);
      } else {
        mPreferences.edit().remove(PASSWORD).apply();
        Toast.makeText(
            getActivity(),
            getString(R.string.message_added_fingerprint),
            Toast.LENGTH_SHORT).show();
      }
    }
  }

  @OnClick(R.id.fingerprintArea) void pressFingerprint() {
  }

  /**
   * An inner class, so its callbacks reach the fragment's activity, preferences, password field
   * and subscriptions directly. Error and help callbacks show the text the system supplies,
   * unchanged.
   */
  class FingerprintHelper extends FingerprintManagerCompat.AuthenticationCallback {

    private Context mContext;
    private CancellationSignal mCancellationSignal;

    FingerprintHelper(Context context) {
      mContext = context;
    }

    void startAuth(FingerprintManagerCompat.CryptoObject cryptoObject) {
      // A fresh signal for each scan; cancel acts on the latest one and does nothing before
      // startAuth.
      mCancellationSignal = new CancellationSignal();
      FingerprintManagerCompat.from(mContext)
          .authenticate(cryptoObject, 0 /* flags */, mCancellationSignal, this, null);
    }

    void cancel() {
      if (mCancellationSignal != null) {
        mCancellationSignal.cancel();
      }
    }

     @Override
    public void onAuthenticationError(int errMsgId,
        CharSequence errString) {
      ((AuthActivity) getActivity()).showSnackBar(errString.toString());
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
      ((AuthActivity) getActivity()).showSnackBar(helpString.toString());
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
      // The cipher comes from the crypto object passed in prepareSensor. The password decoded with
      // it is put into the field, and the request reads it back trimmed.
      Cipher cipher = result.getCryptoObject().getCipher();
      String encodedPassword = mPreferences.getString(PASSWORD, null);
      if (cipher != null) {
        String decodedPassword = CryptoUtils.decode(encodedPassword, cipher);
        password.setText(decodedPassword);

        // Unlike prepareLogin, this path neither writes the fingerprint flag nor sends the
        // Firebase token on completion.
        mSubscriptions.add(RetrofitHelper.login(login.getText().toString().trim(),
            password.getText().toString().trim())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getAuthSubscriber()));
      } else {
        ((AuthActivity) getActivity())
            .showSnackBar(getString(R.string.error_cipher_not_correct));
      }
    }

    /**
     * Called for a finger that is read but not recognized; the scan keeps running, so the user can
     * try again.
     */
    @Override
    public void onAuthenticationFailed() {
      ((AuthActivity) getActivity()).showSnackBar(
          getString(R.string.message_try_again));
    }
  }
}
