/*
 * Reads an XML response of member work records, turns each record into a MemberWorkBean and saves
 * it through EzmcAdapter. parser opens the adapter, wraps the response string in a byte stream,
 * sets up a namespace-aware pull parser and passes it to parseXML, then closes the adapter in a
 * finally block. parseXML walks the event stream, builds one bean per Table element and collects
 * the beans in a list. It inserts them only after the end of the document is reached, so a parse
 * error partway through stores none of the records.
 */
package com.melrivex.abhinav.mypanchyat.parser_classes;

import android.content.Context;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.beans.MemberWorkBean;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MembersWorkParser {

    /**
     * Set on each call to parser; the adapter is opened there, used by parseXML while open and
     * closed in parser's finally block.
     */
    Context context;
    EzmcAdapter adapter;

    /**
     * Any exception from parsing or inserting is caught and logged here and not passed on, so the
     * caller cannot tell how many rows, if any, were stored.
     */
    public void parser(String response, Context context) {
        Log.i("In Member's work ", " parser");
        this.context = context;
        adapter = new EzmcAdapter(context);
        try {
            // A failed open only prints the stack trace, and parsing still goes ahead with the
            // same adapter.
            adapter.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        String resultString = response;

        Log.i("Response in Group ", resultString);
        // getBytes encodes with the platform default charset; the null encoding given to setInput
        // below lets the parser detect the encoding from those bytes.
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
            adapter.close();
        }
    }

    /**
     * Record now being filled. Each Table start tag replaces it, and because it is a field it
     * stays set after parseXML returns.
     */
    MemberWorkBean memberWorkBean;

    /**
     * Child start tags fill the current bean, and the Table end tag adds it to the list. Once
     * END_DOCUMENT is reached, every collected bean is inserted.
     */
    private void parseXML(XmlPullParser myXml) throws XmlPullParserException, IOException, SQLException {
        int eventType = myXml.getEventType();
        ArrayList<MemberWorkBean> err_report_list = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    err_report_list = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    String tag_name = myXml.getName();
                    // The start tag check is case-sensitive, while the Table end tag check below
                    // ignores case.
                    if (tag_name.equals("Table")) {
                        memberWorkBean = new MemberWorkBean();
                    }
                    if (memberWorkBean != null) {
                        // nextText reads the element's text and leaves the parser on that
                        // element's end tag. The next() at the bottom of the loop then moves past
                        // it, so end tags of field elements never reach the END_TAG case.
                        if (tag_name.equals("FirstName")) {
                            memberWorkBean.setMemberFName((myXml.nextText()));
                        }
                        if (tag_name.equals("LastName")) {
                            memberWorkBean.setMemberLName((myXml.nextText()));
                        }
                        if (tag_name.equals("MobileNo")) {
                            memberWorkBean.setMobNo(myXml.nextText());
                        }
                        if (tag_name.equals("WorkHeading")) {
                            memberWorkBean.setWorkHeading(myXml.nextText());
                        }
                        if (tag_name.equals("WorkDetails")) {
                            memberWorkBean.setWorkDetails(myXml.nextText());
                        }
                        if (tag_name.equals("Image")) {
                            memberWorkBean.setWorkImageString(myXml.nextText());
                        }
                        if (tag_name.equals("CNPId")) {
                            memberWorkBean.setCouncilId(myXml.nextText());
                        }
                        if (tag_name.equals("distId")) {
                            memberWorkBean.setDistId(myXml.nextText());
                        }
                        if (tag_name.equals("officeLevel")) {
                            memberWorkBean.setOfficeLevel(myXml.nextText());
                        }
                        if (tag_name.equals("villageId")) {
                            memberWorkBean.setVillageId(myXml.nextText());
                        }
                        if (tag_name.equals("WardNo")) {
                            memberWorkBean.setWardNo(myXml.nextText());
                        }
                        if (tag_name.equals("CMemWorkId")) {
                            memberWorkBean.setServerId(myXml.nextText());
                        }
                        // These run on every start tag inside a record, Table included, so each
                        // saved bean has status and record type "1" even when it has no child
                        // elements.
                        memberWorkBean.setStatus("1");
                        memberWorkBean.setRecodType("1");
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // A bean is added only when its Table end tag is reached. A Table that is
                    // opened but never closed adds nothing.
                    if (myXml.getName().equalsIgnoreCase("Table")) {
                        if (memberWorkBean != null) {
                            err_report_list.add(memberWorkBean);
                            Log.i(" in End TAG", "==========================");
                        }
                    }
                    break;
            }
            eventType = myXml.next();
        }
        // An empty list, as from a response with no Table elements, skips insertion without any
        // message.
        if (err_report_list.size() > 0) {
            for (MemberWorkBean mlist : err_report_list) {
                // A result above zero is printed to standard output. A zero or negative result is
                // ignored, and the loop goes on to the next record.
                long isInserted = adapter.insertMemberWorkafterdownload(mlist);
                if (isInserted > 0) {
                    System.out.print(isInserted);
                }
            }

        }

    }

}
