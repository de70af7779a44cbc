/*
 * Shows the user's referral link and status fields, first from the Repository cache and then from
 * two server replies fetched one after the other. onCreateView binds the views and calls initUI,
 * which builds the link, fills the cached values and, when a network is available, requests
 * structure info. When that request completes, the client visitor request starts. Each reply
 * updates the bound TextViews on the main thread, all requests are held in subscriptions, and
 * tapping the referral area copies the link to the clipboard.
 */
package business.tiki.tikiclient.ui.main.main;

import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import business.tiki.tikiclient.core.tools.Utils;
import business.tiki.tikiclient.rest.RetrofitHelper;
import business.tiki.tikiclient.rest.response.clientInfo.GetClientVisitorInfoResponse;
import business.tiki.tikiclient.rest.response.clientInfo.GetSureonStructureInfoResponse;
import business.tiki.tikiclient.ui.main.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Response;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MoreInfoFragment extends Fragment {
    private static final String TAG = MoreInfoFragment.class.getSimpleName();

    @BindView(R.id.referralLink)
    TextView referralLink;
    @BindView(R.id.registrationStatus)
    TextView registrationStatus;
    @BindView(R.id.rang)
    TextView rang;
    @BindView(R.id.nextRang)
    TextView nextRang;
    @BindView(R.id.nextRangCounts)
    TextView nextRangCounts;
    @BindView(R.id.allChildren)
    TextView allChildren;
    @BindView(R.id.paymentChildren)
    TextView paymentChildren;
    @BindView(R.id.noPaymentChildren)
    TextView noPaymentChildren;
    @BindView(R.id.userSponsor)
    TextView userSponsor;
    @BindView(R.id.packageTimeout)
    TextView packageTimeout;

    /**
     * The referral link: label_your_referal_pref followed by the user id. It is built in initUI
     * and copied by copyInMemoryBuff, so the copy matches the text on screen.
     */
    private String urlRef;

    /**
     * The requests this screen started; released in onDestroy, so no reply reaches a screen that
     * is gone.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_info, container, false);
        ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.title_more_info));

        initUI();

        return view;
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }


    private void initUI() {
        urlRef = getString(R.string.label_your_referal_pref) + Repository.getInstance().loadUser().id;
        referralLink.setText(urlRef);
        // The fields start from the cached statusTitle and careerTitle. The structure response
        // overwrites them when visitor is present.
        registrationStatus.setText(Repository.getInstance().loadUser().statusTitle);
        rang.setText(Repository.getInstance().loadUser().careerTitle);
        // Without a network only the cached values appear, and neither request runs.
        if (NetworkUtil.isNetworkAvailable()) {
            getInfo();
        } else {
            ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_network_problems));
        }
    }

    /**
     * Copies the link, then confirms with a long toast.
     */
    @OnClick(R.id.refArea)
    void tapReffArea() {
        copyInMemoryBuff();
        Toast.makeText(getActivity(), getString(R.string.message_ref_url_copied), Toast.LENGTH_LONG).show();
    }

    private void copyInMemoryBuff() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // "ref" is only the clip's label; the copied text is urlRef.
        ClipData clip = ClipData.newPlainText("ref", urlRef);
        if (clipboard != null) clipboard.setPrimaryClip(clip);
    }

    /**
     * The visitor request runs only when this one completes; a request that ends in onError also
     * ends the chain, so the sponsor field stays unset.
     */
    private void getInfo() {
        subscriptions.add(RetrofitHelper.getSureoneStructureInfo().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(this::clientVisitorInfo)
                .subscribe(getSureonStructureInfoSubscriber()));
    }

    /**
     * With code 0, the visitor and packetPre parts of the reply are each optional and each fills
     * its fields only when present; any other code shows the server's message.
     */
    public Observer<Response<GetSureonStructureInfoResponse>> getSureonStructureInfoSubscriber() {
        return new Subscriber<Response<GetSureonStructureInfoResponse>>() {

            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError", e);
            }

            @Override
            public void onNext(Response<GetSureonStructureInfoResponse> response) {
                Log.d(TAG, "onNext: " + response.message());
                if (response.isSuccessful()) {
                    if (response.body().code == 0) {
                        if (response.body().visitor != null)
                            registrationStatus.setText(response.body().visitor.status.title);
                        if (response.body().packetPre != null) {
                            // Only the first 11 characters of expireTime go to
                            // Utils.getRusFormatData, so expireTime must hold at least 11
                            // characters or substring throws.
                            String subDate = response.body().packetPre.expireTime.substring(0, 11);
                            packageTimeout.setText(Utils.getRusFormatData(subDate));
                        }
                        if (response.body().visitor != null) {
                            // Within visitor, career, nextCareer, nextCareer.points and children
                            // must all be present; the points and the three counts are shown
                            // through toString.
                            rang.setText(response.body().visitor.career.title);
                            nextRang.setText(response.body().visitor.nextCareer.title);
                            nextRangCounts.setText(response.body().visitor.nextCareer.points.toString());
                            allChildren.setText(response.body().visitor.children.totalCount.toString());
                            paymentChildren.setText(response.body().visitor.children.partnerCount.toString());
                            noPaymentChildren.setText(response.body().visitor.children.clientCount.toString());
                        }
                    } else
                        Toast.makeText(getActivity(), "Error : " + response.body().message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    /**
     * Second and last step of the chain; it has no follow-up.
     */
    private void clientVisitorInfo() {
        subscriptions.add(RetrofitHelper.getClientVisitorInfo().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getClientVisitorInfoSubscriber()));
    }

    public Observer<Response<GetClientVisitorInfoResponse>> getClientVisitorInfoSubscriber() {
        return new Subscriber<Response<GetClientVisitorInfoResponse>>() {

            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError", e);
            }

            @Override
            public void onNext(Response<GetClientVisitorInfoResponse> response) {
                Log.d(TAG, "onNext: " + response.message());
                if (response.isSuccessful()) {
                    if (response.body().code == 0) {
                        // With code 0 the reply's parent must be present; its login is shown as
                        // the sponsor.
                        userSponsor.setText(response.body().parent.login);

                    } else
                        Toast.makeText(getActivity(), "Message : " + response.body().message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }
}
