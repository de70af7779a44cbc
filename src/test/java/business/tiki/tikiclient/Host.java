package business.tiki.tikiclient;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.tiki.tikiclient.core.repository.PreferencesHelper;
import business.tiki.tikiclient.core.repository.Repository;
import business.tiki.tikiclient.rest.RetrofitHelper;
import business.tiki.tikiclient.rest.response.auth.LoginResponse;
import business.tiki.tikiclient.ui.auth.AuthActivity;
import business.tiki.tikiclient.ui.main.MainActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import devicekeystore.AndroidKeyStoreProvider;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import portal.PortalApiServer;
import retrofit2.Response;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the tests and the start launcher: what the device and the portal do around
 * the app. It starts the portal's API stand-in on the port R.string.base_url names, with the app's
 * api key, and installs the device's key store stand-in.
 */
public class Host {

    public static PortalApiServer portal;

    public static synchronized void start() throws Exception {
        Logger.getLogger(OkHttpClient.class.getName()).setLevel(Level.WARNING);
        AndroidKeyStoreProvider.install();
        if (portal == null) {
            App app = App.getInstance();
            String baseUrl = app.getString(R.string.base_url);
            portal = new PortalApiServer(app.getString(R.string.apiKey), Paths.get("stubs/portal/seed.json"));
            portal.start(Integer.parseInt(baseUrl.substring(baseUrl.indexOf(':') + 1)),
                    Paths.get("target/stub-server.jks"), "changeit");
        }
    }

    /**
     * Runs the main looper, with the clock, until the condition holds; fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, with the clock, for a second: time for the replies in flight to arrive.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /**
     * What the screen logged as errors, with their causes.
     */
    public static List<String> errors(Class<?> screen) {
        List<String> errors = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(screen.getSimpleName())) {
            if (item.type == Log.ERROR) errors.add(item.msg + ": " + item.throwable);
        }
        return errors;
    }

    /**
     * A tap; ButterKnife's listeners take the next one only after the main looper ran.
     */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs a member in through the app's own request and keeps it as the login screen does.
     */
    public static void signIn(String login, String password) {
        Response<LoginResponse> response = RetrofitHelper.login(login, password).toBlocking().first();
        Repository.getInstance().saveUser(response);
        PreferencesHelper.getInstance().saveToken(response.body().token);
    }

    /**
     * The login screen as the app opens it; the controller plays its lifecycle.
     */
    public static ActivityController<AuthActivity> openLogin() {
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class).setup();
        waitFor(() -> controller.get().findViewById(R.id.btnLogin) != null);
        return controller;
    }

    /**
     * The main screen of a signed-in member, showing the drawer's section.
     */
    public static MainActivity openMain(String login, String password, int section) {
        signIn(login, password);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.showFragment(section);
        return activity;
    }

    public static double mainBalance() {
        return RetrofitHelper.getUserBalances().toBlocking().first().body().list.get(0).amount.value;
    }

    /**
     * Types the password into the protection dialog and continues.
     */
    public static void answerProtection(String password) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(password);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * The texts of the shown TextViews under the view, in order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) texts.add(text.getText().toString());
            else if (text.getHint() != null) texts.add("[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
