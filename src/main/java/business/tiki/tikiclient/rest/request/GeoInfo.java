/*
 * Declares one Retrofit call that posts IP details as a JSON body to the shared request path and
 * emits the parsed geo response.
 */
package business.tiki.tikiclient.rest.request;

import business.tiki.tikiclient.rest.response.geo.GeoUtilsInfoResponse;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import static business.tiki.tikiclient.rest.Urls.REQUESTS_URL;

public interface GeoInfo {

    @POST(REQUESTS_URL)
    Observable<Response<GeoUtilsInfoResponse>> sendIpInfo(@Body JsonObject ipData);
}
