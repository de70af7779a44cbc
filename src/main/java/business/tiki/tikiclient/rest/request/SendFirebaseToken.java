/*
 * Declares one Retrofit call that posts a Firebase token as raw JSON to the shared request path
 * and emits the parsed reply.
 */
package business.tiki.tikiclient.rest.request;

import business.tiki.tikiclient.rest.response.sendToken.SendFirebaseTokenResponse;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import static business.tiki.tikiclient.rest.Urls.REQUESTS_URL;

public interface SendFirebaseToken {

    @POST(REQUESTS_URL)
    Observable<Response<SendFirebaseTokenResponse>> sendFirebaseToken(@Body JsonObject tokenData);

}
