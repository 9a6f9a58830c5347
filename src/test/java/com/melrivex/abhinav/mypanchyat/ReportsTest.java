/*
 * Drives the report module end to end under Robolectric, one screen at a time. A department head
 * creates, edits, deletes, uploads, downloads and activates report formats and gives them fields
 * and spinner values; a second user then fills, uploads, downloads and charts the reports. The
 * helpers build on one another: hub opens ShowReport, uploadedFormat and activeFormatFields extend
 * it, formatWithFields adds three fields, and openEntry and display reach the fill and display
 * screens. Assertions read toasts, button counters, table rows and recycler cards on the phone,
 * and records in the server's collections. Work that ends after a click returns is awaited by
 * polling the latest toast or the next started activity, and ShadowToast is reset first wherever
 * the same toast could already be the latest.
 */
package com.melrivex.abhinav.mypanchyat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrivex.abhinav.mypanchyat.activities.CouncilInDepth;
import com.melrivex.abhinav.mypanchyat.dynamicReport.activities.AddReportField;
import com.melrivex.abhinav.mypanchyat.dynamicReport.activities.CreateReport;
import com.melrivex.abhinav.mypanchyat.dynamicReport.activities.Graph;
import com.melrivex.abhinav.mypanchyat.dynamicReport.activities.Reportdisplay;
import com.melrivex.abhinav.mypanchyat.dynamicReport.activities.Reportentry;
import com.melrivex.abhinav.mypanchyat.dynamicReport.activities.Totaldisplayreport;
import com.melrivex.abhinav.mypanchyat.dynamicReport.activities.ShowReport;
import com.melrivex.abhinav.mypanchyat.dynamicReport.activities.Totalfillreport;
import com.melrivex.abhinav.mypanchyat.dynamicReport.activities.dashboard;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report module, from the dashboard's Report button. */
public class ReportsTest extends AppTestCase {

    /**
     * A Block Devlopment Officer (a department head) registers and opens the report hub. The user
     * has allowed storage access, which the dashboard and the photo picker ask for.
     */
    private static ShowReport hub(String mobile) {
        // Granted before register, so the permission is already held when the dashboard and the
        // later screens start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A Panchayat Samiti head is given the format buttons on the hub, which the tests that
        // call hub rely on.
        CouncilInDepth dashboard = register("Officer/Staff", "Panchayat Samiti", "Block Devlopment Officer", mobile);
        click(view(dashboard, R.id.Report));
        // next is handed the screen that made the launch and the class it should have started, so
        // it must follow the click on Report.
        return next(dashboard, ShowReport.class);
    }

    /** Fills CreateReport's form and submits it. */
    private static void createFormat(CreateReport create, String name) {
        ((EditText) view(create, R.id.reportName_EditText)).setText(name);
        // Both spinners are picked on every submit; the department matches the one used in
        // downloadDialog calls later, so an uploaded format can be fetched back.
        pick(view(create, R.id.reportType_Spinner), "BDO Report");
        pick(view(create, R.id.deptType_Spinner), "GAD/GramPanchayat");
        ((EditText) view(create, R.id.startdate)).setText("2024-04-01");
        ((EditText) view(create, R.id.lastdate)).setText("2024-12-31");
        // Submitting saves the format on the phone; callers read the toast or the table to see the
        // outcome.
        click(view(create, R.id.submit_Button));
    }

    /** The button with this text in the table row that shows the report name. */
    private static Button rowButton(LinearLayout table, String name, String text) {
        // Checks every row, including the first, and returns the first button whose trimmed label
        // equals text; trimming lets a padded label such as " Delete " match. If two rows carry
        // the same name, the earlier row wins.
        for (int i = 0; i < table.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) table.getChildAt(i);
            if (!((TextView) row.getChildAt(1)).getText().toString().equals(name)) continue;
            for (int j = 0; j < row.getChildCount(); j++) {
                View cell = row.getChildAt(j);
                if (cell instanceof Button && ((Button) cell).getText().toString().trim().equals(text)) return (Button) cell;
            }
        }
        // Reached both when no row has the name and when the matching row has no button with that
        // label.
        throw new AssertionError("no row " + name);
    }

    /**
     * Starts at index 1, so the table's first child is never compared. Names must match exactly:
     * "Water tanks" does not match a row showing "Water tanks 2024".
     */
    private static boolean tableShows(LinearLayout table, String name) {
        for (int i = 1; i < table.getChildCount(); i++) {
            if (((TextView) ((ViewGroup) table.getChildAt(i)).getChildAt(1)).getText().toString().equals(name)) return true;
        }
        return false;
    }

    /**
     * Presses a button on the most recently shown AlertDialog, so it must come right after the
     * click that opened the confirmation and before any other dialog appears.
     */
    private static void answer(int which) {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(which));
    }

    /** Picks office level and department in the "Download By"/"Search By" dialog and presses a button. */
    private static void downloadDialog(String level, String dept, int button) {
        // The dialog just opened by a menu item or search view; its spinners are found in the
        // dialog, not in the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog.findViewById(R.id.spinner_officeLevel), level);
        pick(dialog.findViewById(R.id.spinner_deptSpinner), dept);
        // button picks the action, for example download_btn to fetch from the server or
        // downloadFromMob_btn to reload from the phone.
        click(dialog.findViewById(button));
    }

    /**
     * A Block Devlopment Officer sees the format and fill buttons but not monthly evaluation.
     */
    @Test
    public void hubShowsTheButtonsTheDesignationAllows() {
        ShowReport head = hub("9876635001");
        assertEquals(View.VISIBLE, view(head, R.id.createReport_Button).getVisibility());
        assertEquals(View.VISIBLE, view(head, R.id.addReportFields_Button).getVisibility());
        assertEquals(View.GONE, view(head, R.id.btnmonthlyevalution).getVisibility());
        assertEquals(View.VISIBLE, view(head, R.id.showHMReport_Button).getVisibility());
    }

    /**
     * Same steps as hub but with a Gramsevak, so both format buttons are gone and monthly
     * evaluation appears.
     */
    @Test
    public void hubHidesFormatButtonsFromAGramsevakAndOffersMonthlyEvaluation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        CouncilInDepth dashboard = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876635002");
        click(view(dashboard, R.id.Report));
        ShowReport gramsevak = next(dashboard, ShowReport.class);
        assertEquals(View.GONE, view(gramsevak, R.id.createReport_Button).getVisibility());
        assertEquals(View.GONE, view(gramsevak, R.id.addReportFields_Button).getVisibility());
        assertEquals(View.VISIBLE, view(gramsevak, R.id.btnmonthlyevalution).getVisibility());
    }

    /**
     * One format's whole life on CreateReport: validation, save, edit, delete, upload, deletion on
     * the phone, and download back from the server.
     */
    @Test
    public void createEditDeleteUploadAndDownloadFormats() {
        ShowReport hub = hub("9876636001");
        click(view(hub, R.id.createReport_Button));
        CreateReport create = next(hub, CreateReport.class);

        ((EditText) view(create, R.id.startdate)).setText("2024-04-01");
        ((EditText) view(create, R.id.lastdate)).setText("2024-12-31");
        // Dates alone are refused with a toast, and the screen stays open for the next attempt.
        click(view(create, R.id.submit_Button));
        assertEquals("Enter report name", lastToast());

        createFormat(create, "Water tanks");
        assertEquals("Data saved successfully", lastToast());
        createFormat(create, "Street lights");
        LinearLayout table = view(create, R.id.showData_LinearLayout);
        assertTrue(tableShows(table, "Water tanks") && tableShows(table, "Street lights"));

        // edit "Water tanks" into "Water tanks 2024"
        click(rowButton(table, "Water tanks", "Update"));
        // Update asks for confirmation first; only the positive answer opens the edit screen.
        answer(AlertDialog.BUTTON_POSITIVE);
        // Editing opens a new CreateReport, so the fields below are looked up on edit, not on
        // create.
        CreateReport edit = next(create, CreateReport.class);
        ((EditText) view(edit, R.id.reportName_EditText)).setText("Water tanks 2024");
        pick(view(edit, R.id.reportType_Spinner), "BDO Report");
        pick(view(edit, R.id.deptType_Spinner), "GAD/GramPanchayat");
        // update_Button, not submit_Button, stores the change, and both spinners are picked again
        // before it.
        click(view(edit, R.id.update_Button));
        assertEquals("Data Update successfully", lastToast());
        // After the update the list screen is started afresh, and its table has to be read from
        // that new instance.
        create = next(edit, CreateReport.class);
        table = view(create, R.id.showData_LinearLayout);
        assertTrue(tableShows(table, "Water tanks 2024"));
        // The old name must be gone, which shows the row was renamed rather than copied.
        assertTrue(!tableShows(table, "Water tanks"));

        // delete "Street lights"
        click(rowButton(table, "Street lights", "Delete"));
        // Confirming Delete restarts CreateReport, so the table is looked up again on the new
        // screen.
        answer(AlertDialog.BUTTON_POSITIVE);
        create = next(create, CreateReport.class);
        table = view(create, R.id.showData_LinearLayout);
        assertTrue(!tableShows(table, "Street lights"));

        Button upload = view(create, R.id.upload_Button);
        // The label counts rows not yet uploaded: two created minus one deleted gives 1, and after
        // a successful upload it reads UPLOAD (0).
        assertEquals("UPLOAD (1)", upload.getText().toString());
        click(upload);
        // The toast is matched character for character, leading spaces included, because the
        // upload ends after click returns.
        waitUntil(() -> "  Upload Sucessfully".equals(lastToast()));
        // The same Button object is read again, so its label is changed in place on this screen.
        assertEquals("UPLOAD (0)", upload.getText().toString());
        JsonObject held = serverRecord("reportFormats", "Report_Name", "Water tanks 2024");
        assertEquals("9876636001", held.get("AppMobileNo").getAsString());
        // The server's ServerId must have been written into the phone's row; a fresh ReportAdapter
        // on create reads it back by report name.
        assertEquals(held.get("ServerId").getAsString(), new ReportAdapter(create).getReportServerId("Water tanks 2024"));
        // The format deleted before the upload never reaches the server.
        assertNull(serverRecord("reportFormats", "Report_Name", "Street lights"));

        // the local row is deleted, the download brings it back with the server's id
        table = view(create, R.id.showData_LinearLayout);
        click(rowButton(table, "Water tanks 2024", "Delete"));
        answer(AlertDialog.BUTTON_POSITIVE);
        create = next(create, CreateReport.class);
        assertTrue(!tableShows(view(create, R.id.showData_LinearLayout), "Water tanks 2024"));
        // The menu item opens the Download By dialog; level and department match the uploaded
        // format so the server returns it.
        shadowOf(create).clickMenuItem(R.id.downloadReports);
        downloadDialog("Panchayat Samiti", "GAD/GramPanchayat", R.id.download_btn);
        // An effectively final copy of create for the lambda, since create itself is reassigned.
        CreateReport after = create;
        // The download ends by starting a new CreateReport, so that start marks completion and the
        // toast is read only afterwards.
        waitUntil(() -> shadowOf(after).peekNextStartedActivity() != null);
        assertEquals("DownLoad Sucessfully", lastToast());
        create = next(create, CreateReport.class);
        assertTrue(tableShows(view(create, R.id.showData_LinearLayout), "Water tanks 2024"));
        RecyclerView list = view(create, R.id.my_recycler_view);
        // One card remains, the only format kept through the steps above.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The card at this position of a recycler list, after a layout pass. */
    private static View card(RecyclerView list, int position) {
        // RecyclerView creates cards only during layout, so the list is measured at a width of
        // 1080 and up to 20000 pixels high and then laid out; without this findViewByPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The button of the card that shows this report name. */
    private static Button cardButton(RecyclerView list, String report) {
        // Lays out each position in turn and compares its Active button's text with the report
        // name, which is what that button shows on the fill and display lists.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Button open = card(list, i).findViewById(R.id.Active);
            if (open.getText().toString().equals(report)) return open;
        }
        throw new AssertionError("no card " + report);
    }

    /** Creates a format on CreateReport, uploads it and reopens CreateReport from the hub. */
    private static CreateReport uploadedFormat(ShowReport hub, String name) {
        click(view(hub, R.id.createReport_Button));
        CreateReport create = next(hub, CreateReport.class);
        createFormat(create, name);
        // Uploads at once, so the format has a server copy before the caller activates it or adds
        // fields.
        click(view(create, R.id.upload_Button));
        waitUntil(() -> "  Upload Sucessfully".equals(lastToast()));
        // CreateReport is opened again from the hub, so the caller gets a screen built after the
        // upload.
        click(view(hub, R.id.createReport_Button));
        return next(hub, CreateReport.class);
    }

    @Test
    public void formatIsSetActiveThenInactive() {
        ShowReport hub = hub("9876637001");
        CreateReport create = uploadedFormat(hub, "Ration shops");
        // The active view shows formats that can be toggled. The label is not the outcome:
        // pressing DEACTIVE sets the server Status to 1, and pressing ACTIVE sets it back to 0.
        click(view(create, R.id.active));
        Button status = card(view(create, R.id.my_recycler_view), 0).findViewById(R.id.Active);
        assertEquals("DEACTIVE", status.getText().toString());
        click(status);
        waitUntil(() -> " YOU ARE SUCCESFULLY UPDATE".equals(lastToast()));
        assertEquals("1", serverRecord("reportFormats", "Report_Name", "Ration shops").get("Status").getAsString());

        // The toggle restarts CreateReport, so the active view is chosen again on the new
        // instance.
        create = next(create, CreateReport.class);
        click(view(create, R.id.active));
        status = card(view(create, R.id.my_recycler_view), 0).findViewById(R.id.Active);
        assertEquals("ACTIVE", status.getText().toString());
        // The first toggle left the same toast as the latest one; without the reset the wait below
        // would pass at once.
        ShadowToast.reset();
        click(status);
        waitUntil(() -> " YOU ARE SUCCESFULLY UPDATE".equals(lastToast()));
        assertEquals("0", serverRecord("reportFormats", "Report_Name", "Ration shops").get("Status").getAsString());
    }

    private static void addField(AddReportField fields, String name, int type, String hint) {
        ((EditText) view(fields, R.id.fieldName_EditText)).setText(name);
        // type is the id of the radio button to click, so it chooses the field's type.
        click(view(fields, type));
        ((EditText) view(fields, R.id.hint_EditText)).setText(hint);
    }

    /**
     * Uploads a format and sets it active, then on AddReportField gives it a text field (with
     * location and photo), a number field and a spinner field with two values, and uploads fields
     * and values.
     */
    private static AddReportField formatWithFields(ShowReport hub, String report) {
        AddReportField fields = activeFormatFields(hub, report);
        addField(fields, "Tank name", R.id.text_RadioButton, "Name");
        // Location and image are checked only for Tank name and unchecked right after its submit,
        // so Capacity and Condition are saved without them.
        click(view(fields, R.id.location_chkbox));
        click(view(fields, R.id.img_chkbox));
        click(view(fields, R.id.submit_Button));
        click(view(fields, R.id.location_chkbox));
        click(view(fields, R.id.img_chkbox));
        addField(fields, "Capacity", R.id.number_RadioButton, "Litres");
        click(view(fields, R.id.submit_Button));
        addField(fields, "Condition", R.id.combo_RadioButton, "State");
        click(view(fields, R.id.one));
        // Each value is typed into the same box and added on its own, which gives Condition two
        // values, Good and Leaking.
        for (String value : new String[]{"Good", "Leaking"}) {
            ((EditText) view(fields, R.id.combo_EditText)).setText(value);
            click(view(fields, R.id.add_value));
        }
        // The spinner field is submitted after its values are added, so the values belong to it.
        click(view(fields, R.id.submit_Button));
        uploadFields(fields);
        return fields;
    }

    /** Uploads a format and sets it active; returns AddReportField with the format picked. */
    private static AddReportField activeFormatFields(ShowReport hub, String report) {
        CreateReport create = uploadedFormat(hub, report);
        click(view(create, R.id.active));
        // The format is made active, as the Fill Report download in openEntry asks for active
        // formats.
        click(card(view(create, R.id.my_recycler_view), 0).findViewById(R.id.Active));
        waitUntil(() -> " YOU ARE SUCCESFULLY UPDATE".equals(lastToast()));
        next(create, CreateReport.class);
        click(view(hub, R.id.addReportFields_Button));
        AddReportField fields = next(hub, AddReportField.class);
        // Picking the format by name tells the screen which report the new fields belong to.
        pick(view(fields, R.id.reportType_Spinner), report);
        return fields;
    }

    /** Uploads the fields, then the spinner values. */
    private static void uploadFields(AddReportField fields) {
        // Both uploads end with the same toast, so each wait starts from a reset; otherwise the
        // second wait would be satisfied by the first toast.
        ShadowToast.reset();
        click(view(fields, R.id.upload_Button));
        waitUntil(() -> "  Upload Sucessfully".equals(lastToast()));
        ShadowToast.reset();
        // spinner_value sends the list values, and it is pressed only after the fields' upload has
        // finished.
        click(view(fields, R.id.spinner_value));
        waitUntil(() -> "  Upload Sucessfully".equals(lastToast()));
    }

    /** The server's field or spinner value of this report with this key and value. */
    private static JsonObject held(String collection, String report, String key, String value) {
        // Searches the whole collection and returns the first match. Field records name their
        // report in Report_Name and spinner value records in ImReport, so whichever key is present
        // is read.
        for (JsonElement e : server(collection)) {
            JsonObject o = e.getAsJsonObject();
            String of = o.has("Report_Name") ? o.get("Report_Name").getAsString() : o.get("ImReport").getAsString();
            if (of.equals(report) && o.get(key).getAsString().equals(value)) return o;
        }
        throw new AssertionError("the server has no " + value + " of " + report);
    }

    @Test
    public void fieldsAndSpinnerValuesAreAddedAndUploaded() {
        AddReportField fields = formatWithFields(hub("9876638001"), "Water tanks 38");
        TableLayout table = view(fields, R.id.showData_LinearLayout);
        // Four rows: the one at index 0 plus one per field, so Condition, the third field, sits at
        // index 3 with its type in the fifth cell.
        assertEquals(4, table.getChildCount());
        assertEquals("Spinner", ((TextView) ((ViewGroup) table.getChildAt(3)).getChildAt(4)).getText().toString());
        // Both counters fall to zero once uploadFields has sent everything; the fields' label has
        // its own spacing.
        assertEquals("UPLOAD   (0)", ((Button) view(fields, R.id.upload_Button)).getText().toString());
        assertEquals("UPLOAD (0)", ((Button) view(fields, R.id.spinner_value)).getText().toString());

        JsonObject name = held("reportFields", "Water tanks 38", "Field_Name", "Tank name");
        // Field_Type codes in this format are 1 for text, 2 for number and 5 for spinner; Latlong
        // and Image are 1 for Tank name, the only field submitted with both boxes checked.
        assertEquals("1", name.get("Field_Type").getAsString());
        assertEquals("1", name.get("Latlong").getAsString());
        assertEquals("1", name.get("Image").getAsString());
        assertEquals("2", held("reportFields", "Water tanks 38", "Field_Name", "Capacity").get("Field_Type").getAsString());
        assertEquals("5", held("reportFields", "Water tanks 38", "Field_Name", "Condition").get("Field_Type").getAsString());
        // A spinner value names its field in ImField, which ties Leaking to Condition.
        assertEquals("Condition", held("reportItems", "Water tanks 38", "ImValue", "Leaking").get("ImField").getAsString());
        assertNotNull(held("reportItems", "Water tanks 38", "ImValue", "Good"));
    }

    /** The input (EditText or Spinner) of the entry table's row for this field. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T input(Reportentry entry, String field) {
        // Rows are searched from index 1; the field's label is the third cell and its input the
        // fourth, cast to whatever type the caller assigns it to, so a wrong type fails with
        // ClassCastException at the caller.
        TableLayout table = view(entry, R.id.dataView);
        for (int i = 1; i < table.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) table.getChildAt(i);
            if (((TextView) row.getChildAt(2)).getText().toString().equals(field)) return (T) row.getChildAt(3);
        }
        throw new AssertionError("no field " + field);
    }

    /** Fill Report: downloads the active formats, opens one and downloads its fields and values. */
    private static Reportentry openEntry(ShowReport hub, String report) {
        click(view(hub, R.id.showHMReport_Button));
        Totalfillreport list = next(hub, Totalfillreport.class);
        // This menu fetches the active formats to the phone through the same dialog used on
        // CreateReport.
        shadowOf(list).clickMenuItem(R.id.downloadReportsactive);
        downloadDialog("Panchayat Samiti", "GAD/GramPanchayat", R.id.download_btn);
        // The download restarts Totalfillreport; that start is awaited before the toast is read.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals("Download  Successfully", lastToast());
        Totalfillreport formats = next(list, Totalfillreport.class);
        // The card whose Active button carries the report name opens its entry screen.
        click(cardButton(view(formats, R.id.my_recycler_view3), report));

        Reportentry empty = next(formats, Reportentry.class);
        // Downloading fields restarts Reportentry, and the restarted screen starts another once
        // the spinner values have arrived. Both starts are awaited, so the returned screen has
        // fields and values.
        shadowOf(empty).clickMenuItem(R.id.downloadReportField);
        waitUntil(() -> shadowOf(empty).peekNextStartedActivity() != null);
        Reportentry withFields = next(empty, Reportentry.class);
        waitUntil(() -> shadowOf(withFields).peekNextStartedActivity() != null);
        assertEquals("Download Item Master  from Sucessfully", lastToast());
        return next(withFields, Reportentry.class);
    }

    /** Takes a photo with the camera and checks the location box. */
    private static void photoAndLocation(Reportentry entry) {
        // A GPS fix with the provider enabled, so the last known location gives these coordinates,
        // which the upload test compares as text.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5204);
        here.setLongitude(73.8567);
        LocationManager locations = (LocationManager) entry.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(view(entry, R.id.chkLocation));

        // The image view opens a chooser whose first item starts the camera, as the action check
        // below confirms.
        click(view(entry, R.id.reportImage));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(entry).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries a 40 by 30 bitmap under the "data" extra, the key a camera
        // thumbnail is returned under.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // Hands the result to the activity as though the camera had returned it.
        shadowOf(entry).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
    }

    /** Fills the entry (tank name, 5000 litres, "Leaking"), submits it and uploads. */
    private static void submitAndUpload(Reportentry entry, String tank) {
        ((EditText) input(entry, "Tank name")).setText(tank);
        ((EditText) input(entry, "Capacity")).setText("5000");
        pick(input(entry, "Condition"), "Leaking");
        // SUBMIT stores the entry on the phone; UPLOAD then sends it.
        click(view(entry, R.id.SUBMIT_Button));
        // Cleared so an older upload toast with the same text cannot end the wait early.
        ShadowToast.reset();
        click(view(entry, R.id.UPLOAD_Button));
        waitUntil(() -> "  Upload Sucessfully".equals(lastToast()));
    }

    /** The creator's format filled on another phone; returns that phone's report hub. */
    private static ShowReport filledOnAnotherPhone(String creator, String filler, String report) {
        formatWithFields(hub(creator), report);
        // The filler works after newPhone and reaches the format only through the downloads in
        // openEntry.
        newPhone();
        ShowReport hub = hub(filler);
        Reportentry entry = openEntry(hub, report);
        photoAndLocation(entry);
        submitAndUpload(entry, "North tank");
        return hub;
    }

    @Test
    public void reportIsFilledWithPhotoAndLocationAndUploaded() {
        formatWithFields(hub("9876639001"), "Water tanks 39");
        newPhone();
        Reportentry entry = openEntry(hub("9876639002"), "Water tanks 39");
        photoAndLocation(entry);
        submitAndUpload(entry, "North tank");
        // The counter is back at zero after the single entry is sent.
        assertEquals("UPLOAD (0)", ((Button) view(entry, R.id.UPLOAD_Button)).getText().toString());

        // Found by the filler's number, not the creator's.
        JsonObject filled = serverRecord("reportValues", "AppMobileNo", "9876639002");
        assertEquals("Water tanks 39", filled.get("Report_Name").getAsString());
        // Values are stored in numbered slots in field order, with the field's name in FieldNId:
        // Tank name in slot 1, Capacity in 2, Condition in 3.
        assertEquals("Tank name", filled.get("Field1Id").getAsString());
        assertEquals("North tank", filled.get("Field1").getAsString());
        assertEquals("5000", filled.get("Field2").getAsString());
        assertEquals("Condition", filled.get("Field3Id").getAsString());
        assertEquals("Leaking", filled.get("Field3").getAsString());
        // The coordinates arrive as the same text that was set on the Location.
        assertEquals("18.5204", filled.get("Latitude").getAsString());
        assertEquals("73.8567", filled.get("Longitude").getAsString());
        // Only the length of the image text is checked, not its content.
        assertTrue(filled.get("Image").getAsString().length() > 100);
    }

    /** A text field left empty before a list field does not shift the text fields after it. */
    @Test
    public void textAfterAListFieldKeepsItsValueWhenAnEarlierOneIsEmpty() {
        // Fields in order: Remark (text), Condition (spinner with one value), Well name (text).
        AddReportField fields = activeFormatFields(hub("9876639101"), "Wells 39");
        addField(fields, "Remark", R.id.text_RadioButton, "Remark");
        click(view(fields, R.id.submit_Button));
        addField(fields, "Condition", R.id.combo_RadioButton, "State");
        click(view(fields, R.id.one));
        ((EditText) view(fields, R.id.combo_EditText)).setText("Dry");
        click(view(fields, R.id.add_value));
        click(view(fields, R.id.submit_Button));
        addField(fields, "Well name", R.id.text_RadioButton, "Name");
        click(view(fields, R.id.submit_Button));
        uploadFields(fields);
        newPhone();

        // Remark is left empty; only the list choice and the later text field are filled.
        Reportentry entry = openEntry(hub("9876639102"), "Wells 39");
        pick(input(entry, "Condition"), "Dry");
        ((EditText) input(entry, "Well name")).setText("Old well");
        click(view(entry, R.id.SUBMIT_Button));
        ShadowToast.reset();
        click(view(entry, R.id.UPLOAD_Button));
        waitUntil(() -> "  Upload Sucessfully".equals(lastToast()));
        JsonObject filled = serverRecord("reportValues", "AppMobileNo", "9876639102");
        String well = null;
        // Looks through slots 1 to 15 for the one named Well name instead of assuming a position,
        // so the check holds wherever the field landed; a later match overwrites an earlier one.
        for (int n = 1; n <= 15; n++) {
            if (filled.has("Field" + n + "Id") && filled.get("Field" + n + "Id").getAsString().equals("Well name")) {
                well = filled.get("Field" + n).getAsString();
            }
        }
        assertEquals("Old well", well);
    }

    /** Display Reports, the report's card, then the filled records downloaded into Reportdisplay. */
    private static Reportdisplay display(ShowReport hub, String report) {
        click(view(hub, R.id.displayReport_Button));
        Totaldisplayreport list = next(hub, Totaldisplayreport.class);
        click(cardButton(view(list, R.id.my_recycler_view4), report));
        Reportdisplay display = next(list, Reportdisplay.class);
        // The menu fetches the filled records; the toast, trailing space included, marks the end.
        shadowOf(display).clickMenuItem(R.id.downloadReportDisplay);
        waitUntil(() -> "DownLoad Fill Report Sucessfully ".equals(lastToast()));
        return display;
    }

    @Test
    public void filledRecordsAreDownloadedAndShownAsCards() {
        Reportdisplay display = display(filledOnAnotherPhone("9876640001", "9876640002", "Water tanks 40"), "Water tanks 40");
        LinearLayout table = view(display, R.id.showData_LinearLayout);
        // The row at index 1 follows the table's first child; its second cell is the report name,
        // and the fourth shows 3 and opens the cards when clicked.
        ViewGroup row = (ViewGroup) table.getChildAt(1);
        assertEquals("Water tanks 40", ((TextView) row.getChildAt(1)).getText().toString());
        assertEquals("Asha", ((TextView) row.getChildAt(2)).getText().toString());
        assertEquals("3", ((TextView) row.getChildAt(3)).getText().toString());

        click(row.getChildAt(3));
        View card = card(view(display, R.id.my_recycler_view1), 0);
        assertEquals("9876640002", ((TextView) card.findViewById(R.id.AppMobileNo)).getText().toString());
        assertEquals("Tank name", ((TextView) card.findViewById(R.id.Field1Id)).getText().toString());
        assertEquals("North tank", ((TextView) card.findViewById(R.id.Field1)).getText().toString());
        assertEquals("Leaking", ((TextView) card.findViewById(R.id.Field3)).getText().toString());
        // Field4 is hidden on the card because this format has only three fields.
        assertEquals(View.GONE, card.findViewById(R.id.Field4).getVisibility());
        // The photo uploaded from the filler's phone appears as a drawable.
        assertNotNull(((ImageView) card.findViewById(R.id.reportIma)).getDrawable());
    }

    /**
     * Collects in order the text of each TextView that is a direct child of graphLayout; other
     * children are skipped.
     */
    private static List<String> lines(Activity screen) {
        List<String> out = new ArrayList<>();
        LinearLayout layout = view(screen, R.id.graphLayout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TextView) out.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return out;
    }

    @Test
    public void graphAndDashboardShowTheReportData() {
        ShowReport hub = filledOnAnotherPhone("9876641001", "9876641002", "Water tanks 41");
        display(hub, "Water tanks 41");
        // The graph is opened after display has downloaded the filled record, so one record is
        // counted for the report.
        click(view(hub, R.id.graph));
        Graph graph = next(hub, Graph.class);
        assertTrue(lines(graph).contains("Water tanks 41 : 1"));

        // the phone holds every active format of the block and department that the server had
        int active = 0;
        // The expected count comes from the server rather than a constant, so any other active
        // format of BlockId 11 in this department is counted too.
        for (JsonElement f : server("reportFormats")) {
            JsonObject format = f.getAsJsonObject();
            if (format.get("Status").getAsString().equals("1") && format.get("BlockId").getAsString().equals("11")
                    && format.get("Department").getAsString().equals("GAD/GramPanchayat")) active++;
        }
        click(view(hub, R.id.graph2));
        dashboard counts = next(hub, dashboard.class);
        // Lines must match in order: three fields and two spinner values from formatWithFields,
        // and one filled report downloaded.
        assertEquals(List.of("Report formats : " + active, "Report fields : 3", "Spinner values : 2", "Entries saved : 3",
                "Filled reports downloaded : 1"), lines(counts));
    }

    @Test
    public void formatScreensRefuseWhatTheyMustAndTellWhenNothingIsFound() {
        ShowReport hub = hub("9876642001");
        click(view(hub, R.id.createReport_Button));
        CreateReport create = next(hub, CreateReport.class);
        createFormat(create, "Bus stops");

        // "No" on Delete keeps the row and a working screen
        click(rowButton(view(create, R.id.showData_LinearLayout), "Bus stops", "Delete"));
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(tableShows(view(create, R.id.showData_LinearLayout), "Bus stops"));
        createFormat(create, "Bus shelters");
        assertEquals("Data saved successfully", lastToast());

        // the server has no format for the Gram Panchayat level, and a level must be chosen first
        shadowOf(create).clickMenuItem(R.id.downloadReports);
        // Pressing download before a level is chosen is refused with a toast.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.download_btn));
        assertEquals("Please Slecte Office Level", lastToast());
        // Nothing exists at this level for the department, so the wait ends on the empty-result
        // toast.
        downloadDialog("Gram Panchayat", "GAD/GramPanchayat", R.id.download_btn);
        waitUntil(() -> " No DownLoad Record ".equals(lastToast()));

        // fields need the format uploaded first
        click(view(hub, R.id.addReportFields_Button));
        AddReportField fields = next(hub, AddReportField.class);
        // Bus stops was saved on the phone but never uploaded.
        pick(view(fields, R.id.reportType_Spinner), "Bus stops");
        addField(fields, "Stop name", R.id.text_RadioButton, "Name");
        click(view(fields, R.id.submit_Button));
        // Submitting a field for it is refused and nothing is queued, so the counter stays at
        // zero.
        assertEquals(" Please , Go Back on Create Report Page And Upload Your Bus stops Report First..", lastToast());
        assertEquals("UPLOAD (0)", ((Button) view(fields, R.id.upload_Button)).getText().toString());

        // no active format at the Gram Panchayat level
        click(view(hub, R.id.showHMReport_Button));
        Totalfillreport fill = next(hub, Totalfillreport.class);
        // On Fill Report the search view opens the same dialog that the menu opens elsewhere.
        click(view(fill, R.id.searchTextView));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.download_btn));
        assertEquals("Please Slecte Office Level", lastToast());
        downloadDialog("Gram Panchayat", "GAD/GramPanchayat", R.id.download_btn);
        // Even with nothing found the screen restarts, and the toast is read after that start.
        waitUntil(() -> shadowOf(fill).peekNextStartedActivity() != null);
        assertEquals(" No Download  ", lastToast());
        next(fill, Totalfillreport.class);

        // "Load from mobile" on Display Reports reloads the display list
        click(view(hub, R.id.displayReport_Button));
        Totaldisplayreport display = next(hub, Totaldisplayreport.class);
        click(view(display, R.id.searchTextView));
        // downloadFromMob_btn reloads the list from the phone, which restarts Totaldisplayreport;
        // only that restart is checked.
        downloadDialog("Panchayat Samiti", "GAD/GramPanchayat", R.id.downloadFromMob_btn);
        next(display, Totaldisplayreport.class);
    }

    /** A second entry, its list choice changed again, is stored with its own values. */
    @Test
    public void aSecondEntryOnTheSameScreenIsStoredWithItsOwnValues() {
        formatWithFields(hub("9876643001"), "Water tanks 43");
        newPhone();
        Reportentry entry = openEntry(hub("9876643002"), "Water tanks 43");
        // The first entry is submitted and uploaded before the same screen is filled again.
        submitAndUpload(entry, "North tank");
        ((EditText) input(entry, "Tank name")).setText("South tank");
        ((EditText) input(entry, "Capacity")).setText("8000");
        // Condition changes from Leaking to Good, the choice the second record must keep.
        pick(input(entry, "Condition"), "Good");
        click(view(entry, R.id.SUBMIT_Button));
        ShadowToast.reset();
        click(view(entry, R.id.UPLOAD_Button));
        waitUntil(() -> "  Upload Sucessfully".equals(lastToast()));

        // Found by tank name, as both records share the filler's number.
        JsonObject second = serverRecord("reportValues", "Field1", "South tank");
        assertEquals("9876643002", second.get("AppMobileNo").getAsString());
        assertEquals("8000", second.get("Field2").getAsString());
        assertEquals("Good", second.get("Field3").getAsString());
    }
}
