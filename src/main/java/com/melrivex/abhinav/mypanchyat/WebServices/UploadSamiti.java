/*
 * Binds XmlUpload to the InsertMember operation and writes each returned id pair through
 * EzmcAdapter.updateMemberOfCouncileRecoredAfterResponse.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.beans.MemberTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.sql.SQLException;

/**
 * Uploads samiti members (memberOfCouncil rows) with SOAP InsertMember.
 */
public class UploadSamiti extends XmlUpload {

    public UploadSamiti(Context context, Activity activity, String xmlString, Handler handler) {
        // Same endpoint as UploadMemberWork, but a different operation.
        super(context, activity, xmlString, handler, "InsertMember", "http://www.portal.example/MuncipalCouncil.asmx");
    }

    @Override
    void markUploaded(EzmcAdapter adapter, String serverId, String localId) throws SQLException {
        // A bean carrying only the id pair serves as the update's argument.
        MemberTable memberTable = new MemberTable();
        memberTable.setServerId(serverId);
        memberTable.setId(localId);
        adapter.updateMemberOfCouncileRecoredAfterResponse(memberTable);
    }
}
