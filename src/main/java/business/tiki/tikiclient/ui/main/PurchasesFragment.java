/*
 * Lists the member's purchases. The view sets up a RecyclerView whose adapter holds the fragment's
 * own list. When online, it asks RetrofitHelper for the goods on an IO thread and handles the
 * answer on the main thread. The subscriber refills that same list in place and notifies the
 * adapter, so the list object must stay the one given to the adapter. Server code 13 sends the
 * member to the login screen, and offline only a snackbar is shown.
 */
package business.tiki.tikiclient.ui.main;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import business.tiki.tikiclient.rest.response.clientInfo.getgoods.GetStoreDocumentGoodsResponse;
import business.tiki.tikiclient.rest.response.clientInfo.getgoods.GoodListItem;
import business.tiki.tikiclient.ui.adapter.PurchasesRecyclerAdapter;
import business.tiki.tikiclient.ui.auth.AuthActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The member's purchases, newest first as the server sends them.
 */
public class PurchasesFragment extends Fragment {
    private static final String TAG = PurchasesFragment.class.getSimpleName();

    private List<GoodListItem> purchases;
    private PurchasesRecyclerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchases, container, false);
        ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.title_purchases));

        // Each new view gets a fresh list, which the adapter holds by reference and onNext fills.
        purchases = new ArrayList<>();
        adapter = new PurchasesRecyclerAdapter(purchases, getActivity());
        adapter.setListener(callback);
        RecyclerView purchasesView = view.findViewById(R.id.purchases);
        purchasesView.setLayoutManager(new LinearLayoutManager(getActivity()));
        purchasesView.setAdapter(adapter);

        // When offline no request is made, so the list stays empty under the snackbar.
        if (NetworkUtil.isNetworkAvailable()) {
            // Observing on the main thread is what allows onNext to touch the adapter and show
            // toasts.
            RetrofitHelper.getGoods()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getGoodsSubscriber());
        } else {
            ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_network_problems));
        }
        return view;
    }

    /**
     * Each call builds a new subscriber bound to the current list and adapter.
     */
    public Observer<Response<GetStoreDocumentGoodsResponse>> getGoodsSubscriber() {
        return new Subscriber<Response<GetStoreDocumentGoodsResponse>>() {
            @Override
            public void onCompleted() {
                // onCompleted and onError only log, so a failed request leaves the list unchanged
                // and shows the member nothing.
                Log.d(TAG, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError", e);
            }

            @Override
            public void onNext(Response<GetStoreDocumentGoodsResponse> response) {
                Log.d(TAG, "onNext: " + response.message());
                // Two levels decide the outcome. An HTTP failure shows the generic response error.
                // On HTTP success the body's code decides: 0 means data, 13 means go to login, and
                // any other code shows the server's message.
                if (response.isSuccessful()) {
                    if (response.body().code == 0) {
                        // Clearing before adding makes a repeated answer replace the rows instead
                        // of appending to them.
                        purchases.clear();
                        purchases.addAll(response.body().list);
                        adapter.notifyDataSetChanged();
                    } else if (response.body().code == 13) {
                        // The main screen is closed and AuthActivity opened in its place, so going
                        // back does not return to the purchases.
                        getActivity().finish();
                        startActivity(new Intent(getActivity(), AuthActivity.class));
                    } else {
                        Toast.makeText(getActivity(), "Message : " + response.body().message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    /**
     * Item taps and "more" taps are received but do nothing.
     */
    private PurchasesRecyclerAdapter.IListItemClickCallback callback = new PurchasesRecyclerAdapter.IListItemClickCallback() {
        @Override
        public void tapListItem(int position) {

        }

        @Override
        public void tapMore(int position) {

        }
    };
}
