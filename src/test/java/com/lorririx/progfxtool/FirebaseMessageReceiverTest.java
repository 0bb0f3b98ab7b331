/*
 * Calls the push receiver directly with hand-built RemoteMessages and checks what it posts to the
 * shadowed NotificationManager. One case expects a notification on channel "notification_channel"
 * built from the layer layout, showing the message's title and body and opening MainActivity when
 * tapped. The other expects a data-only message to post nothing.
 */
package com.lorririx.progfxtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageReceiverTest {
    /**
     * The gcm.n. keys are read by RemoteMessage as a notification payload; without them
     * getNotification() is null and the message is data-only. The "key" entry is added in both
     * cases, so the two messages differ only in the notification part.
     */
    private static RemoteMessage message(boolean notification) {
        Bundle bundle = new Bundle();
        if (notification) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", "New settings");
            bundle.putString("gcm.n.body", "Try the HDR preset");
        }
        bundle.putString("key", "value");
        return new RemoteMessage(bundle);
    }

    @Test
    public void notificationMessageShowsLayerOpeningMainActivity() {
        FirebaseMessageReceiver receiver = Robolectric.buildService(FirebaseMessageReceiver.class).create().get();
        receiver.onMessageReceived(message(true));
        NotificationManager manager = Host.app().getSystemService(NotificationManager.class);
        // Looks up the notification posted under id 0, so the receiver is expected to post with
        // that id.
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("notification_channel", posted.getChannelId());
        assertEquals(R.layout.layer, posted.contentView.getLayoutId());
        // Inflates the RemoteViews into a throwaway parent so the text actually set on the title
        // and message views can be read back.
        View layer = posted.contentView.apply(Host.app(), new FrameLayout(Host.app()));
        assertEquals("New settings", ((TextView) layer.findViewById(R.id.title)).getText().toString());
        assertEquals("Try the HDR preset", ((TextView) layer.findViewById(R.id.message)).getText().toString());
        // Unwraps the PendingIntent to the Intent it was made from in order to check its target
        // class.
        assertEquals(MainActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        FirebaseMessageReceiver receiver = Robolectric.buildService(FirebaseMessageReceiver.class).create().get();
        receiver.onMessageReceived(message(false));
        // getNotification returns null when nothing was posted under id 0.
        assertNull(shadowOf(Host.app().getSystemService(NotificationManager.class)).getNotification(0));
    }
}
