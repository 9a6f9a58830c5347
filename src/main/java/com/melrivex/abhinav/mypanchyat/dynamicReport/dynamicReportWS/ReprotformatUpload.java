package com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS;

import android.app.Activity;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.WebServices.JsonUpload;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ReportFormatBeans;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.MypancyayatConstantURL;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;

import java.util.ArrayList;

/**
 * Uploads the report formats not sent yet and stores the server id of each one it gets back.
 * Sends 2 to the handler on success and 1 on failure.
 */
public class ReprotformatUpload extends JsonUpload {

    public ReprotformatUpload(Activity activity, ArrayList<ReportFormatBeans> uploadList, Handler handler) {
        super(activity, uploadList, handler, MypancyayatConstantURL.UPLOAD_REPORT_FORMAT, "UploadReportFormatResult");
    }

    @Override
    protected void markUploaded(String localId, String serverId) {
        new ReportAdapter(activity).updateReportFromatSid(localId, serverId);
    }
}
