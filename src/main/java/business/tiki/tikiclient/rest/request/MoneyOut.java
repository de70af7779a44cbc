/*
 * Declares Retrofit calls for listing money-out methods and for creating a money-out request. Both
 * post raw JSON to the shared request path.
 */
package business.tiki.tikiclient.rest.request;

import business.tiki.tikiclient.rest.response.moneyOut.getMethodsList.GetMoneyOutMethodsListResponse;
import business.tiki.tikiclient.rest.response.moneyOut.requestCreate.MoneyOutRequestCreateResponse;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import static business.tiki.tikiclient.rest.Urls.REQUESTS_URL;

public interface MoneyOut {

    @POST(REQUESTS_URL)
    Observable<Response<GetMoneyOutMethodsListResponse>> getMethodsList(@Body JsonObject methodsData);

    /**
     * Because the result is wrapped in Response, a rejected request shows up as a status code, not
     * as an Observable error.
     */
    @POST(REQUESTS_URL)
    Observable<Response<MoneyOutRequestCreateResponse>> requestCreate(@Body JsonObject requestData);


}
