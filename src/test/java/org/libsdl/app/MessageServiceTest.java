/*
 * Runs MessageService under Robolectric with intents built by op. Results are read from its
 * local_push SharedPreferences and the shadow NotificationManager. A message is kept as
 * content_<id> and time_<id>, with its id in the push_type set. The service's own thread posts due
 * messages and removes them, so tests wait for that rather than checking at once. The second and
 * third tests check that a newly created service loads what was stored before it.
 */
package org.libsdl.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;

/**
 * Local push, as the game starts the service: "create", "cancel" and "clear" intents.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {

    /**
     * time is a count of seconds, and op picks what the service does with id and content.
     */
    private static Intent op(String op, int id, String content, int seconds) {
        Context context = RuntimeEnvironment.getApplication();
        return new Intent(context, MessageService.class).putExtra("op", op).putExtra("id", id)
                .putExtra("content", content).putExtra("time", seconds);
    }

    private static SharedPreferences stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("local_push", Context.MODE_PRIVATE);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Waits until the polling thread has posted the message and committed its removal: it posts
     * first, then removes, so a posted message may still be stored for a moment.
     */
    private static void waitForPosted(int id) {
        AppTestBase.waitFor("message " + id + " posted", () -> !stored().contains("content_" + id));
        assertNotNull(notifications().getNotification(id));
    }

    @Test
    public void aDueMessageIsPostedAndNoLongerStored() {
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class).create();
        // Due in two seconds, so it is still stored when checked below, whether the thread's first
        // pass comes just before or just after the create; a later pass posts it.
        service.withIntent(op("create", 7, "come back", 2)).startCommand(0, 1);
        assertEquals("come back", stored().getString("content_7", null));
        waitForPosted(7);
        // Posting removes the id from push_type as well as its content key.
        assertFalse(stored().getStringSet("push_type", null).contains("7"));
        service.destroy();
    }

    @Test
    public void cancelAndClearRemoveStoredMessagesAndANewServiceReloadsTheRest() {
        ServiceController<MessageService> first = Robolectric.buildService(MessageService.class).create();
        first.withIntent(op("create", 1, "one", 5)).startCommand(0, 1);
        first.withIntent(op("create", 2, "two", 5)).startCommand(0, 2);
        // Cancelling message 1 before it is due leaves only id 2 in push_type.
        first.withIntent(op("cancel", 1, null, 0)).startCommand(0, 3);
        assertEquals(Collections.singleton("2"), stored().getStringSet("push_type", null));
        // Message 2 is still about five seconds away, so it is left stored and unposted here. It
        // must be reloaded and posted by the second service.
        first.destroy();

        ServiceController<MessageService> second = Robolectric.buildService(MessageService.class).create();
        waitForPosted(2);
        // Message 1 was cancelled before the reload, so the second service must never post it.
        assertNull(notifications().getNotification(1));

        second.withIntent(op("create", 3, "three", 5)).startCommand(0, 4);
        // clear empties every stored key, including the pending message 3. It also removes every
        // notification, including the one already posted for message 2.
        second.withIntent(op("clear", 0, null, 0)).startCommand(0, 5);
        assertTrue(stored().getAll().isEmpty());
        assertEquals(0, notifications().size());
        second.destroy();
    }

    @Test
    public void aStoredMessageThatFellDueWhileNoServiceRanIsPostedOnReload() {
        // commit writes synchronously, so the entry exists before the service is created. Its due
        // time is one minute in the past, as if it fell due while no service ran.
        stored().edit().putStringSet("push_type", Collections.singleton("4")).putString("content_4", "late")
                .putLong("time_4", System.currentTimeMillis() - 60000).commit();
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class).create();
        waitForPosted(4);
        service.destroy();
    }
}
