/*
 * Exercises the screens for juniors and members, their activation, samiti members, the officer
 * tree and app feedback. Each test registers its own user under its own mobile number, so
 * serverRecord finds that test's rows by number. Entries are saved on the phone first and raise a
 * counter on their upload button, such as Upload Junior(2). Uploading sends the entries and clears
 * the count; answer() accepts the alert dialog that confirms it. Downloads fill local tables,
 * which the screen they open then lists.
 */
package com.melrivex.abhinav.mypanchyat;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrivex.abhinav.mypanchyat.activities.AddJunior;
import com.melrivex.abhinav.mypanchyat.activities.AddSamitiMember;
import com.melrivex.abhinav.mypanchyat.activities.AppFeedBackActivity;
import com.melrivex.abhinav.mypanchyat.activities.CouncilInDepth;
import com.melrivex.abhinav.mypanchyat.activities.DisplayAddNumData;
import com.melrivex.abhinav.mypanchyat.activities.TreeReport;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Juniors and members, their activation, samiti members, the officer tree and app feedback. */
public class JuniorsTest extends AppTestCase {

    @Test
    public void officerAddsJuniorAndMemberUploadsAndDownloadsThem() {
        AddJunior add = drawer(register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876530001"), R.id.addJunior, AddJunior.class);
        save(add, "9876530011", "Ravi Shinde");
        // A member needs an office level and a designation; the member entry is counted together
        // with the junior, giving two waiting uploads.
        click(view(add, R.id.member));
        pick(view(add, R.id.select_office_level), "Gram Panchayat");
        pick(view(add, R.id.designation), "Member/सदस्य");
        save(add, "9876530012", "Meena Kale");
        assertEquals("Upload Junior(2)", ((Button) view(add, R.id.uploadrefButton)).getText().toString());

        click(view(add, R.id.uploadrefButton));
        answer("Successfully Submitted");
        assertEquals("Upload Junior", ((Button) view(add, R.id.uploadrefButton)).getText().toString());
        // Each uploaded row keeps the adding officer's mobile as AppMobileNo and its kind in TYPE:
        // Junior for Ravi and Member for Meena.
        JsonObject junior = serverRecord("juniors", "UserMobile", "9876530011");
        assertEquals("Junior", junior.get("TYPE").getAsString());
        assertEquals("9876530001", junior.get("AppMobileNo").getAsString());
        assertEquals("Member", serverRecord("juniors", "UserMobile", "9876530012").get("TYPE").getAsString());

        // The two download menu items give separate lists: juniors holds only Ravi and members
        // only Meena.
        shadowOf(add).clickMenuItem(R.id.action_DownloadJunior);
        answer("Successfully Downloaded");
        DisplayAddNumData juniors = next(add, DisplayAddNumData.class);
        assertEquals(" Ravi Shinde  9876530011 Active", row(juniors, 1));
        // The two children are the header row and Ravi's row.
        assertEquals(2, ((TableLayout) view(juniors, R.id.table_1)).getChildCount());

        juniors.onBackPressed();
        // Back from the list reopens Add Junior as a new screen, on which the members download is
        // run.
        AddJunior again = next(juniors, AddJunior.class);
        shadowOf(again).clickMenuItem(R.id.dnldmembers);
        answer("Successfully Downloaded");
        assertEquals(" Meena Kale  9876530012 Active", row(next(again, DisplayAddNumData.class), 1));
    }

    @Test
    public void juniorIsDeactivatedAndActivatedAgainAndTheChangeUploads() {
        DisplayAddNumData juniors = juniorList("9876531001", "9876531011", "Sagar More");
        // The toggle is cell 3 of the first data row; the same button is clicked twice, so it must
        // switch between the two states.
        Button toggle = (Button) ((TableRow) ((TableLayout) view(juniors, R.id.table_1)).getChildAt(1)).getChildAt(3);

        // The deactivated row stays listed, so it can be activated again.
        click(toggle);
        assertEquals("Deactive", lastToast());
        assertEquals(" Sagar More  9876531011 Deactive", row(juniors, 1));
        // Each toggle counts as one pending status change; uploading sends it and resets the
        // button to plain Upload.
        click(view(juniors, R.id.uploadActi_Deacti_Representative));
        answer("Upload Successfully");
        assertEquals("Deactive", serverRecord("juniors", "UserMobile", "9876531011").get("ACTIVE").getAsString());

        click(toggle);
        assertEquals("active", lastToast());
        assertEquals("Upload(1)", ((Button) view(juniors, R.id.uploadActi_Deacti_Representative)).getText().toString());
        click(view(juniors, R.id.uploadActi_Deacti_Representative));
        answer("Upload Successfully");
        assertEquals("Active", serverRecord("juniors", "UserMobile", "9876531011").get("ACTIVE").getAsString());
        assertEquals("Upload", ((Button) view(juniors, R.id.uploadActi_Deacti_Representative)).getText().toString());
        // Checks that both the AddJunior and the UpdateStatus requests went over HTTPS.
        assertSentOverHttps("AddJunior", "UpdateStatus");
    }

    @Test
    public void samitiMembersAreAddedModifiedDeletedAndUploaded() {
        register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876532001");
        // The registered officer's details stay in place, and the samiti screen is opened directly
        // rather than from the drawer.
        AddSamitiMember screen = addMember(open(AddSamitiMember.class), "Chairman", "Sunil Patil", "9876532011");
        screen = addMember(screen, "Member", "Kavita Jadhav", "9876532012");
        // Each submit reopens the screen and addMember returns the new instance, which is why
        // screen is reassigned.
        assertEquals("UPLOAD (2)", ((Button) view(screen, R.id.upload)).getText().toString());

        // Child 0 of the list is a header, so child 1 is Sunil; cell 4 of a row is the modify
        // control and cell 3 the delete control.
        click(((ViewGroup) members(screen).getChildAt(1)).getChildAt(4));
        // The list stays on the screen behind the dialog.
        assertEquals(3, members(screen).getChildCount());
        answer("Do you want Modify   ?");
        // Confirming opens a new form filled with the chosen member; update saves the change and
        // reopens the list.
        AddSamitiMember edit = next(screen, AddSamitiMember.class);
        assertEquals("9876532011", ((EditText) view(edit, R.id.mobile)).getText().toString());
        ((EditText) view(edit, R.id.name)).setText("Sunil R Patil");
        click(view(edit, R.id.update));
        screen = next(edit, AddSamitiMember.class);

        // Child 2 is Kavita's row; after the delete is confirmed, the reopened list holds the
        // header and one member.
        click(((ViewGroup) members(screen).getChildAt(2)).getChildAt(3));
        answer("Do you want Delete  ?");
        screen = next(screen, AddSamitiMember.class);
        assertEquals(2, members(screen).getChildCount());

        click(view(screen, R.id.upload));
        AddSamitiMember uploaded = screen;
        // The upload result is shown only as a toast, so the test waits on its exact text, leading
        // spaces included.
        waitUntil(() -> "  Upload Sucessfully".equals(lastToast()));
        assertEquals("UPLOAD (0)", ((Button) view(uploaded, R.id.upload)).getText().toString());
        // The server keeps Sunil's changed name, with the office level as Samiti, and has no
        // record of Kavita, so the delete took effect before anything was sent.
        JsonObject member = serverRecord("samitiMembers", "MobileNo", "9876532011");
        assertEquals("Sunil R Patil", member.get("Name").getAsString());
        assertEquals("Chairman", member.get("Designation").getAsString());
        assertEquals("Gram Panchayat", member.get("Samiti").getAsString());
        assertNull(serverRecord("samitiMembers", "MobileNo", "9876532012"));
    }

    @Test
    public void officerTreeIsDownloadedListedAndCleared() {
        CouncilInDepth dashboard = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876533001");
        // with no juniors of one's own yet, the downloaded tree lists nothing and can still be cleared
        TreeReport empty = drawer(dashboard, R.id.treeReport, TreeReport.class);
        shadowOf(empty).clickMenuItem(R.id.action_dnldCompTree);
        answer("Junior Downloaded Successfully...");
        shadowOf(empty).clickMenuItem(R.id.action_clearreport);
        answer("Officer Report Data Cleared...");
        // Clearing an empty tree leaves the list with no adapter at all, not an empty one.
        assertNull(((RecyclerView) view(empty, R.id.my_recycler_view)).getAdapter());

        AddJunior add = drawer(dashboard, R.id.addJunior, AddJunior.class);
        // One junior is added and uploaded so that the next tree download has a row; back from Add
        // Junior returns to a dashboard.
        save(add, "9876533011", "Anil Gaikwad");
        click(view(add, R.id.uploadrefButton));
        answer("Successfully Submitted");
        add.onBackPressed();

        TreeReport tree = drawer(next(add, CouncilInDepth.class), R.id.treeReport, TreeReport.class);
        shadowOf(tree).clickMenuItem(R.id.action_dnldCompTree);
        answer("Junior Downloaded Successfully...");
        RecyclerView list = view(tree, R.id.my_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying out at 480 by 800 makes the RecyclerView create its first child,
        // which getChildAt(0) needs.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Name : Anil Gaikwad\nMobile Number : 9876533011\nPost : Junior\nRole : Junior\nSuperior's Name : Asha Pawar",
                ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());

        // reopened with no officer chosen, the stored tree shows its root officer
        TreeReport reopened = open(TreeReport.class);
        // The stored tree's root officer is named in the heading and shown as its first row.
        assertEquals("Working Under : Vijay Kulkarni", ((TextView) view(reopened, R.id.text)).getText().toString());
        RecyclerView root = view(reopened, R.id.my_recycler_view);
        root.measure(0, 0);
        root.layout(0, 0, 480, 800);
        assertTrue(((TextView) root.getChildAt(0).findViewById(android.R.id.text1)).getText().toString()
                .startsWith("Name : Vijay Kulkarni\nMobile Number : 9000000000\nPost : Divisional Commissioner"));

        // Clearing through the first tree screen empties the adapter the list already holds, so
        // its count drops to zero.
        shadowOf(tree).clickMenuItem(R.id.action_clearreport);
        answer("Officer Report Data Cleared...");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void feedbackIsSavedAndUploaded() {
        AppFeedBackActivity feedback = drawer(register("Public/Citizen", null, null, "9876534001"), R.id.feedBack, AppFeedBackActivity.class);
        pick(view(feedback, R.id.feedbackspinner), "Suggestion");
        ((EditText) view(feedback, R.id.feedbackEditText)).setText("Please light the school road.");
        // Submit without a subject is refused, and nothing is counted for upload.
        click(view(feedback, R.id.submitButton));
        assertEquals("Please Enter Subject and Feedback", lastToast());
        assertEquals("Upload", ((Button) view(feedback, R.id.UploadButton)).getText().toString());

        ((EditText) view(feedback, R.id.subjectEditText)).setText("Street lights");
        // A complete entry is saved on the phone and raises the pending count to one.
        click(view(feedback, R.id.submitButton));
        assertEquals("Feedback Submitted Successfully...", lastToast());
        assertEquals("Upload(1)", ((Button) view(feedback, R.id.UploadButton)).getText().toString());

        click(view(feedback, R.id.UploadButton));
        answer("Feedback Uploaded Successfully");
        assertEquals("Upload", ((Button) view(feedback, R.id.UploadButton)).getText().toString());
        JsonObject held = serverRecord("feedback", "Subject", "Street lights");
        // The Suggestion choice is sent as FeedbackType 2.
        assertEquals("2", held.get("FeedbackType").getAsString());
        assertEquals("9876534001", held.get("UserMobile").getAsString());
        assertEquals("Please light the school road.", held.get("FeedbackContent").getAsString());
        // The server id returned for the upload is written back into the local APPFEEDBACK row,
        // found here by its title.
        assertEquals(held.get("ServerId").getAsString(), DatabaseUtils.stringForQuery(feedback.openOrCreateDatabase("ezmc.db", 0, null),
                "select serverid from APPFEEDBACK where feedbacktitle = ?", new String[]{"Street lights"}));
    }

    @Test
    public void addJuniorRefusesABadNumberAndMembersFromOfficersWhoMayNotAddThem() {
        // An Extension Officer at Panchayat Samiti level may add juniors but not members, which
        // the second half relies on.
        AddJunior add = drawer(register("Officer/Staff", "Panchayat Samiti", "Extension Officer", "9876535001"), R.id.addJunior, AddJunior.class);
        EditText mobile = view(add, R.id.refnoEditText);
        // A ten-digit number starting with 6 breaks the 7, 8 or 9 rule.
        mobile.setText("6123456789");
        ((EditText) view(add, R.id.refNameEditText)).setText("Vijay Pawar");
        click(view(add, R.id.addrefButton));
        assertEquals("Please insert valid mobile number. It should be start from 7 or 8 or 9 and not less than 10 digit", mobile.getError().toString());

        click(view(add, R.id.member));
        mobile.setText("9876535011");
        click(view(add, R.id.addrefButton));
        // A valid number is still refused for a member because of the officer's role, and the
        // upload button shows no pending row.
        assertEquals("You are not Authorized person to add member...", lastToast());
        assertEquals("Upload Junior", ((Button) view(add, R.id.uploadrefButton)).getText().toString());
    }

    @Test
    public void samitiFormRefusesAnEmptyNameAndAnEmptyUploadIsReportedAsNotUploaded() {
        register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876536001");
        AddSamitiMember screen = open(AddSamitiMember.class);
        ((EditText) view(screen, R.id.mobile)).setText("9876536011");
        // Submitting a mobile with no name gives both a toast and an error on the name field, and
        // adds no row.
        click(view(screen, R.id.submit));
        assertEquals("Enter All Value ", lastToast());
        assertEquals("Enter Name  ", ((EditText) view(screen, R.id.name)).getError().toString());
        assertEquals(0, members(screen).getChildCount());

        click(view(screen, R.id.upload));
        // With nothing saved, the upload ends in the not-uploaded toast and the count stays at
        // zero.
        waitUntil(() -> " No Upload Sucessfully".equals(lastToast()));
        assertEquals("UPLOAD (0)", ((Button) view(screen, R.id.upload)).getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    /** Waits for the dialog with this message and presses its positive button. */
    private static void answer(String message) {
        // The latest dialog is matched by its message, so an earlier dialog still on screen cannot
        // be confirmed by mistake.
        waitUntil(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && message.equals(String.valueOf(shadowOf(dialog).getMessage()));
        });
        // Only the positive button is pressed, which accepts the dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
    }

    /**
     * Fills mobile and name, presses add and requires the saved toast, so a refused entry fails
     * here rather than at a later assert.
     */
    private static void save(AddJunior add, String mobile, String name) {
        ((EditText) view(add, R.id.refnoEditText)).setText(mobile);
        ((EditText) view(add, R.id.refNameEditText)).setText(name);
        click(view(add, R.id.addrefButton));
        assertEquals("Saved successfully..", lastToast());
    }

    /** Registers an officer, adds and uploads one junior, downloads the juniors and returns their list. */
    private static DisplayAddNumData juniorList(String officer, String mobile, String name) {
        AddJunior add = drawer(register("Officer/Staff", "Gram Panchayat", "Gramsevak", officer), R.id.addJunior, AddJunior.class);
        save(add, mobile, name);
        click(view(add, R.id.uploadrefButton));
        answer("Successfully Submitted");
        shadowOf(add).clickMenuItem(R.id.action_DownloadJunior);
        answer("Successfully Downloaded");
        return next(add, DisplayAddNumData.class);
    }

    /** The texts of one row of the juniors table (row 0 is the header), joined by spaces. */
    private static String row(DisplayAddNumData screen, int index) {
        TableRow row = (TableRow) ((TableLayout) view(screen, R.id.table_1)).getChildAt(index);
        StringBuilder text = new StringBuilder();
        // Cells 1 to 3 are joined and cell 0 is skipped; cell 3 is the toggle button, a TextView
        // subclass whose text Active or Deactive gives the status.
        for (int i = 1; i < 4; i++) text.append(i > 1 ? " " : "").append(((TextView) row.getChildAt(i)).getText());
        return text.toString();
    }

    private static LinearLayout members(AddSamitiMember screen) {
        return view(screen, R.id.showData_LinearLayout);
    }

    /** Fills the samiti member form (Gram Panchayat, the village's own samiti), submits it and returns the screen it reopens. */
    private static AddSamitiMember addMember(AddSamitiMember screen, String designation, String name, String mobile) {
        // Office level and samiti are both Gram Panchayat, which is the Samiti value the server
        // later holds.
        pick(view(screen, R.id.select_office_level), "Gram Panchayat");
        pick(view(screen, R.id.select_samiti), "Gram Panchayat");
        pick(view(screen, R.id.designation), designation);
        ((EditText) view(screen, R.id.name)).setText(name);
        ((EditText) view(screen, R.id.mobile)).setText(mobile);
        click(view(screen, R.id.submit));
        assertEquals("Data Inserted  Sucessfully", lastToast());
        // A successful insert reopens the screen, so callers must use the returned instance.
        return next(screen, AddSamitiMember.class);
    }
}
