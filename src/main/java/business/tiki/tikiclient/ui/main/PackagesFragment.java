/*
 * Shows a purchase screen where the user picks a package type and then a duration or tier, and
 * buys the chosen package through a three-step server exchange. The type spinner refills one
 * shared list of timeout items and rebuilds the timeout adapter. The timeout spinner maps the
 * selected item's id, together with the current type, to on-screen package details, a displayed
 * cost and a package id. Tapping purchase checks the network, asks the server which kind of secret
 * to request, opens a masked input dialog, confirms the typed secret, and only then sends the
 * purchase with the stored package id and secret. Each request runs through RxJava, and every
 * step's result decides whether the next one is started.
 */
package business.tiki.tikiclient.ui.main;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.tools.NetworkUtil;
import business.tiki.tikiclient.rest.RetrofitHelper;
import business.tiki.tikiclient.rest.response.clientCheckProtection.GetClientCheckProtectionConfirmResponse;
import business.tiki.tikiclient.rest.response.clientCheckProtection.GetClientCheckProtectionStartResponse;
import business.tiki.tikiclient.rest.response.purchase.StoreDocumentCreateResponse;
import business.tiki.tikiclient.rest.response.purchase.getList.GetStoreGoodsListResponse;
import business.tiki.tikiclient.ui.adapter.PackageTimeOutAdapter;
import business.tiki.tikiclient.ui.adapter.PackageTypeSpinnerAdapter;
import business.tiki.tikiclient.ui.models.PackageTimeOut;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Assumes the host activity is MainActivity, since several places cast getActivity() to it for the
 * toolbar title, snackbars and screen switching; any other host throws ClassCastException there.
 */
public class PackagesFragment extends Fragment {
    private static final String TAG = "PackagesFragment";

    /**
     * Package ids sent in the purchase request; each timeout item selected for a given package
     * type leads to exactly one of these being stored in selectedPackageId.
     */
    public static final int TIMEOUT_6_MONTH_COMBO_GOLD = 6;
    public static final int TIMEOUT_12_3_MONTH_COMBO_PREMIUM = 13;
    public static final int TIMEOUT_3_MONTH_COMBO_CLASSIC = 84;
    public static final int TIMEOUT_9_MONTH_COMBO_PROFI = 54;

    public static final int TIMEOUT_1_MONTH_LIVE_STANDART = 76;
    public static final int TIMEOUT_3_MONTH_LIVE_CLASSIC = 104;
    public static final int TIMEOUT_6_MONTH_LIVE_GOLD = 137;
    public static final int TIMEOUT_9_MONTH_LIVE_PROFI = 116;
    public static final int TIMEOUT_12_MONTH_LIVE_PREMIUM = 134;

    public static final int TIMEOUT_1_MONTH_PREMATCH_STANDARD = 138;
    public static final int TIMEOUT_3_MONTH_PREMATCH_CLASSIC = 53;
    public static final int TIMEOUT_6_MONTH_PREMATCH_GOLD = 132;
    public static final int TIMEOUT_9_MONTH_PREMATCH_PROFI = 56;
    public static final int TIMEOUT_12_MONTH_PREMATCH_PREMIUM = 64;

    public static final int TIMEOUT_1_MONTH_COMBO_STANDARD = 135;
    public static final int TIMEOUT_12_6_MONTH_COMBO_BLACK_EDITION = 115;

    public static final int TIMEOUT_12_MONTH_BROKER_CLASSIC = 142;
    public static final int TIMEOUT_12_MONTH_BROKER_GOLD = 143;
    public static final int TIMEOUT_12_MONTH_BROKER_PREMIUM = 144;
    public static final int TIMEOUT_12_MONTH_BROKER_BLACK_EDITION = 145;

    private PackageTypeSpinnerAdapter packageTypeAdapter;
    private PackageTimeOutAdapter packageTimeoutAdapter;

    @BindView(R.id.packageType)
    Spinner packageType;
    @BindView(R.id.packageTimeDistance)
    Spinner packageTimeout;
    @BindView(R.id.packageTitle)
    TextView packageTitle;
    @BindView(R.id.packageInclude)
    TextView packageInclude;
    @BindView(R.id.packageImage)
    ImageView packageImage;
    @BindView(R.id.cost)
    TextView costLabel;
    @BindView(R.id.packagePartnersProgramInfo)
    TextView packagePartnersProgramInfo;

    /**
     * The starting values match what the first items of both spinners select: prematch, the first
     * standard timeout, its package id and a cost of 40, which is the same as
     * showStandardPrematchPackageInfo.
     */
    private PackageTimeoutType selectedTimeoutType = PackageTimeoutType.one;
    private PackageType selectedPackageType = PackageType.prematch;

    private Integer selectedPackageId = TIMEOUT_1_MONTH_PREMATCH_STANDARD;

    /**
     * Holds the secret typed into the protection dialog; it is sent to both the confirm request
     * and the later purchase request, so it must stay unchanged between the two calls.
     */
    private String protectionData = "";

    /**
     * Set by every show*Info method and read only to build costLabel's text; it is not part of the
     * purchase request.
     */
    private int cost = 40;

    /**
     * The ids mirror the ids of the PackageTimeOut items built below (0 to 4 standard, 5 combo
     * extra, 6 to 9 broker), so a selected item's id corresponds to one constant here.
     */
    private enum PackageTimeoutType {
        one(0),
        three(1),
        six(2),
        nine(3),
        twelve(4),
        twelve_plus_6(5),
        twelve_classic(6),
        twelve_gold(7),
        twelve_premium(8),
        twelve_black_edition(9);

        public int id;

        PackageTimeoutType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * The ids follow the order of the package type spinner, positions 0 to 3, which the type
     * listener switches on.
     */
    private enum PackageType {
        prematch(0),
        live(1),
        combo(2),
        broker(3);

        public int id;

        PackageType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_packages, container, false);

        // Binding must happen before initUI, which sets adapters and listeners on the bound
        // spinners; calling it earlier would hit null views.
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.title_packages));

        initUI();

        return view;
    }

    private void initUI() {
        // One list instance is captured by the type listener and reused for every type change; the
        // fill methods clear it first so items never pile up across selections.
        List<PackageTimeOut> timeOuts = new ArrayList<>();

        packageTypeAdapter = new PackageTypeSpinnerAdapter(getActivity());

        packageType.setAdapter(packageTypeAdapter);

        packageType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position is the index in the package type adapter: 0 prematch, 1 live, 2
                // combo, 3 broker.
                switch (position) {
                    case 0:
                        selectedPackageType = PackageType.prematch;
                        // For prematch and live, the header and the package id are set immediately
                        // to the one-month standard package so they match the first timeout item.
                        getStandardTimeouts(timeOuts);
                        showStandardPrematchPackageInfo();
                        selectedPackageId = TIMEOUT_1_MONTH_PREMATCH_STANDARD;
                        break;
                    case 1:
                        selectedPackageType = PackageType.live;
                        getStandardTimeouts(timeOuts);
                        showStandardLivePackageInfo();
                        selectedPackageId = TIMEOUT_1_MONTH_LIVE_STANDART;
                        break;
                    case 2:
                        selectedPackageType = PackageType.combo;
                        getStandardTimeouts(timeOuts);
                        // Combo gets a sixth timeout item with id 5 after the five standard ones,
                        // which leads the timeout listener to the black edition package.
                        timeOuts.add(new PackageTimeOut(5L, getString(R.string.item_psinner_timeout_06), R.drawable.indicator_black));
                        showStandardComboPackageInfo();
                        break;
                    case 3:
                        selectedPackageType = PackageType.broker;
                        // Broker uses its own four items with ids 6 to 9 and sets no details here;
                        // the timeout listener fills in the header, cost and id when one of its
                        // items is selected.
                        getBrokerTimeouts(timeOuts);
                        break;
                }

                // A new adapter is created over the refilled list each time, so the timeout
                // spinner shows the items for the newly chosen type.
                packageTimeoutAdapter = new PackageTimeOutAdapter(getActivity(), timeOuts);
                packageTimeout.setAdapter(packageTimeoutAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedPackageType = PackageType.prematch;

            }
        });

        // The timeout listener reads packageTimeoutAdapter, which the type listener assigns, so it
        // depends on the type spinner having delivered a selection first.
        packageTimeout.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Switches on the item's own id rather than its position, so broker items land in
                // cases 6 to 9 even though they sit at positions 0 to 3. For example, broker
                // position 0 carries id 6 and selects broker classic at $250.
                PackageTimeOut packageTimeOut = packageTimeoutAdapter.getItem(position);

                switch ((int) packageTimeOut.id) {
                    case 0:
                        selectedTimeoutType = PackageTimeoutType.one;
                        // The inner switch covers only prematch, live and combo; broker lists
                        // never contain ids 0 to 4, so a broker type cannot reach these branches.
                        switch (selectedPackageType) {
                            case prematch:
                                showStandardPrematchPackageInfo();
                                selectedPackageId = TIMEOUT_1_MONTH_PREMATCH_STANDARD;
                                break;
                            case live:
                                showStandardLivePackageInfo();
                                selectedPackageId = TIMEOUT_1_MONTH_LIVE_STANDART;
                                break;
                            case combo:
                                showStandardComboPackageInfo();
                                selectedPackageId = TIMEOUT_1_MONTH_COMBO_STANDARD;
                                break;
                        }
                        break;
                    case 1:
                        selectedTimeoutType = PackageTimeoutType.three;
                        switch (selectedPackageType) {
                            case prematch:
                                showClassicPrematchPackageInfo();
                                selectedPackageId = TIMEOUT_3_MONTH_PREMATCH_CLASSIC;
                                break;
                            case live:
                                showClassicLivePackageInfo();
                                selectedPackageId = TIMEOUT_3_MONTH_LIVE_CLASSIC;
                                break;
                            case combo:
                                showClassicComboPackageInfo();
                                selectedPackageId = TIMEOUT_3_MONTH_COMBO_CLASSIC;
                                break;
                        }
                        break;
                    case 2:
                        selectedTimeoutType = PackageTimeoutType.six;
                        switch (selectedPackageType) {
                            case prematch:
                                showGoldPrematchPackInfo();
                                selectedPackageId = TIMEOUT_6_MONTH_PREMATCH_GOLD;
                                break;
                            case live:
                                showGoldLivePackInfo();
                                selectedPackageId = TIMEOUT_6_MONTH_LIVE_GOLD;
                                break;
                            case combo:
                                showGoldComboPackInfo();
                                selectedPackageId = TIMEOUT_6_MONTH_COMBO_GOLD;
                                break;
                        }
                        break;
                    case 3:
                        selectedTimeoutType = PackageTimeoutType.nine;
                        switch (selectedPackageType) {
                            case prematch:
                                showProfiPrematchPackInfo();
                                selectedPackageId = TIMEOUT_9_MONTH_PREMATCH_PROFI;
                                break;
                            case live:
                                showProfiLivePackInfo();
                                selectedPackageId = TIMEOUT_9_MONTH_LIVE_PROFI;
                                break;
                            case combo:
                                showProfiComboPackInfo();
                                selectedPackageId = TIMEOUT_9_MONTH_COMBO_PROFI;
                                break;
                        }
                        break;
                    case 4:
                        selectedTimeoutType = PackageTimeoutType.twelve;
                        switch (selectedPackageType) {
                            case prematch:
                                showPremiumPrematchPackageInfo();
                                selectedPackageId = TIMEOUT_12_MONTH_PREMATCH_PREMIUM;
                                break;
                            case live:
                                showPremiumLivePackageInfo();
                                selectedPackageId = TIMEOUT_12_MONTH_LIVE_PREMIUM;
                                break;
                            case combo:
                                showPremiumComboPackInfo();
                                selectedPackageId = TIMEOUT_12_3_MONTH_COMBO_PREMIUM;
                                break;
                        }
                        break;
                    // Id 5 exists only in the combo list, so this case needs no check on the
                    // package type.
                    case 5:
                        selectedTimeoutType = PackageTimeoutType.twelve_plus_6;
                        showBlackEditionPackInfo();
                        selectedPackageId = TIMEOUT_12_6_MONTH_COMBO_BLACK_EDITION;
                        break;
                    // Ids 6 to 9 exist only in the broker list, so each one maps straight to a
                    // broker package.
                    case 6:
                        selectedTimeoutType = PackageTimeoutType.twelve_classic;
                        showBrokerClassicPackInfo();
                        selectedPackageId = TIMEOUT_12_MONTH_BROKER_CLASSIC;
                        break;
                    case 7:
                        selectedTimeoutType = PackageTimeoutType.twelve_gold;
                        showBrokerGoldPackInfo();
                        selectedPackageId = TIMEOUT_12_MONTH_BROKER_GOLD;
                        break;
                    case 8:
                        selectedTimeoutType = PackageTimeoutType.twelve_premium;
                        showBrokerPremiumPackInfo();
                        selectedPackageId = TIMEOUT_12_MONTH_BROKER_PREMIUM;
                        break;
                    case 9:
                        selectedTimeoutType = PackageTimeoutType.twelve_black_edition;
                        showBrokerBEPackInfo();
                        selectedPackageId = TIMEOUT_12_MONTH_BROKER_BLACK_EDITION;
                        break;
                }

                showPackageContent();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    private void showPackageContent() {
    }

    /**
     * Each show*Info method sets the image, title, partner program text and included-items text
     * for one package, then stores its cost and writes it as a dollar label. For example, 2000
     * becomes "$2000".
     */
    private void showBrokerBEPackInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_blackedition);
        packageTitle.setText(R.string.label_package_title_be_broker);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_be_broker);
        packageInclude.setText(R.string.label_package_include_be_broker);

        cost = 2000;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showBrokerPremiumPackInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_premium);
        packageTitle.setText(R.string.label_package_title_premium_broker);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_premium_broker);
        packageInclude.setText(R.string.label_package_include_premium_broker);

        cost = 1000;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showBrokerGoldPackInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_gold);
        packageTitle.setText(R.string.label_package_title_gold_broker);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_gold_broker);
        packageInclude.setText(R.string.label_package_include_gold_broker);

        cost = 500;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showBrokerClassicPackInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_classic);
        packageTitle.setText(R.string.label_package_title_broker_classic);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_broker_classic);
        packageInclude.setText(R.string.label_package_include_broker_classic);

        cost = 250;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showProfiComboPackInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_profi);
        packageTitle.setText(R.string.label_package_title_combo_profi);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_combo_profi);
        packageInclude.setText(R.string.label_package_include_combo_profi);

        cost = 750;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showProfiLivePackInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_profi);
        packageTitle.setText(R.string.label_package_title_profi);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_profi);
        packageInclude.setText(R.string.label_package_include_profi);

        cost = 600;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showProfiPrematchPackInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_profi);
        packageTitle.setText(R.string.label_package_title_prematch_profi);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_prematch_profi);
        packageInclude.setText(R.string.label_package_include_prematch_profi);

        cost = 300;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showGoldComboPackInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_gold);
        packageTitle.setText(R.string.label_package_title_combo_gold);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_combo_gold);
        packageInclude.setText(R.string.label_package_include_combo_gold);

        cost = 500;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showGoldLivePackInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_gold);
        packageTitle.setText(R.string.label_package_title_gold);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_gold);
        packageInclude.setText(R.string.label_package_include_gold);

        cost = 400;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showGoldPrematchPackInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_gold);
        packageTitle.setText(R.string.label_package_title_prematch_gold);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_prematch_gold);
        packageInclude.setText(R.string.label_package_include_prematch_gold);

        cost = 200;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showBlackEditionPackInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_blackedition);
        packageTitle.setText(R.string.label_package_title_black_edition);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_black_edition);
        packageInclude.setText(R.string.label_package_include_black_edition);

        cost = 2000;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showPremiumComboPackInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_premium);
        packageTitle.setText(R.string.label_package_title_combo_premium);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_combo_premium);
        packageInclude.setText(R.string.label_package_include_combo_premium);

        cost = 1000;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showPremiumLivePackageInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_premium);
        packageTitle.setText(R.string.label_package_title_live_premium);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_live_premium);
        packageInclude.setText(R.string.label_package_include_live_premium);

        cost = 800;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showPremiumPrematchPackageInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_premium);
        packageTitle.setText(R.string.label_package_title_prematch_premium);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_prematch_premium);
        packageInclude.setText(R.string.label_package_include_prematch_premium);

        cost = 400;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showClassicComboPackageInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_classic);
        packageTitle.setText(R.string.label_package_title_combo_classic);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_combo_classic);
        packageInclude.setText(R.string.label_package_include_combo_classic);

        cost = 250;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showClassicLivePackageInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_classic);
        packageTitle.setText(R.string.label_package_title_classic);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_classic);
        packageInclude.setText(R.string.label_package_include_classic);

        cost = 200;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showClassicPrematchPackageInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_classic);
        packageTitle.setText(R.string.label_package_title_prematch_classic);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_prematch_classic);
        packageInclude.setText(R.string.label_package_include_prematch_classic);

        cost = 100;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showStandardComboPackageInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_standart);
        packageTitle.setText(R.string.label_package_title_combo_standart);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_combo_standart);
        packageInclude.setText(R.string.label_package_include_combo_standart);

        cost = 100;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showStandardLivePackageInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_standart);
        packageTitle.setText(R.string.label_package_title_standart);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_standart);
        packageInclude.setText(R.string.label_package_include_standart);

        cost = 80;
        costLabel.setText("$" + String.valueOf(cost));
    }

    private void showStandardPrematchPackageInfo() {
        packageImage.setImageResource(R.drawable.ic_pack_standart);
        packageTitle.setText(R.string.label_package_title_prematch_standart);
        packagePartnersProgramInfo.setText(R.string.label_package_partner_info_prematch_standart);
        packageInclude.setText(R.string.label_package_include_prematch_standart);

        cost = 40;
        costLabel.setText("$" + String.valueOf(cost));
    }

    /**
     * Clears the shared list and adds the five standard durations with ids 0 to 4; these ids are
     * what the timeout listener switches on.
     */
    private void getStandardTimeouts(List<PackageTimeOut> timeOuts) {
        timeOuts.clear();

        timeOuts.add(new PackageTimeOut(0L, getString(R.string.item_psinner_timeout_01), R.drawable.indicator_gray));
        timeOuts.add(new PackageTimeOut(1L, getString(R.string.item_psinner_timeout_02), R.drawable.indicator_blue));
        timeOuts.add(new PackageTimeOut(2L, getString(R.string.item_psinner_timeout_03), R.drawable.indicator_gold));
        timeOuts.add(new PackageTimeOut(3L, getString(R.string.item_psinner_timeout_04), R.drawable.indicator_green));
        timeOuts.add(new PackageTimeOut(4L, getString(R.string.item_psinner_timeout_05), R.drawable.indicator_platina));

    }

    /**
     * Clears the shared list and adds the four broker tiers with ids 6 to 9, so none of them
     * collides with the standard ids.
     */
    private void getBrokerTimeouts(List<PackageTimeOut> timeOuts) {
        timeOuts.clear();

        timeOuts.add(new PackageTimeOut(6L, getString(R.string.item_psinner_timeout_broker_01), R.drawable.indicator_blue));
        timeOuts.add(new PackageTimeOut(7L, getString(R.string.item_psinner_timeout_broker_02), R.drawable.indicator_gold));
        timeOuts.add(new PackageTimeOut(8L, getString(R.string.item_psinner_timeout_broker_03), R.drawable.indicator_platina));
        timeOuts.add(new PackageTimeOut(9L, getString(R.string.item_psinner_timeout_broker_04), R.drawable.indicator_black));
    }


    /**
     * Starts the purchase chain. Without a network, only a snackbar is shown and no request is
     * made.
     */
    @OnClick(R.id.btnPurchase)
    void tapPurchase() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_network_response));
        } else {
            requestProtection();
        }
    }


    /**
     * Fetches the store goods list; the subscriber only reports errors and does nothing with a
     * successful body.
     */
    private void loadStoreGoods() {
        // Work is subscribed on the io scheduler. The last observeOn decides where the subscriber
        // runs, so its callbacks touch views on the main thread.
        RetrofitHelper.storeGoodsList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getGoodsSubscriber());
    }

    /**
     * Each subscriber here logs completion and errors; an exception that reaches onError is only
     * logged, so the user sees nothing in that case.
     */
    public Observer<Response<GetStoreGoodsListResponse>> getGoodsSubscriber() {
        return new Subscriber<Response<GetStoreGoodsListResponse>>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError", e);
            }

            @Override
            public void onNext(Response<GetStoreGoodsListResponse> response) {
                Log.d(TAG, "onNext: " + response.message());

                // An unsuccessful HTTP response shows the generic network error. A successful one
                // is then judged by the body code, where 0 means success and 90 means invalid
                // data.
                if (response.isSuccessful()) {
                    if (response.body().code != 0) {
                        if (response.body().code == 90) {
                            ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_not_valid_data));
                        } else {
                            Toast.makeText(getActivity(), "Error : " + response.body().message, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    /**
     * The protection is the text the user typed into the protection dialog.
     */
    private void requestProtectionConfirm(String protection) {
        // The second step of the chain: sends the typed secret, and the subscriber starts the
        // purchase only when the server answers with code 0.
        RetrofitHelper.protectionClientCheckConfirm(protection)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getProtectionConfirmSubscriber());
    }

    /**
     * Code 90 shows the invalid-data snackbar, other non-zero codes show the server's message in a
     * toast, and an unsuccessful HTTP response shows the network error.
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
            }

            @Override
            public void onNext(Response<GetClientCheckProtectionConfirmResponse> response) {
                Log.d(TAG, "onNext: " + response.message());

                if (response.isSuccessful()) {
                    if (response.body().code == 0) {
                        // Uses selectedPackageId as it stands when the response arrives, so a
                        // spinner change made while the request is pending changes which package
                        // is bought.
                        purchase(selectedPackageId);
                    } else {
                        if (response.body().code == 90) {
                            ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_not_valid_data));
                        } else {
                            Toast.makeText(getActivity(), "Error : " + response.body().message, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }


    /**
     * Builds a dialog whose single input field masks its text as a password. bodyText is passed as
     * the input hint, the prefill is empty, and the false argument disallows empty input.
     */
    private void openConfirmPassDialog(String bodyText) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_protection_pass)
                .positiveText(R.string.dialog_continue)
                .negativeText(R.string.dialog_cancel)
                .onPositive((dialog, which) -> {
                    // The input callback does nothing, so the text is read directly from the edit
                    // field when the user continues. If the field is missing, the previous
                    // protectionData is kept and sent.
                    if (dialog.getInputEditText() != null) {
                        protectionData = dialog.getInputEditText().getText().toString();
                    }
                    // Only the positive button moves the chain forward; cancel just closes the
                    // dialog, so no confirm or purchase request is made.
                    requestProtectionConfirm(protectionData);
                })
                .onNegative((dialog, which) -> dialog.cancel())
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input(bodyText, "", false, (dialog, input) -> {
                })
                .show();
    }


    //Start confirm pass. Open dialog

    private void requestProtection() {
        // The first step of the chain: asks the server to start the protection check. A code 0
        // answer carries the mode that decides which prompt the dialog shows.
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
            }

            @Override
            public void onNext(Response<GetClientCheckProtectionStartResponse> response) {
                Log.d(TAG, "onNext: " + response.message());

                if (response.isSuccessful()) {
                    // On code 0, the server's mode is turned into a prompt and the secret dialog
                    // opens. Other codes and failed responses are reported the same way as in the
                    // confirm step.
                    if (response.body().code == 0) {
                        String mobileMode = response.body().mode;
                        String bodyText = getContentBodyText(mobileMode);
                        openConfirmPassDialog(bodyText);
                    } else {
                        if (response.body().code == 90) {
                            ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_not_valid_data));
                        } else {
                            Toast.makeText(getActivity(), "Error : " + response.body().message, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    /**
     * Maps the server's mode string to prompt text: "passwd" for the login password, "finpasswd"
     * for the financial password, "mobile" for an SMS code and "email" for an email confirmation.
     */
    @NonNull
    private String getContentBodyText(String mobileMode) {
        String bodyText;
        // A switch on a String throws NullPointerException if the mode is null, so a body without
        // a mode fails here before any dialog opens.
        switch (mobileMode) {
            case "passwd":
                bodyText = getString(R.string.dialog_protection_login_password);
                break;
            case "finpasswd":
                bodyText = getString(R.string.dialog_protection_fin_password);
                break;
            case "mobile":
                bodyText = getString(R.string.dialog_protection_sms);
                break;
            case "email":
                bodyText = getString(R.string.dialog_protection_email_confirm);
                break;
            // Any unknown mode falls back to the login password prompt, so the dialog still opens.
            default:
                bodyText = getString(R.string.dialog_protection_login_password);
                break;
        }
        return bodyText;
    }

    /**
     * The last step of the chain, reached only from a code 0 confirm response. It sends the
     * package id together with the same protectionData that was just confirmed.
     */
    private void purchase(int packageId) {
        RetrofitHelper.purchase(packageId, protectionData)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getPurchaseSubscriber());
    }

    /**
     * On code 0 this shows the completion snackbar and asks MainActivity to show the main screen.
     */
    public Observer<Response<StoreDocumentCreateResponse>> getPurchaseSubscriber() {
        return new Subscriber<Response<StoreDocumentCreateResponse>>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError", e);
            }

            @Override
            public void onNext(Response<StoreDocumentCreateResponse> response) {
                Log.d(TAG, "onNext: " + response.message());

                // Unlike the other subscribers, code 90 gets no special handling here; every
                // non-zero code shows the server's message in a toast.
                if (response.isSuccessful()) {
                    if (response.body().code == 0) {

                        ((MainActivity) getActivity()).showSnackBar(getString(R.string.message_purchase_completed));

                        ((MainActivity) getActivity()).showFragment(MainActivity.MENU_MAIN);

                    } else {
                        Toast.makeText(getActivity(), "Error : " + response.body().message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_network_response), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }
}
