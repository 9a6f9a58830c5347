package com.melrivex.abhinav.mypanchyat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrivex.abhinav.mypanchyat.Fragments.MainRaiseTicketActivity;
import com.melrivex.abhinav.mypanchyat.Fragments.TicketDetails;
import com.melrivex.abhinav.mypanchyat.beans.TicketLogBean;
import com.melrivex.abhinav.mypanchyat.activities.Complaints;
import com.melrivex.abhinav.mypanchyat.activities.InsertMember;
import com.melrivex.abhinav.mypanchyat.activities.MembersOfCouncil;
import com.melrivex.abhinav.mypanchyat.beans.ComplaintsTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;

import com.melrivex.abhinav.mypanchyat.activities.ComplaintsSuggestion;
import com.melrivex.abhinav.mypanchyat.activities.CouncilInDepth;
import com.melrivex.abhinav.mypanchyat.simple_java.MyFirebaseMessagingService;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import org.junit.Test;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Complaints, tickets and push messages. */
public class ComplaintsTest extends AppTestCase {

    /**
     * A complaint uploaded from another phone appears only after the complaints menu item
     * downloads it; a second list screen opened afterwards shows it with its description, without
     * downloading again.
     */
    @Test
    public void complaintsOfThePlaceAreShownAndDownloaded() throws Exception {
        CouncilInDepth dashboard = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876523001");
        // The complaint is filed under the council, district and village saved for this user.
        villagerComplains(dashboard, "Broken hand pump", "9876523901");
        click(view(dashboard, R.id.complainsAndFeedBack));
        ComplaintsSuggestion complaints = next(dashboard, ComplaintsSuggestion.class);
        pick(view(complaints, R.id.localbodytype), "Gram Panchayat");
        RecyclerView list = view(complaints, R.id.memberRecyclerview);
        // Before the download the list holds nothing, though the server already has the complaint.
        assertEquals(0, list.getAdapter().getItemCount());

        shadowOf(complaints).clickMenuItem(R.id.complaints);
        // The Insert Success toast marks that the downloaded rows were stored.
        waitUntil(() -> "Insert Success".equals(lastToast()));
        assertNotNull(row(list, R.id.text_view_newsTitle, "Broken hand pump"));
        click(view(dashboard, R.id.complainsAndFeedBack));
        ComplaintsSuggestion again = next(dashboard, ComplaintsSuggestion.class);
        View stored = row(view(again, R.id.memberRecyclerview), R.id.text_view_newsTitle, "Broken hand pump");
        // The description is the text villagerComplains sends, after a label.
        assertEquals("Complaints Details :-No water since Monday",
                ((TextView) stored.findViewById(R.id.multilineDescription)).getText().toString());
    }

    /**
     * Deletes the first row, then the row that was last, each by a long press and a confirmed
     * dialog; the middle row must be the only one left.
     */
    @Test
    public void aLaterRowIsDeletedAfterAnEarlierOne() throws Exception {
        CouncilInDepth dashboard = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876523007");
        villagerComplains(dashboard, "Well dry", "9876523907");
        villagerComplains(dashboard, "Gutter open", "9876523908");
        villagerComplains(dashboard, "Lamp broken", "9876523909");
        click(view(dashboard, R.id.complainsAndFeedBack));
        ComplaintsSuggestion complaints = next(dashboard, ComplaintsSuggestion.class);
        pick(view(complaints, R.id.localbodytype), "Gram Panchayat");
        shadowOf(complaints).clickMenuItem(R.id.complaints);
        waitUntil(() -> "Insert Success".equals(lastToast()));
        RecyclerView list = view(complaints, R.id.memberRecyclerview);
        assertNotNull(row(list, R.id.text_view_newsTitle, "Well dry"));
        assertEquals(3, list.getAdapter().getItemCount());

        // Titles are read before any deletion, since row views are rebound afterwards.
        View first = list.getChildAt(0);
        String kept = ((TextView) list.getChildAt(1).findViewById(R.id.text_view_newsTitle)).getText().toString().trim();
        String last = ((TextView) list.getChildAt(2).findViewById(R.id.text_view_newsTitle)).getText().toString().trim();
        first.findViewById(R.id.mainLayout).performLongClick();
        confirm();
        // After the first deletion the former third row sits at index 1, so it is found again by
        // its title rather than its old position.
        row(list, R.id.text_view_newsTitle, last).findViewById(R.id.mainLayout).performLongClick();
        confirm();
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(row(list, R.id.text_view_newsTitle, kept));
    }

    /**
     * A complaint with a camera photo is stored on the phone, counted on the Upload button,
     * uploaded with the photo, given the server's id back and announced to the stored council
     * member.
     */
    @Test
    public void complaintWithPhotoIsSavedUploadedAndMembersNotified() {
        CouncilInDepth dashboard = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876523002");
        // With a member on the phone the upload goes on to notify; without one it stops at a
        // dialog, as the empty-form test shows.
        addMember(dashboard, "9876523902");
        Complaints complaints = openComplaints(dashboard);
        ((EditText) view(complaints, R.id.subject)).setText("Street light off");
        ((EditText) view(complaints, R.id.complaints_send)).setText("The light near the school is off");
        takePhoto(complaints);
        click(view(complaints, R.id.submit));
        assertEquals("Complaint inserted Successfully...", lastToast());
        Button upload = view(complaints, R.id.uploadButton);
        // The count in brackets is the number of complaints waiting to be uploaded.
        assertEquals("Upload(1)", upload.getText().toString());

        click(upload);
        waitUntil(() -> "Upload".equals(upload.getText().toString()));
        JsonObject held = serverRecord("complaints", "Subject", "Street light off");
        assertEquals("9876523002", held.get("MobileNo").getAsString());
        // The photo travels as a long string; a complaint without one carries 0.
        assertTrue(held.get("ImageStr").getAsString().length() > 100);
        SharedValues place = new SharedValues(complaints);
        // Office level 12 is the one villagerComplains sends for Gram Panchayat; the row taken is
        // the only complaint stored so far.
        ComplaintsTable row = new EzmcAdapter(complaints).getAllComplaints("12", "Gram Panchayat",
                place.loadSharedPreference_CouncilId(), place.loadSharedPreferences_vilageId()).get(0);
        // The upload writes the server's id into the phone's row.
        assertEquals(held.get("ServerId").getAsString(), row.getServerid());
        waitUntil(() -> "Message Send to Respected Member".equals(lastToast()));
        // The member's notification names the sender's mobile number.
        assertTrue(serverRecord("notifications", "userMobileNo", "9876523902").get("msg").getAsString().contains("from 9876523002"));

        // the next complaint, sent without a photo, does not carry the last one's
        ((EditText) view(complaints, R.id.subject)).setText("Tap leaking");
        ((EditText) view(complaints, R.id.complaints_send)).setText("The tap near the temple leaks");
        click(view(complaints, R.id.submit));
        click(upload);
        waitUntil(() -> serverRecord("complaints", "Subject", "Tap leaking") != null);
        // 0 is also what villagerComplains sends for a complaint with no image.
        assertEquals("0", serverRecord("complaints", "Subject", "Tap leaking").get("ImageStr").getAsString());
    }

    /**
     * A Gramsevak moves a raised ticket to In-Process and adds two remarks; each step reaches the
     * server, and the ticket list then files the ticket under its new status.
     */
    @Test
    public void ticketStatusChangesAndRemarksReachTheServer() throws Exception {
        CouncilInDepth dashboard = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876523003");
        villagerComplains(dashboard, "Drain blocked", "9876523903");
        // The ticket is known by the ServerId the server gave the seeded complaint.
        String ticket = serverRecord("complaints", "Subject", "Drain blocked").get("ServerId").getAsString();
        TicketDetails details = openTicket(dashboard, "Drain blocked");
        // Status1 46, sent by villagerComplains, is shown as Raised.
        assertEquals("Raised", ((TextView) view(details, R.id.ticket_status)).getText().toString().trim());

        Button status = view(details, R.id.changeStatus);
        assertEquals("In-Process", status.getText().toString());
        click(status);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "Ticket Status changed Succesfully".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // In-Process is stored as status 47, one after Raised.
        assertEquals("47", serverRecord("complaints", "ServerId", ticket).get("Status1").getAsString());
        // Once moved, the ticket offers no further change on this screen.
        assertEquals(View.GONE, status.getVisibility());

        // Named networks, with WIFI connected, are in place before any remark is sent.
        phoneNetworks(details);
        remark(details, "Cleaning team sent today");
        ListView log = view(details, R.id.listviewcard);
        // One log entry precedes the first remark, so after it the log holds 2 and the remark is
        // item 1.
        waitUntil(() -> log.getAdapter() != null && log.getAdapter().getCount() == 2);
        assertEquals("Cleaning team sent today", ((TicketLogBean) log.getAdapter().getItem(1)).getRemark());
        remark(details, "Drain cleared");
        waitUntil(() -> log.getAdapter().getCount() == 3);
        // Three entries on the screen match three on the server for this ticket.
        assertEquals(3, serverRecords("ticketLogs", "TokenId", ticket));

        MainRaiseTicketActivity tickets = tickets(dashboard);
        pick(view(tickets, R.id.ticketStatus), "In-Process");
        assertNotNull(row(view(tickets, R.id.ticketRecyclerView), R.id.txt_subject_name, "Drain blocked"));
    }

    /**
     * A push message without a notification body shows nothing; one with a body becomes a
     * notification whose tap opens the complaints list.
     */
    @Test
    public void pushMessageBecomesNotificationOpeningComplaints() throws Exception {
        CouncilInDepth dashboard = register("ZP/PS/GP Member", "Gram Panchayat", null, "9876523005");
        NotificationManager notifications = (NotificationManager) dashboard.getSystemService(Context.NOTIFICATION_SERVICE);
        push(dashboard, new Intent().putExtra("from", "server"));
        // A message carrying only a sender extra raises no notification.
        assertEquals(0, shadowOf(notifications).size());

        push(dashboard, new Intent().putExtra("gcm.notification.body", "Complaint's has been raised from Asha Pawar"));
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("Complaint's has been raised from Asha Pawar", shadowOf(shown).getContentText().toString());
        // The content intent starts the activity through the application, which is where the
        // started intent is read from.
        shown.contentIntent.send();
        Intent tap = shadowOf(dashboard.getApplication()).getNextStartedActivity();
        assertEquals(ComplaintsSuggestion.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(ComplaintsSuggestion.class, tap).setup();
    }

    /**
     * Submit refuses an empty complaint; a second Submit of the same complaint offers to update it
     * rather than add one; Upload with no members on the phone sends the user to the members
     * screen and uploads nothing.
     */
    @Test
    public void complaintFormRefusesEmptyOffersUpdateAndAsksForMembers() {
        CouncilInDepth dashboard = register("Officer/Staff", "Gram Panchayat", "Gramsevak", "9876523004");
        Complaints complaints = openComplaints(dashboard);
        Button upload = view(complaints, R.id.uploadButton);
        click(view(complaints, R.id.submit));
        // The error sits on the complaint text field, and nothing is queued.
        assertEquals("Please insert your complaint", ((EditText) view(complaints, R.id.complaints_send)).getError().toString());
        assertEquals("Upload", upload.getText().toString());

        ((EditText) view(complaints, R.id.subject)).setText("Stray dogs");
        ((EditText) view(complaints, R.id.complaints_send)).setText("Dogs near the market");
        click(view(complaints, R.id.getPiclayout));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // the gallery, without camera permission
        // Without camera permission the gallery item starts a chooser for a result.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(complaints).getNextStartedActivityForResult().intent.getAction());
        takePhoto(complaints);
        click(view(complaints, R.id.submit));
        // The second Submit shows a dialog whose positive button updates the stored complaint, so
        // the queue stays at one.
        click(view(complaints, R.id.submit));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(" Complaint updated Successfully..", lastToast());
        assertEquals("Upload(1)", upload.getText().toString());

        click(upload);
        AlertDialog noMembers = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Members list not present in your mobile. Please download member first..!", shadowOf(noMembers).getMessage().toString());
        click(noMembers.getButton(DialogInterface.BUTTON_POSITIVE));
        next(complaints, MembersOfCouncil.class);
        // The server has no record with this subject, so nothing was uploaded.
        assertNull(serverRecord("complaints", "Subject", "Stray dogs"));
    }

    /**
     * A citizen gets no status button on a raised ticket, and a two-letter remark is not sent
     * while the remark message stays shown.
     */
    @Test
    public void citizenCannotMoveARaisedTicketAndShortRemarksStayUnsent() throws Exception {
        CouncilInDepth dashboard = register("Public/Citizen", null, null, "9876523006");
        villagerComplains(dashboard, "Road potholes", "9876523906");
        String ticket = serverRecord("complaints", "Subject", "Road potholes").get("ServerId").getAsString();
        TicketDetails details = openTicket(dashboard, "Road potholes");
        assertEquals(View.GONE, view(details, R.id.changeStatus).getVisibility());
        phoneNetworks(details);
        remark(details, "ok");
        assertEquals(0, serverRecords("ticketLogs", "TokenId", ticket));
        assertEquals(View.VISIBLE, view(details, R.id.remarkMsg).getVisibility());
    }

    /** Downloads the place's complaints (complaints menu), then opens the tickets (aplSarkar button). */
    static MainRaiseTicketActivity tickets(CouncilInDepth dashboard) {
        // Clears earlier toasts so a previous download's Insert Success cannot end the wait below
        // at once.
        ShadowToast.reset();
        click(view(dashboard, R.id.complainsAndFeedBack));
        ComplaintsSuggestion complaints = next(dashboard, ComplaintsSuggestion.class);
        shadowOf(complaints).clickMenuItem(R.id.complaints);
        waitUntil(() -> "Insert Success".equals(lastToast()));
        // The tickets list is opened only after the download has stored the place's complaints.
        click(view(dashboard, R.id.aplSarkar));
        return next(dashboard, MainRaiseTicketActivity.class);
    }

    static TicketDetails openTicket(CouncilInDepth dashboard, String subject) {
        MainRaiseTicketActivity tickets = tickets(dashboard);
        click(row(view(tickets, R.id.ticketRecyclerView), R.id.txt_subject_name, subject));
        return next(tickets, TicketDetails.class);
    }

    /** The row of the list (laid out as on a tall screen) whose text view shows this text. */
    static View row(RecyclerView list, int textId, String text) {
        // Lays the list out 480 by 20000 pixels so the RecyclerView makes child views for as many
        // rows as fit that height, then searches them in child order.
        list.measure(0, 0);
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(textId);
            // The first row whose trimmed text matches is returned; with no match the result is
            // null.
            if (shown.getText().toString().trim().equals(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The phone's networks as Android names them (Robolectric's defaults carry no type name). */
    static void phoneNetworks(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        String[] names = {"MOBILE", "WIFI"};
        // Type 0 is MOBILE and type 1 is WIFI, matching ConnectivityManager's TYPE_MOBILE and
        // TYPE_WIFI; only WIFI is connected.
        for (int type = 0; type < 2; type++) {
            NetworkInfo info = ShadowNetworkInfo.newInstance(type == 1 ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                    type, 0, true, type == 1 ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
            // The name is set by reflection because the factory takes no type name.
            ReflectionHelpers.setField(info, "mTypeName", names[type]);
            shadowOf(cm).setNetworkInfo(type, info);
        }
    }

    static void remark(TicketDetails details, String text) {
        // The remark dialog opens from the ticket's floating button, and its first text field
        // takes the remark.
        click(view(details, R.id.myFabTicket));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(text);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Counts records whose field equals the value; each record of the collection is expected to
     * carry that field.
     */
    static int serverRecords(String collection, String field, String value) {
        int n = 0;
        for (JsonElement e : server(collection)) if (value.equals(e.getAsJsonObject().get(field).getAsString())) n++;
        return n;
    }

    /** Delivers a push message the way Firebase does: the service is started with the message's extras. */
    static void push(Context context, Intent message) {
        // Setting the class makes the intent start this app's messaging service.
        message.setClass(context, MyFirebaseMessagingService.class);
        // Start id 1 with no flags; the service reads the message from the intent's extras.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        // Runs any work the service posted to the main thread.
        waitUntil(() -> true);
    }

    /** A council member entered on the Samiti member screen (drawer), stored on the phone. */
    static void addMember(CouncilInDepth dashboard, String mobile) {
        NavigationView drawer = view(dashboard, R.id.nav_view);
        // Selects the drawer item directly, without checking it is shown.
        dashboard.onNavigationItemSelected(drawer.getMenu().findItem(R.id.insertSamiti));
        InsertMember member = next(dashboard, InsertMember.class);
        ((EditText) view(member, R.id.mobNo)).setText(mobile);
        ((EditText) view(member, R.id.name)).setText("Ramesh Jadhav");
        pick(view(member, R.id.designation), "Member");
        click(view(member, R.id.submit));
        assertEquals("Member inserted Successfully...", lastToast());
    }

    /** Complaints, opened from the complaints list's circular button, its "Create" sub button. */
    static Complaints openComplaints(CouncilInDepth dashboard) {
        click(view(dashboard, R.id.complainsAndFeedBack));
        ComplaintsSuggestion list = next(dashboard, ComplaintsSuggestion.class);
        // The circular buttons are searched in the activity's whole content root.
        ViewGroup content = (ViewGroup) list.findViewById(android.R.id.content);
        // The first main button opens the menu, and the third sub button found in tree order is
        // taken.
        click(find(content, FloatingActionButton.class).get(0));
        click(find(content, SubActionButton.class).get(2));
        return next(list, Complaints.class);
    }

    static void takePhoto(Complaints complaints) {
        // With the permission granted, the camera item starts the camera for a result without
        // asking first.
        shadowOf(complaints.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(view(complaints, R.id.getPiclayout));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(complaints).getNextStartedActivityForResult().intent;
        // A small solid blue bitmap is returned in the data extra, where a camera result carries
        // its picture.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        shadowOf(complaints).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Depth first, the root before its children, so results come in tree order; the indices
        // openComplaints takes rely on it.
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(find(group.getChildAt(i), type));
        }
        return out;
    }

    /** Another villager's phone uploads a complaint for the user's place (as the app's InsertComplaint does). */
    static void villagerComplains(Context context, String subject, String mobile) throws Exception {
        // The complaint carries the place saved for this phone's user, so it shows in that user's
        // lists.
        SharedValues place = new SharedValues(context);
        // Office level 12 and status 46 are the values the tests read back as Gram Panchayat and
        // Raised.
        String xml = "<ComplaintsTable><Table><Department>Gram Panchayat</Department><MobileNo>" + mobile
                + "</MobileNo><Complaints>No water since Monday</Complaints><Subject>" + subject
                + "</Subject><Role>Public/Citizen</Role><ImageStr>0</ImageStr><Council>" + place.loadSharedPreference_CouncilId()
                + "</Council><District>" + place.loadSharedPreference_DistrictId() + "</District><villageId>"
                + place.loadSharedPreferences_vilageId() + "</villageId><officeLevel>12</officeLevel><AppPK_Id>1</AppPK_Id>"
                + "<ProjectName>MyPanchayat</ProjectName><Status1>46</Status1></Table></ComplaintsTable>";
        // The namespace and the SOAPAction passed to call name the same operation.
        SoapObject request = new SoapObject("http://tempuri.org/", "InsertComplaints");
        PropertyInfo data = new PropertyInfo();
        data.setName("Data");
        data.setValue(xml);
        data.setType(String.class);
        request.addProperty(data);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet makes ksoap2 serialize the request in the form .NET-style web services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        new HttpTransportSE("http://www.soap-host.example/EzeeMuncipalCouncil.asmx").call("http://tempuri.org/InsertComplaints", envelope);
    }
}
