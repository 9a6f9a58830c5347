/*
 * Exercises news, notifications and facilities as a Gram Panchayat officer. The InsertNews and
 * InsertFacilities forms save entries locally, list them in a table for editing, and upload them.
 * Afterwards the server records and the local rows read through EzmcAdapter are compared by title
 * and ServerId. The list screens NewsNotifications and Facilities are checked for long-press
 * deletes, downloads that restore or add rows, the topic and local-body filters, and the messages
 * shown when a download finds nothing or cannot connect. One test seeds a local row directly to
 * control what the next download asks for.
 */
package com.melrivex.abhinav.mypanchyat;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.activities.CouncilInDepth;
import com.melrivex.abhinav.mypanchyat.activities.Facilities;
import com.melrivex.abhinav.mypanchyat.activities.InsertFacilities;
import com.melrivex.abhinav.mypanchyat.activities.InsertNews;
import com.melrivex.abhinav.mypanchyat.activities.NewsNotifications;
import com.melrivex.abhinav.mypanchyat.beans.NotificationTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News, notifications and facilities entered, uploaded, downloaded and deleted. */
public class NewsTest extends AppTestCase {

    @Test
    public void gramsevakEntersEditsAndUploadsNewsAndNotification() {
        CouncilInDepth home = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876550001");
        InsertNews form = drawer(home, R.id.insertNews, InsertNews.class);
        pick(view(form, R.id.topic), "News");
        // Submit saves the entry locally under the topic picked just before, so two submits with
        // different topics give one News and one Notification entry.
        fill(form, "Water cut", "2030-01-15", "No water on Monday");
        click(view(form, R.id.submit));
        pick(view(form, R.id.topic), "Notification");
        fill(form, "Gram sabha", "2030-02-01", "Meeting at the school");
        click(view(form, R.id.submit));

        TableLayout table = view(form, R.id.showDateInTable);
        // Clicking this table row and confirming loads the Gram sabha entry into the form. That is
        // why the edited details below end up on the Gram sabha server record.
        click(table.getChildAt(1));
        confirm();
        ((EditText) view(form, R.id.details)).setText("Meeting at the temple");
        click(view(form, R.id.update));
        // After an update the form is back in entry mode, with submit shown again.
        assertEquals(View.VISIBLE, view(form, R.id.submit).getVisibility());

        click(view(form, R.id.uploadButton));
        waitUntil(() -> "News Uploaded successfully".equals(lastToast()));
        // The button label returning to Upload shows the upload has finished.
        assertEquals("Upload", ((Button) view(form, R.id.uploadButton)).getText().toString());
        assertEquals("News", serverRecord("news", "Title", "Water cut").get("Topic").getAsString());
        assertEquals("Meeting at the temple", serverRecord("news", "Title", "Gram sabha").get("Details").getAsString());
        // For both topics, every local row must hold the ServerId that the server gave the record
        // with the same title. This is how local rows are tied to server records.
        for (String topic : new String[]{"News", "Notification"}) {
            for (NotificationTable row : new EzmcAdapter(form).getAllNews(topic)) {
                assertEquals(serverRecord("news", "Title", row.getTitle()).get("ServerId").getAsString(), row.getServerId());
            }
        }
    }

    @Test
    public void newsListDownloadsAndDeletes() {
        CouncilInDepth home = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876550002");
        InsertNews form = drawer(home, R.id.insertNews, InsertNews.class);
        pick(view(form, R.id.topic), "News");
        fill(form, "Road repair", "2030-03-10", "Main road closed");
        click(view(form, R.id.submit));
        click(view(form, R.id.uploadButton));
        waitUntil(() -> "News Uploaded successfully".equals(lastToast()));

        click(view(home, R.id.notification_News));
        NewsNotifications list = next(home, NewsNotifications.class);
        pick(view(list, R.id.topic), "News");
        RecyclerView rows = view(list, R.id.newsRecyclerView);
        // Finds the row by its title, because the position of a row in the list is not fixed.
        rows.getChildAt(titles(rows).indexOf("Road repair")).performLongClick();
        confirm();
        assertFalse(titles(rows).contains("Road repair"));

        // The entry was uploaded before the delete, so the download brings it back from the
        // server.
        shadowOf(list).clickMenuItem(R.id.download);
        waitUntil(() -> "News/Notifications downloaded successfully".equals(lastToast()));
        assertTrue(titles(rows).contains("Road repair"));
    }

    /** A Gram Panchayat officer back on Gram Panchayat after Zilla Parishad sees the village's news again. */
    @Test
    public void villageNewsAreListedAgainAfterAnotherLevel() {
        CouncilInDepth home = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876550010");
        InsertNews form = drawer(home, R.id.insertNews, InsertNews.class);
        pick(view(form, R.id.topic), "News");
        fill(form, "School fair", "2030-07-01", "Fair at the school ground");
        // The entry is only submitted, not uploaded, so both list checks read local rows.
        // Switching the local body to Zilla Parishad and back must not lose the village's rows.
        click(view(form, R.id.submit));

        click(view(home, R.id.notification_News));
        NewsNotifications list = next(home, NewsNotifications.class);
        pick(view(list, R.id.topic), "News");
        RecyclerView rows = view(list, R.id.newsRecyclerView);
        assertTrue(titles(rows).contains("School fair"));
        pick(view(list, R.id.localbodytype), "Zilla Parishad");
        pick(view(list, R.id.localbodytype), "Gram Panchayat");
        assertTrue(titles(rows).contains("School fair"));
    }

    @Test
    public void gramsevakEntersEditsAndUploadsFacility() {
        CouncilInDepth home = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876550003");
        InsertFacilities form = drawer(home, R.id.insertFacility, InsertFacilities.class);
        fill(form, "Health camp", "2030-04-05", "Free checkup");
        click(view(form, R.id.submit));
        click(((TableLayout) view(form, R.id.showDateInTable)).getChildAt(1));
        confirm();
        ((EditText) view(form, R.id.details)).setText("Free checkup for children");
        click(view(form, R.id.update));
        assertEquals(View.VISIBLE, view(form, R.id.submit).getVisibility());

        click(view(form, R.id.uploadButton));
        waitUntil(() -> "Facilities Uploaded successfully".equals(lastToast()));
        assertEquals("Free checkup for children", serverRecord("news", "Title", "Health camp").get("Details").getAsString());
        assertEquals("Facilities", serverRecord("news", "Title", "Health camp").get("Topic").getAsString());
        // Locally, facilities are read under the lower-case topic facilities, while the server
        // record's Topic is Facilities.
        NotificationTable row = new EzmcAdapter(form).getAllNews("facilities").get(0);
        assertEquals(serverRecord("news", "Title", "Health camp").get("ServerId").getAsString(), row.getServerId());
    }

    /** The long press deletes the row from the table the list is read from, so it stays gone. */
    @Test
    public void facilitiesListDeletesAndDownloads() {
        CouncilInDepth home = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876550004");
        InsertFacilities form = drawer(home, R.id.insertFacility, InsertFacilities.class);
        fill(form, "Library", "2030-05-01", "Open all day");
        click(view(form, R.id.submit));
        click(view(form, R.id.uploadButton));
        waitUntil(() -> "Facilities Uploaded successfully".equals(lastToast()));

        click(view(home, R.id.facilities));
        Facilities list = next(home, Facilities.class);
        RecyclerView rows = view(list, R.id.facilityRecyclerView);
        rows.getChildAt(titles(rows).indexOf("Library")).performLongClick();
        confirm();
        assertEquals("1 Item Deleted...", lastToast());

        // Opens a new Facilities activity, so the check below reads storage rather than the
        // adapter the delete changed.
        click(view(home, R.id.facilities));
        list = next(home, Facilities.class);
        RecyclerView again = view(list, R.id.facilityRecyclerView);
        assertFalse(titles(again).contains("Library"));
        shadowOf(list).clickMenuItem(R.id.download);
        // The expected toast has a space at each end, and the match is exact.
        waitUntil(() -> " Facility information downloaded successfully ".equals(lastToast()));
        assertTrue(titles(again).contains("Library"));
    }

    /** A topic's download asks after the newest id of that topic, not of another one. */
    @Test
    public void notificationsComeAfterANewerNewsDownload() {
        CouncilInDepth home = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876550007");
        InsertNews form = drawer(home, R.id.insertNews, InsertNews.class);
        // The notification is submitted and uploaded together with a news item entered after it.
        // The later news item is the newest record of the two on the server.
        pick(view(form, R.id.topic), "Notification");
        fill(form, "Tax camp", "2030-06-01", "Pay the house tax at the office");
        click(view(form, R.id.submit));
        pick(view(form, R.id.topic), "News");
        fill(form, "New well", "2030-06-02", "A new well at the school");
        click(view(form, R.id.submit));
        click(view(form, R.id.uploadButton));
        waitUntil(() -> "News Uploaded successfully".equals(lastToast()));

        // A fresh phone with a second officer starts with no local rows. Downloading News first
        // stores the newer news record, and the Notification download that follows must still
        // return the older notification.
        newPhone();
        CouncilInDepth other = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876550008");
        click(view(other, R.id.notification_News));
        NewsNotifications list = next(other, NewsNotifications.class);
        for (String topic : new String[]{"News", "Notification"}) {
            // Clearing toasts makes each wait see only the toast of that topic's download.
            ShadowToast.reset();
            pick(view(list, R.id.topic), topic);
            shadowOf(list).clickMenuItem(R.id.download);
            waitUntil(() -> "News/Notifications downloaded successfully".equals(lastToast()));
        }
        assertTrue(titles(view(list, R.id.newsRecyclerView)).contains("Tax camp"));
    }

    /** Stored ids compare as numbers: with 9 and two-digit ids held, the next download finds nothing new. */
    @Test
    public void facilitiesDownloadAsksAfterTheHighestId() {
        CouncilInDepth home = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876550009");
        InsertFacilities form = drawer(home, R.id.insertFacility, InsertFacilities.class);
        // until the server's newest facility has a two-digit id
        for (int n = 1; ; n++) {
            String title = "Bus shelter " + n;
            fill(form, title, "2030-07-01", "On the main road");
            click(view(form, R.id.submit));
            click(view(form, R.id.uploadButton));
            waitUntil(() -> serverRecord("news", "Title", title) != null);
            if (serverRecord("news", "Title", title).get("ServerId").getAsInt() > 9) break;
        }
        // The seeded row stands for a facility with id 9 already stored from a download. If ids
        // were compared as text, "9" would rank above "10".
        NotificationTable earlier = new NotificationTable();   // a facility downloaded before, id 9
        earlier.setTopic("Facilities");
        earlier.setDept("GAD/GramPanchayat");
        earlier.setServerId("9");
        earlier.setRecordType("1");
        try {
            // The insert method declares SQLException, so it is rethrown as an AssertionError and
            // the test fails with its cause.
            new EzmcAdapter(form).insertedFacilitiesAfterdownloadwebservice(earlier);
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }

        click(view(home, R.id.facilities));
        Facilities list = next(home, Facilities.class);
        shadowOf(list).clickMenuItem(R.id.download);
        waitUntil(() -> " Facility information downloaded successfully ".equals(lastToast()));
        ShadowToast.reset();
        // The first download stores everything newer. This second one must report nothing new,
        // which needs the highest stored id to be found numerically, as 10 or more rather than 9.
        shadowOf(list).clickMenuItem(R.id.download);
        waitUntil(() -> " No More Record Found... ".equals(lastToast()));
    }

    @Test
    public void missingTitleIsRefused() {
        CouncilInDepth home = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876550005");
        InsertNews news = drawer(home, R.id.insertNews, InsertNews.class);
        fill(news, "", "2030-01-15", "No title");
        click(view(news, R.id.submit));
        // An empty title is refused with an error on the title field, and no entry is saved.
        assertEquals("Please insert title for news", ((EditText) view(news, R.id.title)).getError().toString());

        InsertFacilities facility = drawer(home, R.id.insertFacility, InsertFacilities.class);
        fill(facility, "", "2030-01-15", "No title");
        click(view(facility, R.id.submit));
        assertEquals("Please insert title for Facilities", ((EditText) view(facility, R.id.title)).getError().toString());

        click(view(facility, R.id.uploadButton));
        // With nothing saved, the upload only shows this toast, and no record with this mobile
        // number reaches the server.
        assertEquals(" No more record found to uploaded ", lastToast());
        assertNull(serverRecord("news", "mobileNo", "9876550005"));
    }

    /** An empty reply and an unreachable server end the download with a message, not a crash. */
    @Test
    public void emptyOrFailedDownloadIsReported() {
        CouncilInDepth home = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876550006");
        click(view(home, R.id.notification_News));
        NewsNotifications news = next(home, NewsNotifications.class);
        pick(view(news, R.id.topic), "Notification");
        // Zilla Parishad notifications give an empty reply, which has its own message.
        pick(view(news, R.id.localbodytype), "Zilla Parishad");
        shadowOf(news).clickMenuItem(R.id.download);
        waitUntil(() -> ShadowToast.showedToast("NO More Record Found On Server"));

        // No route to the server: every app request goes through a proxy port nobody listens on.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        try {
            shadowOf(news).clickMenuItem(R.id.download);
            // A failed connection ends with the same message as a facilities download that finds
            // nothing.
            waitUntil(() -> ShadowToast.showedToast(" No More Record Found... "));
            ShadowToast.reset();

            click(view(home, R.id.facilities));
            Facilities facilities = next(home, Facilities.class);
            shadowOf(facilities).clickMenuItem(R.id.download);
            waitUntil(() -> ShadowToast.showedToast(" No More Record Found... "));
        } finally {
            // The proxy settings are cleared in finally, so later tests reach the server even if a
            // wait above fails.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    static List<String> titles(RecyclerView rows) {
        waitUntil(() -> true);
        List<String> out = new ArrayList<>();
        // Reads titles from the laid-out child views rather than the adapter. Each index in the
        // result therefore matches getChildAt on the same list, as the long-press callers rely on.
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.text_view_newsTitle)).getText().toString());
        }
        return out;
    }

    /**
     * Both forms use the same ids for title, last date and details, so one helper fills either
     * form.
     */
    static void fill(Activity form, String title, String date, String details) {
        ((EditText) view(form, R.id.title)).setText(title);
        ((EditText) view(form, R.id.lastDate)).setText(date);
        ((EditText) view(form, R.id.details)).setText(details);
    }

}
