package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.beans.AddSamitiMemberBeans;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.util.ArrayList;

/**
 * Uploads the samiti members not sent yet and stores the server id of each one it gets back.
 * Sends 2 to the handler on success and 1 on failure.
 */
public class UploadSamitiMember extends JsonUpload {

    public UploadSamitiMember(Activity activity, ArrayList<AddSamitiMemberBeans> uploadList, Handler handler) {
        super(activity, uploadList, handler, "http://api.example/MyPanchaytServices.svc/UploadSamitiMember/SamitiMemberData", "UploadSamitiMemberResult");
    }

    @Override
    protected void markUploaded(String localId, String serverId) {
        new EzmcAdapter(activity).updateSamitiserverid(localId, serverId);
    }
}
