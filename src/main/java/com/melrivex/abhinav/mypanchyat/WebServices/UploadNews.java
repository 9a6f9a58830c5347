/*
 * Binds XmlUpload to the InsertNews operation and writes each returned id pair through
 * EzmcAdapter.updateNewsRecoredAfterResponse.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.beans.NotificationTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.sql.SQLException;

/**
 * Uploads news, notifications and facilities (all rows of the notifications table) with SOAP
 * InsertNews.
 */
public class UploadNews extends XmlUpload {

    public UploadNews(Context context, Activity activity, String xmlString, Handler handler) {
        // Unlike UploadMemberWork, this constructor takes context first, in the same order as
        // XmlUpload.
        super(context, activity, xmlString, handler, "InsertNews", "http://www.service.example/CouncilWebService.asmx");
    }

    @Override
    void markUploaded(EzmcAdapter adapter, String serverId, String localId) throws SQLException {
        // Only the server id and the local id are set, since they are all the update is given.
        NotificationTable notificationTable = new NotificationTable();
        notificationTable.setServerId(serverId);
        notificationTable.setId(localId);
        adapter.updateNewsRecoredAfterResponse(notificationTable);
    }
}
