// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging), written
// for this project: a push message made from the extras of the Intent that delivers it.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    /** Extra that carries the notification payload's body; messages without it are data-only. */
    public static final String NOTIFICATION_BODY = "gcm.notification.body";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The notification payload, or null for a data-only message. */
    public Notification getNotification() {
        return bundle.containsKey(NOTIFICATION_BODY) ? new Notification(bundle.getString(NOTIFICATION_BODY)) : null;
    }

    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
