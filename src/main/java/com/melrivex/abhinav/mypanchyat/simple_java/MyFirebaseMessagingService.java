/*
 * Turns each incoming Firebase Cloud Messaging notification into a local system notification whose
 * body is the message text and which opens ComplaintsSuggestion when tapped. onMessageReceived
 * passes only the notification body on, and sendNotificatoionMessage builds and posts the
 * notification.
 */
package com.melrivex.abhinav.mypanchyat.simple_java;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v7.app.NotificationCompat;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.activities.ComplaintsSuggestion;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // data-only messages carry no notification payload
        if (remoteMessage.getNotification() != null) {
            sendNotificatoionMessage(remoteMessage.getNotification().getBody());
        }

    }


    public void sendNotificatoionMessage(String smsBody) {


        Intent intent = new Intent(this, ComplaintsSuggestion.class);
        // If ComplaintsSuggestion is already in the task, the activities above it are cleared when
        // the notification is opened.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_name);
        notificationBuilder.setContentTitle("Message From MyPanchayat");

        // The big-text style shows the whole body when the notification is expanded, while the
        // content text alone is cut to one line.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(smsBody);
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
       notificationBuilder.setContentText(smsBody).build();
        // The notification that is shown is the one built at notify, after the content intent has
        // been set here.
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 means each new message replaces the previous notification instead of
        // adding another one.
        nm.notify(0, notificationBuilder.build());

    }

}
