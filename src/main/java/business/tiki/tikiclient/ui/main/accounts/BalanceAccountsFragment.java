/*
 * Lists the user's balances, leaving out points accounts, in a pull-to-refresh list, and opens an
 * account's history on tap. onCreateView binds the views, sets the host toolbar title, builds the
 * list through initUI and starts loadBalances; a swipe calls loadBalances again. Each request is
 * added to the subscriptions composite, and its reply is handled on the main thread by the
 * subscriber from getBalancesSubscriber. That subscriber replaces the shared balances list, sends
 * the user to sign-in on code 13, or shows a message.
 */
package business.tiki.tikiclient.ui.main.accounts;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.tools.NetworkUtil;
import business.tiki.tikiclient.rest.RetrofitHelper;
import business.tiki.tikiclient.rest.response.userBalances.BalancesListItem;
import business.tiki.tikiclient.rest.response.userBalances.GetUserBalancesResponse;
import business.tiki.tikiclient.ui.adapter.BalancesRecyclerAdapter;
import business.tiki.tikiclient.ui.auth.AuthActivity;
import business.tiki.tikiclient.ui.main.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BalanceAccountsFragment extends Fragment {
    private static final String TAG = BalanceAccountsFragment.class.getSimpleName();

    @BindView(R.id.balancesRecyclerView)
    RecyclerView balancesRecyclerView;
    @BindView(R.id.balancesRefreshLayout)
    SwipeRefreshLayout balancesRefreshLayout;

    /**
     * The adapter holds this same list object; replies change it in place and then notify the
     * adapter.
     */
    private List<BalancesListItem> balances = new ArrayList<>();
    private BalancesRecyclerAdapter adapter;
    /**
     * The balances requests in flight; released in onDestroy, so no reply reaches a screen that is
     * gone.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // This method and loadBalances cast the host to MainActivity, so any other host activity
        // throws ClassCastException.
        View view = inflater.inflate(R.layout.fragment_balance_accounts, container, false);
        ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.title_balance_accounts));

        initUI();
        loadBalances();

        return view;
    }

    @Override
    public void onDestroy() {
        // clear unsubscribes pending requests, but unlike unsubscribe it leaves the composite
        // usable.
        subscriptions.clear();
        super.onDestroy();
    }

    private void initUI() {
        // Replaces the field's initial list before the adapter is built, so the adapter and the
        // subscriber share this one instance.
        balances = new ArrayList<>();
        balancesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BalancesRecyclerAdapter(balances, getActivity());
        adapter.setListener(balanceCallback);
        balancesRecyclerView.setAdapter(adapter);
        // A swipe shows the spinner and runs loadBalances. The spinner is turned off by
        // onCompleted, by onError or by the failure branches.
        balancesRefreshLayout.setOnRefreshListener(this::loadBalances);
        balancesRefreshLayout.setColorSchemeResources(R.color.accent);
    }

    private void loadBalances() {
        // When offline, nothing is requested. The spinner is stopped here because no subscriber
        // exists to stop it.
        if (NetworkUtil.isNetworkAvailable()) {
            // Repeated swipes each add a subscription, and all of them stay in the composite until
            // onDestroy clears them.
            subscriptions.add(RetrofitHelper.getUserBalances()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getBalancesSubscriber()));
        } else {
            ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_network_problems));
            balancesRefreshLayout.setRefreshing(false);
        }
    }

    //подписчик на получение списка балансов
    public Observer<Response<GetUserBalancesResponse>> getBalancesSubscriber() {
        return new Subscriber<Response<GetUserBalancesResponse>>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted");
                balancesRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError", e);
                balancesRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(Response<GetUserBalancesResponse> response) {
                Log.d(TAG, "onNext: " + response.message());
                if (response.isSuccessful()) {
                    // Body code 0 means success. Code 13 ends the host activity and opens the
                    // sign-in screen, and any other code shows the server message.
                    if (response.body().code == 0) {
                        // points accounts are not shown in this list
                        List<BalancesListItem> listFiltered = new ArrayList<>();
                        for (BalancesListItem item : response.body().list) {
                            // The account code is matched exactly, including case, so an account
                            // coded "Points" would stay in the list.
                            if (!item.account.code.equals("points")) {
                                listFiltered.add(item);
                            }
                        }

                        // The filtered items always replace the shown ones, so a refresh shows
                        // changed amounts.
                        balances.clear();
                        balances.addAll(listFiltered);
                        adapter.notifyDataSetChanged();
                    } else if(response.body().code==13){
                        // The host is finished and AuthActivity started in its place, so going
                        // back does not return to the balances.
                        getActivity().finish();
                        startActivity(new Intent(getActivity(),AuthActivity.class));
                    } else {
                        Toast.makeText(getActivity(), "Message : " + response.body().message, Toast.LENGTH_SHORT).show();
                        balancesRefreshLayout.setRefreshing(false);
                    }
                } else {
                    // A non-successful HTTP status shows the generic network error without reading
                    // the body.
                    Toast.makeText(getActivity(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
                    balancesRefreshLayout.setRefreshing(false);
                }
            }
        };
    }
  
    private BalancesRecyclerAdapter.IListItemClickCallback balanceCallback = new BalancesRecyclerAdapter.IListItemClickCallback() {
        @Override
        public void tapListItem(int position) {
            Intent intent = new Intent(getActivity(), AccountHistoryInfoActivity.class);
            // The row's account id travels as the "accountTypeId" extra that
            // AccountHistoryInfoActivity reads; if it were absent, that screen would use 0.
            intent.putExtra("accountTypeId", adapter.getBalances().get(position).account.id.intValue());
            getActivity().startActivity(intent);
        }

        @Override
        public void tapHistory(int position) {

        }
    };
}
