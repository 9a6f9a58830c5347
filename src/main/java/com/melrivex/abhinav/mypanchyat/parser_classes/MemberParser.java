/*
 * Parses an XML response into MemberTable records (samiti, name, designation, phone numbers, image
 * and location fields) and stores each one through insertMemberAfterDonloaded. memberParser opens
 * an EzmcAdapter, runs a namespace-aware pull parser over the string and closes the adapter in
 * finally. parseXML gathers records on Table end tags and writes them only after the whole
 * document has been read.
 */
package com.melrivex.abhinav.mypanchyat.parser_classes;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.beans.MemberTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MemberParser {

	public static boolean b = false;
	EzmcAdapter dbAdapter;
	Context context;

	ArrayList<MemberTable> members;
	/**
	 * Starts as null, so child tags before the first Table are ignored. After that it always
	 * points at the latest record.
	 */
	MemberTable memberTable ;



	public void memberParser(String resultString, Context context) {

		Log.i("In Member parser", "Parser");
		this.context = context;
		dbAdapter = new EzmcAdapter(context);
		try {
			dbAdapter.open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		Log.i("Response in Group ", resultString);
		// getBytes uses the default charset, and setInput with a null encoding lets the parser
		// work out the encoding.
		InputStream is = new ByteArrayInputStream(resultString.getBytes());
		Log.i("Stream ", is.toString());
		try {
			XmlPullParserFactory pullParserFactory;
			pullParserFactory = XmlPullParserFactory
					.newInstance();
			XmlPullParser parser = pullParserFactory.newPullParser();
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

		ArrayList<MemberTable> memberList=null;
		while (eventType != XmlPullParser.END_DOCUMENT) {
			String name = null;
			switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					memberList= new ArrayList<MemberTable>();
					break;
				case XmlPullParser.START_TAG:
					name = parser.getName();
					if (name.equals("Table")) {
						memberTable = new MemberTable();
					}
					if (memberTable != null) {



						if (name.equals("Samiti")) {
							memberTable.setSamiti(parser.nextText());
						}
						if (name.equals("MembMobNo")) {
							// MembMobNo fills the member's own mobile number, while RefMobileNo
							// fills a separate reference number.
							memberTable.setMobileNo(parser.nextText());
						}
						if (name.equals("Name")) {
							memberTable.setName(parser.nextText());
						}
						if (name.equals("Designation")) {
							memberTable.setDesignation(parser.nextText());
						}
						if (name.equals("RefMobileNo")) {
							memberTable.setRefMoNo(parser.nextText());
						}
						if (name.equals("ImageStr")) {
							memberTable.setImageString(parser.nextText());
						}
						if (name.equals("Council")) {
							memberTable.setCouncil(parser.nextText());
						}
						if (name.equals("distId")) {
							memberTable.setDistId(parser.nextText());
						}
						if (name.equals("villageId")) {
							memberTable.setVillageId(parser.nextText());
						}
						if (name.equals("officeLevel")) {
							memberTable.setOfficeLevel(parser.nextText());
						}
						if (name.equals("MID")) {
							// MID is this response's tag for the server ID.
							memberTable.setServerId(parser.nextText());
						}
					}

					break;
				case XmlPullParser.END_TAG:
					if (parser.getName()
							.equalsIgnoreCase("Table")&&memberTable!=null) {
						// For a response with two Table elements, two objects are added here and
						// two inserts follow.
						memberList.add(memberTable);
						Log.i(" in End TAG", "==========================");
					}

					break;

			}// end switch
			eventType = parser.next();
		}
		if (memberList.size() > 0) {

			for (MemberTable n : memberList) {
				dbAdapter.insertMemberAfterDonloaded(n);
			}

		}
		else
		{
			// When no Table was closed, nothing is inserted and a short toast is shown on the
			// context passed to memberParser.
			Toast.makeText(context, "No More News", Toast.LENGTH_SHORT).show();
		}

	}
}
