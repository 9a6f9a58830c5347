/*
 * Parses an XML schedule response into ScheduleTable records and saves each one with EzmcAdapter.
 * scheduleParser opens the adapter, feeds the response bytes to a namespace-aware pull parser
 * through parseXML, and always closes the adapter in its finally block. parseXML builds one record
 * per Table element and collects the records in a list. It writes them to the database only after
 * the whole document has been read, so an exception during parsing means nothing is inserted.
 */
package com.melrivex.abhinav.mypanchyat.parser_classes;

import android.content.Context;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.beans.ScheduleTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ScheduleParser {
    /**
     * Both are set on each scheduleParser call; the adapter is open for the whole time parseXML
     * runs.
     */
    EzmcAdapter dbAdapter;
    Context context;
    public static boolean b = false;
    /**
     * Errors from parsing or from the inserts are caught and logged here and not rethrown, so the
     * caller gets no sign of failure.
     */
    public void scheduleParser(String response, Context context) {
        Log.i("In ScheduleParser", "In NewsParser");
        this.context = context;
        dbAdapter = new EzmcAdapter(this.context);
        try {
            // A failed open prints the stack trace only; parsing continues anyway.
            dbAdapter.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        String resultString = response;

        Log.i("Response in Group ", resultString);
        // The response is encoded with the platform default charset; passing null as the encoding
        // to setInput leaves encoding detection to the parser.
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
     * Record under construction. A new one is created at every Table start tag, and the field
     * keeps the last one after parsing.
     */
    ScheduleTable scheduleTable;

    /**
     * Child start tags fill the current record, and the Table end tag appends it to
     * sch_report_list. The list is inserted row by row after END_DOCUMENT.
     */
    private void parseXML(XmlPullParser myXml) throws XmlPullParserException, IOException, SQLException {
        int eventType = myXml.getEventType();
        ArrayList<ScheduleTable> sch_report_list = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    sch_report_list = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    String tag_name = myXml.getName();
                    // The start match is case-sensitive, while the end match below ignores case.
                    // Child tag names such as distID and mobNo must also match exactly.
                    if (tag_name.equals("Table")) {
                        scheduleTable = new ScheduleTable();
                    }
                    if (scheduleTable != null) {
                        // nextText consumes the element's text and stops on its end tag, which the
                        // following next() steps over. Field end tags never reach the END_TAG
                        // branch, only Table's does.
                        if (tag_name.equals("TypeOfSchedule")) {
                            scheduleTable.setTypeOfSchedule((myXml.nextText()));
                        }
                        if (tag_name.equals("Topic")) {
                            scheduleTable.setTopic((myXml.nextText()));
                        }
                        if (tag_name.equals("Date")) {
                            scheduleTable.setDate((myXml.nextText()));
                        }
                        if (tag_name.equals("Time")) {
                            scheduleTable.setTime(myXml.nextText());
                        }
                        if (tag_name.equals("Day")) {
                            scheduleTable.setDay(myXml.nextText());
                        }
                        if (tag_name.equals("AreaName")) {
                            scheduleTable.setArea(myXml.nextText());
                        }
                        if (tag_name.equals("Details")) {
                            scheduleTable.setDetails(myXml.nextText());
                        }
                        if (tag_name.equals("Council")) {
                            scheduleTable.setCouncilId(myXml.nextText());
                        }
                        if (tag_name.equals("distID")) {
                            scheduleTable.setDistId(myXml.nextText());
                        }
                        if (tag_name.equals("villageId")) {
                            scheduleTable.setVillageId(myXml.nextText());
                        }
                        if (tag_name.equals("officeLevel")) {
                            scheduleTable.setOfficeLevel(myXml.nextText());
                        }
                        if (tag_name.equals("mobNo")) {
                            scheduleTable.setMobNo(myXml.nextText());
                        }
                        // ID is stored as the server id, and Council goes into the council id.
                        if (tag_name.equals("ID")) {
                            scheduleTable.setServerid(myXml.nextText());
                        }
                        // Applied on every start tag inside a record, Table included, so even an
                        // empty record is saved with status and record type "1".
                        scheduleTable.setStatus("1");
                        scheduleTable.setRecordtype("1");
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (myXml.getName().equalsIgnoreCase("Table")) {
                        if (scheduleTable != null) {
                            // A record only joins the list at its Table end tag. A Table left open
                            // at the end of input is dropped.
                            sch_report_list.add(scheduleTable);
                            Log.i(" in End TAG", "==========================");
                        }
                    }
                    break;
            }
            eventType = myXml.next();
        }

        // With no complete Table records nothing is inserted and no message is shown. The return
        // value of insertSchedule is not checked.
        if (sch_report_list.size() > 0) {
            for (ScheduleTable st : sch_report_list) {
                dbAdapter.insertSchedule(st);
            }
        }

    }
}
