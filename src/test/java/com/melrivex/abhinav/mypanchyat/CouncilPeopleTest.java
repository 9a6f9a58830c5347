/*
 * Tests the people and schedules side of the app. An officer or member enters a schedule, samiti
 * member, employee or piece of work through a form, edits it from the form's table of saved
 * records, uploads it and checks the record that reached the server; a citizen on a new phone then
 * downloads it and finds it in a list. Each form is filled by one helper that submits it, asserts
 * the inserted toast and returns the still-open form for further steps. Uploads and downloads
 * finish in the background, so results are awaited through toast() and row(), which poll until the
 * toast or list row appears. photo() supplies a picture by granting camera permission and
 * returning a small bitmap as the camera's result.
 */
package com.melrivex.abhinav.mypanchyat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrivex.abhinav.mypanchyat.activities.CouncilInDepth;
import com.melrivex.abhinav.mypanchyat.activities.DisplayMemberWork;
import com.melrivex.abhinav.mypanchyat.activities.EmployeesAndStaff;
import com.melrivex.abhinav.mypanchyat.activities.InsertEmployee;
import com.melrivex.abhinav.mypanchyat.activities.InsertMember;
import com.melrivex.abhinav.mypanchyat.activities.InsertMemberWork;
import com.melrivex.abhinav.mypanchyat.activities.InsertSchedules;
import com.melrivex.abhinav.mypanchyat.activities.MemberDetails;
import com.melrivex.abhinav.mypanchyat.activities.MembersOfCouncil;
import com.melrivex.abhinav.mypanchyat.activities.SchedulesOfCouncil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Schedules, samiti members, employees and members' work, entered, uploaded, downloaded. */
public class CouncilPeopleTest extends AppTestCase {

    @Test
    public void gramsevakEntersEditsAndUploadsSchedule() {
        CouncilInDepth dash = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876541501");
        InsertSchedules form = enterSchedule(dash, "Drain cleaning");
        // Clicking the saved-records table at child index 1 opens the entered schedule. confirm()
        // accepts the dialog that click raises, loading the record into the form for editing.
        click(((ViewGroup) view(form, R.id.showDateInTable)).getChildAt(1));
        confirm();
        type(form, R.id.topic, "Drain and gutter cleaning");
        type(form, R.id.details_sch, "Drains of ward 3 and ward 4");
        click(view(form, R.id.update));
        assertEquals("Schedules updated Successfully..", lastToast());

        click(view(form, R.id.uploadButton));
        // toast() waits for the upload to finish; the expected text includes its trailing space.
        toast("Schedule Uploaded successfully ");
        // The server copy is looked up by the gramsevak's own mobile number.
        JsonObject schedule = serverRecord("schedules", "mobNo", "9876541501");
        assertEquals("Drain and gutter cleaning", schedule.get("Topic").getAsString());
        assertEquals("Drains of ward 3 and ward 4", schedule.get("Details").getAsString());
        // The day is never typed; it follows from the date chosen in enterSchedule, which falls on
        // a Wednesday.
        assertEquals("Wednesday", schedule.get("Day").getAsString());
        // After a successful upload the button reads Upload again.
        assertEquals("Upload", ((TextView) view(form, R.id.uploadButton)).getText().toString());
    }

    @Test
    public void villagerDownloadsSchedulesOfAType() {
        CouncilInDepth gramsevak = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876541502");
        click(view(enterSchedule(gramsevak, "Water tank cleaning"), R.id.uploadButton));
        toast("Schedule Uploaded successfully ");

        // After newPhone() the schedule can only come from the server, as the No Record toast
        // before the download shows.
        newPhone();
        CouncilInDepth dash = register("Public/Citizen", null, null, "9876541503");
        click(view(dash, R.id.sanitation));
        SchedulesOfCouncil schedules = next(dash, SchedulesOfCouncil.class);
        pick(view(schedules, R.id.schedules), "Sanitation");
        assertEquals(" No Record Found Please Download it...", lastToast());
        download(schedules);
        toast("Schedules Downloaded Successfully");
        View row = row(view(schedules, R.id.scheduleListView), "Water tank cleaning", R.id.tv_showTopic);
        // The 10:30 picked in enterSchedule is shown in 12-hour form with AM.
        assertEquals("10:30 AM", text(row, R.id.tv_showTime));
    }

    @Test
    public void gramsevakEntersMovesAndUploadsSamitiMember() {
        CouncilInDepth dash = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876541504");
        InsertMember form = enterMember(dash, "9876541505", "Ravi Patil");
        click(((ViewGroup) view(form, R.id.showDateInTable)).getChildAt(1));
        confirm();
        // The edit moves the member to another samiti and designation, and the upload must carry
        // both changes.
        pick(view(form, R.id.samities), "School Management Committee");
        pick(view(form, R.id.designation), "Chairman");
        click(view(form, R.id.update));
        assertEquals("Record update successfully...", lastToast());

        click(view(form, R.id.uploadButton));
        toast("Member upoaded successfully");
        // Members are found on the server by the member's own mobile number, not the entering
        // gramsevak's.
        JsonObject member = serverRecord("members", "MembMobNo", "9876541505");
        assertEquals("School Management Committee", member.get("Samiti").getAsString());
        assertEquals("Chairman", member.get("Designation").getAsString());
        // RefMobileNo holds the mobile of the gramsevak who entered the member.
        assertEquals("9876541504", member.get("RefMobileNo").getAsString());
        // Non-empty because photo() gave the member a picture before submitting.
        assertFalse(member.get("ImageStr").getAsString().isEmpty());
        assertEquals("Upload", ((TextView) view(form, R.id.uploadButton)).getText().toString());
    }

    @Test
    public void villagerDownloadsMembersCallsOneAndSeesDetails() {
        CouncilInDepth gramsevak = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876541506");
        click(view(enterMember(gramsevak, "9876541507", "Sunita Jadhav"), R.id.uploadButton));
        toast("Member upoaded successfully");

        newPhone();
        CouncilInDepth dash = register("Public/Citizen", null, null, "9876541508");
        click(view(dash, R.id.memberOfCouncil));
        MembersOfCouncil members = next(dash, MembersOfCouncil.class);
        pick(view(members, R.id.memberSpinner), "Gram Panchayat");
        // This toast text differs from the schedules one by a trailing space and must match
        // exactly.
        assertEquals(" No Record Found Please Download it... ", lastToast());
        download(members);
        toast("Members downloaded successfully");
        View row = row(view(members, R.id.samitiRecyclerView), "Sunita Jadhav", R.id.tv_name);
        assertEquals("9876541507", text(row, R.id.editText_mobno));

        // Tapping the mobile row starts a call intent with a tel: URI for the member's number.
        click(row.findViewById(R.id.mobLayout));
        Intent call = shadowOf(members).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876541507", call.getDataString());

        // MemberDetails is started directly, with just the member's name as extra, and must show
        // that member's number and samiti.
        Intent details = new Intent(members, MemberDetails.class).putExtra("memberName", "Sunita Jadhav");
        MemberDetails shown = Robolectric.buildActivity(MemberDetails.class, details).setup().get();
        assertEquals("Mobile No : 9876541507", ((TextView) view(shown, R.id.mobileView)).getText().toString());
        assertEquals("Samiti of Member : Gram Panchayat", ((TextView) view(shown, R.id.samitiView)).getText().toString());
    }

    @Test
    public void gramsevakEntersCorrectsMobileAndUploadsEmployee() {
        CouncilInDepth dash = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876541509");
        InsertEmployee form = enterEmployee(dash, "9876541510", "Meena Shinde");
        click(((ViewGroup) view(form, R.id.showDateInTable)).getChildAt(1));
        confirm();
        // Changing the mobile matters because the server record below is looked up by the new
        // number.
        type(form, R.id.mobileNo, "9876541511");
        click(view(form, R.id.update));
        assertEquals("Record update successfully...", lastToast());

        click(view(form, R.id.uploadButton));
        toast("Employee Uploaded successfully ");
        JsonObject employee = serverRecord("employees", "EmpMobileNo", "9876541511");
        assertEquals("Meena Shinde", employee.get("Name").getAsString());
        assertEquals("GAD/GramPanchayat", employee.get("Department").getAsString());
        // An image string of "0" marks a record without a picture, as the second work upload below
        // shows; here a photo was attached.
        assertNotEquals("0", employee.get("ImageStr").getAsString());
        assertEquals("Upload", ((TextView) view(form, R.id.uploadButton)).getText().toString());
    }

    @Test
    public void villagerDownloadsEmployeesOfThePlace() {
        CouncilInDepth gramsevak = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876541512");
        click(view(enterEmployee(gramsevak, "9876541513", "Anil More"), R.id.uploadButton));
        toast("Employee Uploaded successfully ");

        newPhone();
        CouncilInDepth dash = register("Public/Citizen", null, null, "9876541514");
        click(view(dash, R.id.emp_staff));
        EmployeesAndStaff employees = next(dash, EmployeesAndStaff.class);
        download(employees);
        toast("Employees downloaded successfully");
        View row = row(view(employees, R.id.empRecyclerView), "Anil More", R.id.tv_name);
        assertEquals("9876541513", text(row, R.id.et_mobNo));
    }

    @Test
    public void memberEntersAndUploadsOwnWork() {
        // A council member registers with a local body but no designation.
        CouncilInDepth dash = register("ZP/PS/GP Member", "Gram Panchayat", null, "9876541515");
        InsertMemberWork form = enterWork(dash, "New bore well");
        click(view(form, R.id.uploadbtn));
        toast("Member work Uploaded successfully");
        JsonObject work = serverRecord("memberWork", "MobileNo", "9876541515");
        assertEquals("New bore well", work.get("WorkHeading").getAsString());
        // The form never takes a first name, so this value comes from the account set up by
        // register().
        assertEquals("Asha", work.get("FirstName").getAsString());
        assertNotEquals("0", work.get("ImageStr").getAsString());
        assertEquals("Upload", ((TextView) view(form, R.id.uploadbtn)).getText().toString());

        // the next work, saved without a photo, carries none
        type(form, R.id.workHeading, "Anganwadi repair");
        type(form, R.id.workDetails, "Roof mended");
        // The second work is saved without calling photo().
        click(view(form, R.id.submit));
        // toast() accepts any toast shown since the last reset, so the first upload's identical
        // toast is cleared to make the wait cover this upload.
        ShadowToast.reset();
        click(view(form, R.id.uploadbtn));
        toast("Member work Uploaded successfully");
        // Both works share the member's mobile, so this one is found by its heading instead.
        assertEquals("0", serverRecord("memberWork", "WorkHeading", "Anganwadi repair").get("ImageStr").getAsString());
    }

    @Test
    public void villagerDownloadsMembersWorkAndNotifiesTheMember() {
        CouncilInDepth member = register("ZP/PS/GP Member", "Gram Panchayat", null, "9876541516");
        click(view(enterWork(member, "Street lights on main road"), R.id.uploadbtn));
        toast("Member work Uploaded successfully");

        newPhone();
        CouncilInDepth dash = register("Public/Citizen", null, null, "9876541517");
        click(view(dash, R.id.membersWork));
        DisplayMemberWork works = next(dash, DisplayMemberWork.class);
        pick(view(works, R.id.localbodytype), "Gram Panchayat");
        download(works);
        toast("Member's work downloaded successfully");
        View card = row(view(works, R.id.memberRecyclerview), "Street lights on main road", R.id.txtTitle);
        assertEquals("9876541516", text(card, R.id.memMobNo));

        // Clicking a work card notifies the member who did it; the notification is stored on the
        // server under that member's mobile.
        click(card);
        toast("Message Send to Respected Member");
        JsonObject sent = serverRecord("notifications", "userMobileNo", "9876541516");
        assertTrue(sent.get("msg").getAsString().contains("Street lights on main road"));
    }

    @Test
    public void formsRefuseEmptyRequiredFields() {
        CouncilInDepth dash = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876541518");
        InsertSchedules schedule = drawer(dash, R.id.insertSchedule, InsertSchedules.class);
        // With no schedule type picked, the form refuses by toast before the topic is checked.
        click(view(schedule, R.id.submit_sch));
        assertEquals("Please select schedule", lastToast());
        pick(view(schedule, R.id.schedules), "Sanitation");
        click(view(schedule, R.id.submit_sch));
        // Once a type is picked, the missing topic is reported on the field itself; the double
        // space is part of the expected text.
        assertEquals("Please  enter topic of schedule", ((EditText) view(schedule, R.id.topic)).getError().toString());

        InsertMember member = drawer(dash, R.id.insertSamiti, InsertMember.class);
        click(view(member, R.id.submit));
        assertEquals("Please insert valid mobile number. It should not be empty..", ((EditText) view(member, R.id.mobNo)).getError().toString());
        // One submit on the member form reports both the empty mobile field and the missing
        // designation.
        assertEquals("Please select Designation", lastToast());

        InsertEmployee employee = drawer(dash, R.id.insertEmployee, InsertEmployee.class);
        click(view(employee, R.id.submitButton));
        assertEquals("Please insert valid mobile number. It should not be empty..", ((EditText) view(employee, R.id.mobileNo)).getError().toString());
        assertEquals("Please enter Ward No of employee", ((EditText) view(employee, R.id.wardNo)).getError().toString());

        newPhone();
        CouncilInDepth memberDash = register("ZP/PS/GP Member", "Gram Panchayat", null, "9876541519");
        // The member work form is on a member's drawer, so a member account is registered on a new
        // phone.
        InsertMemberWork work = drawer(memberDash, R.id.myWork, InsertMemberWork.class);
        click(view(work, R.id.submit));
        assertEquals("Please enter work heading", ((EditText) view(work, R.id.workHeading)).getError().toString());
        // A refused submit leaves the upload button unchanged.
        assertEquals("Upload", ((TextView) view(work, R.id.uploadbtn)).getText().toString());
    }

    @Test
    public void memberDownloadWithoutNetworkIsNotReportedAsDone() {
        CouncilInDepth dash = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876541520");
        click(view(dash, R.id.memberOfCouncil));
        MembersOfCouncil members = next(dash, MembersOfCouncil.class);
        pick(view(members, R.id.memberSpinner), "Gram Panchayat");
        // Cleared so toasts from opening the screen and picking cannot satisfy the checks below.
        ShadowToast.reset();
        // No network: every connection is sent to a port where nothing listens.
        ProxySelector network = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Loopback port 1 is returned for every URI, so each connection fails.
                return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            // Nothing to record here; the failure reaches the app's own request.
            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        // The finally block restores the default even when a wait or assertion fails, so later
        // tests keep working connections.
        try {
            download(members);
            // The failed download ends with this toast instead of the success one.
            toast("No members in this samiti");
        } finally {
            ProxySelector.setDefault(network);
        }
        // toast() above returns as soon as the failure toast shows; this checks that the success
        // toast was never shown as well.
        assertFalse(ShadowToast.showedToast("Members downloaded successfully"));
    }

    // ------------------------------------------------------------------ helpers

    private static InsertSchedules enterSchedule(CouncilInDepth dash, String topic) {
        InsertSchedules form = drawer(dash, R.id.insertSchedule, InsertSchedules.class);
        pick(view(form, R.id.schedules), "Sanitation");
        type(form, R.id.topic, topic);
        click(view(form, R.id.date));
        // Clicking the date field opens a DatePickerDialog; the date is set on it and confirmed
        // with its positive button, as a user would.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2025, Calendar.MARCH, 5);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(view(form, R.id.time));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 10:30 in 24-hour terms, later shown as 10:30 AM.
        time.updateTime(10, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        type(form, R.id.areaName, "Ward 3");
        type(form, R.id.details_sch, "Drains of ward 3");
        // Submitting saves the schedule; the form is returned open so callers can edit or upload
        // from it.
        click(view(form, R.id.submit_sch));
        assertEquals("Schedule inserted Successfully...", lastToast());
        return form;
    }

    private static InsertMember enterMember(CouncilInDepth dash, String mobile, String name) {
        InsertMember form = drawer(dash, R.id.insertSamiti, InsertMember.class);
        pick(view(form, R.id.samities), "Gram Panchayat");
        // Each member entered here starts in the Gram Panchayat samiti as a plain Member, which
        // the editing test then changes.
        pick(view(form, R.id.designation), "Member");
        type(form, R.id.mobNo, mobile);
        type(form, R.id.name, name);
        photo(form, R.id.profileImage);
        click(view(form, R.id.submit));
        assertEquals("Member inserted Successfully...", lastToast());
        return form;
    }

    private static InsertEmployee enterEmployee(CouncilInDepth dash, String mobile, String name) {
        InsertEmployee form = drawer(dash, R.id.insertEmployee, InsertEmployee.class);
        pick(view(form, R.id.designation), "Senior Clerk");
        type(form, R.id.mobileNo, mobile);
        // A fixed reference mobile; the tests look employees up by their own mobile only.
        type(form, R.id.refMno, "9876500000");
        type(form, R.id.name, name);
        type(form, R.id.wardNo, "3");
        photo(form, R.id.profileImage);
        click(view(form, R.id.submitButton));
        assertEquals("Employee inserted Successfully...", lastToast());
        return form;
    }

    private static InsertMemberWork enterWork(CouncilInDepth dash, String heading) {
        InsertMemberWork form = drawer(dash, R.id.myWork, InsertMemberWork.class);
        type(form, R.id.workHeading, heading);
        type(form, R.id.workDetails, "Done in ward 3 this month");
        // On the work form the picture picker is the getPiclayout view, not a profile image.
        photo(form, R.id.getPiclayout);
        click(view(form, R.id.submit));
        assertEquals("MemberWork inserted Successfully...", lastToast());
        return form;
    }

    private static void download(Activity screen) {
        // Only triggers the menu action; callers wait for the outcome themselves with toast().
        shadowOf(screen).clickMenuItem(R.id.download);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) view(screen, id)).setText(text);
    }

    /** Takes a photo with the camera, as the screen's picker dialog offers it. */
    private static void photo(Activity screen, int picker) {
        // Granting CAMERA first lets the app's camera path run without a permission prompt.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(view(screen, picker));
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the picker dialog is the camera choice.
        shadowOf(choice).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // A 64 by 48 bitmap under the "data" extra, the key camera capture results use for their
        // thumbnail.
        Intent result = new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        // Delivering it as RESULT_OK to the intent the form started hands the bitmap back through
        // the form's result handling.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, result);
    }

    private static void toast(String text) {
        // ShadowToast.showedToast looks at every toast shown since the last reset, not only the
        // latest, so an earlier toast with the same text can meet the wait.
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    /** The list row whose text view shows the given text, once the list shows it. */
    private static View row(RecyclerView list, String shown, int textId) {
        // One-element array, because the lambda cannot assign a local variable.
        View[] found = new View[1];
        waitUntil(() -> {
            // Every laid-out row is scanned on each check; if several rows match, the last one is
            // kept.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (shown.equals(text(row, textId))) found[0] = row;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(View row, int id) {
        // The id must name a TextView within the given row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
