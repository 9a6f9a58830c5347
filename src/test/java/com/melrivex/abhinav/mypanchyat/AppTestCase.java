package com.melrivex.abhinav.mypanchyat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import android.support.design.widget.NavigationView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.melrivex.abhinav.mypanchyat.activities.CouncilInDepth;
import com.melrivex.abhinav.mypanchyat.activities.Information;
import com.melrivex.abhinav.mypanchyat.activities.MainActivity;
import com.melrivex.abhinav.mypanchyat.activities.OTP;
import com.melrivex.abhinav.mypanchyat.activities.Registration2Activity;
import com.melrivex.abhinav.mypanchyat.activities.RegistrationActivity;
import com.melrivex.abhinav.mypanchyat.activities.SelectActivity;
import com.melrivex.abhinav.mypanchyat.activities.WelcomeActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server, with helpers to drive screens the
 * way a user does and to look at what the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void startServer() {
        StandInServer.ensureStarted();
    }

    /** Lets the main thread run posted work until the condition holds (background tasks included). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the activity as the launcher or the previous screen would, and shows it. */
    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Opens the next screen the given activity starts, with the intent it was started with; waits
     * for it, and passes over system requests without a component (permission dialogs).
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            Intent intent;
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        if (!started[0].getComponent().getClassName().equals(expected.getName())) {
            fail("started " + started[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    public static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        assertNotNull(view);
        return view;
    }

    /** Picks the spinner entry with this text and lets the screen react to it. */
    public static void pick(Spinner spinner, String text) {
        waitUntil(() -> true);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(text)) {
                spinner.setSelection(i, false);
                waitUntil(() -> true);
                return;
            }
        }
        fail("no entry " + text + " in the spinner");
    }

    public static void click(View view) {
        view.performClick();
        waitUntil(() -> true);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Registers a new user from the app's start the way a user does (Welcome, Select, Information,
     * Registration, Registration2, OTP with the code the server issued) and returns the dashboard
     * it opens. level is the office or member level ("Gram Panchayat", "Panchayat Samiti",
     * "Zilla Parishad"; ignored for Public/Citizen), designation the officer's post (null for
     * others). The place is Pune district, Haveli block, Lohegaon village as far as the level has
     * them.
     */
    public static CouncilInDepth register(String category, String level, String designation, String mobile) {
        WelcomeActivity welcome = next(open(MainActivity.class), WelcomeActivity.class);
        pick(view(welcome, R.id.category), category);
        if (!category.equals("Public/Citizen")) {
            pick(view(welcome, R.id.localbodytype), level);
        }
        if (designation != null) {
            pick(view(welcome, R.id.grade), "A");
            pick(view(welcome, R.id.department), "GAD/GramPanchayat");
            pick(view(welcome, R.id.designation), designation);
        }
        click(view(welcome, R.id.nextButton));

        SelectActivity select = next(welcome, SelectActivity.class);
        pick(view(select, R.id.selectdistrict_Spinner), "Pune-521");
        Spinner block = view(select, R.id.selectblockBody_Name_Spinner);
        if (block.getVisibility() == View.VISIBLE) {
            pick(block, "04197-Haveli");
        }
        Spinner village = view(select, R.id.selectvillegeBody_Name_Spinner);
        if (village.getVisibility() == View.VISIBLE) {
            waitUntil(() -> village.getCount() > 0);
            pick(village, "Lohegaon");
        }
        click(view(select, R.id.submit));

        Information information = next(select, Information.class);
        click(view(information, R.id.next));
        RegistrationActivity registration = next(information, RegistrationActivity.class);
        ((EditText) view(registration, R.id.firstName)).setText("Asha");
        ((EditText) view(registration, R.id.lastName)).setText("Pawar");
        ((EditText) view(registration, R.id.wardNo)).setText("3");
        click(view(registration, R.id.next));

        Registration2Activity registration2 = next(registration, Registration2Activity.class);
        ((EditText) view(registration2, R.id.appmobileNo)).setText(mobile);
        ((EditText) view(registration2, R.id.emailId)).setText("asha@example.org");
        ((EditText) view(registration2, R.id.reference)).setText("9876500000");
        click(view(registration2, R.id.referralButton));
        waitUntil(() -> shadowOf(registration2).peekNextStartedActivity() != null);
        OTP otp = next(registration2, OTP.class);
        ((EditText) view(otp, R.id.otpEditText)).setText(serverRecord("otps", "mobile", mobile).get("otp").getAsString());
        click(view(otp, R.id.verifyOTP));
        waitUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        return next(otp, CouncilInDepth.class);
    }

    /** Opens a drawer item of the dashboard (it must be shown) and returns the screen it starts. */
    public static <T extends Activity> T drawer(CouncilInDepth home, int item, Class<T> screen) {
        NavigationView navigation = view(home, R.id.nav_view);
        assertTrue(navigation.getMenu().findItem(item).isVisible());
        home.onNavigationItemSelected(navigation.getMenu().findItem(item));
        return next(home, screen);
    }

    /** Presses the positive button of the dialog shown last. */
    public static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Another phone: the app's own data and settings are gone (the shipped master data stays). */
    public static void newPhone() {
        Context app = RuntimeEnvironment.getApplication();
        app.deleteDatabase("ezmc.db");
        app.deleteDatabase("mypanchayat.db");
        app.getSharedPreferences("ezeeTest", Context.MODE_PRIVATE).edit().clear().commit();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the old phone's screens started goes with it
        }
    }

    /** What the stand-in server holds in one collection (GET /standin/<name>). */
    public static JsonArray server(String collection) {
        try (InputStream in = new URL("http://localhost/standin/" + collection).openStream()) {
            JsonElement json = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored record of a collection whose field has this value, or null. */
    public static JsonObject serverRecord(String collection, String field, String value) {
        for (JsonElement e : server(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }

    /** Each named SOAP operation reached the server, and only over HTTPS. */
    public static void assertSentOverHttps(String... operations) {
        for (String op : operations) {
            boolean sent = false;
            for (JsonElement e : server("soapCalls")) {
                JsonObject call = e.getAsJsonObject();
                if (!op.equals(call.get("Operation").getAsString())) continue;
                assertTrue(op + " over plain HTTP", call.get("Https").getAsBoolean());
                sent = true;
            }
            assertTrue(op + " not sent", sent);
        }
    }
}
