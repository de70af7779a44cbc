/*
 * Declares one Retrofit call that posts an article-list request as raw JSON to the shared path and
 * emits the parsed article list response.
 */
package business.tiki.tikiclient.rest.request;

import business.tiki.tikiclient.rest.response.portalArticleList.GetPortalArticleListResponse;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import static business.tiki.tikiclient.rest.Urls.REQUESTS_URL;

public interface GetPortalArticleList {

    @POST(REQUESTS_URL)
    Observable<Response<GetPortalArticleListResponse>> getArticlesList(@Body JsonObject articlesRequest);
}
