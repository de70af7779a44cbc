/*
 * Receives Firebase Cloud Messaging pushes and turns their data payload into a system
 * notification, and for balance changes also into a local broadcast. onMessageReceived hands the
 * payload map to parsePushData, which switches on its numeric "id" entry. The two profit ids parse
 * the JSON under "balance", copy money and check values into a BALANCE_UPDATING broadcast, and add
 * bonus and broker to the text. The other four known ids only show the Russian message. Every
 * notification is posted with the same notification id, so a newer push replaces the one shown
 * before it.
 */
package business.tiki.tikiclient.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import business.tiki.tikiclient.R;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = PromoFirebaseMessagingService.class.getSimpleName();

    public static final int PUSH_ID_NEW_PARTNER = 72;

    /**
     * Push ids compared with the payload's "id" entry. Profit up and profit down share one branch,
     * and each of the remaining ids only shows the message.
     */
    public static final int PUSH_ID_PROFIT_UP = 73, PUSH_ID_PROFIT_DOWN = 78;

    public static final int PUSH_ID_PACKAGE_TIMEOUT = 74;

    public static final int PUSH_ID_START_WITHDRAWAL = 75;

    public static final int PUSH_ID_WITHDRAWAL_DONE = 76;

    /**
     * Action of the local broadcast sent for profit pushes. Receivers read the MONEYS and CHECKS
     * extras from it.
     */
    public static final String BALANCE_UPDATING = "BALANCE_UPDATING";

    /**
     * MESSAGE_RU, ID and BALANCE are keys of the push data map. BONUS, BROKER, MONEYS, CHECKS and
     * the nested BALANCE are keys inside the JSON carried under BALANCE.
     */
    public static final String MESSAGE_RU = "message_ru";

    public static final String MESSAGE_EN = "message_en";

    public static final String ID = "id";

    public static final String MONEYS = "moneys";

    public static final String CHECKS = "checks";

    public static final String BALANCE = "balance";

    public static final String BONUS = "bonus";

    public static final String REQUEST = "request";

    public static final String BROKER = "broker";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        printDebugInfo(remoteMessage);

        // Only the data map is read, so a notification block sent with the message plays no part
        // here.
        parsePushData(remoteMessage.getData());
    }

    private void printDebugInfo(RemoteMessage remoteMessage) {

    }

    private void showMessageRuToast(RemoteMessage remoteMessage) {
        showDebugToast(remoteMessage.getData().get(MESSAGE_RU));
    }

    private void showDebugToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    private void parsePushData(Map<String, String> datas) {
        // A missing or empty payload is only logged, with no notification and no broadcast.
        if (datas == null || datas.isEmpty()) {
            Log.e(TAG, "datas == null, can't parse data from");
            return;
        }

        // Created for every push but sent only from the profit branch.
        Intent broadcastMessage = new Intent(BALANCE_UPDATING);

        if (datas.containsKey(ID)) {
            // Integer.valueOf throws NumberFormatException for a non-numeric id, and nothing here
            // catches it. A numeric id outside the six constants matches no case, and the push
            // ends without any notification.
            switch (Integer.valueOf(datas.get(ID))) {

                case PUSH_ID_PROFIT_UP:
                case PUSH_ID_PROFIT_DOWN:
                    String bonus = "";
                    String broker = "";
                    // bonus and broker are read before parseBalanceData runs. If either key is
                    // missing, the JSONException skips the extras, the broadcast goes out without
                    // them, and both values stay empty in the text.
                    try {
                        JSONObject jsonObject = new JSONObject(datas.get(BALANCE));
                        bonus = jsonObject.getString(BONUS);
                        broker = jsonObject.getString(BROKER);
                        // Example: balance = {"bonus":"5","broker":"2","balance":{"moneys":"100"}}
                        // gives a broadcast with moneys "100" and no checks extra, and the text
                        // ends "Bonus: 5, Broker: 2.".
                        parseBalanceData(broadcastMessage, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Receivers of this action must cope with an intent that has no extras,
                    // because the parse above may have failed.
                    sendBroadcast(broadcastMessage);
                    // A missing message_ru key is joined into the text as the word "null".
                    showNotification(getString(R.string.title_notification), datas.get(MESSAGE_RU) + "\n" + "Bonus: " + bonus + ", Broker: " + broker + ".");
                    break;

                case PUSH_ID_NEW_PARTNER:
                    showNotification(getString(R.string.title_notification), datas.get(MESSAGE_RU));
                    break;

                case PUSH_ID_PACKAGE_TIMEOUT:
                    showNotification(getString(R.string.title_notification), datas.get(MESSAGE_RU));
                    break;

                case PUSH_ID_START_WITHDRAWAL:
                    showNotification(getString(R.string.title_notification), datas.get(MESSAGE_RU));
                    break;

                case PUSH_ID_WITHDRAWAL_DONE:
                    showNotification(getString(R.string.title_notification), datas.get(MESSAGE_RU));
                    break;
            }
        } else {
            // A payload that has data but no id still shows a fixed English notice, unlike an
            // empty payload.
            Log.e(TAG, "data doesn't have an id");
            showNotification("Notification", "Not valid notification. Unknown ID.");
        }
    }

    /**
     * Reads a "balance" object nested inside the already parsed balance JSON, so the pushed string
     * must hold balance within balance. If the nested object is missing, JSONException goes to the
     * caller. Only keys that are present are copied, and they are copied as strings.
     */
    private void parseBalanceData(Intent broadcastMessage, JSONObject jsonObject) throws JSONException {
        JSONObject object = jsonObject.getJSONObject(BALANCE);
        Log.d(TAG, "balance == " + object.toString());
        if (object.has(MONEYS)) broadcastMessage.putExtra(MONEYS, object.getString(MONEYS));
        if (object.has(CHECKS)) broadcastMessage.putExtra(CHECKS, object.getString(CHECKS));
    }

    private void showNotification(String title, String message) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The launcher icon is decoded again on every call and used as the large icon.
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher, options);

        Notification notification = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(message)
                .setShowWhen(true)
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(largeIcon)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .build();

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, and then the notification is skipped without any log.
        if (manager != null) manager.notify(1, notification);
    }
}
