/*
 * Lets the user verify or re-request a one-time password. Both buttons fill the shared otpTable
 * with the mobile number, device id, reference number and role id from SharedValues, then start a
 * web task that reports to handler. Only Verify also sets the entered code, and it requires that
 * code to be non-empty. The handler acts on result codes 1, 3 and 0. On 1 it marks the record
 * verified, stores it through EzmcAdapter and opens CouncilInDepth.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.GetOtpWS;
import com.melrivex.abhinav.mypanchyat.WebServices.VerifyOtpWS;
import com.melrivex.abhinav.mypanchyat.beans.OtpTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

public class OTP extends AppCompatActivity {
    Button otpVerify, resendOTP, submit;
    TextView otpTV, pmcTV;
    EditText otpET, pmcET;
    Context context;
    String otp,pmcCode;
    EzmcAdapter ezmcAdapter;
    /**
     * A single instance is reused by both buttons, so fields set by an earlier click stay set. For
     * example, after Verify sets the otp, a later Resend sends that same object with it still set.
     */
    OtpTable otpTable;
    /**
     * Holds the result of the latest validateOTP call.
     */
    boolean status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        context=this;
        otpTable=new OtpTable();
        otpVerify=(Button)findViewById(R.id.verifyOTP);
        resendOTP=(Button)findViewById(R.id.resendOTP);
        otpTV=(TextView)findViewById(R.id.otpTextView);
        pmcTV=(TextView)findViewById(R.id.pmcCodeTextView);
        otpET=(EditText)findViewById(R.id.otpEditText);
        pmcET=(EditText)findViewById(R.id.pmcCodeEditText);
        submit=(Button)findViewById(R.id.submit);
        ezmcAdapter=new EzmcAdapter(getApplicationContext());
        otpTV.setVisibility(View.VISIBLE);
        otpET.setVisibility(View.VISIBLE);
        otpVerify.setVisibility(View.VISIBLE);
        otpVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code sets an error on the field and stops here, before any web call.
                if(!validateOTP()){
                    return;
                }
                otpTable.setOtp(otpET.getText().toString());
                otpTable.setAppMobNo(new SharedValues(context).loadSharedPreference_mobNo());
                otpTable.setImeiNo(new SharedValues(context).loadSharedPreference_mobDeviceId());
                otpTable.setReferenceMobNo(new SharedValues(context).loadSharedPreference_ReferenceMobNo());
                otpTable.setRoleId(new SharedValues(context).loadSharedPreference_usertypeid());
                // The handler is passed in so the result comes back to this activity.
                new VerifyOtpWS(OTP.this,otpTable,context,handler).execute("");
            }
        });
        resendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend refreshes the identity fields but does not set the otp.
                otpTable.setAppMobNo(new SharedValues(context).loadSharedPreference_mobNo());
                otpTable.setImeiNo(new SharedValues(context).loadSharedPreference_mobDeviceId());
                otpTable.setReferenceMobNo(new SharedValues(context).loadSharedPreference_ReferenceMobNo());
                otpTable.setRoleId(new SharedValues(context).loadSharedPreference_usertypeid());
                new GetOtpWS(OTP.this,otpTable,context,handler).execute("");
            }
        });
    }
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 1: the verified flag is set before the insert, so the stored row is marked
            // verified.
            if(msg.what==1){
                Toast.makeText(context,"OTP verify successfully",Toast.LENGTH_SHORT).show();
                otpTable.setIsVerified("1");
                ezmcAdapter.insertOTPdetails(otpTable);
                Intent intent=new Intent(getApplicationContext(),CouncilInDepth.class);
                startActivity(intent);
            }else if(msg.what==3){
                Toast.makeText(context,"OTP is Resend to Your Mobile",Toast.LENGTH_SHORT).show();
                // Codes 3 and 0 both hide the submit button.
                submit.setVisibility(View.GONE);
            }else if(msg.what==0){
                Toast.makeText(context,"OTP is not matched",Toast.LENGTH_SHORT).show();
                submit.setVisibility(View.GONE);
            }
        }
    };
    /**
     * TextUtils.isEmpty checks only for null or zero length, so text made only of spaces passes
     * validation.
     */
    private boolean validateOTP() {
        if(TextUtils.isEmpty(otpET.getText().toString())){
            otpET.setError("Please enter your one time password");
            status=false;
        }else {
            status = true;
        }
        return status;
    }
}
