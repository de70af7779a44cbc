/*
 * Shows the partner list that RetrofitHelper.getOwnPartners returns, fetched once when the view is
 * created and sorted by descending id, under a line giving the partner count and how many have a
 * status. The adapter shares the partners list, so the reply refills that list in place and
 * notifies the adapter. Row taps arrive through callback. A phone tap starts a call, asking for
 * CALL_PHONE first when it is missing and retrying the remembered position from
 * onRequestPermissionsResult. An email tap opens a mail composer.
 */
package business.tiki.tikiclient.ui.main.partners;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.tools.PermissionsChecker;
import business.tiki.tikiclient.rest.RetrofitHelper;
import business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList.GetClientVisitorListResponse;
import business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList.PartnerListItem;
import business.tiki.tikiclient.ui.adapter.PartnersRecyclerAdapter;
import business.tiki.tikiclient.ui.main.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Response;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ListOwnPartnersFragment extends Fragment {


    private static final String TAG = ListOwnPartnersFragment.class.getSimpleName();

    // Request code for the CALL_PHONE permission
    private static final int REQUEST_CALL_PHONE = 100;

    @BindView(R.id.partners) RecyclerView partnersRecyclerView;
    @BindView(R.id.totalPartners) TextView totalPartners;

    private PartnersRecyclerAdapter adapter;
    private List<PartnerListItem> partners;
    /**
     * Position of the last phone tap, remembered so the call can be retried once the permission is
     * granted.
     */
    private int callPosition;

    /**
     * The requests this screen started; released in onDestroy, so no reply reaches a screen that
     * is gone.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_partners, container, false);
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.title_list_partners));

        initUI();

        getPartners();

        return view;
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    private void initUI() {
        partners = new ArrayList<>();
        // The adapter is given this same list object, so changes to partners appear after
        // notifyDataSetChanged.
        adapter = new PartnersRecyclerAdapter(partners, getActivity());
        partnersRecyclerView.setAdapter(adapter);
        partnersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // callback is an instance field initialised before any constructor body runs, so it is
        // already set here even though it is declared further down.
        adapter.setListener(callback);
    }

    private void getPartners() {
        subscriptions.add(RetrofitHelper.getOwnPartners()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getPartnersSubscriber()));
    }

    public Observer<Response<GetClientVisitorListResponse>> getPartnersSubscriber() {
        return new Subscriber<Response<GetClientVisitorListResponse>>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError", e);
                Toast.makeText(getActivity(), getString(R.string.error_network_response), Toast
                        .LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<GetClientVisitorListResponse> response) {
                Log.d(TAG, "onNext: " + response.message());

                if (response.isSuccessful()) {
                    if (response.body().code==0) {
                        // The shown list is replaced only when the reply is non-empty and its size
                        // differs from what is shown. If 5 partners are shown and the server
                        // returns 5 others, nothing changes; an empty reply leaves both the list
                        // and the total as they were.
                        if((!response.body().list.isEmpty())&&(partners.size()!=response.body().list.size())) {
                                partners.clear();
                                // Sorts the reply's own list in place, newest id first, before
                                // copying it into partners.
                                Collections.sort(response.body().list, new ReversePartnersComparator());
                                partners.addAll(response.body().list);
                                adapter.notifyDataSetChanged();

                            // Total count, then the count with a non-null status: 7 partners of
                            // which 3 have a status shows "7 / 3".
                            String itogoPartners = partners.size() + " / " + getCountHaveStatus();
                            totalPartners.setText(itogoPartners);
                        }
                    } else {
                        Toast.makeText(getActivity(), "Error : " + response.body().message, Toast
                                .LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_network_response),
                            Toast.LENGTH_SHORT).show();
                }
            }

            // Counts entries of partners whose status is non-null; it runs after addAll, so it
            // counts the new list.
            private int getCountHaveStatus() {
                int count = 0;
                for(PartnerListItem item : partners) {
                    if(item.status!=null) count++;
                }
                return count;
            }
        };
    }

    /**
     * Dials the number with a "+" put before the stored phone, taking position from the adapter's
     * list. Without the permission it only requests it with REQUEST_CALL_PHONE, and the call waits
     * for onRequestPermissionsResult.
     */
    private void startCall(int position) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:+" + adapter.getPartners().get(position).phone));

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            getActivity().startActivity(callIntent);
        } else {
            PermissionsChecker.requestCallsPermission(getActivity(), REQUEST_CALL_PHONE);
        }
    }

    /**
     * Opens a mail composer for the given address with a fixed subject and an empty body.
     */
    private void sendEmail(String email) {
        Intent i = new Intent(Intent.ACTION_SENDTO);

        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, "Tiki service");
        i.putExtra(Intent.EXTRA_TEXT, "");
        i.setData(Uri.parse("mailto:" + email));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only REQUEST_CALL_PHONE is handled. A granted first result retries the call for
        // callPosition; a denial, or an empty result array from a cancelled request, shows a
        // toast.
        switch (requestCode) {
            case REQUEST_CALL_PHONE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCall(callPosition);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.message_denided_call), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
    /**
     * Row tap handler given to the adapter. tapPhone stores the position before calling, so a
     * permission retry dials the same row; tapListItem does nothing.
     */
    private PartnersRecyclerAdapter.IListItemClickCallback callback = new PartnersRecyclerAdapter.IListItemClickCallback() {
        @Override
        public void tapPhone(int position) {
            callPosition = position;
            startCall(callPosition);
        }

        @Override
        public void tapEmail(int position) {
            sendEmail(adapter.getPartners().get(position).email);
        }

        @Override
        public void tapListItem(int position) {

        }
    };
    /**
     * Orders by descending id by comparing right to left: ids 3, 10, 7 become 10, 7, 3.
     */
    private static class ReversePartnersComparator implements Comparator<PartnerListItem> {
        @Override
        public int compare(PartnerListItem left, PartnerListItem right) {

            return right.id.compareTo(left.id);
        }
    }
}
