/*
 * Declares Retrofit calls for listing store goods and for creating a store document. Both post to
 * the shared request path.
 */
package business.tiki.tikiclient.rest.request;

import business.tiki.tikiclient.rest.request.datas.PurchaseDataRequest;
import business.tiki.tikiclient.rest.response.purchase.StoreDocumentCreateResponse;
import business.tiki.tikiclient.rest.response.purchase.getList.GetStoreGoodsListResponse;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import static business.tiki.tikiclient.rest.Urls.REQUESTS_URL;

public interface Purchase {

    @POST(REQUESTS_URL)
    Observable<Response<GetStoreGoodsListResponse>> getList(@Body JsonObject purchaseData);

    /**
     * Unlike getList, this call takes a typed PurchaseDataRequest as its body, and the converter
     * turns it into JSON from its fields.
     */
    @POST(REQUESTS_URL)
    Observable<Response<StoreDocumentCreateResponse>> purchase(@Body PurchaseDataRequest purchaseData);
}
