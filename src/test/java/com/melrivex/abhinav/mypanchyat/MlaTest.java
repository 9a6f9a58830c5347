/*
 * Drives the MLA section of the app under Robolectric. Each test registers a citizen with its own
 * mobile number and picks the first MLA of the downloaded list through chooseMla. It then opens
 * MLA menu pages through page, which clicks a grid position and runs that page's download menu
 * item. The assertions read the first row heading of each page's list, the intent started by the
 * social link, a delete that must survive reopening the page, and the photo gallery's adapter.
 * Order matters: page needs the MlaActivity that chooseMla returns, because it clicks that
 * activity's grid.
 */
package com.melrivex.abhinav.mypanchyat;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.activities.AboutMLA;
import com.melrivex.abhinav.mypanchyat.activities.CouncilInDepth;
import com.melrivex.abhinav.mypanchyat.activities.MlaActivity;
import com.melrivex.abhinav.mypanchyat.activities.MlaProfile;
import com.melrivex.abhinav.mypanchyat.activities.PhotoGrallaryOfMLA;
import com.melrivex.abhinav.mypanchyat.activities.UpCommingPrograms;
import com.melrivex.abhinav.mypanchyat.activities.WorkDoneByMLA;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the MLA, the MLA pages and the MLA photo gallery. */
public class MlaTest extends AppTestCase {

    @Test
    public void mlaIsChosenAndSocialLinkOpens() {
        MlaActivity mla = chooseMla("9876522701");
        assertEquals("MLA Name : Suresh Kale-9850000011", ((TextView) view(mla, R.id.nameTv)).getText().toString());
        assertEquals(View.VISIBLE, view(mla, R.id.grid).getVisibility());

        while (shadowOf(mla).getNextStartedActivity() != null) ;
        click(view(mla, R.id.navigation_facebook));
        // The wait also ends on the no-record toast, so a failed lookup stops the wait instead of
        // running on. In that case no intent was started and the assertions below fail.
        waitUntil(() -> shadowOf(mla).peekNextStartedActivity() != null || "No record found on Server..".equals(lastToast()));
        Intent browser = shadowOf(mla).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The link opened ends with the same number that nameTv shows after the MLA's name.
        assertEquals("https://social.example/facebook/9850000011", browser.getDataString());
    }

    @Test
    public void mlaPagesDownloadAndListTheirDetails() {
        MlaActivity mla = chooseMla("9876522801");
        // Grid positions 0 to 3 open the profile, about, work-done and upcoming-program screens.
        // Each heading checked here comes from the record that page's download stored.
        assertEquals("Heading :- Suresh Kale", firstHeading(page(mla, 0, MlaProfile.class), R.id.mlaProfileRecyclerView));
        assertEquals("Heading :- About Suresh Kale", firstHeading(page(mla, 1, AboutMLA.class), R.id.abtMlaRecyclerView));
        assertEquals("Heading :- Road to Wagholi", firstHeading(page(mla, 2, WorkDoneByMLA.class), R.id.mlaWorkDoneRecyclerView));
        assertEquals("Heading :- Health camp", firstHeading(page(mla, 3, UpCommingPrograms.class), R.id.mlaUpcomingProgRecyclerView));
    }

    /** A long-pressed entry is deleted by its server id and stays deleted when the page reopens. */
    @Test
    public void deletedEntryStaysDeleted() {
        MlaActivity mla = chooseMla("9876522802");
        WorkDoneByMLA work = page(mla, 2, WorkDoneByMLA.class);
        RecyclerView list = view(work, R.id.mlaWorkDoneRecyclerView);
        // Both work entries must be laid out before the long press, so that child 0 exists.
        waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).performLongClick();
        confirm();
        assertEquals("1 Item Deleted...", lastToast());

        ((GridView) view(mla, R.id.grid)).performItemClick(null, 2, 2);
        RecyclerView again = view(next(mla, WorkDoneByMLA.class), R.id.mlaWorkDoneRecyclerView);
        assertEquals(1, again.getAdapter().getItemCount());
    }

    @Test
    public void galleryShowsTheMlasPhotos() {
        MlaActivity mla = chooseMla("9876522901");
        PhotoGrallaryOfMLA gallery = page(mla, 4, PhotoGrallaryOfMLA.class);
        GridView grid = view(gallery, R.id.grid);
        // The grid fills after the download menu item runs, so the test waits for a nonzero count
        // before asserting exactly two photos.
        waitUntil(() -> grid.getAdapter().getCount() > 0);
        assertEquals(2, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Visit to Wagholi", ((TextView) cell.findViewById(R.id.grid_text)).getText().toString());
        // A drawable in the cell's image view shows the photo was set, not just the caption.
        assertNotNull(((ImageView) cell.findViewById(R.id.grid_image)).getDrawable());
    }

    /** Registers, opens the dashboard's MLA tile and chooses the first MLA of the list. */
    private static MlaActivity chooseMla(String mobile) {
        // A citizen registration lands on the CouncilInDepth dashboard, where tile position 9
        // opens MlaActivity.
        CouncilInDepth dashboard = register("Public/Citizen", null, null, mobile);
        GridView tiles = view(dashboard, R.id.grid);
        tiles.performItemClick(null, 9, 9);
        MlaActivity mla = next(dashboard, MlaActivity.class);
        ListView list = view(mla, R.id.mlaList);
        // The MLA list is filled from the server. The wait checks that an adapter exists before it
        // counts rows, since the adapter is set only after the reply.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        // Choosing an MLA asks for confirmation, and only the positive button of that dialog
        // completes the choice.
        AlertDialog yes = (AlertDialog) ShadowDialog.getLatestDialog();
        yes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        return mla;
    }

    /** Opens the MLA menu entry at this position and runs its download menu item. */
    private static <T extends Activity> T page(MlaActivity mla, int position, Class<T> screen) {
        GridView grid = view(mla, R.id.grid);
        grid.performItemClick(null, position, position);
        T page = next(mla, screen);
        // The records come from the download menu item, so every caller of page gets a screen
        // whose download has started. Callers wait on the list themselves.
        shadowOf(page).clickMenuItem(R.id.download);
        return page;
    }

    private static String firstHeading(Activity page, int listId) {
        RecyclerView list = view(page, listId);
        // Rows appear only after the download, so this waits for at least one child before reading
        // the heading of child 0.
        waitUntil(() -> list.getChildCount() > 0);
        return ((TextView) list.getChildAt(0).findViewById(R.id.headingTv)).getText().toString();
    }
}
