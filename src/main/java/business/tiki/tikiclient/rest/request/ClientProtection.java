/*
 * Declares the Retrofit calls for starting and confirming a client protection check. Both post a
 * raw JSON body to the shared request path.
 */
package business.tiki.tikiclient.rest.request;

import business.tiki.tikiclient.rest.response.clientCheckProtection.GetClientCheckProtectionConfirmResponse;
import business.tiki.tikiclient.rest.response.clientCheckProtection.GetClientCheckProtectionStartResponse;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import static business.tiki.tikiclient.rest.Urls.REQUESTS_URL;

public interface ClientProtection {

    /**
     * Wrapping the result in Response keeps the status and headers, so a non-2xx reply arrives as
     * an emitted value rather than an Observable error.
     */
    @POST(REQUESTS_URL)
    Observable<Response<GetClientCheckProtectionStartResponse>> startCheck(@Body JsonObject protectionsData);

    @POST(REQUESTS_URL)
    Observable<Response<GetClientCheckProtectionConfirmResponse>> confirm(@Body JsonObject confirmData);

}
