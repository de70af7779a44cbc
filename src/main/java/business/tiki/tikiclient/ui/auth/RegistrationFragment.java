/*
 * Runs the registration form. Each field is checked through Validator when it loses focus, and the
 * Register button checks them all again before sending. registrate puts the trimmed fields, plus
 * the gender and selectedCountryId kept up to date by the radio buttons and country spinner, into
 * a RegistrationDataScope for RetrofitHelper.registration. A reply with body code 0 saves the user
 * and token, closes this activity and opens MainActivity, and completion of the request also sends
 * the Firebase token. The back button returns to a new AuthFragment.
 */
package business.tiki.tikiclient.ui.auth;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.repository.PreferencesHelper;
import business.tiki.tikiclient.core.repository.Repository;
import business.tiki.tikiclient.core.tools.NetworkUtil;
import business.tiki.tikiclient.core.tools.Validator;
import business.tiki.tikiclient.rest.RetrofitHelper;
import business.tiki.tikiclient.rest.request.registration.RegistrationDataScope;
import business.tiki.tikiclient.rest.response.geo.Country;
import business.tiki.tikiclient.rest.response.registration.RegistrationResponse;
import business.tiki.tikiclient.rest.response.sendToken.SendFirebaseTokenResponse;
import business.tiki.tikiclient.ui.adapter.CountriesAdapter;
import business.tiki.tikiclient.ui.main.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;

import retrofit2.Response;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RegistrationFragment extends Fragment {

  private static final String TAG = RegistrationFragment.class.getSimpleName();

  @BindView(R.id.editTextName) EditText editTextName;
  @BindView(R.id.editTextLastName) EditText editTextLastName;
  @BindView(R.id.editTextEmail) EditText editTextEmail;
  @BindView(R.id.editTextPhone) EditText editTextPhone;
  @BindView(R.id.editTextInvitedBy) EditText editTextInvitedBy;
  @BindView(R.id.editTextPassword) EditText editTextPassword;
  @BindView(R.id.editTextOrderFor) EditText editTextOrderFor;
  @BindView(R.id.checkAgreement) CheckBox checkAgreement;
  @BindView(R.id.spinnerCountry) Spinner spinnerCountry;

  /**
   * Stays 0 until the spinner reports a selection, and is sent as it is.
   */
  private int selectedCountryId;
  /**
   * Sent unchanged in data.gender; stays 1 if neither button is clicked.
   */
  private int gender = 1; // radioButtonSexM = 1; radioButtonSexW = 2


  /**
   * Shared by the adapter and the selection listener, so a spinner position indexes it directly.
   */
  ArrayList<Country> countries = new ArrayList<>();

  /**
   * The registration request in flight; released in onDestroy, so no reply reaches a form that is
   * gone.
   */
  private final CompositeSubscription subscriptions = new CompositeSubscription();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_registration, container, false);
    ButterKnife.bind(this, view);
    configureLocales();
    initListeners();
    return view;
  }

  @Override
  public void onDestroy() {
    subscriptions.clear();
    super.onDestroy();
  }

  private void initListeners() {
    // One icon is shared by all fields; setError with a drawable needs the drawable's bounds
    // already set, hence setBounds to its intrinsic size.
    Drawable errorIcon = getResources().getDrawable(R.drawable.ic_error_white_24dp);
    errorIcon.setBounds(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight());

    // Each check runs only when focus leaves the field, works on the trimmed text, and only ever
    // sets an error.
    editTextName.setOnFocusChangeListener((view, hasFocus) -> {
      if (!hasFocus) {
        if (!Validator.checkName(editTextName.getText().toString().trim())) {
          editTextName.setError(getString(R.string.error_nameMinSymb), errorIcon);
        }
      }
    });

    editTextLastName.setOnFocusChangeListener((view, hasFocus) -> {
      if (!hasFocus) {
        if (!Validator.checkName(editTextLastName.getText().toString().trim())) {
          editTextLastName.setError(getString(R.string.error_nameMinSymb), errorIcon);
        }
      }
    });

    editTextEmail.setOnFocusChangeListener((view, hasFocus) -> {
      if (!hasFocus) {
        if (!Validator.checkEmail(editTextEmail.getText().toString().trim())) {
          editTextEmail.setError(getString(R.string.error_emailNotValid), errorIcon);
        }
      }
    });

    editTextPhone.setOnFocusChangeListener((view, hasFocus) -> {
      if (!hasFocus) {
        if (!Validator.checkPhone(editTextPhone.getText().toString().trim())) {
          editTextPhone.setError(getString(R.string.error_phone), errorIcon);
        }
      }
    });

    editTextPassword.setOnFocusChangeListener((view, hasFocus) -> {
      if (!hasFocus) {
        // A valid password shows no error.
        switch (Validator.checkPassword(editTextPassword.getText().toString().trim())) {
          case Validator.PASSWORD_VALID: {
            break;
          }
          case Validator.PASSWORD_TOO_SHORT: {
            editTextPassword.setError(getString(R.string.error_passwLenht), errorIcon);
            break;
          }
          case Validator.PASSWORD_NO_DIGIT: {
            editTextPassword.setError(getString(R.string.error_passwMustContNum), errorIcon);
            break;
          }
          case Validator.PASSWORD_NO_LETTERS: {
            editTextPassword.setError(getString(R.string.error_passwMustConLetters), errorIcon);
            break;
          }
        }
      }
    });

    // The invited-by value must pass checkOnlyNumbers; registrate applies the same check.
    editTextInvitedBy.setOnFocusChangeListener((view, hasFocus) -> {
      if (!hasFocus) {
        if (!Validator.checkOnlyNumbers(editTextInvitedBy.getText().toString().trim())) {
          editTextInvitedBy.setError(getString(R.string.error_sponsorID), errorIcon);
        }
      }
    });
  }

  public void configureLocales() {

    CountriesAdapter adapter = new CountriesAdapter(getActivity(), countries);
    spinnerCountry.setAdapter(adapter);
    spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes countries, and that element's id becomes the country that is sent.
        selectedCountryId = countries.get(position).id;
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  @OnClick({R.id.radioButtonSexM, R.id.radioButtonSexW})
  public void onRadioButtonSex(RadioButton radioButton) {
    // Clicks arrive from both buttons; only a button that ends up checked changes gender.
    boolean checked = radioButton.isChecked();

    switch (radioButton.getId()) {
      case R.id.radioButtonSexM: {
        if (checked) gender = 1;
        break;
      }
      case R.id.radioButtonSexW: {
        if (checked) gender = 2;
        break;
      }
    }
  }

  @OnClick(R.id.buttonRegister) void buttonRegister() {
    // Without a network nothing is validated or sent.
    if (NetworkUtil.isNetworkAvailable()) {
      registrate();
    } else {
      ((AuthActivity) getActivity()).showSnackBar(getString(R.string.error_network_problems));
    }
  }

  private void registrate() {
    boolean full = false;

    int checkingPassw = Validator.checkPassword(editTextPassword.getText().toString().trim());
    // full needs the password code to be PASSWORD_VALID and all five other checks to pass, the
    // same checks the focus listeners run.
    if (checkingPassw == Validator.PASSWORD_VALID && Validator.checkName(editTextName.getText().toString().trim()) &&
        Validator.checkName(editTextLastName.getText().toString().trim()) &&
        Validator.checkEmail(editTextEmail.getText().toString().trim()) &&
        Validator.checkPhone(editTextPhone.getText().toString().trim()) &&
        Validator.checkOnlyNumbers(editTextInvitedBy.getText().toString().trim())) {
      full = true;
    }

    // Agreement is tested first: with the box unchecked and, say, an invalid email, only the
    // license message appears.
    if (!checkAgreement.isChecked()) {
      ((AuthActivity) getActivity()).showSnackBar(
          getString(R.string.message_license));
    } else if (!full) {
      ((AuthActivity) getActivity()).showSnackBar(getString(R.string.registration_error));
    } else if (full) {
      RegistrationDataScope data = new RegistrationDataScope();
      data.firstname = editTextName.getText().toString().trim();
      data.lastname = editTextLastName.getText().toString().trim();
      data.email = editTextEmail.getText().toString().trim();
      data.password = editTextPassword.getText().toString().trim();
      data.sponsorId = editTextInvitedBy.getText().toString().trim();
      data.phone = editTextPhone.getText().toString().trim();
      data.gender = gender;
      data.countryId = selectedCountryId;

      // The final observeOn delivers to the main thread for the UI work. doOnCompleted sends the
      // Firebase token once the reply stream completes, whether or not the body code was 0, and
      // not after onError.
      subscriptions.add(RetrofitHelper.registration(data)
          .subscribeOn(Schedulers.io())
          .observeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnCompleted(this::sendRegistrationToServer)
          .subscribe(getRegistrationSubscriber()));
    }
  }

  @OnClick(R.id.btnBack) void pressClose() {
    // replace without a back stack, so a fresh AuthFragment reloads its checkbox state from
    // preferences.
    getActivity().getFragmentManager().beginTransaction()
        .replace(R.id.authContainer, new AuthFragment())
        .commit();
  }

  public Observer<Response<RegistrationResponse>> getRegistrationSubscriber() {

    return new Subscriber<Response<RegistrationResponse>>() {
      @Override
      public void onCompleted() {
        Log.d(TAG, "onCompleted");
      }

      @Override
      public void onError(Throwable e) {
        Log.e(TAG, "onError", e);
        // Unlike the login screen, failures here use a Toast rather than the snack bar.
        Toast.makeText(getActivity(), getString(R.string.error_network_response),
            Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onNext(Response<RegistrationResponse> response) {
        Log.d(TAG, "onNext: " + response.message());

        // isSuccessful is checked first, so body is read here only for a successful reply.
        if (response.isSuccessful() && response.body().code == 0) {

          Repository.getInstance().saveRegisteredUser(response);

          PreferencesHelper.getInstance().saveToken(response.body().token);

          Log.d(TAG, "firebase token :: " + FirebaseInstanceId.getInstance().getToken());

          //Intent start
          getActivity().finish();

          // finish only schedules the close, so getActivity still returns the activity for
          // startActivity.
          getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
        } else {
          // an unsuccessful response carries no body
          String message = response.body() != null ? response.body().message : response.message();
          Toast.makeText(getActivity(), "Message : " + message,
              Toast.LENGTH_SHORT).show();
        }
      }
    };
  }

  /**
   * Same Firebase token send as on the login screen; its result is only logged through
   * getFirebaseTokenSubscriber.
   */
  private void sendRegistrationToServer() {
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
        // A failed send is only logged; nothing is retried or shown.
        if (response.isSuccessful() && response.body().code == 0) {
          Log.i(TAG, "firebase token from system server :: " + response.body().address);
        }
      }
    };
  }
}
