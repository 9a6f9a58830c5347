/*
 * Drives the app from its first start to the dashboard with Robolectric and checks each step. The
 * private helpers chain the screens in order: placePage picks the citizen role on the welcome
 * screen, personalPage then picks Pune, Haveli and Lohegaon and passes the information screen,
 * mobilePage fills the names, and askOtp fills the mobile and email. Each test starts again from
 * MainActivity. It reads the role and place choices back through saved(), and what reached the
 * server through serverRecord. On the dashboard, opens() follows every click and empties the queue
 * of started intents, so each click is checked on its own.
 */
package com.melrivex.abhinav.mypanchyat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.Fragments.MainRaiseTicketActivity;
import com.melrivex.abhinav.mypanchyat.activities.*;
import com.melrivex.abhinav.mypanchyat.dynamicReport.activities.ShowReport;
import com.melrivex.abhinav.mypanchyat.dynamicReport.activities.Utilitieslistviewactivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the branches of registration, and every way out of the dashboard. */
public class DashboardTest extends AppTestCase {

    /**
     * The preferences file named ezeeTest, opened in private mode (0); the role and place choices
     * asserted below, such as Category, VillageId and councilId, are expected there.
     */
    private static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ezeeTest", 0);
    }

    /**
     * Returns the field's error as a String, or null when none is set, so assertEquals can compare
     * it; calling toString on a null error would throw.
     */
    private static String error(EditText field) {
        return field.getError() == null ? null : field.getError().toString();
    }

    /** From the app's start to the place screen, as a citizen. */
    private static SelectActivity placePage() {
        // On a first start MainActivity forwards at once to the welcome screen, so the welcome
        // activity is taken from what MainActivity started.
        WelcomeActivity welcome = next(open(MainActivity.class), WelcomeActivity.class);
        // Only the category is chosen, which is enough for a citizen; an officer must also give
        // type, grade, department and designation before Next succeeds.
        pick(view(welcome, R.id.category), "Public/Citizen");
        click(view(welcome, R.id.nextButton));
        return next(welcome, SelectActivity.class);
    }

    /** From the app's start to the personal details page, as a citizen of Lohegaon (Haveli, Pune). */
    private static RegistrationActivity personalPage() {
        SelectActivity select = placePage();
        pick(view(select, R.id.selectdistrict_Spinner), "Pune-521");
        pick(view(select, R.id.selectblockBody_Name_Spinner), "04197-Haveli");
        Spinner village = view(select, R.id.selectvillegeBody_Name_Spinner);
        // The village list fills only after the block's reply is handled, so picking before it has
        // items would find nothing to pick.
        waitUntil(() -> village.getCount() > 0);
        pick(village, "Lohegaon");
        click(view(select, R.id.submit));
        // Submit saves the place and opens the information screen, whose Next leads to the
        // personal details form.
        Information information = next(select, Information.class);
        click(view(information, R.id.next));
        return next(information, RegistrationActivity.class);
    }

    /**
     * Fills first name, last name and ward number and presses Next; detailsAndMobileAreChecked
     * relies on firstName and wardno arriving as extras and on the last name and ward being saved.
     */
    private static Registration2Activity mobilePage(RegistrationActivity registration) {
        ((EditText) view(registration, R.id.firstName)).setText("Ravi");
        ((EditText) view(registration, R.id.lastName)).setText("More");
        ((EditText) view(registration, R.id.wardNo)).setText("5");
        click(view(registration, R.id.next));
        return next(registration, Registration2Activity.class);
    }

    /**
     * Types the mobile and a fixed email and presses the referral button; a valid number leads to
     * the OTP screen, while an empty or short one only sets an error on the field.
     */
    private static void askOtp(Registration2Activity page, String mobile) {
        ((EditText) view(page, R.id.appmobileNo)).setText(mobile);
        ((EditText) view(page, R.id.emailId)).setText("ravi@example.org");
        click(view(page, R.id.referralButton));
    }

    /** Asserts that the dashboard started this screen, declared in the manifest, and that it opens with that intent. */
    private static void opens(Activity dashboard, Class<?> screen) throws Exception {
        // getNextStartedActivity removes the intent it returns from the queue, so successive calls
        // check starts one at a time, in order.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertNotNull("nothing started for " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // getActivityInfo throws PackageManager.NameNotFoundException for a component the manifest
        // does not declare, which is why the method declares Exception.
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // setup runs create, start, post-create, resume and visible with the same intent, so a
        // crash while the screen opens fails the test.
        Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup();
        waitUntil(() -> true);
        // what that screen started itself (permission requests, downloads' next screens) is not checked here
        while (shadowOf(dashboard).getNextStartedActivity() != null) ;
    }

    /** A first start asks for the role; the pickers come from the shipped master data. */
    @Test
    public void firstStartChoosesTheRole() {
        MainActivity start = open(MainActivity.class);
        // On a first start MainActivity finishes itself after starting the welcome screen.
        assertTrue(start.isFinishing());
        WelcomeActivity welcome = next(start, WelcomeActivity.class);
        // Next with nothing chosen only shows a toast and starts nothing.
        click(view(welcome, R.id.nextButton));
        assertEquals("Please select category", lastToast());
        assertNull(shadowOf(welcome).getNextStartedActivity());

        // With category and local body type given but no grade, the toast names the grade as
        // missing.
        pick(view(welcome, R.id.category), "Officer/Staff");
        pick(view(welcome, R.id.localbodytype), "Panchayat Samiti");
        click(view(welcome, R.id.nextButton));
        assertEquals("Please select Grade", lastToast());
        pick(view(welcome, R.id.grade), "A");
        pick(view(welcome, R.id.department), "GAD/GramPanchayat");
        pick(view(welcome, R.id.designation), "Block Devlopment Officer");
        click(view(welcome, R.id.nextButton));
        next(welcome, SelectActivity.class);
        // The saved ids come from the shipped master data: Officer/Staff is user type 1, Panchayat
        // Samiti is local body type 11, GAD/GramPanchayat is department 1 and Block Devlopment
        // Officer is designation 208.
        assertEquals("Officer/Staff", saved().getString("Category", null));
        assertEquals("1", saved().getString("userTypeId", null));
        assertEquals("11", saved().getString("lbTypeId", null));
        assertEquals("A", saved().getString("Gradetype", null));
        assertEquals("1", saved().getString("department_Id", null));
        assertEquals("GAD/GramPanchayat", saved().getString("department_Name", null));
        assertEquals("208", saved().getString("desigId", null));
        assertEquals("Block Devlopment Officer", saved().getString("desigName", null));
    }

    /**
     * A block the server has no villages for gives the screen's message and an empty list, so
     * the village of the block chosen before is not saved with it; the block's council is.
     */
    @Test
    public void blockWithoutVillagesIsReported() {
        SelectActivity select = placePage();
        pick(view(select, R.id.selectdistrict_Spinner), "Pune-521");
        pick(view(select, R.id.selectblockBody_Name_Spinner), "04197-Haveli");
        Spinner village = view(select, R.id.selectvillegeBody_Name_Spinner);
        waitUntil(() -> village.getCount() > 0);
        // Lohegaon is picked under Haveli first, so the later change to Baramati has a chosen
        // village that it must clear.
        pick(village, "Lohegaon");
        pick(view(select, R.id.selectblockBody_Name_Spinner), "04203-Baramati");
        // Waits until the screen has both shown its message and emptied the village list before
        // submitting.
        waitUntil(() -> "data is not found...".equals(lastToast()) && village.getCount() == 0);

        click(view(select, R.id.submit));
        next(select, Information.class);
        // The empty strings, not null, show that submit wrote the keys with no village instead of
        // leaving them unset or keeping Lohegaon.
        assertEquals("", saved().getString("VillageId", null));
        assertEquals("", saved().getString("VillageName", null));
        // The block item 04203-Baramati is saved split at the hyphen into the council code and the
        // council name.
        assertEquals("04203", saved().getString("councilId", null));
        assertEquals("Baramati", saved().getString("councilName", null));
    }

    /**
     * The reply for the block a district change chose first (Baramati, no villages) lands after
     * a village of another block, already on the phone, was chosen; it changes neither.
     */
    @Test
    public void lateReplyForAnotherBlockKeepsTheChosenVillage() {
        // A first pass through the place screen so that Mulshi's two villages are already on the
        // phone before the second screen asks for them.
        SelectActivity earlier = placePage();
        pick(view(earlier, R.id.selectdistrict_Spinner), "Pune-521");
        pick(view(earlier, R.id.selectblockBody_Name_Spinner), "04196-Mulshi");
        waitUntil(() -> ((Spinner) view(earlier, R.id.selectvillegeBody_Name_Spinner)).getCount() == 2);

        // A second place screen, on which the late reply is arranged.
        SelectActivity select = placePage();
        Spinner village = view(select, R.id.selectvillegeBody_Name_Spinner);
        // All three picks happen inside the lock, in this order: district, which chooses Baramati
        // first, then Mulshi, then Pirangut.
        synchronized (Services.class) { // the stand-in answers only after the village is chosen
            pick(view(select, R.id.selectdistrict_Spinner), "Pune-521");
            pick(view(select, R.id.selectblockBody_Name_Spinner), "04196-Mulshi");
            pick(village, "Pirangut");
        }
        // every village request shows its dialog until its reply is handled
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Pirangut is still selected and saved with id 0419602 after Baramati's empty reply, so
        // that reply cleared neither the list nor the saved village.
        assertEquals("Pirangut", village.getSelectedItem());
        assertEquals("0419602", saved().getString("VillageId", null));
        assertEquals("Pirangut", saved().getString("VillageName", null));
    }

    /** Names, then a mobile number, are required before anything is sent. */
    @Test
    public void detailsAndMobileAreChecked() {
        RegistrationActivity registration = personalPage();
        // Next with empty fields starts nothing and puts the error on the first name field.
        click(view(registration, R.id.next));
        assertNull(shadowOf(registration).getNextStartedActivity());
        assertEquals("Please enter first name", error(view(registration, R.id.firstName)));

        Registration2Activity page = mobilePage(registration);
        // The first name and ward travel as intent extras, while the last name and ward are also
        // saved to preferences.
        assertEquals("Ravi", page.getIntent().getStringExtra("firstName"));
        assertEquals("5", page.getIntent().getStringExtra("wardno"));
        assertEquals("More", saved().getString("lastName", null));
        assertEquals("5", saved().getString("WardNo", null));

        // An empty number and a five-digit number each get their own error text on the mobile
        // field.
        askOtp(page, "");
        assertEquals("Please insert valid mobile number. It should not be empty..", error(view(page, R.id.appmobileNo)));
        askOtp(page, "98765");
        assertEquals("Please insert valid mobile number. It should be start from 7 or 8 or 9 and not less than 10 digit",
                error(view(page, R.id.appmobileNo)));
        waitUntil(() -> true);
        // No OTP screen was started and the server holds no registration for 98765, so the refused
        // number was never sent.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNull(serverRecord("registrations", "AppMobileNo", "98765"));
    }

    /**
     * A wrong OTP is refused; until verified a start opens the OTP screen; Resend makes the
     * server issue a new OTP and verifies nothing; the new OTP opens the dashboard; asking again for
     * the verified number goes straight to the dashboard.
     */
    @Test
    public void otpIsCheckedResentAndVerified() {
        Registration2Activity page = mobilePage(personalPage());
        askOtp(page, "9876520002");
        // The OTP screen starts only after the server replies; peekNextStartedActivity leaves the
        // intent queued for next() to take.
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        OTP otp = next(page, OTP.class);
        // The issued code is read from the server record, so the test can enter a wrong code now
        // and the right one later.
        String issued = serverRecord("otps", "mobile", "9876520002").get("otp").getAsString();

        ((EditText) view(otp, R.id.otpEditText)).setText(issued.equals("0000") ? "1111" : "0000");
        // The wrong code is whichever of 0000 and 1111 differs from the issued one, so it cannot
        // match by chance.
        click(view(otp, R.id.verifyOTP));
        waitUntil(() -> "OTP is not matched".equals(lastToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());
        // Starting MainActivity again while the number is unverified forwards to the OTP screen,
        // not to the dashboard.
        next(open(MainActivity.class), OTP.class);

        // Resend makes the server count a second issue (issued 2) and leaves verified at 0.
        click(view(otp, R.id.resendOTP));
        waitUntil(() -> "OTP is Resend to Your Mobile".equals(lastToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertEquals("2", serverRecord("otps", "mobile", "9876520002").get("issued").getAsString());
        assertEquals("0", serverRecord("otps", "mobile", "9876520002").get("verified").getAsString());

        ((EditText) view(otp, R.id.otpEditText)).setText(serverRecord("otps", "mobile", "9876520002").get("otp").getAsString());
        // The new code, read again from the server after the resend, opens the dashboard and marks
        // the record verified.
        click(view(otp, R.id.verifyOTP));
        waitUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        next(otp, CouncilInDepth.class);
        assertEquals("1", serverRecord("otps", "mobile", "9876520002").get("verified").getAsString());

        // The earlier mobile page still holds 9876520002; once that number is verified, its button
        // skips the OTP screen.
        click(view(page, R.id.referralButton));
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        next(page, CouncilInDepth.class);
        assertEquals("Mobile Number already verified..", lastToast());
    }

    /** Each button, tile and drawer item of an officer's dashboard opens its screen; back closes the app. */
    @Test
    public void dashboardOpensEveryScreen() throws Exception {
        CouncilInDepth dashboard = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876520001");
        NavigationView nav = view(dashboard, R.id.nav_view);
        // The drawer header is expected to show the registered officer's name and mobile.
        assertEquals("Asha Pawar", ((TextView) nav.getHeaderView(0).findViewById(R.id.name)).getText().toString());
        assertEquals("9876520001", ((TextView) nav.getHeaderView(0).findViewById(R.id.mobNo)).getText().toString());

        // buttons and buttonScreens are parallel arrays: the button at index i must open the
        // screen at index i, so both arrays must be reordered together.
        int[] buttons = {R.id.notification_News, R.id.emp_staff, R.id.sanitation, R.id.memberOfCouncil, R.id.facilities,
                R.id.aboutCouncil, R.id.complainsAndFeedBack, R.id.membersWork, R.id.aplSarkar, R.id.Report};
        Class<?>[] buttonScreens = {NewsNotifications.class, EmployeesAndStaff.class, SchedulesOfCouncil.class,
                MembersOfCouncil.class, Facilities.class, AboutCouncil.class, ComplaintsSuggestion.class,
                DisplayMemberWork.class, MainRaiseTicketActivity.class, ShowReport.class};
        for (int i = 0; i < buttons.length; i++) {
            click(view(dashboard, buttons[i]));
            opens(dashboard, buttonScreens[i]);
        }

        // The settings button reveals the layout choice, and picking the grid layout makes the
        // grid visible.
        click(view(dashboard, R.id.fabSetting));
        click(view(dashboard, R.id.layoutGridView));
        GridView grid = view(dashboard, R.id.grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        Class<?>[] tiles = {AboutCouncil.class, Facilities.class, NewsNotifications.class, MembersOfCouncil.class,
                EmployeesAndStaff.class, DisplayMemberWork.class, SchedulesOfCouncil.class, ComplaintsSuggestion.class,
                Utilitieslistviewactivity.class, MlaActivity.class, ShowReport.class};
        // An officer gets eleven tiles, with Reports last; the citizen test expects ten.
        assertEquals(tiles.length, grid.getCount());
        for (int i = 0; i < tiles.length; i++) {
            // performItemClick needs a view, so the adapter builds the tile for position i; the
            // position and the id passed are both i.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            opens(dashboard, tiles[i]);
        }

        Menu drawer = nav.getMenu();
        int[] items = {R.id.insertSchedule, R.id.insertEmployee, R.id.insertNews, R.id.insertFacility, R.id.insertSamiti,
                R.id.insertCouncilInfo, R.id.myWork, R.id.addJunior, R.id.treeReport, R.id.feedBack, R.id.panchayatDetails};
        Class<?>[] itemScreens = {InsertSchedules.class, InsertEmployee.class, InsertNews.class, InsertFacilities.class,
                InsertMember.class, InsertCouncilInfo.class, InsertMemberWork.class, AddJunior.class, TreeReport.class,
                AppFeedBackActivity.class, PanchayatDetails.class};
        for (int i = 0; i < items.length; i++) {
            // an officer sees every item but "My work", which is for members
            assertEquals(items[i] != R.id.myWork, drawer.findItem(items[i]).isVisible());
            // Selecting through onNavigationItemSelected ignores the visibility checked just
            // above, so the hidden My work item is still opened and checked.
            dashboard.onNavigationItemSelected(drawer.findItem(items[i]));
            opens(dashboard, itemScreens[i]);
        }

        dashboard.onBackPressed();
        Intent exit = shadowOf(dashboard).getNextStartedActivity();
        // Back starts an intent carrying EXIT set to true; a MainActivity built from that intent
        // must finish at once and start nothing.
        assertTrue(exit.getBooleanExtra("EXIT", false));
        MainActivity start = Robolectric.buildActivity(MainActivity.class, exit).setup().get();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    /** A citizen has no Reports and none of the drawer's entry forms. */
    @Test
    public void citizenDashboardHidesEntryForms() {
        // A citizen registers without a local body type or designation.
        CouncilInDepth dashboard = register("Public/Citizen", null, null, "9876520003");
        assertEquals(View.GONE, view(dashboard, R.id.Report).getVisibility());
        // Reports is gone both as a button and as a tile, leaving ten tiles against an officer's
        // eleven.
        assertEquals(10, ((GridView) view(dashboard, R.id.grid)).getCount());
        Menu drawer = ((NavigationView) view(dashboard, R.id.nav_view)).getMenu();
        for (int id : new int[]{R.id.insertSchedule, R.id.insertEmployee, R.id.insertNews, R.id.insertFacility,
                R.id.insertSamiti, R.id.insertCouncilInfo, R.id.myWork, R.id.addJunior, R.id.treeReport}) {
            assertFalse(drawer.findItem(id).isVisible());
        }
        // Feedback and panchayat details stay visible to a citizen.
        assertTrue(drawer.findItem(R.id.feedBack).isVisible());
        assertTrue(drawer.findItem(R.id.panchayatDetails).isVisible());
    }
}
