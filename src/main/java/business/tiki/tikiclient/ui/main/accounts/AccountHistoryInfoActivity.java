/*
 * Shows the transaction history of one account in a list. onCreate binds the views and sets up the
 * toolbar, then builds the list and adapter. It then requests the history for the account type id
 * passed in the intent. The reply arrives on the main thread in the subscriber from
 * getHistoryInfoSubscriber, which fills the shared histories list and tells the adapter to redraw.
 * Server errors and HTTP failures show a toast instead. initUI has to run before getInfo so that
 * histories and adapter exist when a reply lands.
 */
package business.tiki.tikiclient.ui.main.accounts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.rest.RetrofitHelper;
import business.tiki.tikiclient.rest.response.userBalances.history.BalanceHistoryListItem;
import business.tiki.tikiclient.rest.response.userBalances.history.GetMoneyTransactionsListResponse;
import business.tiki.tikiclient.ui.BaseActivity;
import business.tiki.tikiclient.ui.adapter.BalanceHistoryItemsRecyclerViewAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountHistoryInfoActivity extends BaseActivity {
    private static final String TAG = AccountHistoryInfoActivity.class.getSimpleName();

    @BindView(R.id.historyItems)
    RecyclerView historyItems;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    /**
     * This is the same list object the adapter is given in initUI. Replies change it in place and
     * never replace it, so the adapter keeps seeing the current items.
     */
    private List<BalanceHistoryListItem> histories;
    private BalanceHistoryItemsRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_history);
        ButterKnife.bind(this);
        setDefaultToolbar(toolbar);
        setToolbarTitle(getString(R.string.title_account_history));

        initUI();
        // The id is read from the "accountTypeId" extra; if the intent lacks that extra, the
        // history for id 0 is requested.
        getInfo(getIntent().getIntExtra("accountTypeId", 0));
    }

    private void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    private void initUI() {
        histories = new ArrayList<>();
        adapter = new BalanceHistoryItemsRecyclerViewAdapter(histories, this);
        adapter.setListener(callback);
        historyItems.setAdapter(adapter);
        historyItems.setLayoutManager(new LinearLayoutManager(this));
    }

    private void getInfo(int accountTypeId) {
        // The request runs on the io scheduler, and the last observeOn decides where callbacks
        // run. So onNext and onError run on the main thread, which the adapter and Toast calls
        // need.
        RetrofitHelper.getTransactionsHistoryInfo(accountTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getHistoryInfoSubscriber());
    }

    //подписчик на получение информации о счёте
    public Observer<Response<GetMoneyTransactionsListResponse>> getHistoryInfoSubscriber() {
        // Each call builds a new subscriber. onCompleted only logs, so nothing on screen changes
        // when the stream ends.
        return new Subscriber<Response<GetMoneyTransactionsListResponse>>() {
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
            public void onNext(Response<GetMoneyTransactionsListResponse> response) {
                Log.d(TAG, "onNext: " + response.message());
                // A reply is used only if the HTTP status is successful and the body's code is 0.
                // Any other code shows the body's message in a toast.
                if (response.isSuccessful()) {
                    if (response.body().code == 0) {
                        // The list is replaced only when the item count differs from what is
                        // shown. For example, with 5 items shown, a reply of 7 replaces all 5 with
                        // the 7, while a reply of 5 leaves the shown items as they are.
                        if (histories.size() != response.body().list.size()) {
                            if (!histories.isEmpty()) histories.clear();
                            histories.addAll(response.body().list);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Error : " + response.body().message,
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    // A non-successful HTTP status shows the generic network error, and the body
                    // is not read.
                    Toast.makeText(getApplicationContext(), getString(R.string.error_network_response),
                            Toast.LENGTH_SHORT)
                            .show();
                }
            }
        };
    }

    private BalanceHistoryItemsRecyclerViewAdapter.IListItemClickCallback callback = new BalanceHistoryItemsRecyclerViewAdapter.IListItemClickCallback() {
        @Override
        public void tapListItem(int position) {

        }

        @Override
        public void tapHistory(int position) {

        }
    };

}
