/*
 * Turns an XML response string into CouncilInfoTable records and writes them to the local
 * database. parser opens an EzmcAdapter, wraps the string in a byte stream and hands a
 * namespace-aware pull parser to parseXML, then closes the adapter in finally whether or not
 * parsing failed. parseXML walks the events once and builds one record per Table element. It
 * inserts the collected records only after the document end is reached, so an XML error part way
 * through stores nothing.
 */
package com.melrivex.abhinav.mypanchyat.parser_classes;

import android.content.Context;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.beans.CouncilInfoTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CouncilInfoParser {
    public static boolean b = false;
    EzmcAdapter dbAdapter;
    Context context;
    /**
     * The record currently being filled. It is replaced at each Table start tag and read by the
     * end-tag branch, so the two switch cases share it across loop iterations.
     */
    CouncilInfoTable conInfoTable;

    public void parser(String resultString, Context context) {
        Log.i("In CouncilInfoParser", "In CouncilInfoParser");
        this.context = context;
        dbAdapter = new EzmcAdapter(this.context);
        try {
            dbAdapter.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Log.i("Response in Group ", resultString);
        InputStream is = new ByteArrayInputStream(resultString.getBytes());
        Log.i("Stream ", is.toString());
        try {
            XmlPullParserFactory pullParserFactory;
            pullParserFactory = XmlPullParserFactory
                    .newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            // With namespaces processed, getName returns the local name, so a prefixed tag such as
            // x:Table still matches "Table".
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(is, null);

            parseXML(parser);

        } catch (Exception e) {
            Log.i("Error in Group", e.getMessage());
        } finally {
            dbAdapter.close();
        }

    }

    private void parseXML(XmlPullParser parser) throws XmlPullParserException, IOException, SQLException {
        int eventType = parser.getEventType();

        ArrayList<CouncilInfoTable> infoList=null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name = null;
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    infoList = new ArrayList<CouncilInfoTable>();
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    if (name.equals("Table")) {
                        conInfoTable = new CouncilInfoTable();
                    }
                    if (conInfoTable != null) {
                        if (name.equals("CouncilName")) {
                            // nextText reads the element's text and leaves the parser on that
                            // element's end tag, so the following next() moves past it. An element
                            // holding child elements makes nextText throw, which aborts the whole
                            // document.
                            conInfoTable.setCouncilName(parser.nextText());
                        }
                        if (name.equals("Information")) {
                            conInfoTable.setDetails(parser.nextText());
                        }
                        if (name.equals("Departments")) {
                            conInfoTable.setDepartment(parser.nextText());
                        }
                        if (name.equals("CouncilId")) {
                            conInfoTable.setCouncilId(parser.nextText());
                        }

                        if (name.equals("ID")) {
                            conInfoTable.setServerId(parser.nextText());
                        }if (name.equals("DepartmentId")) {
                            conInfoTable.setDeptId(parser.nextText());
                        }
                        if (name.equals("distId")) {
                            conInfoTable.setDistId(parser.nextText());
                        }
                        if (name.equals("villageId")) {
                            conInfoTable.setVillageId(parser.nextText());
                        }
                        if (name.equals("officeLevel")) {
                            conInfoTable.setLbtype(parser.nextText());
                        }

                        if (name.equals("image")) {
                            conInfoTable.setImageString(parser.nextText());
                        }
                    }

                    break;
                case XmlPullParser.END_TAG:
                    // Start tags are matched exactly, but this end tag ignores case, so </TABLE>
                    // also closes a record.
                    if (parser.getName()
                            .equalsIgnoreCase("Table")&&conInfoTable!=null) {
                        infoList.add(conInfoTable);
                        Log.i(" in End TAG", "==========================");
                    }

                    break;

            }// end switch
            eventType = parser.next();
        }
        if (infoList.size() > 0) {

            for (CouncilInfoTable ct : infoList) {
                // Every stored row gets status "1" and record type "1" whatever the XML says. A
                // response with three Table elements gives three inserts, each carrying these
                // values.
                ct.setStatus("1");
                ct.setRecordType("1");
                dbAdapter.insertCouncilInfo(ct);
            }

        }

    }
}
