/*
 * Downloads a file from any given URL.
 */
package business.tiki.tikiclient.rest.request;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FilesGetterService {
    /**
     * The body is streamed rather than held in memory, so the caller must read it and close it.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFileViaURL(@Url String fileUrl);
}
