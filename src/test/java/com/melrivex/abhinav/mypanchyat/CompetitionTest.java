package com.melrivex.abhinav.mypanchyat;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrivex.abhinav.mypanchyat.activities.CouncilInDepth;
import com.melrivex.abhinav.mypanchyat.activities.Datepickerreceiveactivity;
import com.melrivex.abhinav.mypanchyat.activities.Gharkul;
import com.melrivex.abhinav.mypanchyat.activities.GrampanchayatVibhag;
import com.melrivex.abhinav.mypanchyat.activities.Mahatmagandhiyojna;
import com.melrivex.abhinav.mypanchyat.activities.NewMainActivity;
import com.melrivex.abhinav.mypanchyat.activities.Parisarswachata;
import com.melrivex.abhinav.mypanchyat.activities.Pracharprasidhi;
import com.melrivex.abhinav.mypanchyat.activities.vaiktikswachataListViewActivity;
import com.melrivex.abhinav.mypanchyat.dynamicReport.activities.ShowReport;
import com.melrivex.abhinav.mypanchyat.dynamicReport.activities.Utilitieslistviewactivity;
import com.melrivex.abhinav.mypanchyat.dynamicReport.activities.webviewMainActivity;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The competition front page, month picker and six score forms; the Aaple Sarkar services. */
public class CompetitionTest extends AppTestCase {

    /** The six score forms, in the order of the front page's rows 1-6. */
    private static final Class<? extends Activity>[] FORMS = new Class[]{vaiktikswachataListViewActivity.class,
            Parisarswachata.class, Pracharprasidhi.class, Mahatmagandhiyojna.class, Gharkul.class, GrampanchayatVibhag.class};

    /** A Gramsevak opens the monthly evaluation, which downloads the item masters and lists the competitions. */
    @Test
    public void monthlyEvaluationListsTheSixCompetitions() {
        NewMainActivity front = competitions("9876542001");
        assertEquals("Success", lastToast());
        assertEquals(List.of("64"), new ReportAdapter(front).gettotalmarksvalue("6"));
        RecyclerView list = view(front, R.id.recycler_view);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("1. वैयक्तिक स्वच्छता", rowText(list, 1));
        assertEquals("6.ग्रामपंचायत विभाग", rowText(list, 6));
    }

    /** A competition asks for the month (this month by default), downloads its details and opens its form. */
    @Test
    public void monthPickedDownloadsDetailsAndOpensTheForm() {
        NewMainActivity front = competitions("9876542002");
        tapRow(view(front, R.id.recycler_view), 1);
        Datepickerreceiveactivity picker = next(front, Datepickerreceiveactivity.class);
        TextView month = view(picker, R.id.et_datePicker);
        click(month);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.MONTH), dialog.getDatePicker().getMonth());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(String.format("%d/%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), month.getText().toString());

        click(view(picker, R.id.download));
        waitUntil(picker::isFinishing);
        vaiktikswachataListViewActivity form = next(picker, vaiktikswachataListViewActivity.class);
        assertEquals("वैयक्तिक स्वच्छता  एकुण गुण:-52", ((TextView) view(form, R.id.activityname)).getText().toString());
        ListView rows = view(form, R.id.computerlistView1);
        assertEquals(2, rows.getCount());
        assertEquals("50", target(rows, 0));
    }

    /**
     * Each of the six forms takes the achieved counts (half the target in the first row, the
     * target in the second), saves percentage and marks once however often Save is pressed, and
     * uploads them.
     */
    @Test
    public void eachFormSavesAndUploadsItsScores() {
        NewMainActivity front = competitions("9876542003");
        for (int code = 1; code <= 6; code++) {
            Activity form = form(front, code, FORMS[code - 1]);
            ListView rows = view(form, R.id.computerlistView1);
            String half = String.valueOf(Integer.parseInt(target(rows, 0)) / 2);
            enterCount(rows, 0, half);
            enterCount(rows, 1, target(rows, 1));
            Button upload = view(form, R.id.btnUpload);
            click(view(form, R.id.btnsave));
            click(view(form, R.id.btnsave)); // saving again stores no second copy
            assertEquals("Upload(2)", upload.getText().toString());
            click(upload);
            waitUntil(() -> upload.getText().toString().equals("Upload"));

            int stored = 0;
            for (JsonElement e : server("spardha")) {
                JsonObject r = e.getAsJsonObject();
                if (!r.get("CreatedBy").getAsString().equals("9876542003") || r.get("MasterFieldId").getAsInt() != code) continue;
                double marks = r.get("Marks").getAsDouble();
                boolean first = r.get("SadhyaCount").getAsString().equals(half);
                assertEquals(first ? 50 : 100, r.get("Percentage").getAsDouble(), 0.001);
                assertEquals(first ? marks / 2 : marks, r.get("MarksObtained").getAsDouble(), 0.001);
                stored++;
            }
            assertEquals(2, stored);
        }
    }

    /** A count still being typed, its field keeping the focus, is saved by Save in every form. */
    @Test
    public void aCountStillBeingTypedIsSaved() {
        NewMainActivity front = competitions("9876542007");
        for (int code = 1; code <= 6; code++) {
            Activity form = form(front, code, FORMS[code - 1]);
            ListView rows = view(form, R.id.computerlistView1);
            EditText field = (EditText) ((ViewGroup) ((ViewGroup) rows.getChildAt(0)).getChildAt(1)).getChildAt(2);
            field.requestFocus();
            shadowOf(form).setCurrentFocus(field); // what Android reports as the focused view; Robolectric keeps it apart
            field.setText("3");
            Button upload = view(form, R.id.btnUpload);
            click(view(form, R.id.btnsave));
            click(upload);
            waitUntil(() -> upload.getText().toString().equals("Upload"));
            boolean saved = false;
            for (JsonElement e : server("spardha")) {
                JsonObject r = e.getAsJsonObject();
                saved |= r.get("CreatedBy").getAsString().equals("9876542007") && r.get("MasterFieldId").getAsInt() == code
                        && r.get("SadhyaCount").getAsString().equals("3");
            }
            assertTrue(FORMS[code - 1].getSimpleName(), saved);
        }
    }

    /** Scores are filed under the month picked, and that month's form shows them again. */
    @Test
    public void scoresComeBackInThePickedMonth() {
        NewMainActivity front = competitions("9876542006");
        for (int code : new int[]{1, 3}) {
            Activity form = form(front, code, FORMS[code - 1], 2025, Calendar.APRIL);
            ListView rows = view(form, R.id.computerlistView1);
            enterCount(rows, 0, "2");
            Button upload = view(form, R.id.btnUpload);
            click(view(form, R.id.btnsave));
            click(upload);
            waitUntil(() -> upload.getText().toString().equals("Upload"));
            for (JsonElement e : server("spardha")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("CreatedBy").getAsString().equals("9876542006")) assertEquals(4, r.get("Month").getAsInt());
            }

            ListView again = view(form(front, code, FORMS[code - 1], 2025, Calendar.APRIL), R.id.computerlistView1);
            EditText achieved = (EditText) ((ViewGroup) ((ViewGroup) again.getChildAt(0)).getChildAt(1)).getChildAt(2);
            assertEquals("2", achieved.getText().toString());
        }
    }

    /**
     * Without the item masters (their download not run in this process) each form opens with an
     * empty list and Save stores nothing; with them, a count left empty is saved as 0 with 0 % and
     * 0 marks.
     */
    @Test
    public void emptyListAndEmptyCountAreSavedAsNothingAndZero() {
        CouncilInDepth dashboard = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876542004");
        click(view(dashboard, R.id.Report));
        ShowReport report = next(dashboard, ShowReport.class);
        NewMainActivity.i = 1; // the masters' download ran earlier in this process and brought nothing
        click(view(report, R.id.btnmonthlyevalution));
        NewMainActivity front = next(report, NewMainActivity.class);
        for (int code = 1; code <= 6; code++) {
            Activity form = form(front, code, FORMS[code - 1]);
            assertEquals(0, ((ListView) view(form, R.id.computerlistView1)).getCount());
            click(view(form, R.id.btnsave));
            assertEquals("Upload", ((Button) view(form, R.id.btnUpload)).getText().toString());
        }

        NewMainActivity.i = 0;
        front = downloaded(report);
        for (int code = 1; code <= 6; code++) {
            Activity form = form(front, code, FORMS[code - 1]);
            ListView rows = view(form, R.id.computerlistView1);
            enterCount(rows, 0, target(rows, 0));
            enterCount(rows, 1, "");
            Button upload = view(form, R.id.btnUpload);
            click(view(form, R.id.btnsave));
            click(upload);
            waitUntil(() -> upload.getText().toString().equals("Upload"));
            int empty = 0;
            for (JsonElement e : server("spardha")) {
                JsonObject r = e.getAsJsonObject();
                if (!r.get("CreatedBy").getAsString().equals("9876542004") || r.get("MasterFieldId").getAsInt() != code
                        || !r.get("SadhyaCount").getAsString().equals("0")) continue;
                assertEquals(0, r.get("Percentage").getAsDouble(), 0);
                assertEquals(0, r.get("MarksObtained").getAsDouble(), 0);
                empty++;
            }
            assertEquals(1, empty);
        }
    }

    /** The dashboard's Aaple Sarkar tile lists the services; a tapped service's page shows it. */
    @Test
    public void aapleSarkarServiceOpensItsPage() {
        CouncilInDepth dashboard = register("Public/Citizen", null, null, "9876542005");
        click(view(dashboard, R.id.fabSetting));
        click(view(dashboard, R.id.layoutGridView));
        GridView grid = view(dashboard, R.id.grid);
        grid.setSelection(8);
        waitUntil(() -> grid.getLastVisiblePosition() >= 8);
        grid.performItemClick(grid.getChildAt(8 - grid.getFirstVisiblePosition()), 8, grid.getItemIdAtPosition(8));
        Utilitieslistviewactivity services = next(dashboard, Utilitieslistviewactivity.class);
        RecyclerView list = view(services, R.id.recycler_view);
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("जन्म नोंद दाखला", rowText(list, 7));

        tapRow(list, 7);
        webviewMainActivity page = next(services, webviewMainActivity.class);
        String shown = shadowOf((WebView) view(page, R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown.contains("जन्म नोंद दाखला") && shown.contains("ग्रामपंचायत कार्यालय फी २०(रुपये)") && shown.contains("ग्रामसेवक"));
    }

    /** Opens a competition from the front page, takes this month in the picker and downloads its details. */
    private static <T extends Activity> T form(NewMainActivity front, int position, Class<T> form) {
        Calendar now = Calendar.getInstance();
        return form(front, position, form, now.get(Calendar.YEAR), now.get(Calendar.MONTH));
    }

    /** Opens a competition from the front page, takes this month of the year in the picker and downloads its details. */
    private static <T extends Activity> T form(NewMainActivity front, int position, Class<T> form, int year, int month) {
        tapRow(view(front, R.id.recycler_view), position);
        Datepickerreceiveactivity picker = next(front, Datepickerreceiveactivity.class);
        click(view(picker, R.id.et_datePicker));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, 1);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        click(view(picker, R.id.download));
        waitUntil(picker::isFinishing);
        return next(picker, form);
    }

    /** The target count shown in a form's row. */
    private static String target(ListView rows, int row) {
        return ((TextView) ((ViewGroup) ((ViewGroup) rows.getChildAt(row)).getChildAt(1)).getChildAt(1)).getText().toString();
    }

    /** Types the achieved count into a form's row and leaves the field. */
    private static void enterCount(ListView rows, int row, String count) {
        EditText field = (EditText) ((ViewGroup) ((ViewGroup) rows.getChildAt(row)).getChildAt(1)).getChildAt(2);
        field.requestFocus();
        field.setText(count);
        field.clearFocus();
    }

    /** Registers a Gramsevak and opens the monthly evaluation from the dashboard's Report button. */
    private static NewMainActivity competitions(String mobile) {
        NewMainActivity.i = 0;
        CouncilInDepth dashboard = register("Officer/Staff", "Gram Panchayat", "Gramsevak", mobile);
        click(view(dashboard, R.id.Report));
        ShowReport report = next(dashboard, ShowReport.class);
        return downloaded(report);
    }

    /** Opens the front page from the report hub and waits for both master downloads to report. */
    private static NewMainActivity downloaded(ShowReport report) {
        int toasts = ShadowToast.shownToastCount();
        click(view(report, R.id.btnmonthlyevalution));
        NewMainActivity front = next(report, NewMainActivity.class);
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 2);
        return front;
    }

    /** The shown row at this position, scrolled into view as a user would. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String rowText(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.title)).getText().toString();
    }

    /** Taps a list row, a while after any earlier tap: a finger down and up at the row's centre. */
    private static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil(() -> true);
    }
}
