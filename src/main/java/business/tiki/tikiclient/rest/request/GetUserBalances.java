/*
 * Declares Retrofit calls for balances, balance history and quick money data. Each posts a raw
 * JSON body to the shared request path and emits the full Response, with the body parsed into the
 * matching response type.
 */
package business.tiki.tikiclient.rest.request;

import business.tiki.tikiclient.rest.response.userBalances.GetMoneyQuickResponse;
import business.tiki.tikiclient.rest.response.userBalances.GetUserBalancesResponse;
import business.tiki.tikiclient.rest.response.userBalances.history.GetMoneyTransactionsListResponse;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import static business.tiki.tikiclient.rest.Urls.REQUESTS_URL;

public interface GetUserBalances {

    @POST(REQUESTS_URL)
    Observable<Response<GetUserBalancesResponse>> getUserBalances(@Body JsonObject balanceData);

    /**
     * The history is parsed into a money transactions list response.
     */
    @POST(REQUESTS_URL)
    Observable<Response<GetMoneyTransactionsListResponse>> getBalanceHistory(@Body JsonObject historyData);

    @POST(REQUESTS_URL)
    Observable<Response<GetMoneyQuickResponse>> getMoneyQuick(@Body JsonObject moneyQuickData);
}
