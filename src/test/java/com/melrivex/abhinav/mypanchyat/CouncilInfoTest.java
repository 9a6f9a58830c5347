/*
 * Drives the council-information screens through Robolectric as a registered user would. An
 * officer fills the entry form, then the About Panchayat list downloads, shows, deletes and shares
 * records, and a citizen walks the three-level Panchayat details lists. Each test registers first,
 * reaches screens through the dashboard's buttons or drawer, and checks results through toasts,
 * dialogs, list rows and started intents. Two helpers at the end support these checks: download
 * runs the menu action and blocks until its success toast, and rowText blocks until a list lays
 * out a row before reading it.
 */
package com.melrivex.abhinav.mypanchyat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.activities.AboutCouncil;
import com.melrivex.abhinav.mypanchyat.activities.CouncilInDepth;
import com.melrivex.abhinav.mypanchyat.activities.InsertCouncilInfo;
import com.melrivex.abhinav.mypanchyat.activities.PanchayaDetailsLevel2;
import com.melrivex.abhinav.mypanchyat.activities.PanchayatDetails;
import com.melrivex.abhinav.mypanchyat.activities.PanchayatDetailsLevel3;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About Panchayat, council information entry, panchayat details. */
public class CouncilInfoTest extends AppTestCase {

    /** Rows are deleted one after another, each by its position at the time (both rows on screen). */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aboutPanchayatDownloadsListsAndDeletes() {
        CouncilInDepth dashboard = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876510801");
        InsertCouncilInfo form = drawer(dashboard, R.id.insertCouncilInfo, InsertCouncilInfo.class);
        ((EditText) view(form, R.id.councilDetails)).setText("Water is supplied twice a day.");
        click(view(form, R.id.submit));
        click(view(dashboard, R.id.aboutCouncil));
        AboutCouncil about = next(dashboard, AboutCouncil.class);
        download(about);
        RecyclerView list = view(about, R.id.abt_panchayatListView);
        assertEquals("Gram Panchayat Lohegaon", rowText(list, R.id.tv_panchayatName));
        // Child count counts laid-out rows only; the 2000dp-high screen from the Config qualifier
        // makes it match the two records held at this point.
        assertEquals(2, list.getChildCount());

        // left is the number of rows expected after each delete, 1 then 0. Position 0 is always
        // long-clicked because once the first row goes, the remaining one moves up into it.
        for (int left = 1; left >= 0; left--) {
            list.getChildAt(0).performLongClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Copied into an effectively final local, since the lambda cannot capture the changing
            // loop variable.
            int shown = left;
            waitUntil(() -> list.getChildCount() == shown);
            assertEquals("1 Item Deleted...", lastToast());
        }
        // A freshly opened screen shows whether the deletes persisted. The adapter count is
        // checked because an empty list has no children to wait on.
        RecyclerView again = view(open(AboutCouncil.class), R.id.abt_panchayatListView);
        assertEquals(0, again.getAdapter().getItemCount());
    }

    /** A Gramsevak's Panchayat Samiti download after the Gram Panchayat's, whose ids are higher. */
    @Test
    public void aboutPanchayatDownloadsASecondLevel() {
        CouncilInDepth dashboard = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876510803");
        click(view(dashboard, R.id.aboutCouncil));
        AboutCouncil about = next(dashboard, AboutCouncil.class);
        download(about);
        // Cleared so the second download's wait cannot be met by the first download's toast, which
        // would otherwise still be the last one.
        ShadowToast.reset();
        // Switching the local body type makes the next download fetch the Panchayat Samiti level.
        pick(view(about, R.id.localbodytype), "Panchayat Samiti");
        download(about);
        assertEquals("Panchayat Samiti Haveli", rowText(view(about, R.id.abt_panchayatListView), R.id.tv_panchayatName));
    }

    @Test
    public void nothingNewOnServerOffersSms() {
        CouncilInDepth dashboard = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876510802");
        click(view(dashboard, R.id.aboutCouncil));
        AboutCouncil about = next(dashboard, AboutCouncil.class);
        download(about);
        // A second download, with the same data already on the phone, finds nothing new.
        shadowOf(about).clickMenuItem(R.id.download);
        // ProgressDialog is itself an AlertDialog, so the wait is for the latest alert dialog to
        // stop being the progress one before its title is read.
        waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog noData = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Data Found !", shadowOf(noData).getTitle().toString());

        // Accepting the No Data dialog is what opens the SMS dialog.
        noData.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        Dialog sms = ShadowDialog.getLatestDialog();
        assertTrue(sms.isShowing());
        ((RadioButton) sms.findViewById(R.id.gramSevak)).setChecked(true);
        // Checking the Gramsevak radio button switches the mobile field's hint to ask for the
        // Gramsevak's number.
        assertEquals("Enter GramSevak Mob No.", ((EditText) sms.findViewById(R.id.mobNo)).getHint().toString());
    }

    @Test
    public void councilInfoIsEnteredEditedAndShownInAboutPanchayat() {
        CouncilInDepth dashboard = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876510901");
        InsertCouncilInfo form = drawer(dashboard, R.id.insertCouncilInfo, InsertCouncilInfo.class);
        EditText details = view(form, R.id.councilDetails);
        details.setText("Gram sabha meets on the first Monday.");
        click(view(form, R.id.submit));
        assertEquals("Information saved", lastToast());

        // The saved-records table gains a row for the submitted entry. Clicking that row loads its
        // text back into the field for editing.
        TableLayout table = view(form, R.id.showDateInTable);
        assertEquals(1, table.getChildCount());
        click(table.getChildAt(0));
        assertEquals("Gram sabha meets on the first Monday.", details.getText().toString());
        details.setText("Gram sabha meets on the first Monday of every month.");
        click(view(form, R.id.update));
        assertEquals("Record update successfully...", lastToast());

        AboutCouncil about = open(AboutCouncil.class);
        RecyclerView list = view(about, R.id.abt_panchayatListView);
        // Exactly one row is expected: the edited entry, with no copy of the original text.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Gram sabha meets on the first Monday of every month.", rowText(list, R.id.et_info));

        // The entered information has no picture; it is shared as text.
        click(list.getChildAt(0).findViewById(R.id.imgshare));
        // Robolectric records the share intent instead of launching it, so it can be read back
        // here.
        Intent shared = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Gram sabha meets on the first Monday of every month."));
    }

    @Test
    public void zillaParishadInfoIsShownAtZillaParishadLevel() {
        // A Zilla Parishad CEO account, so the entry belongs to the Zilla Parishad level.
        CouncilInDepth dashboard = register("Officer/Staff", "Zilla Parishad", "CEO", "9876510902");
        InsertCouncilInfo form = drawer(dashboard, R.id.insertCouncilInfo, InsertCouncilInfo.class);
        ((EditText) view(form, R.id.councilDetails)).setText("The Zilla Parishad runs 1200 schools.");
        click(view(form, R.id.submit));

        AboutCouncil about = open(AboutCouncil.class);
        // The list follows the chosen local body type; picking Zilla Parishad brings up the CEO's
        // entry.
        pick(view(about, R.id.localbodytype), "Zilla Parishad");
        assertEquals("The Zilla Parishad runs 1200 schools.", rowText(view(about, R.id.abt_panchayatListView), R.id.et_info));
    }

    @Test
    public void emptyCouncilInfoIsRefused() {
        // Opened directly, without registering, since only the form's own validation is under
        // test.
        InsertCouncilInfo form = open(InsertCouncilInfo.class);
        click(view(form, R.id.submit));
        // An empty submit sets an error on the field instead of saving, so the table of saved
        // records stays empty.
        assertEquals("Please enter the information", ((EditText) view(form, R.id.councilDetails)).getError().toString());
        assertEquals(0, ((TableLayout) view(form, R.id.showDateInTable)).getChildCount());
    }

    @Test
    public void panchayatDetailsOpenLevelByLevel() {
        // A citizen has no local body or designation, hence the two nulls.
        CouncilInDepth dashboard = register("Public/Citizen", null, null, "9876510101");
        PanchayatDetails main = drawer(dashboard, R.id.panchayatDetails, PanchayatDetails.class);
        RecyclerView mainList = view(main, R.id.panchayatDetailsRecyclerView);
        assertEquals("1) Functions of the Gram Panchayat", rowText(mainList, R.id.title));

        // Clicking a row's title opens the next level for that row: level 2 lists sub-topics and
        // level 3 the text of the chosen one.
        click(mainList.getChildAt(0).findViewById(R.id.title));
        PanchayaDetailsLevel2 level2 = next(main, PanchayaDetailsLevel2.class);
        RecyclerView subList = view(level2, R.id.panchayatDetails2RecyclerView);
        assertEquals("1) Sanitation", rowText(subList, R.id.title));

        click(subList.getChildAt(0).findViewById(R.id.title));
        PanchayatDetailsLevel3 level3 = next(level2, PanchayatDetailsLevel3.class);
        String text = rowText(view(level3, R.id.panchayatDetails3RecyclerView), R.id.title);
        assertTrue(text, text.startsWith("The Gram Panchayat keeps the village clean"));
    }

    /** Runs the screen's download menu item and waits for its "downloaded" toast. */
    private static void download(AboutCouncil about) {
        shadowOf(about).clickMenuItem(R.id.download);
        // The match is exact, including the leading and trailing spaces in the toast text. It
        // compares only the last toast, which is why callers reset toasts between downloads.
        waitUntil(() -> " Information downloaded successfully ".equals(lastToast()));
    }

    private static String rowText(RecyclerView list, int id) {
        // Waits for at least one laid-out row, then reads the first one only; the id must name a
        // TextView inside that row.
        waitUntil(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
