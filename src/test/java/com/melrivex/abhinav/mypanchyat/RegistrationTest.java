package com.melrivex.abhinav.mypanchyat;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.melrivex.abhinav.mypanchyat.activities.CouncilInDepth;
import com.melrivex.abhinav.mypanchyat.activities.Information;
import com.melrivex.abhinav.mypanchyat.activities.MainActivity;
import com.melrivex.abhinav.mypanchyat.activities.OTP;
import com.melrivex.abhinav.mypanchyat.activities.Registration2Activity;
import com.melrivex.abhinav.mypanchyat.activities.RegistrationActivity;
import com.melrivex.abhinav.mypanchyat.activities.SelectActivity;
import com.melrivex.abhinav.mypanchyat.activities.WelcomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J01-J06: a new Gramsevak registers from the app's start and verifies the OTP. */
public class RegistrationTest extends AppTestCase {

    @Test
    public void newUserRegistersAndVerifiesOtp() {
        MainActivity main = open(MainActivity.class);
        WelcomeActivity welcome = next(main, WelcomeActivity.class);
        pick(view(welcome, R.id.category), "Officer/Staff");
        pick(view(welcome, R.id.localbodytype), "Gram Panchayat");
        pick(view(welcome, R.id.grade), "A");
        pick(view(welcome, R.id.department), "GAD/GramPanchayat");
        pick(view(welcome, R.id.designation), "Gramsevak");
        click(view(welcome, R.id.nextButton));

        SelectActivity select = next(welcome, SelectActivity.class);
        pick(view(select, R.id.selectdistrict_Spinner), "Pune-521");
        Spinner block = view(select, R.id.selectblockBody_Name_Spinner);
        pick(block, "04197-Haveli");
        Spinner village = view(select, R.id.selectvillegeBody_Name_Spinner);
        waitUntil(() -> village.getCount() > 0);
        pick(village, "Lohegaon");
        click(view(select, R.id.submit));

        Information information = next(select, Information.class);
        click(view(information, R.id.next));
        RegistrationActivity registration = next(information, RegistrationActivity.class);
        ((EditText) view(registration, R.id.firstName)).setText("Asha");
        ((EditText) view(registration, R.id.lastName)).setText("Pawar");
        click(view(registration, R.id.next));

        Registration2Activity registration2 = next(registration, Registration2Activity.class);
        ((EditText) view(registration2, R.id.appmobileNo)).setText("9876500001");
        ((EditText) view(registration2, R.id.emailId)).setText("asha@example.org");
        ((EditText) view(registration2, R.id.reference)).setText("9876500000");
        click(view(registration2, R.id.referralButton));
        waitUntil(() -> shadowOf(registration2).peekNextStartedActivity() != null);
        OTP otp = next(registration2, OTP.class);
        assertNotNull(serverRecord("registrations", "AppMobileNo", "9876500001"));
        waitUntil(() -> serverRecord("fcm", "fcmRegMobNo", "9876500001") != null);

        String issued = serverRecord("otps", "mobile", "9876500001").get("otp").getAsString();
        ((EditText) view(otp, R.id.otpEditText)).setText(issued);
        click(view(otp, R.id.verifyOTP));
        waitUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        next(otp, CouncilInDepth.class);

        MainActivity again = open(MainActivity.class);
        assertEquals(CouncilInDepth.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
