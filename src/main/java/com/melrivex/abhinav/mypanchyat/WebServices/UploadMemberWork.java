/*
 * Binds XmlUpload to the InsertMemberWork operation and writes each returned id pair through
 * EzmcAdapter.updateCouncilWorkfterResponse.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.beans.MemberWorkBean;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.sql.SQLException;

/**
 * Uploads a member's own work (councilor_work rows) with SOAP InsertMemberWork.
 */
public class UploadMemberWork extends XmlUpload {

    public UploadMemberWork(Activity activity, Context context, String xmlString, Handler handler) {
        // This constructor takes activity before context, and it passes them to XmlUpload in the
        // opposite order.
        super(context, activity, xmlString, handler, "InsertMemberWork", "http://www.portal.example/MuncipalCouncil.asmx");
    }

    @Override
    void markUploaded(EzmcAdapter adapter, String serverId, String localId) throws SQLException {
        // A bean carrying only the id pair is built as the update's argument; its other fields
        // stay at their defaults.
        MemberWorkBean memberWorkBean = new MemberWorkBean();
        memberWorkBean.setServerId(serverId);
        memberWorkBean.setId(localId);
        adapter.updateCouncilWorkfterResponse(memberWorkBean);
    }
}
