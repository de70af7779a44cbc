/*
 * Lets the user choose a withdrawal method and one of its accounts, enter an amount, and pass them
 * to MoneyOutDialogActivity as intent extras. On view creation both spinners get empty backing
 * lists, and the method list is fetched from the server. A successful reply fills the methods list
 * in place and refreshes its adapter. Picking a method refills the accounts list from that method,
 * and the chosen ids are kept in two fields that the button reads. The fetch is held in a
 * composite subscription that is cleared when the fragment is destroyed.
 */
package business.tiki.tikiclient.ui.main.accounts;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.repository.Repository;
import business.tiki.tikiclient.rest.RetrofitHelper;
import business.tiki.tikiclient.rest.request.MoneyOut;
import business.tiki.tikiclient.rest.response.moneyOut.getMethodsList.Account;
import business.tiki.tikiclient.rest.response.moneyOut.getMethodsList.GetMoneyOutMethodsListResponse;
import business.tiki.tikiclient.rest.response.moneyOut.getMethodsList.MethodMoneyOutItem;
import business.tiki.tikiclient.ui.adapter.MoneyOutAccountSpinnerAdapter;
import business.tiki.tikiclient.ui.adapter.MoneyOutMethodSpinnerAdapter;
import business.tiki.tikiclient.ui.main.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MoneyOutFragment extends Fragment {

    private static final String TAG = MoneyOut.class.getSimpleName();

    @BindView(R.id.moneyOutMethodsSpinner)
    Spinner moneyOutMethod;

    @BindView(R.id.accountsSpinner)
    Spinner accountsSpinner;

    @BindView(R.id.outSumm)
    EditText outSumm;

    @BindView(R.id.onlyVerifedUser)
    TextView onlyVerifedUser;

    private MoneyOutMethodSpinnerAdapter methodAdapter;
    private MoneyOutAccountSpinnerAdapter accountAdapter;

    /**
     * Backing lists shared with the adapters. After initUI they are only changed in place and then
     * followed by notifyDataSetChanged, so the adapters keep seeing the same lists.
     */
    private List<MethodMoneyOutItem> methods;
    private List<Account> accounts;

    /**
     * Ids sent by the button until a spinner selection overwrites them; selectedAccount becomes
     * null when the chosen method has no accounts.
     */
    private Integer selectedMethod = 5;
    private Integer selectedAccount = 3;

    private Unbinder unbinder;
    /**
     * The methods request in flight; released in onDestroy, so no reply reaches a screen that is
     * gone.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_moneyout, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.title_money_out));

        initUI();
        configureListeners();
        getMoneyOutMethods();
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the bound views. The fetch stays active until onDestroy, and its reply
        // touches the lists, the adapter and toasts, not the bound views.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    @OnClick(R.id.btnMoneyOut)
    void tapMoneyOut() {

        // The amount is passed as raw text; the dialog screen parses it.
        Intent intent = new Intent(getActivity(), MoneyOutDialogActivity.class);
        intent.putExtra("amount", outSumm.getText().toString());
        intent.putExtra("method", selectedMethod);
        intent.putExtra("account", selectedAccount);
        startActivity(intent);

    }

    private void configureListeners() {
        moneyOutMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Example: picking a method with id 40 whose accounts have type ids 3 and 7 fills
                // the account spinner with those two, sets selectedAccount to 3 and selectedMethod
                // to 40. A method with no accounts leaves the spinner empty and selectedAccount
                // null.
                accounts.clear();
                accounts.addAll(methods.get(position).accounts);
                accountAdapter.notifyDataSetChanged();

                // The account spinner reports no selection when its position stays the same, so it
                // is set to the new method's first account here, or to none.
                accountsSpinner.setSelection(0);
                selectedAccount = accounts.isEmpty() ? null : accounts.get(0).type.id;
                selectedMethod = methods.get(position).id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        accountsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Passes on the account's type id, not its position.
                selectedAccount = accounts.get(position).type.id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initUI() {

        methods = new ArrayList<>();
        methodAdapter = new MoneyOutMethodSpinnerAdapter(getActivity(), methods);
        moneyOutMethod.setAdapter(methodAdapter);

        accounts = new ArrayList<>();
        accountAdapter = new MoneyOutAccountSpinnerAdapter(getActivity(), accounts);
        accountsSpinner.setAdapter(accountAdapter);

        // The notice is hidden when a passport value is present and shown when it is empty; with
        // no verification data it keeps its layout visibility.
        if (Repository.getInstance().loadUser().verification != null) {
            if (!Repository.getInstance().loadUser().verification.passport.isEmpty()) {
                onlyVerifedUser.setVisibility(View.GONE);
            } else {
                onlyVerifedUser.setVisibility(View.VISIBLE);
            }
        }

    }

    private void getMoneyOutMethods() {
        subscriptions.add(RetrofitHelper.getMoneyOutMethodsList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(getMoneyOutMethodsListSubscriber()));
    }

    public Observer<Response<GetMoneyOutMethodsListResponse>> getMoneyOutMethodsListSubscriber() {
        return new Subscriber<Response<GetMoneyOutMethodsListResponse>>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError", e);
                Toast.makeText(getActivity(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<GetMoneyOutMethodsListResponse> getMoneyOutMethodsListResponse) {
                Log.d(TAG, "onNext: " + getMoneyOutMethodsListResponse.message());
                if (getMoneyOutMethodsListResponse.isSuccessful()) {
                    if (getMoneyOutMethodsListResponse.body().code == 0) {

                        // Replaces rather than appends, so the spinner matches the latest reply.
                        methods.clear();
                        methods.addAll(getMoneyOutMethodsListResponse.body().list);

                        methodAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getActivity(), "Error : " + getMoneyOutMethodsListResponse.body().message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
                }

            }
        };
    }

}
