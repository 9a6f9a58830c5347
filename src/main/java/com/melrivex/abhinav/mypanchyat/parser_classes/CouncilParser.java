/*
 * Parses an XML response into CouncilDataModel records and inserts them through EzmcAdapter,
 * taking the state, district, council name and ID from each Table element. parser sets up the
 * adapter and a namespace-aware pull parser and closes the adapter in a finally block. parseXML
 * collects records on Table end tags and writes them only after the whole document has been read.
 */
package com.melrivex.abhinav.mypanchyat.parser_classes;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.beans.CouncilDataModel;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CouncilParser {
	public static boolean b = false;
	EzmcAdapter dbAdapter;
	Context context;
	CouncilDataModel councilTable;
	ArrayList<CouncilDataModel> councilList = new ArrayList<CouncilDataModel>();

	public void parser(String result, Context context) {
		Log.i("IN Parser constructor", result);
		this.context = context;
		dbAdapter = new EzmcAdapter(this.context);
		try {
			dbAdapter.open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		Log.i("Response in Group ", result);
		InputStream is = new ByteArrayInputStream(result.getBytes());
		Log.i("Stream ", is.toString());
		try {
			XmlPullParserFactory pullParserFactory;
			pullParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = pullParserFactory.newPullParser();
			// Namespace processing makes getName return local names, so the tag checks below
			// ignore any prefix.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(is, null);

			parseXML(parser);

		} catch (Exception e) {
			Log.i("Error in Group", e.getMessage());
		} finally {
			dbAdapter.close();
		}

	}

	private void parseXML(XmlPullParser parser) throws XmlPullParserException,
			IOException {
		int eventType = parser.getEventType();

		ArrayList<CouncilDataModel> council = null;
		// This is local to each call, so every parse starts with no record, and tags before the
		// first Table are skipped by the null check below.
		CouncilDataModel currentGroup = null;
		while (eventType != XmlPullParser.END_DOCUMENT) {
			String name = null;
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				council = new ArrayList<CouncilDataModel>();
				break;
			case XmlPullParser.START_TAG:
				name = parser.getName();
				if (name.equals("Table")) {
					currentGroup = new CouncilDataModel();
				}
				if (currentGroup != null) {
					if (name.equals("State")) {
						currentGroup.setState(parser.nextText());
					}
					if (name.equals("District")) {
						currentGroup.setDistrict(parser.nextText());
					}
					if (name.equals("Council")) {
						currentGroup.setCouncil(parser.nextText());
					}
					if (name.equals("ID")) {
						// The ID element is stored as the council ID, not as a separate server ID.
						currentGroup.setCouncilId(parser.nextText());
					}
				}

				break;
			case XmlPullParser.END_TAG:
				if (parser.getName().equalsIgnoreCase("Table")
						&& currentGroup != null) {

					Log.i("TABLE CLOSED", "TABLE CLOSED");

					council.add(currentGroup);
					Log.i("Group Size", council.size() + " ");
				}

				break;

			}// end switch
			eventType = parser.next();
		}
		if (council.size() > 0) {

			for (CouncilDataModel cd : council) {
                dbAdapter.insertCouncil(cd);
			}
		} else {
			// When no Table was closed, nothing is inserted and a short toast is shown on the
			// given context instead.
			Toast.makeText(context, "No More departments", Toast.LENGTH_SHORT)
					.show();
		}

	}

}
