/*
 * Builds and sends the app's signed JSON API requests through one shared Retrofit instance. init
 * must run first: it reads the api key from resources and builds an OkHttp client with a disk
 * cache, a header interceptor, an offline-cache interceptor, logging and 30-second timeouts. Most
 * request methods fill a Gson JsonObject with a method name and parameters, add identity with
 * addUserCredentials, mirror the same string values into a TreeMap with addUserParameters, and put
 * the digest from getRequestHash into the body as hash. Each call returns an RxJava Observable of
 * a Retrofit Response from the matching service interface.
 */
package business.tiki.tikiclient.rest;

import android.support.annotation.NonNull;
import android.util.Log;

import business.tiki.tikiclient.App;
import business.tiki.tikiclient.Config;
import business.tiki.tikiclient.R;
import business.tiki.tikiclient.core.repository.PreferencesHelper;
import business.tiki.tikiclient.core.repository.Repository;
import business.tiki.tikiclient.core.tools.NetworkUtil;
import business.tiki.tikiclient.core.tools.Utils;
import business.tiki.tikiclient.rest.request.Auth;
import business.tiki.tikiclient.rest.request.ClientProtection;
import business.tiki.tikiclient.rest.request.GeoInfo;
import business.tiki.tikiclient.rest.request.GetInfo;
import business.tiki.tikiclient.rest.request.GetUserBalances;
import business.tiki.tikiclient.rest.request.MoneyOut;
import business.tiki.tikiclient.rest.request.Purchase;
import business.tiki.tikiclient.rest.request.SendFirebaseToken;
import business.tiki.tikiclient.rest.request.addPartner.AddPartner;
import business.tiki.tikiclient.rest.request.addPartner.PartnerAdded;
import business.tiki.tikiclient.rest.request.datas.PurchaseDataRequest;
import business.tiki.tikiclient.rest.request.registration.RegistrationDataScope;
import business.tiki.tikiclient.rest.response.addPartner.AddPartnerResponse;
import business.tiki.tikiclient.rest.response.auth.LoginResponse;
import business.tiki.tikiclient.rest.response.clientCheckProtection.GetClientCheckProtectionConfirmResponse;
import business.tiki.tikiclient.rest.response.clientCheckProtection.GetClientCheckProtectionStartResponse;
import business.tiki.tikiclient.rest.response.clientInfo.GetClientVisitorInfoResponse;
import business.tiki.tikiclient.rest.response.clientInfo.GetSureonStructureInfoResponse;
import business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList.GetClientVisitorListResponse;
import business.tiki.tikiclient.rest.response.clientInfo.getgoods.GetStoreDocumentGoodsResponse;
import business.tiki.tikiclient.rest.response.geo.GeoUtilsInfoResponse;
import business.tiki.tikiclient.rest.response.moneyOut.getMethodsList.GetMoneyOutMethodsListResponse;
import business.tiki.tikiclient.rest.response.moneyOut.requestCreate.MoneyOutRequestCreateResponse;
import business.tiki.tikiclient.rest.response.purchase.Good;
import business.tiki.tikiclient.rest.response.purchase.StoreDocumentCreateResponse;
import business.tiki.tikiclient.rest.response.purchase.getList.GetStoreGoodsListResponse;
import business.tiki.tikiclient.rest.response.registration.RegistrationResponse;
import business.tiki.tikiclient.rest.response.sendToken.SendFirebaseTokenResponse;
import business.tiki.tikiclient.rest.response.userBalances.GetMoneyQuickResponse;
import business.tiki.tikiclient.rest.response.userBalances.GetUserBalancesResponse;
import business.tiki.tikiclient.rest.response.userBalances.history.GetMoneyTransactionsListResponse;
import business.tiki.tikiclient.ui.models.MoneyOutRequestBundle;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RetrofitHelper {

    private static final String TAG = "RetrofitHelper";

    /**
     * Set by init from a string resource; getRequestHash is the only place it is used, appended to
     * the hash input and never added to a body.
     */
    private static String apiKey;

    /**
     * Built once by init; every request method calls retrofit.create on it, so calling any of them
     * before init throws NullPointerException.
     */
    private static Retrofit retrofit;

    /**
     * These strings go into each body's method field and into its hash input; the create and
     * registration entries hold the same value and are used by addPartner and registration
     * respectively.
     */
    private static final String methodClientVisitorAuth = "client/visitor/authorize";
    private static final String methodClientVisitorRegistration = "client/visitor/create";
    private static final String methodClientVisitorCreate = "client/visitor/create";
    private static final String methodClientVisitorInfo = "client/visitor/info";
    private static final String methodClientVisitorList = "client/visitor/list";
    private static final String methodClientCheckStart = "client/check/start";
    private static final String methodClientCheckConfirm = "client/check/confirm";
    private static final String methodClientCountryList = "client/country/list";
    private static final String methodClientCityList = "client/city/list";
    private static final String methodMoneyTransactionQuick = "money/transaction/quick";
    private static final String methodMoneyVisitorBalance = "money/visitor/balance";
    private static final String methodMoneyTransactionList = "money/transaction/list";
    private static final String methodMoneyOutMethodList = "moneyout/method/list";
    private static final String methodMoneyOutRequestCreate = "moneyout/request/create";
    private static final String methodSureonStructureInfo = "sureone/structure/info";
    private static final String methodGeoUtilsInfo = "geoip/utils/info";
    private static final String methodStoreGoodsList = "store/goods/list";
    private static final String methodStoreDocumentGoods = "store/document/goods";
    private static final String methodStoreDocumentCreate = "store/document/create";
    private static final String methodSendFirebaseToken = "sender/push/token";

    private RetrofitHelper() { }

    /**
     * Must run before any request method; it needs App.getInstance() for both the resource lookup
     * and, through provideCache, the cache directory.
     */
    public static void init() {
        Log.d(TAG, "init RetrofitHelper");

        apiKey = App.getInstance().getApplicationContext().getString(R.string.apiKey);

        // createWithScheduler(Schedulers.io()) makes the returned Observables run their HTTP call
        // on the io scheduler, so observers that update views must switch threads themselves.
        // Because the service methods return Response objects, HTTP error statuses arrive as
        // normal emissions and only transport failures become errors.
        retrofit = new Retrofit.Builder()
                .baseUrl(Urls.BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .client(getClient())
                .build();
    }

    @NonNull
    private static OkHttpClient getClient() {
        // Application interceptors run in the order they are added: headers first, then the
        // offline cache override, then logging, so the log shows the request as the first two left
        // it. A null cache from provideCache leaves the client without a disk cache.
        return new OkHttpClient.Builder().cache(provideCache())
                .addInterceptor(getInterceptorHeaders())
                .addInterceptor(provideOfflineCacheInterceptor())
                .addInterceptor(getHttpLoggingInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @NonNull
    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Request and status lines only: the bodies carry passwords, tokens and payout details.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        return httpLoggingInterceptor;
    }

    @NonNull
    private static Interceptor getInterceptorHeaders() {
        // Rebuilds the header set on every request, forcing Content-Type to JSON and choosing a
        // Cache-Control request directive by connectivity. headers.add appends, so a same-named
        // header already on the request stays alongside the new one.
        return chain -> {
            Request request = chain.request();

            Headers headers;

            // Online, cached responses up to 60 seconds old may be used; offline, only-if-cached
            // with max-stale of 60 * 60 * 24 * 7 = 604800 seconds asks for a stored copy up to a
            // week past expiry.
            if (NetworkUtil.isNetworkAvailable()) {
                headers = request.headers()
                        .newBuilder()
                        .add("Content-Type", "application/json")
                        .add("Cache-Control", "public, max-age=" + 60)//set what cache contain data in seconds length, now it is 1 minute
                        .build();
            } else {
                headers = request.headers()
                        .newBuilder()
                        .add("Content-Type", "application/json")
                        .add("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7)
                        .build();//if offline, set cache contain data for more 7 days
            }

            // headers(...) replaces the whole header set, which is why the builder above started
            // from request.headers() so the original headers are kept.
            request = request.newBuilder()
                    .headers(headers)
                    .build();

            return chain.proceed(request);
        };
    }

    /**
     * Runs after getInterceptorHeaders. Offline, Request.Builder.cacheControl sets Cache-Control
     * anew, replacing what the earlier interceptor added, so the request reaches the cache with
     * only max-stale of 7 days; online, the request passes through unchanged.
     */
    private static Interceptor provideOfflineCacheInterceptor() {
        return chain -> {
            Request request = chain.request();

            // Connectivity is checked again here rather than shared with the header interceptor,
            // so the two can disagree if the network changes in between.
            if (!NetworkUtil.isNetworkAvailable()) {
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxStale(7, TimeUnit.DAYS)
                        .build();

                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }

            return chain.proceed(request);
        };
    }

    /**
     * Disk cache of 50 * 1024 * 1024 = 52428800 bytes in an http-cache folder under the app cache
     * directory. An exception during construction is logged and null is returned, which OkHttp
     * accepts as no cache.
     */
    private static Cache provideCache() {
        Cache cache = null;
        try {
            cache = new Cache(new File(App.getInstance().getCacheDir(), "http-cache"),
                    50 * 1024 * 1024); // 50 MB
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return cache;
    }

    // Values joined in key order with ';', followed by the api key, then hashed
    private static String getRequestHash(@NonNull TreeMap<String, String> requestHashParams) {

        // TreeMap iterates in ascending key order, so the input order is fixed by key names, not
        // by insertion, and keys themselves are not hashed. Example:
        // {method=money/visitor/balance, token=abc} gives "money/visitor/balance;abc;" followed by
        // apiKey. An empty map hashes the api key alone.
        String str = "";

        for (String sortedValue : requestHashParams.values()) {
            // Every value, the last included, is followed by ';', so the api key always comes
            // after a separator unless the map is empty.
            str += sortedValue + ";";
        }

        str += apiKey;
        str = Utils.md5Custom(str);

        return str;
    }

    /**
     * Hash-side twin of addUserCredentials; its branches and values must stay identical to that
     * method, or the hash no longer covers the identity fields in the body. Registered users are
     * identified by token alone, others by the client id plus the stored user's login.
     */
    private static void addUserParameters(@NonNull TreeMap<String, String> requestHashParams) {

        if (PreferencesHelper.getInstance().isRegisteredUser()) {
            requestHashParams.put("token", PreferencesHelper.getInstance().loadToken());
        } else {
            requestHashParams.put("client", Config.CLIENT_ID);

            // With no stored user an unregistered request carries only the client id.
            if(Repository.getInstance().loadUser() != null) {
                requestHashParams.put("login", Repository.getInstance().loadUser().login);
            }
        }
    }
    /**
     * Body-side counterpart of addUserParameters, writing the same keys and values into the JSON.
     */
    private static void addUserCredentials(@NonNull JsonObject jsonObject) {
        if (PreferencesHelper.getInstance().isRegisteredUser()) {
            jsonObject.addProperty("token", PreferencesHelper.getInstance().loadToken());
        } else {
            jsonObject.addProperty("client", Config.CLIENT_ID);
            if(Repository.getInstance().loadUser() != null) {
                jsonObject.addProperty("login", Repository.getInstance().loadUser().login);
            }
        }
    }

    /**
     * Creates a partner under parentLogin. It always identifies itself by client id rather than
     * token, and its hash comes from getHashParamsAddPartner, which applies the same null-or-empty
     * checks, so an omitted field is absent from both body and hash.
     */
    public static Observable<Response<AddPartnerResponse>> addPartner(PartnerAdded partnerAdded) {
        AddPartner addPartner = retrofit.create(AddPartner.class);

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("client", Config.CLIENT_ID);
        jsonObject.addProperty("method", methodClientVisitorCreate);
        jsonObject.addProperty("parent_login", partnerAdded.parentLogin);
        if(partnerAdded.firstName != null && !partnerAdded.firstName.isEmpty()) {
            jsonObject.addProperty("firstname", partnerAdded.firstName);
        }
        if(partnerAdded.lastName != null && !partnerAdded.lastName.isEmpty()) {
            jsonObject.addProperty("lastname", partnerAdded.lastName);
        }
        if(partnerAdded.email != null && !partnerAdded.email.isEmpty()) {
            jsonObject.addProperty("email", partnerAdded.email);
        }
        if(partnerAdded.phone != null && !partnerAdded.phone.isEmpty()) {
            jsonObject.addProperty("phone", partnerAdded.phone);
        }
        // gender goes into the body as its own JSON type but is hashed through String.valueOf.
        jsonObject.addProperty("gender", partnerAdded.gender);
        jsonObject.addProperty("hash", getRequestHash(getHashParamsAddPartner(partnerAdded)));

        return addPartner.addPartner(jsonObject);
    }

    @NonNull
    private static TreeMap<String, String> getHashParamsAddPartner(PartnerAdded partnerAdded) {
        TreeMap<String, String> params = new TreeMap<>();

        params.put("client", Config.CLIENT_ID);
        params.put("method", methodClientVisitorCreate);
        params.put("parent_login", partnerAdded.parentLogin);
        if(partnerAdded.firstName != null && !partnerAdded.firstName.isEmpty()) {
            params.put("firstname", partnerAdded.firstName);
        }
        if(partnerAdded.lastName != null && !partnerAdded.lastName.isEmpty()) {
            params.put("lastname", partnerAdded.lastName);
        }
        if(partnerAdded.email != null && !partnerAdded.email.isEmpty()) {
            params.put("email", partnerAdded.email);
        }
        if(partnerAdded.phone != null && !partnerAdded.phone.isEmpty()) {
            params.put("phone", partnerAdded.phone);
        }
        params.put("gender", String.valueOf(partnerAdded.gender));

        return params;
    }

    /**
     * Only identity and method are sent; for a registered user the sorted hash input is the method
     * value, then the token.
     */
    public static Observable<Response<GetUserBalancesResponse>> getUserBalances() {
        GetUserBalances getUserBalances = retrofit.create(GetUserBalances.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", methodMoneyVisitorBalance);

        addUserCredentials(jsonObject);

        TreeMap<String, String> treeMap = new TreeMap<>();
        addUserParameters(treeMap);
        treeMap.put("method", methodMoneyVisitorBalance);
        jsonObject.addProperty("hash", getRequestHash(treeMap));

        return getUserBalances.getUserBalances(jsonObject);
    }

    /**
     * A type of 0 leaves the type field out of both body and hash. Any other value goes into the
     * body as a JSON number and into the hash as its decimal text, e.g. 3 becomes "3". Currency is
     * fixed to usd in both.
     */
    public static Observable<Response<GetMoneyQuickResponse>> getMoneyQuick(int type) {
        GetUserBalances getUserBalances = retrofit.create(GetUserBalances.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", methodMoneyTransactionQuick);
        jsonObject.addProperty("currency", "usd");
        if (type != 0) {
            jsonObject.addProperty("type", type);
        }

        addUserCredentials(jsonObject);

        TreeMap<String, String> treeMap = new TreeMap<>();
        addUserParameters(treeMap);
        treeMap.put("method", methodMoneyTransactionQuick);
        treeMap.put("currency", "usd");
        if (type != 0) {
            treeMap.put("type", String.valueOf(type));
        }
        jsonObject.addProperty("hash", getRequestHash(treeMap));

        return getUserBalances.getMoneyQuick(jsonObject);
    }

    /**
     * Requires a stored user with a non-null id: loadUser().id is dereferenced once for the body
     * and once for the hash, and a missing user throws NullPointerException before any request is
     * built.
     */
    public static Observable<Response<GetClientVisitorInfoResponse>> getClientVisitorInfo() {
        GetInfo getInfo = retrofit.create(GetInfo.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", methodClientVisitorInfo);
        jsonObject.addProperty("id", Repository.getInstance().loadUser().id.toString());

        addUserCredentials(jsonObject);

        TreeMap<String, String> treeMap = new TreeMap<>();
        addUserParameters(treeMap);
        treeMap.put("method", methodClientVisitorInfo);
        treeMap.put("id", Repository.getInstance().loadUser().id.toString());
        jsonObject.addProperty("hash", getRequestHash(treeMap));

        return getInfo.getClientVisitorInfo(jsonObject);
    }

    /**
     * Same shape as getClientVisitorInfo for the structure method; credentials are added before
     * the method field here, which has no effect on the hash since its order comes from TreeMap
     * keys.
     */
    public static Observable<Response<GetSureonStructureInfoResponse>> getSureoneStructureInfo() {
        GetInfo getInfo = retrofit.create(GetInfo.class);

        JsonObject jsonObject = new JsonObject();
        addUserCredentials(jsonObject);

        jsonObject.addProperty("method", methodSureonStructureInfo);
        jsonObject.addProperty("id", Repository.getInstance().loadUser().id.toString());

        TreeMap<String, String> treeMap = new TreeMap<>();
        addUserParameters(treeMap);
        treeMap.put("method", methodSureonStructureInfo);
        treeMap.put("id", Repository.getInstance().loadUser().id.toString());
        jsonObject.addProperty("hash", getRequestHash(treeMap));

        return getInfo.getSureonStructureInfo(jsonObject);
    }

    /**
     * Lists payout methods; only identity and method are sent and hashed.
     */
    public static Observable<Response<GetMoneyOutMethodsListResponse>> getMoneyOutMethodsList() {
        MoneyOut moneyOut = retrofit.create(MoneyOut.class);

        JsonObject jsonObject = new JsonObject();
        addUserCredentials(jsonObject);

        jsonObject.addProperty("method", methodMoneyOutMethodList);

        TreeMap<String, String> treeMap = new TreeMap<>();
        addUserParameters(treeMap);
        treeMap.put("method", methodMoneyOutMethodList);
        jsonObject.addProperty("hash", getRequestHash(treeMap));

        return moneyOut.getMethodsList(jsonObject);
    }

    /**
     * Fetches the goods list through the Purchase interface with identity and method only.
     */
    public static Observable<Response<GetStoreGoodsListResponse>> storeGoodsList() {
        Purchase store = retrofit.create(Purchase.class);

        JsonObject jsonObject = new JsonObject();
        addUserCredentials(jsonObject);

        jsonObject.addProperty("method", methodStoreGoodsList);

        TreeMap<String, String> treeMap = new TreeMap<>();
        addUserParameters(treeMap);
        treeMap.put("method", methodStoreGoodsList);
        jsonObject.addProperty("hash", getRequestHash(treeMap));

        return store.getList(jsonObject);
    }

    /**
     * Starts the protection check with identity and method only. protectionClientCheckConfirm
     * sends its code under the protection key, the same key createMoneyOutRequest and purchase
     * use.
     */
    public static Observable<Response<GetClientCheckProtectionStartResponse>> protectionClientCheckStart() {
        ClientProtection clientProtection = retrofit.create(ClientProtection.class);

        JsonObject jsonObject = new JsonObject();
        addUserCredentials(jsonObject);

        jsonObject.addProperty("method", methodClientCheckStart);

        TreeMap<String, String> treeMap = new TreeMap<>();
        addUserParameters(treeMap);
        treeMap.put("method", methodClientCheckStart);
        jsonObject.addProperty("hash", getRequestHash(treeMap));

        return clientProtection.startCheck(jsonObject);
    }

    /**
     * The code string is placed unchanged in both body and hash.
     */
    public static Observable<Response<GetClientCheckProtectionConfirmResponse>> protectionClientCheckConfirm(String code) {
        ClientProtection clientProtection = retrofit.create(ClientProtection.class);

        JsonObject jsonObject = new JsonObject();
        addUserCredentials(jsonObject);

        jsonObject.addProperty("method", methodClientCheckConfirm);
        jsonObject.addProperty("protection", code);

        TreeMap<String, String> treeMap = new TreeMap<>();
        addUserParameters(treeMap);
        treeMap.put("method", methodClientCheckConfirm);
        treeMap.put("protection", code);
        jsonObject.addProperty("hash", getRequestHash(treeMap));

        return clientProtection.confirm(jsonObject);
    }

    /**
     * method, account, currency and value enter through toString(), userAccount and protection as
     * given, and each optional bank or user field only when non-empty; those six optional strings
     * must be non-null because isEmpty is called on each. field_country is always "1" in both body
     * and hash.
     */
    public static Observable<Response<MoneyOutRequestCreateResponse>> createMoneyOutRequest(MoneyOutRequestBundle moneyOutRequestBundle) {
        MoneyOut moneyOut = retrofit.create(MoneyOut.class);

        JsonObject jsonObject = new JsonObject();
        addUserCredentials(jsonObject);

        jsonObject.addProperty("method", methodMoneyOutRequestCreate);
        jsonObject.addProperty("methods", moneyOutRequestBundle.method.toString());
        jsonObject.addProperty("account", moneyOutRequestBundle.account.toString());
        jsonObject.addProperty("currency", moneyOutRequestBundle.currency.toString());
        jsonObject.addProperty("value", moneyOutRequestBundle.value.toString());
        jsonObject.addProperty("user_account", moneyOutRequestBundle.userAccount);

        // The body key is methods while the bundle field is method; the hash map below uses the
        // same methods key.
        if(!moneyOutRequestBundle.bankName.isEmpty()) {
            jsonObject.addProperty("field_bank_name", moneyOutRequestBundle.bankName);
        }
        if(!moneyOutRequestBundle.bankBic.isEmpty()) {
            jsonObject.addProperty("field_bank_bic", moneyOutRequestBundle.bankBic);
        }
        if(!moneyOutRequestBundle.agentAccount.isEmpty()) {
            jsonObject.addProperty("field_agent_account", moneyOutRequestBundle.agentAccount);
        }
        if(!moneyOutRequestBundle.userInn.isEmpty()) {
            jsonObject.addProperty("field_user_inn", moneyOutRequestBundle.userInn);
        }
        if(!moneyOutRequestBundle.userFullName.isEmpty()) {
            jsonObject.addProperty("field_user_fullname", moneyOutRequestBundle.userFullName);
        }
        if(!moneyOutRequestBundle.field_user_card_type.isEmpty()) {
            jsonObject.addProperty("field_user_card_type", moneyOutRequestBundle.field_user_card_type);
        }

        jsonObject.addProperty("field_country", "1");

        jsonObject.addProperty("protection", moneyOutRequestBundle.protection);

        // This second pass must mirror the body exactly: same keys, same emptiness checks and same
        // string forms.
        TreeMap<String, String> treeMap = new TreeMap<>();
        addUserParameters(treeMap);
        treeMap.put("method", methodMoneyOutRequestCreate);
        treeMap.put("methods", moneyOutRequestBundle.method.toString());
        treeMap.put("account", moneyOutRequestBundle.account.toString());
        treeMap.put("currency", moneyOutRequestBundle.currency.toString());
        treeMap.put("value", moneyOutRequestBundle.value.toString());
        treeMap.put("user_account", moneyOutRequestBundle.userAccount);

        if(!moneyOutRequestBundle.bankName.isEmpty()) {
            treeMap.put("field_bank_name", moneyOutRequestBundle.bankName);
        }
        if(!moneyOutRequestBundle.bankBic.isEmpty()) {
            treeMap.put("field_bank_bic", moneyOutRequestBundle.bankBic);
        }
        if(!moneyOutRequestBundle.agentAccount.isEmpty()) {
            treeMap.put("field_agent_account", moneyOutRequestBundle.agentAccount);
        }
        if(!moneyOutRequestBundle.userInn.isEmpty()) {
            treeMap.put("field_user_inn", moneyOutRequestBundle.userInn);
        }
        if(!moneyOutRequestBundle.userFullName.isEmpty()) {
            treeMap.put("field_user_fullname", moneyOutRequestBundle.userFullName);
        }
        if(!moneyOutRequestBundle.field_user_card_type.isEmpty()) {
            treeMap.put("field_user_card_type", moneyOutRequestBundle.field_user_card_type);
        }

        treeMap.put("field_country", "1");

        treeMap.put("protection", moneyOutRequestBundle.protection);

        jsonObject.addProperty("hash", getRequestHash(treeMap));

        return moneyOut.requestCreate(jsonObject);
    }

    /**
     * Sends an IP address for geo lookup. A null or empty ip is logged and left out of both body
     * and hash, and the request is still sent without it.
     */
    public static Observable<Response<GeoUtilsInfoResponse>> sendIpInfo(String ip) {
        GeoInfo geoInfo = retrofit.create(GeoInfo.class);

        JsonObject jsonObject = new JsonObject();
        addUserCredentials(jsonObject);

        jsonObject.addProperty("method", methodGeoUtilsInfo);
        if(ip != null && !ip.isEmpty()) {
            jsonObject.addProperty("ip_address", ip);
        } else {
            Log.e(TAG, "Can't set IP for response");
        }

        TreeMap<String, String> treeMap = new TreeMap<>();
        addUserParameters(treeMap);
        treeMap.put("method", methodGeoUtilsInfo);
        if(ip != null && !ip.isEmpty()) {
            treeMap.put("ip_address", ip);
        }

        jsonObject.addProperty("hash", getRequestHash(treeMap));

        return geoInfo.sendIpInfo(jsonObject);
    }

    /**
     * account is turned into text for both body and hash, e.g. 12 becomes "12", so both carry
     * identical values.
     */
    public static Observable<Response<GetMoneyTransactionsListResponse>> getTransactionsHistoryInfo(int account) {
        GetUserBalances getUserBalances = retrofit.create(GetUserBalances.class);

        JsonObject jsonObject = new JsonObject();
        addUserCredentials(jsonObject);

        jsonObject.addProperty("method", methodMoneyTransactionList);
        jsonObject.addProperty("account", String.valueOf(account));

        TreeMap<String, String> treeMap = new TreeMap<>();
        addUserParameters(treeMap);
        treeMap.put("method", methodMoneyTransactionList);
        treeMap.put("account", String.valueOf(account));
        jsonObject.addProperty("hash", getRequestHash(treeMap));

        return getUserBalances.getBalanceHistory(jsonObject);
    }

    /**
     * Lists partners whose parent login is the stored user's login; a stored user is required, as
     * loadUser().login is read without a null check.
     */
    public static Observable<Response<GetClientVisitorListResponse>> getOwnPartners() {
        GetInfo getInfo = retrofit.create(GetInfo.class);

        JsonObject jsonObject = new JsonObject();
        addUserCredentials(jsonObject);

        jsonObject.addProperty("method", methodClientVisitorList);
        jsonObject.addProperty("parent_login", Repository.getInstance().loadUser().login);

        TreeMap<String, String> treeMap = new TreeMap<>();
        addUserParameters(treeMap);
        treeMap.put("method", methodClientVisitorList);
        treeMap.put("parent_login", Repository.getInstance().loadUser().login);

        jsonObject.addProperty("hash", getRequestHash(treeMap));

        return getInfo.getOwnPartners(jsonObject);
    }

    /**
     * limit is the JSON number 20 in the body but the string "20" in the hash, since the hash
     * input is built from strings.
     */
    public static Observable<Response<GetStoreDocumentGoodsResponse>> getGoods() {
        GetInfo getInfo = retrofit.create(GetInfo.class);

        JsonObject jsonObject = new JsonObject();
        addUserCredentials(jsonObject);

        jsonObject.addProperty("method", methodStoreDocumentGoods);
        jsonObject.addProperty("limit", 20);

        TreeMap<String, String> treeMap = new TreeMap<>();
        addUserParameters(treeMap);
        treeMap.put("method", methodStoreDocumentGoods);
        treeMap.put("limit", "20");
        jsonObject.addProperty("hash", getRequestHash(treeMap));

        return getInfo.getGoods(jsonObject);
    }

    /**
     * Buys a single good by id. The hash map is filled directly with the stored token, whatever
     * isRegisteredUser says. The body is a PurchaseDataRequest holding a one-element goods list,
     * while the hash carries only that good's id as text. Sorted keys goods, method, protection,
     * token, type give, for id 5, the input "5;store/document/create;", then protection, token and
     * "delivery;", then apiKey.
     */
    public static Observable<Response<StoreDocumentCreateResponse>> purchase(int id, String protection) {
        Purchase purchase = retrofit.create(Purchase.class);

        ArrayList<Good> goods = new ArrayList<>();
        goods.add(new Good(id));

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("token", PreferencesHelper.getInstance().loadToken());
        treeMap.put("method", methodStoreDocumentCreate);
        treeMap.put("type", "delivery");
        treeMap.put("goods", String.valueOf(goods.get(0).id));
        treeMap.put("protection", protection);

        return purchase.purchase(
                new PurchaseDataRequest(
                        PreferencesHelper.getInstance().loadToken(),
                        RetrofitHelper.methodStoreDocumentCreate,
                        "delivery",
                        protection, goods,
                        getRequestHash(treeMap)));
    }

    /**
     * Sends the push token under the address key. Identity is put into the TreeMap after address
     * and method, which still yields the same key-sorted hash input.
     */
    public static Observable<Response<SendFirebaseTokenResponse>> sendFirebaseToken(String firebaseToken) {
        SendFirebaseToken sendFirebaseToken = retrofit.create(SendFirebaseToken.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("address", firebaseToken);
        jsonObject.addProperty("method", methodSendFirebaseToken);
        addUserCredentials(jsonObject);

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("address", firebaseToken);
        treeMap.put("method", methodSendFirebaseToken);
        addUserParameters(treeMap);
        jsonObject.addProperty("hash", getRequestHash(treeMap));

        return sendFirebaseToken.sendFirebaseToken(jsonObject);
    }

    /**
     * Identifies by client id only, since no token exists before login. Sorted keys are client,
     * login, method, passwd, so the password is part of the hash input as well as the body's
     * passwd field.
     */
    public static Observable<Response<LoginResponse>> login(String login, String password) {
        Auth auth = retrofit.create(Auth.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("client", Config.CLIENT_ID);
        jsonObject.addProperty("method", methodClientVisitorAuth);
        jsonObject.addProperty("login", login);
        jsonObject.addProperty("passwd", password);

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("client", Config.CLIENT_ID);
        treeMap.put("method", methodClientVisitorAuth);
        treeMap.put("login", login);
        treeMap.put("passwd", password);
        jsonObject.addProperty("hash", getRequestHash(treeMap));

        return auth.login(jsonObject);
    }

    /**
     * Creates a visitor account. All six optional strings on dataScope must be non-null because
     * isEmpty is called on each; empty ones are left out of body and hash. sponsorId is sent as
     * parent_id, and gender is hashed through String.valueOf.
     */
    public static Observable<Response<RegistrationResponse>> registration(RegistrationDataScope dataScope) {
        Auth auth = retrofit.create(Auth.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("client", Config.CLIENT_ID);
        jsonObject.addProperty("method", methodClientVisitorRegistration);

        if(!dataScope.firstname.isEmpty()) {
            jsonObject.addProperty("firstname", dataScope.firstname);
        }
        if(!dataScope.lastname.isEmpty()) {
            jsonObject.addProperty("lastname", dataScope.lastname);
        }
        if(!dataScope.email.isEmpty()) {
            jsonObject.addProperty("email", dataScope.email);
        }
        if(!dataScope.phone.isEmpty()) {
            jsonObject.addProperty("phone", dataScope.phone);
        }
        if(!dataScope.password.isEmpty()) {
            jsonObject.addProperty("passwd", dataScope.password);
        }
        if(!dataScope.sponsorId.isEmpty()) {
            jsonObject.addProperty("parent_id", dataScope.sponsorId);
        }
        jsonObject.addProperty("gender", dataScope.gender);


        // Repeats the body's fields under the same conditions; with every field present the keys
        // sort to client, email, firstname, gender, lastname, method, parent_id, passwd, phone in
        // the hash input.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("client", Config.CLIENT_ID);
        treeMap.put("method", methodClientVisitorRegistration);

        if(!dataScope.firstname.isEmpty()) {
            treeMap.put("firstname", dataScope.firstname);
        }
        if(!dataScope.lastname.isEmpty()) {
            treeMap.put("lastname", dataScope.lastname);
        }
        if(!dataScope.email.isEmpty()) {
            treeMap.put("email", dataScope.email);
        }
        if(!dataScope.phone.isEmpty()) {
            treeMap.put("phone", dataScope.phone);
        }
        if(!dataScope.password.isEmpty()) {
            treeMap.put("passwd", dataScope.password);
        }
        if(!dataScope.sponsorId.isEmpty()) {
            treeMap.put("parent_id", dataScope.sponsorId);
        }
        treeMap.put("gender", String.valueOf(dataScope.gender));

        jsonObject.addProperty("hash", getRequestHash(treeMap));

        return auth.registration(jsonObject);
    }
}
