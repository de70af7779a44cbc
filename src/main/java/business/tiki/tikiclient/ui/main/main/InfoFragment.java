/*
 * Shows the signed-in user's profile from the Repository cache and their balances from the server,
 * then sends three quick-money requests one after another. onCreateView binds the views and calls
 * initData, which fills the profile text and, when a network is available, starts loadBalances.
 * Each request is added to subscriptions and delivered on the main thread, and its doOnCompleted
 * step starts the next one, so the order is balances, then getMoneyQuick with 5, 7 and 8.
 * quickMoneyType carries the code for the next step between these calls.
 */
package business.tiki.tikiclient.ui.main.main;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.repository.Repository;
import business.tiki.tikiclient.core.tools.NetworkUtil;
import business.tiki.tikiclient.rest.RetrofitHelper;
import business.tiki.tikiclient.rest.response.userBalances.BalancesListItem;
import business.tiki.tikiclient.rest.response.userBalances.GetMoneyQuickResponse;
import business.tiki.tikiclient.rest.response.userBalances.GetUserBalancesResponse;
import business.tiki.tikiclient.ui.auth.AuthActivity;
import business.tiki.tikiclient.ui.main.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Response;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class InfoFragment extends Fragment {
    private static final String TAG = InfoFragment.class.getSimpleName();

    @BindView(R.id.totalEarnedBalance)
    TextView totalEarnedBalance;
    @BindView(R.id.mainBalance)
    TextView mainBalance;
    @BindView(R.id.waitOutcomeBalance)
    TextView waitOutcomeBalance;
    @BindView(R.id.outBalance)
    TextView outBalance;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.userId)
    TextView userId;
    @BindView(R.id.userLogin)
    TextView userLogin;
    @BindView(R.id.userStatus)
    TextView userStatus;
    @BindView(R.id.userDateRegistration)
    TextView userDateRegistration;
    @BindView(R.id.brokerBalance)
    TextView brokerBalance;
    /**
     * Set just before each request to the code the next step will pass; the completion lambdas
     * read it when they run, not when they are built. Through the chain it is 5 when the balance
     * request completes, 7 once moneyQuick5 has run and 8 once moneyQuick7 has run.
     */
    private int quickMoneyType = 0;
    /**
     * Running total of the three balance values shown in totalEarnedBalance; reset to zero on each
     * balance reply that has a list, so a repeated reply does not add on top of the last one.
     */
    private Double totalEarnedBalanceCount = 0d;

    /**
     * The requests this screen started; released in onDestroy, so no reply reaches a screen that
     * is gone.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        // Must run before initData, which writes to the bound TextViews.
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.title_main));


        initData();

        return view;
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    private void initData() {
        // The text starts with a comma and ends with "!", so first name A and last name B read ",
        // A B!". Each loadUser call reads the cached user again.
        name.setText(", " + Repository.getInstance().loadUser().firstname + " " + Repository.getInstance().loadUser().lastname + "!");

        userId.setText(String.valueOf(Repository.getInstance().loadUser().id));
        userLogin.setText(Repository.getInstance().loadUser().login);
        userStatus.setText(String.valueOf(Repository.getInstance().loadUser().statusTitle));

        // Without a network only the cached profile is shown, and neither the balance request nor
        // the chain after it starts.
        if (NetworkUtil.isNetworkAvailable()) {
            loadBalances();
        } else {
            ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_network_problems));
        }
    }

    /**
     * Starts the chain. doOnCompleted runs only on completion, so a request that ends in onError
     * stops the chain there. A reply with a non-success HTTP code still arrives through onNext and
     * completes, so the chain goes on after it.
     */
    private void loadBalances() {
        // Set before subscribing so the completion lambda passes 5 to moneyQuick5.
        quickMoneyType = 5;
        subscriptions.add(RetrofitHelper.getUserBalances().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> moneyQuick5(quickMoneyType))
                .subscribe(getBalancesSubscriber()));
    }

    /**
     * Handles the single balance reply. HTTP failures and server error codes are shown in a toast,
     * while a failed request is only logged.
     */
    public Observer<Response<GetUserBalancesResponse>> getBalancesSubscriber() {
        return new Subscriber<Response<GetUserBalancesResponse>>() {

            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError", e);
            }

            @Override
            public void onNext(Response<GetUserBalancesResponse> response) {
                Log.d(TAG, "onNext: " + response.message());
                if (response.isSuccessful()) {
                    // Code 0 fills the balances, code 13 leaves for AuthActivity, and any other
                    // code shows the server's message.
                    if (response.body().code == 0) {
                        List<BalancesListItem> balanceList = response.body().list;
                        if (balanceList != null) {
                            totalEarnedBalanceCount = 0d;
                            // Index 0 fills mainBalance, index 1 fills brokerBalance, and index 2
                            // only adds to the total; the list must hold at least three entries.
                            // With values 12.5, 3.25 and 0 the total is 15.75.
                            if (balanceList.get(0) != null) {
                                mainBalance.setText(balanceList.get(0).amount.format);
                                totalEarnedBalanceCount = totalEarnedBalanceCount + balanceList.get(0).amount.value;
                            }
                            if (balanceList.get(1) != null) {
                                brokerBalance.setText(balanceList.get(1).amount.format);
                                totalEarnedBalanceCount = totalEarnedBalanceCount + balanceList.get(1).amount.value;
                            }
                            if (balanceList.get(2) != null) {
                                totalEarnedBalanceCount = totalEarnedBalanceCount + balanceList.get(2).amount.value;
                            }
                            // Shows at most two fraction digits and no trailing zeros: a total of
                            // 15.75 appears as "$15.75" and a total of 10.0 as "$10".
                            DecimalFormat df = new DecimalFormat("##########.##");
                            totalEarnedBalance.setText("$" +df.format(totalEarnedBalanceCount));
                        }
                    } else if (response.body().code == 13) {
                        // Finishing the host activity first takes it off the back stack, so going
                        // back from AuthActivity does not return here.
                        getActivity().finish();
                        startActivity(new Intent(getActivity(), AuthActivity.class));
                    } else
                        Toast.makeText(getActivity(), "Message : " + response.body().message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    /**
     * Sets quickMoneyType to 7 before subscribing, so when this request for code (5 in the chain)
     * completes, moneyQuick7 receives 7.
     */
    private void moneyQuick5(int code) {
        quickMoneyType = 7;
        subscriptions.add(RetrofitHelper.getMoneyQuick(code).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> moneyQuick7(quickMoneyType))
                .subscribe(getMoneyQuickSubscriber()));
    }

    /**
     * Sets quickMoneyType to 8 before subscribing, so when this request for code 7 completes,
     * moneyQuick8 receives 8.
     */
    private void moneyQuick7(int code) {
        quickMoneyType = 8;
        subscriptions.add(RetrofitHelper.getMoneyQuick(code).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> moneyQuick8(quickMoneyType))
                .subscribe(getMoneyQuickSubscriber()));
    }

    /**
     * Last step: it has no doOnCompleted, so the chain ends here and quickMoneyType stays 8.
     */
    private void moneyQuick8(int code) {

        subscriptions.add(RetrofitHelper.getMoneyQuick(code).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMoneyQuickSubscriber()));
    }


    /**
     * All three quick-money replies share this handling: code 0 is silent, other server codes show
     * the message, and a non-success HTTP reply shows a generic error.
     */
    public Observer<Response<GetMoneyQuickResponse>> getMoneyQuickSubscriber() {
        return new Subscriber<Response<GetMoneyQuickResponse>>() {

            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError", e);
            }

            @Override
            public void onNext(Response<GetMoneyQuickResponse> response) {
                Log.d(TAG, "onNext: " + response.message());
                if (response.isSuccessful()) {
                    if (response.body().code != 0)
                        Toast.makeText(getActivity(), "Error : " + response.body().message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }
}
