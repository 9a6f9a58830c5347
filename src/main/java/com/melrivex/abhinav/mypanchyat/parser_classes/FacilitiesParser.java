/*
 * Builds NotificationTable records from the Table elements of an XML response, reading topic,
 * department, title, last date, details and location fields. parser opens an EzmcAdapter, runs a
 * namespace-aware pull parser over the string's bytes and closes the adapter in finally, so it
 * ends up closed after both success and failure. Inserts wait until the end of the document, so an
 * XML error midway stores none of the records.
 */
package com.melrivex.abhinav.mypanchyat.parser_classes;

import android.content.Context;
import android.util.Log;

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

/**
 * Reads Table records into NotificationTable objects and stores each one
 * through insertedFacilitiesAfterdownloadwebservice after the document has been fully read.
 */
public class FacilitiesParser {
	public static boolean b = false;
	EzmcAdapter dbAdapter;
	Context context;
	/**
	 * This starts as a new object rather than null, so the null check in parseXML always passes,
	 * and tags seen before the first Table are written into this initial object.
	 */
	NotificationTable notificationTable = new NotificationTable();
	ArrayList<NotificationTable> facList = null;
	ArrayList<NotificationTable> notifiTabledataList = new ArrayList<NotificationTable>();

	public void parser(String resultString, Context context) {
		Log.i("In Facilities parser", "In NewsParser");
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
			pullParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = pullParserFactory.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			// A null encoding lets the parser detect the character encoding itself.
			parser.setInput(is, null);

			parseXML(parser);

		} catch (Exception e) {
			Log.i("Error in Group", e.getMessage());
		} finally {
			dbAdapter.close();
		}

	}

	private void parseXML(XmlPullParser parser) throws XmlPullParserException,
			IOException, SQLException {
		int eventType = parser.getEventType();

		// Created at START_DOCUMENT, which a fresh parser reports first, so it is non-null by the
		// time a Table closes.
		ArrayList<NotificationTable> notificationTableArrayList=null;
		while (eventType != XmlPullParser.END_DOCUMENT) {
			String name = null;
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				notificationTableArrayList = new ArrayList<NotificationTable>();
				break;
			case XmlPullParser.START_TAG:
				name = parser.getName();
				if (name.equals("Table")) {
					notificationTable = new NotificationTable();
				}
				if (notificationTable != null) {

					if (name.equals("NID")) {
						notificationTable.setServerId(parser.nextText());
					}
					if (name.equals("Topic")) {
						notificationTable.setTopic(parser.nextText());
					}
					if (name.equals("Department")) {
						notificationTable.setDept(parser.nextText());
					}
					if (name.equals("Title")) {
						notificationTable.setTitle(parser.nextText());
					}
					if (name.equals("LastDate")) {
						notificationTable.setLastDate(parser.nextText());
					}
					if (name.equals("RadiobtnStatus")) {
						notificationTable.setRadioBtn(parser.nextText());
					}
					if (name.equals("Details")) {
						notificationTable.setDetails(parser.nextText());
					}
					if (name.equals("State")) {
						notificationTable.setState(parser.nextText());
					}

					// Tag names are matched case-sensitively and mix styles. mobileNo and council
					// start in lowercase while District and State do not, so a response must use
					// exactly these spellings.
					if (name.equals("mobileNo")) {
						notificationTable.setMobileNo(parser.nextText());
					}
					if (name.equals("council")) {
						notificationTable.setCouncil(parser.nextText());
					}if (name.equals("District")) {
						notificationTable.setDistrict(parser.nextText());
					}
					if (name.equals("villageId")) {
						notificationTable.setVillageId(parser.nextText());
					}
					if (name.equals("officeLevel")) {
						notificationTable.setOfficeLevel(parser.nextText());
					}
					// This runs after every start tag in the record and resets status and record
					// type to "1" each time.
					notificationTable.setStatus("1");
					notificationTable.setRecordType("1");
				}

				break;
			case XmlPullParser.END_TAG:
				if (parser.getName()
						.equalsIgnoreCase("Table")&&notificationTable!=null) {
					// The same object is added once per Table end; a new one is created only at
					// the next Table start.
					notificationTableArrayList.add(notificationTable);
					Log.i(" in End TAG", "==========================");
				}

				break;

			}// end switch
			eventType = parser.next();
		}
		if (notificationTableArrayList.size() > 0) {

			for (NotificationTable nt : notificationTableArrayList) {
				dbAdapter.insertedFacilitiesAfterdownloadwebservice(nt);
			}

		}

	}
}
