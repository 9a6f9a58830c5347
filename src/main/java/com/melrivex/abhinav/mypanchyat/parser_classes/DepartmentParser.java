/*
 * Reads DepartmentName and ID from each Table element of an XML response and adds the departments
 * that are not already stored locally. parser opens an EzmcAdapter and runs a namespace-aware pull
 * parser over the string. parseXML collects records on Table end tags. Then, for each record, it
 * reads the stored department list and inserts only when no stored name matches.
 */
package com.melrivex.abhinav.mypanchyat.parser_classes;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.beans.DepartmentsTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class DepartmentParser {
	public static boolean b = false;
	EzmcAdapter dbAdapter;

	DepartmentsTable deptTable;
	/**
	 * Holds the last result of getDept and is overwritten for every parsed record.
	 */
	ArrayList<DepartmentsTable> deptList = new ArrayList<DepartmentsTable>();
	Context context;

	public void parser(String result, Context context) {
		Log.i("IN Parser constructor", "In Parser Constructor");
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
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(is, null);

			parseXML(parser);

		} catch (Exception e) {
			Log.i("Error in Group", e.getMessage());
		}

	}

	private void parseXML(XmlPullParser parser) throws XmlPullParserException,
			IOException {
		int eventType = parser.getEventType();

		ArrayList<DepartmentsTable> groupList = null;
		// This is local and stays null until a Table start, so any DepartmentName or ID tag before
		// the first Table is skipped.
		DepartmentsTable currentGroup = null;
		while (eventType != XmlPullParser.END_DOCUMENT) {
			String name = null;
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				groupList = new ArrayList<DepartmentsTable>();
				break;
			case XmlPullParser.START_TAG:
				name = parser.getName();
				if (name.equals("Table")) {
					currentGroup = new DepartmentsTable();
				}
				if (currentGroup != null) {
					if (name.equals("DepartmentName")) {
						currentGroup.setDepartmentName(parser.nextText());
					}
					if (name.equals("ID")) {
						// ID is kept as the server ID and is passed to insertDepartments together
						// with the name.
						currentGroup.setServerId(parser.nextText());
					}
				}

				break;
			case XmlPullParser.END_TAG:
				if (parser.getName().equalsIgnoreCase("Table")
						&& currentGroup != null) {

					Log.i("TABLE CLOSED", "TABLE CLOSED");

					groupList.add(currentGroup);
					Log.i("Group Size", groupList.size() + " ");
				}

				break;

			}// end switch
			eventType = parser.next();
		}
		if (groupList.size() > 0) {

			for (DepartmentsTable d : groupList) {
				// count restarts at zero for each parsed record, so a match for one name never
				// suppresses another.
				int count = 0;

				try {
					Log.i("DepartmentName", d.getDepartmentName());
					// Reads the whole department table; deptList is replaced, not appended to.
					deptList = dbAdapter.getDept();
					Log.i("DeptList", deptList.size() + "");
					for (DepartmentsTable gt : deptList) {
						// The name match is exact and case-sensitive. With "Health" stored, an
						// incoming "Health" gives count 1 and is skipped, while "health" gives 0
						// and is inserted.
						if (d.getDepartmentName().equals(
								gt.getDepartmentName())) {
							count++;
						}
					}
					// The insert runs only when no stored row carries this name.
					if (count == 0) {
						dbAdapter.insertDepartments(d.getDepartmentName(),
								d.getServerId());
					}
				} catch (Exception e) {
					// The catch sits inside the loop, so a failure on one record is logged and the
					// remaining records are still processed.
					Log.i("Error in dept", e.getMessage());
				}

			}
		} else {
			Toast.makeText(context, "No More departments", Toast.LENGTH_SHORT)
					.show();
		}

	}

}
