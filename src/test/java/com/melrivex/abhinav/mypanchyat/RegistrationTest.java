/*
 * Registers a Gramsevak through the app's opening screens. It then checks that the server holds
 * the registration, an FCM record and a verified OTP, and that the three calls went over HTTPS.
 * Finally it checks that launching MainActivity again moves straight on to CouncilInDepth.
 */
package com.melrivex.abhinav.mypanchyat;

import com.melrivex.abhinav.mypanchyat.activities.CouncilInDepth;
import com.melrivex.abhinav.mypanchyat.activities.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A new Gramsevak registers from the app's start and verifies the OTP. */
public class RegistrationTest extends AppTestCase {

    @Test
    public void newUserRegistersAndVerifiesOtp() {
        register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876500001");
        assertNotNull(serverRecord("registrations", "AppMobileNo", "9876500001"));
        // Polled rather than asserted at once, since the FCM record may reach the server after
        // register returns.
        waitUntil(() -> serverRecord("fcm", "fcmRegMobNo", "9876500001") != null);
        assertEquals("1", serverRecord("otps", "mobile", "9876500001").get("verified").getAsString());
        assertSentOverHttps("Registration", "InsertandSendOtpRoleWise", "CheckAllAppOtp");

        MainActivity again = open(MainActivity.class);
        assertEquals(CouncilInDepth.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
