/*
 * Declares the Retrofit calls for signing in and registering. Each posts a raw JSON body to the
 * shared request path and emits the whole HTTP response through an RxJava Observable.
 */
package business.tiki.tikiclient.rest.request;

import business.tiki.tikiclient.rest.response.auth.LoginResponse;
import business.tiki.tikiclient.rest.response.registration.RegistrationResponse;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import static business.tiki.tikiclient.rest.Urls.REQUESTS_URL;

public interface Auth {

    @POST(REQUESTS_URL)
    Observable<Response<LoginResponse>> login(@Body JsonObject loginData);

    @POST(REQUESTS_URL)
    Observable<Response<RegistrationResponse>> registration(@Body JsonObject registrationData);
}
