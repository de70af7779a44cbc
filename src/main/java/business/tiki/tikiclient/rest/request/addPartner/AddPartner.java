/*
 * Declares one Retrofit call that posts new-partner details as raw JSON to the shared request path
 * and emits an AddPartnerResponse.
 */
package business.tiki.tikiclient.rest.request.addPartner;

import business.tiki.tikiclient.rest.response.addPartner.AddPartnerResponse;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import static business.tiki.tikiclient.rest.Urls.REQUESTS_URL;

public interface AddPartner {

    @POST(REQUESTS_URL)
    Observable<Response<AddPartnerResponse>> addPartner(@Body JsonObject partnerData);
}
