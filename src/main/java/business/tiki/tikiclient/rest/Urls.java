/*
 * Constants shared by the REST service interfaces.
 */
package business.tiki.tikiclient.rest;

import business.tiki.tikiclient.App;
import business.tiki.tikiclient.R;

public class Urls {
    public final static String REQUESTS_URL = "/do.rapi/request.json";
    /**
     * Read from a string resource when the class loads, so the App instance must already exist by
     * then.
     */
    public final static String BASE_URL = "https://" + App.getInstance().getApplicationContext().getString(R.string.base_url);
}
