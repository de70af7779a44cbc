/*
 * Runs a three-step withdrawal confirmation. A tap on confirm starts a protection check, and the
 * server's reply picks the prompt the password dialog shows. The typed secret is sent back for
 * confirmation, and only a confirmed check leads to the withdrawal request built from the form.
 * Every reply is handled on the main thread in the same way: an HTTP failure or stream error gives
 * a network toast, body code 0 moves to the next step, 90 shows an invalid-data snackbar, and any
 * other code toasts the server message. The secret is kept in a field between the dialog and the
 * final request.
 */
package business.tiki.tikiclient.ui.main.accounts;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.tools.NetworkUtil;
import business.tiki.tikiclient.rest.RetrofitHelper;
import business.tiki.tikiclient.rest.response.clientCheckProtection.GetClientCheckProtectionConfirmResponse;
import business.tiki.tikiclient.rest.response.clientCheckProtection.GetClientCheckProtectionStartResponse;
import business.tiki.tikiclient.rest.response.moneyOut.requestCreate.MoneyOutRequestCreateResponse;
import business.tiki.tikiclient.ui.BaseActivity;
import business.tiki.tikiclient.ui.models.MoneyOutRequestBundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import retrofit2.Response;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Opened with the extras "amount", "method" and "account". The amount prefills an editable field,
 * while method and account go into the request unchanged.
 */
public class MoneyOutDialogActivity extends BaseActivity {


    private static final String TAG = "MoneyOutDialogActivity";

    @BindView(R.id.outSumm)
    EditText outSumm;
    @BindView(R.id.userFullName)
    EditText userFullName;
    @BindView(R.id.userAccount)
    EditText userAccount;
    @BindView(R.id.bankName)
    EditText bankName;
    @BindView(R.id.bankBic)
    EditText bankBic;
    @BindView(R.id.agentAccount)
    EditText agentAccount;
    @BindView(R.id.userInn)
    EditText userInn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.cardsType)
    View cardsType;
    @BindView(R.id.masterCard)
    RadioButton masterCard;
    /**
     * Method id from the "method" extra, or 0 when it is absent. It picks the card or account form
     * in initUI and is sent as the request's method.
     */
    private Integer methodId;
    /**
     * Secret typed in the protection dialog. It starts empty, is overwritten on each Continue tap,
     * and is sent both to the confirm call and later as the withdrawal's protection field.
     */
    private String protectionPassword = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_out_dialog);
        ButterKnife.bind(this);

        setRootView(findViewById(R.id.rootView));
        setDefaultToolbar(toolbar);

        methodId = getIntent().getIntExtra("method", 0);

        initUI();
    }

    private void initUI() {
        toolbarTitle.setText(getString(R.string.title_transfer_confirm));
        outSumm.setText(getIntent().getStringExtra("amount"));
        // method 5 asks for a card number, methods 40 and 41 for an account number
        switch (methodId) {
            // Any other id, including the default 0, matches no case, so the card-type row and the
            // account hint stay as the layout defines them.
            case 5:
                cardsType.setVisibility(View.VISIBLE);
                userAccount.setHint(R.string.hint_user_card_number);
                break;
            case 40:
            case 41:
                cardsType.setVisibility(View.GONE);
                userAccount.setHint(R.string.hint_user_account);
                break;
        }

    }

    @OnClick(R.id.btnConfirmMoneyOut)
    void tapConfirmMoneyOut() {

        // Connectivity is checked only here, before the first request; later steps rely on each
        // request's error callback.
        if (NetworkUtil.isNetworkAvailable()) {
            requestProtection();
        } else {
            showSnackBar(getString(R.string.error_network_problems));
        }

    }

    private void requestProtectionConfirm(String password) {
        // The last observeOn decides delivery, so the subscriber runs on the main thread, where
        // toasts, snackbars and finish may be called.
        RetrofitHelper.protectionClientCheckConfirm(password)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getProtectionConfirmSubscriber());
    }

    /**
     * Gate to the withdrawal: only code 0 calls moneyOutRequest, which sends the same stored
     * secret again.
     */
    public Observer<Response<GetClientCheckProtectionConfirmResponse>> getProtectionConfirmSubscriber() {
        return new Subscriber<Response<GetClientCheckProtectionConfirmResponse>>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError", e);
                Toast.makeText(getApplicationContext(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<GetClientCheckProtectionConfirmResponse> confirmResponse) {
                Log.d(TAG, "onNext: " + confirmResponse.message());
                if (confirmResponse.isSuccessful()) {
                    if (confirmResponse.body().code == 0) {
                        //payment request
                        moneyOutRequest();
                    } else if (confirmResponse.body().code == 90) {
                        showSnackBar(getString(R.string.error_not_valid_data));
                    } else {
                        Toast.makeText(getApplicationContext(), "Error : " + confirmResponse.body().message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
                }

            }
        };
    }

    /**
     * First step after the tap. It sends no input, and its reply names the kind of secret the user
     * must give.
     */
    private void requestProtection() {
        RetrofitHelper.protectionClientCheckStart()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getProtectionStartSubscriber());
    }

    public Observer<Response<GetClientCheckProtectionStartResponse>> getProtectionStartSubscriber() {
        return new Subscriber<Response<GetClientCheckProtectionStartResponse>>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError", e);
                Toast.makeText(getApplicationContext(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<GetClientCheckProtectionStartResponse> startResponse) {
                Log.d(TAG, "onNext: " + startResponse.message());
                if (startResponse.isSuccessful()) {
                    if (startResponse.body().code == 0) {

                        // The mode must not be null, because a switch on a null String throws
                        // NullPointerException.
                        String checkType = startResponse.body().mode;
                        openConfirmPassDialog(getContentBodyText(checkType));
                    } else if (startResponse.body().code == 90) {
                        showSnackBar(getString(R.string.error_not_valid_data));
                    } else {
                        Toast.makeText(getApplicationContext(), "Error : " + startResponse.body().message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
                }

            }
        };
    }

    /**
     * Maps the server mode to prompt text by exact, case-sensitive match: "finpasswd" gives the
     * financial-password text, "email" the e-mail text and "mobile" the SMS text. "passwd" and
     * anything else give the login-password text, so "Mobile" or "token" both ask for the login
     * password.
     */
    @NonNull
    private String getContentBodyText(String checkType) {
        String bodyText;
        switch (checkType) {

            case "passwd":
                bodyText = getString(R.string.dialog_protection_login_password);
                break;
            case "finpasswd":
                bodyText = getString(R.string.dialog_protection_fin_password);
                break;
            case "email":
                bodyText = getString(R.string.dialog_protection_email_confirm);
                break;
            case "mobile":
                bodyText = getString(R.string.dialog_protection_sms);
                break;
            default:
                bodyText = getString(R.string.dialog_protection_login_password);
        }
        return bodyText;
    }


    /**
     * Shows a masked prompt whose hint is the body text and whose field starts empty. Continue
     * copies the field into protectionPassword and fires the confirm call. Cancel closes the
     * dialog and sends nothing. The input callback is left empty because the value is read in the
     * positive handler.
     */
    private void openConfirmPassDialog(String body) {
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_protection_pass)
                .positiveText(R.string.dialog_continue)
                .negativeText(R.string.dialog_cancel)
                .onPositive((dialog, which) -> {

                    // Without an input field, the stored value, empty at first, is sent as it is.
                    if (dialog.getInputEditText() != null) {
                        protectionPassword = dialog.getInputEditText().getText().toString();
                    }

                    requestProtectionConfirm(protectionPassword);


                })
                .onNegative((dialog, which) -> dialog.cancel())
                .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)
                .input(body, "", false, (dialog, input) -> {
                }).show();
    }


    /**
     * Reads the form at the moment confirmation succeeds, so edits made while the dialog was open
     * are included. The account comes from the "account" extra, or 0 if it is absent, and the text
     * fields are sent as typed, empty strings included.
     */
    private void moneyOutRequest() {
        MoneyOutRequestBundle moneyOutRequestBundle = new MoneyOutRequestBundle();
        moneyOutRequestBundle.method = methodId;
        moneyOutRequestBundle.account = getIntent().getIntExtra("account", 0);
        moneyOutRequestBundle.currency = 2;
        moneyOutRequestBundle.userFullName = userFullName.getText().toString();
        moneyOutRequestBundle.bankName = bankName.getText().toString();
        moneyOutRequestBundle.userAccount = userAccount.getText().toString();
        moneyOutRequestBundle.bankBic = bankBic.getText().toString();
        moneyOutRequestBundle.agentAccount = agentAccount.getText().toString();
        moneyOutRequestBundle.userInn = userInn.getText().toString();
        try {
            // Float.valueOf ignores surrounding spaces, so " 150.5 " is sent as 150.5. This parse
            // runs only after both protection calls have passed.
            moneyOutRequestBundle.value = Float.valueOf(outSumm.getText().toString());
        } catch (NumberFormatException e) {
            // An empty or non-numeric amount is not sent.
            showSnackBar(getString(R.string.error_not_valid_data));
            return;
        }

        // Set for every method, including 40 and 41 where the card-type row is hidden; unless
        // MasterCard is checked, "VISA" is sent.
        if (masterCard.isChecked()) {
            moneyOutRequestBundle.field_user_card_type = "MasterCard";
        } else {
            moneyOutRequestBundle.field_user_card_type = "VISA";
        }
        moneyOutRequestBundle.protection = protectionPassword;

        RetrofitHelper.createMoneyOutRequest(moneyOutRequestBundle)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(getMoneyOutRequestSubscriber());
    }

    /**
     * Final step: code 0 shows a long completion toast and closes the activity. Every other
     * outcome leaves the form open, and tapping confirm again restarts from the protection check.
     */
    public Observer<Response<MoneyOutRequestCreateResponse>> getMoneyOutRequestSubscriber() {
        return new Subscriber<Response<MoneyOutRequestCreateResponse>>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError", e);
                Toast.makeText(getApplicationContext(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<MoneyOutRequestCreateResponse> createResponse) {
                Log.d(TAG, "onNext: " + createResponse.message());
                if (createResponse.isSuccessful()) {
                    if (createResponse.body().code == 0) {

                        Toast.makeText(getApplicationContext(), getString(R.string.message_transfer_request_completed), Toast.LENGTH_LONG).show();
                        finish();

                    } else if (createResponse.body().code == 90) {
                        showSnackBar(getString(R.string.error_not_valid_data));
                    } else {
                        Toast.makeText(getApplicationContext(), "Error : " + createResponse.body().message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
                }

            }
        };
    }


}
