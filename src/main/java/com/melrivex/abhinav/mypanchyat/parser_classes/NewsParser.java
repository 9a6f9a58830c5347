/*
 * Parses an XML news response into NotificationTable records and stores each one through
 * EzmcAdapter, showing a short toast when the response holds none. parser opens the adapter, turns
 * the response string into a byte stream and runs a namespace-aware pull parser over it through
 * parseXML, closing the adapter in a finally block. parseXML starts a record at each Table start
 * tag and fills it from the child elements. It adds the record to a local list at the Table end
 * tag and inserts the whole list only after the document ends.
 */
package com.melrivex.abhinav.mypanchyat.parser_classes;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.beans.NotificationTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class NewsParser {
    /**
     * Both fields are assigned on each call to parser; the context is also used later for the
     * empty-result toast.
     */
    EzmcAdapter dbAdapter;
    Context context;
    ArrayList<NotificationTable> allNewsList = new ArrayList<NotificationTable>();
    public static boolean b = false;

    /**
     * Exceptions thrown while parsing or inserting are caught and logged, not passed on, so a
     * failure partway leaves the caller unaware of what was stored.
     */
    public void parser(String response, Context context) {
        Log.i("In NewsParser", "In NewsParser");
        this.context = context;
        dbAdapter = new EzmcAdapter(this.context);
        try {
            // If opening fails, only the stack trace is printed and parsing still runs.
            dbAdapter.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        String resultString = response;

        Log.i("Response in Group ", resultString);
        // The string is encoded with the platform default charset, and the parser is later told to
        // detect the encoding itself, since null is passed as the encoding.
        InputStream stream = new ByteArrayInputStream(resultString.getBytes());
        Log.i("Stream ", stream.toString());
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            xmlPullParser.setInput(stream, null);
            parseXML(xmlPullParser);

        } catch (Exception e) {
            Log.i("Error in Group", e.getMessage());
        } finally {
            dbAdapter.close();
        }
    }

    /**
     * Record now being built. It is replaced at each Table start tag and stays as a field after
     * parsing ends.
     */
    NotificationTable notificationTable;

    /**
     * The event loop fills the current record from child start tags and adds it at the Table end
     * tag. Insertion happens only once END_DOCUMENT is reached.
     */
    private void parseXML(XmlPullParser myXml) throws XmlPullParserException, IOException, SQLException {
        int eventType = myXml.getEventType();
        ArrayList<NotificationTable> err_report_list = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    err_report_list = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    String tag_name = myXml.getName();
                    // Table start is matched case-sensitively, but the end tag below is matched
                    // ignoring case.
                    if (tag_name.equals("Table")) {
                        notificationTable = new NotificationTable();
                    }
                    if (notificationTable != null) {
                        // nextText returns the element's text and leaves the parser on its end
                        // tag, which the next() at the bottom of the loop skips. Only the Table
                        // end tag therefore reaches the END_TAG case. NID goes into the server id,
                        // and officeLevel goes into the lbtype field.
                        if (tag_name.equals("NID")) {
                            notificationTable.setServerId((myXml.nextText()));
                        }
                        if (tag_name.equals("Topic")) {
                            notificationTable.setTopic((myXml.nextText()));
                        }
                        if (tag_name.equals("Department")) {
                            notificationTable.setDept(myXml.nextText());
                        }
                        if (tag_name.equals("Title")) {
                            notificationTable.setTitle(myXml.nextText());
                        }
                        if (tag_name.equals("LastDate")) {
                            notificationTable.setLastDate(myXml.nextText());
                        }
                        if (tag_name.equals("RadiobtnStatus")) {
                            notificationTable.setRadioBtn(myXml.nextText());
                        }
                        if (tag_name.equals("Details")) {
                            notificationTable.setDetails(myXml.nextText());
                        }
                        if (tag_name.equals("mobileNo")) {
                            notificationTable.setMobileNo(myXml.nextText());
                        }
                        if (tag_name.equals("council")) {
                            notificationTable.setCouncil(myXml.nextText());
                        }
                        if (tag_name.equals("State")) {
                            notificationTable.setState(myXml.nextText());
                        }
                        if (tag_name.equals("District")) {
                            notificationTable.setDistrict(myXml.nextText());
                        }
                        if (tag_name.equals("villageId")) {
                            notificationTable.setVillageId(myXml.nextText());
                        }
                        if (tag_name.equals("officeLevel")) {
                            notificationTable.setLbtype(myXml.nextText());
                        }
                        // Set on every start tag within a record, Table included, so a record with
                        // no children is still stored with status and record type "1".
                        notificationTable.setStatus("1");
                            notificationTable.setRecordType("1");
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (myXml.getName().equalsIgnoreCase("Table")) {
                        if (notificationTable != null) {
                            // A record is only added when its Table end tag is seen. An unclosed
                            // Table at the end of input adds nothing.
                            err_report_list.add(notificationTable);
                        }
                    }

                    break;
            }
            eventType = myXml.next();
        }

        // The result of insertNotifications is not checked, so one record failing to insert does
        // not stop the others.
        if (err_report_list.size() > 0) {
            for (NotificationTable n : err_report_list) {
                dbAdapter.insertNotifications(n);
            }
        } else {

            // Reached when no complete Table was parsed, for example a response holding only a
            // root element. The toast uses the context passed to parser.
            Toast.makeText(context, "No More News", Toast.LENGTH_SHORT).show();

        }

    }

}
