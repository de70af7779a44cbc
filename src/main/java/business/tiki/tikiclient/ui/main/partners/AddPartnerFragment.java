/*
 * Shows a form for registering a new partner and sends it to the server. onCreateView binds the
 * views and gives each of three spinners a single placeholder entry. It then asks the server about
 * the device's IP address, and the reply appends a country, region and city as the second entry of
 * each spinner. A tap on the registration button checks the network and validates the four text
 * fields in order. When all pass, it posts a PartnerAdded built from the trimmed fields, the
 * stored user's login and the gender radio button. Both requests are held in subscriptions, so
 * onDestroy can drop their pending replies.
 */
package business.tiki.tikiclient.ui.main.partners;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.repository.Repository;
import business.tiki.tikiclient.core.tools.NetworkUtil;
import business.tiki.tikiclient.core.tools.Validator;
import business.tiki.tikiclient.rest.RetrofitHelper;
import business.tiki.tikiclient.rest.request.addPartner.PartnerAdded;
import business.tiki.tikiclient.rest.response.addPartner.AddPartnerResponse;
import business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList.City;
import business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList.Region;
import business.tiki.tikiclient.rest.response.geo.Country;
import business.tiki.tikiclient.rest.response.geo.GeoUtilsInfoResponse;
import business.tiki.tikiclient.ui.adapter.CitiesAdapter;
import business.tiki.tikiclient.ui.adapter.CountriesAdapter;
import business.tiki.tikiclient.ui.adapter.RegionsAdapter;
import business.tiki.tikiclient.ui.main.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AddPartnerFragment extends Fragment {

    /**
     * Log tag, the class's simple name.
     */
    private static final String TAG = AddPartnerFragment.class.getSimpleName();

    /**
     * Text fields read twice: once by checkRegistrationData and once by getPartnerAddedData, both
     * on trimmed text, so what is validated is what is sent.
     */
    @BindView(R.id.name) EditText name;
    @BindView(R.id.lastname) EditText lastname;
    @BindView(R.id.email) EditText email;
    @BindView(R.id.phone) EditText phone;
    /**
     * Spinners driven by the adapters below; each list starts with a placeholder entry of id 0.
     */
    @BindView(R.id.countries) Spinner countries;
    @BindView(R.id.regions) Spinner regions;
    @BindView(R.id.cities) Spinner cities;

    /**
     * Adapters and their backing lists are both kept, because the location reply appends to a list
     * and must then notify its adapter.
     */
    private CountriesAdapter countriesAdapter;
    private List<Country> countriesItems;
    private RegionsAdapter regionsAdapter;
    private List<Region> regionsItems;
    private CitiesAdapter citiesAdapter;
    private List<City> citiesItems;

    /**
     * Checked gives gender 2 in the request; anything else gives 1.
     */
    @BindView(R.id.woman) RadioButton woman;

    /**
     * The requests this screen started; released in onDestroy, so no reply reaches a screen that
     * is gone.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_partner, container, false);
        // Binding has to come before initUI, which sets adapters on the bound spinners; called
        // earlier, the spinner fields would still be null.
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.title_partners));

        initUI();

        // Started after initUI because its reply appends to the lists initUI creates.
        getCityLocation();

        return view;
    }

    @Override
    public void onDestroy() {
        // clear unsubscribes every pending request but leaves the composite usable, unlike
        // unsubscribe.
        subscriptions.clear();
        super.onDestroy();
    }

    /**
     * Creates each spinner's list with one placeholder of id 0 and text from resources, then
     * attaches the adapters; the location reply later adds entries at index 1.
     */
    private void initUI() {
        countriesItems = new ArrayList<>();
        countriesItems.add(new Country(0, getString(R.string.spinner_select_country)));

        regionsItems = new ArrayList<>();
        regionsItems.add(new Region(0, getString(R.string.spinner_select_region)));

        citiesItems = new ArrayList<>();
        citiesItems.add(new City(0, getString(R.string.spinner_select_city)));

        countriesAdapter = new CountriesAdapter(getActivity(), countriesItems);
        countries.setAdapter(countriesAdapter);

        regionsAdapter = new RegionsAdapter(getActivity(), regionsItems);
        regions.setAdapter(regionsAdapter);

        citiesAdapter = new CitiesAdapter(getActivity(), citiesItems);
        cities.setAdapter(citiesAdapter);
    }

    @OnClick(R.id.btnRegistration)
    void tapRegistration() {
        // Without a network only a snackbar is shown and no validation runs.
        if(!NetworkUtil.isNetworkAvailable()) {
            ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_network_response));
        } else {

            if (checkRegistrationData()) {
                // The request runs on an io thread and its reply is delivered on the main thread,
                // where the subscriber shows toasts and switches fragments.
                subscriptions.add(RetrofitHelper.addPartner(getPartnerAddedData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(addPartnerSubscriber()));
            }
        }
    }

    /**
     * Checks first name, last name, email and phone in that order and returns false at the first
     * failure, after showing that field's message, so one tap shows at most one snackbar. Both
     * name fields share one message: a blank last name after a valid first name shows
     * error_nameMinSymb and returns false.
     */
    private boolean checkRegistrationData(){
        if (!Validator.checkName(name.getText().toString().trim())) {
            ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_nameMinSymb));
            return false;
        }
        if (!Validator.checkName(lastname.getText().toString().trim())) {
            ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_nameMinSymb));
            return false;
        }
        if (!Validator.checkEmail(email.getText().toString().trim())) {
            ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_emailNotValid));
            return false;
        }
        if (!Validator.checkPhone(phone.getText().toString().trim())) {
            ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_phone));
            return false;
        }
        return true;
    }

    @NonNull
    private PartnerAdded getPartnerAddedData() {
        // parentLogin is the login of the user the Repository loads, sent together with the
        // trimmed form fields.
        PartnerAdded partnerAdded = new PartnerAdded();
        partnerAdded.firstName = name.getText().toString().trim();
        partnerAdded.lastName = lastname.getText().toString().trim();
        partnerAdded.email = email.getText().toString().trim();
        partnerAdded.phone = phone.getText().toString().trim();
        partnerAdded.parentLogin = Repository.getInstance().loadUser().getLogin();

        // Gender is 2 when the woman button is checked and 1 otherwise, including when no button
        // is checked.
        if (woman.isChecked()) partnerAdded.gender = 2;
        else partnerAdded.gender = 1;

        return partnerAdded;
    }

    /**
     * Handles the add-partner reply on the main thread. Transport failures reach onError and show
     * the network error.
     */
    public Observer<Response<AddPartnerResponse>> addPartnerSubscriber() {
        return new Subscriber<Response<AddPartnerResponse>>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError", e);
                Toast.makeText(getActivity(), getString(R.string.error_network_response),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(Response<AddPartnerResponse> response) {
                Log.d(TAG, "onNext: " + response.message());

                // A non-2xx HTTP status shows the generic network error without reading the body.
                if (response.isSuccessful()) {
                    // Body code 0 means success: a toast is shown and MainActivity switches to
                    // the main screen. Code 90 gets its own message, and any other code shows the
                    // server's message text.
                    if (response.body().code == 0) {
                        Toast.makeText(getActivity(), getString(R.string.message_partner_added), Toast
                                .LENGTH_LONG).show();
                        
                        ((MainActivity) getActivity()).showFragment(MainActivity.MENU_MAIN);

                    } else if (response.body().code == 90) {
                        Toast.makeText(getActivity(), getString(R.string.error_user_exist), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), "Error : " + response.body().message, Toast
                                .LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_network_response),
                            Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * Asks the server for location data about the address NetworkUtil.getIPAddress returns; the
     * reply fills the spinners' second entries.
     */
    private void getCityLocation() {
        subscriptions.add(RetrofitHelper.sendIpInfo(NetworkUtil.getIPAddress(true))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getLocationInfoSubscriber()));
    }

    /**
     * Errors are only logged, so on failure the spinners keep just their placeholders and the form
     * still works.
     */
    public Observer<Response<GeoUtilsInfoResponse>> getLocationInfoSubscriber() {
        return new Subscriber<Response<GeoUtilsInfoResponse>>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError", e);
            }

            @Override
            public void onNext(Response<GeoUtilsInfoResponse> response) {
                Log.d(TAG, "onNext: " + response.message());

                if (response.isSuccessful()) {
                    if (response.body().code==0) {

                        // The country entry uses the nested country object's id and title; the
                        // region and city entries both take the top-level id, with the region and
                        // title fields as their text.
                        countriesItems.add(new Country(response.body().country.id, response.body().country.title));
                        countriesAdapter.notifyDataSetChanged();
                        regionsItems.add(new Region(response.body().id, response.body().region));
                        regionsAdapter.notifyDataSetChanged();
                        citiesItems.add(new City(response.body().id, response.body().title));
                        citiesAdapter.notifyDataSetChanged();

                    } else {
                        // A non-zero body code shows the server's message and leaves the spinners
                        // unchanged.
                        Toast.makeText(getActivity(), "Error : " + response.body().message, Toast
                                .LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_network_response),
                            Toast.LENGTH_SHORT).show();
                }
            }
        };
    }
}
