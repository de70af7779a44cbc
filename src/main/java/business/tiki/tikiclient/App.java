package business.tiki.tikiclient;

import android.app.Application;

import business.tiki.tikiclient.rest.RetrofitHelper;

/**
 * The application: keeps the one instance that Urls, RetrofitHelper and the helpers read, and sets
 * up the REST client at start.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RetrofitHelper.init();
    }
}
