/*
 * Feeds data-only push messages straight into the service's onMessageReceived and reads back what
 * it posted and broadcast, through Robolectric's shadows of the notification manager and the
 * application. Every check reads notification id 1, so the loop of pushes relies on each push
 * being posted under that id. The "id" entry chooses the handling. With "73", a JSON balance is
 * broadcast and summed into the text. Other listed ids show message_ru as it is. A missing id
 * shows a warning, and an empty map posts nothing.
 */
package business.tiki.tikiclient.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import business.tiki.tikiclient.R;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private PromoFirebaseMessagingService service;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        // setupService runs the service's creation, so it has a context for getString and for
        // system services.
        service = Robolectric.setupService(PromoFirebaseMessagingService.class);
        notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    private Notification push(Map<String, String> data) {
        service.onMessageReceived(new RemoteMessage(data));
        return shadowOf(notifications).getNotification(1);
    }

    /**
     * The id is left out when null, which is how the missing-id case is built.
     */
    private static Map<String, String> data(String id, String message) {
        Map<String, String> data = new HashMap<>();
        if (id != null) data.put("id", id);
        data.put("message_ru", message);
        return data;
    }

    @Test
    public void profitPushBroadcastsBalanceAndNotifiesBonusAndBroker() {
        Map<String, String> data = data("73", "Profit");
        // Push data values can only be strings, so the balance arrives as JSON text inside the
        // map. moneys and checks must end up as broadcast extras, and bonus and broker must be
        // appended to the message.
        data.put("balance", "{\"bonus\":\"12.5\",\"broker\":\"3\",\"balance\":{\"moneys\":\"1250.5\",\"checks\":\"75\"}}");
        Notification notification = push(data);

        // Index 0 is the first broadcast sent in this test, since the application shadow starts
        // empty for each test.
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(PromoFirebaseMessagingService.BALANCE_UPDATING, broadcast.getAction());
        assertEquals("1250.5", broadcast.getStringExtra("moneys"));
        assertEquals("75", broadcast.getStringExtra("checks"));
        assertEquals(service.getString(R.string.title_notification), shadowOf(notification).getContentTitle());
        assertEquals("Profit\nBonus: 12.5, Broker: 3.", shadowOf(notification).getContentText());
        assertEquals(R.drawable.ic_launcher, notification.getSmallIcon().getResId());
    }

    @Test
    public void otherIdsNotifyTheirMessageMissingIdWarnsEmptyDataIsDropped() {
        for (String id : new String[]{"72", "74", "75", "76"}) {
            assertEquals("Message " + id, shadowOf(push(data(id, "Message " + id))).getContentText());
        }
        assertEquals("Not valid notification. Unknown ID.", shadowOf(push(data(null, "No id"))).getContentText());
        // Neither the plain ids nor the missing id send a balance broadcast.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());

        // Everything is cancelled first, so the count of zero can only come from the empty push.
        notifications.cancelAll();
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap()));
        assertEquals(0, shadowOf(notifications).size());
    }
}
