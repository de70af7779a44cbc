/*
 * Declares Retrofit calls that fetch visitor details, own partners, structure info and purchase
 * goods. All four post a raw JSON body to the same request path, so they differ only in the body's
 * contents and the response type that is parsed.
 */
package business.tiki.tikiclient.rest.request;

import business.tiki.tikiclient.rest.response.clientInfo.GetClientVisitorInfoResponse;
import business.tiki.tikiclient.rest.response.clientInfo.GetSureonStructureInfoResponse;
import business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList.GetClientVisitorListResponse;
import business.tiki.tikiclient.rest.response.clientInfo.getgoods.GetStoreDocumentGoodsResponse;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import static business.tiki.tikiclient.rest.Urls.REQUESTS_URL;

public interface GetInfo {

    /**
     * Each call emits a Response, so the subscriber must check the HTTP status before it reads the
     * body.
     */
    @POST(REQUESTS_URL)
    Observable<Response<GetClientVisitorInfoResponse>> getClientVisitorInfo(@Body JsonObject visitorData);

    @POST(REQUESTS_URL)
    Observable<Response<GetClientVisitorListResponse>> getOwnPartners(@Body JsonObject visitorData);

    @POST(REQUESTS_URL)
    Observable<Response<GetSureonStructureInfoResponse>> getSureonStructureInfo(@Body JsonObject structureData);

    @POST(REQUESTS_URL)
    Observable<Response<GetStoreDocumentGoodsResponse>> getGoods(@Body JsonObject purchaseData);

}
