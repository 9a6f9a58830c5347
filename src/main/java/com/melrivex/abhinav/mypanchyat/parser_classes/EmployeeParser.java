/*
 * Converts an XML response into EmployeeTable records and inserts each one into the local
 * database. employeeParser opens an EzmcAdapter, feeds the string to a namespace-aware pull parser
 * and closes the adapter in finally. parseXML fills the current record from the child tags of each
 * Table element and appends it when the Table closes. It inserts the whole list once the document
 * has been read.
 */
package com.melrivex.abhinav.mypanchyat.parser_classes;

import android.content.Context;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.beans.EmployeeTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class EmployeeParser {

	public static boolean b = false;
	EzmcAdapter dbAdapter;
	Context context;


	/**
	 * The current record, kept on the instance so the end-tag branch appends the same object that
	 * the start-tag branch filled.
	 */
	EmployeeTable employeeTable;


	public void employeeParser(String resultString, Context context) {

		Log.i("In Employee parser", "Parser");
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
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(is, null);

			parseXML(parser);

		} catch (Exception e) {
			// String.valueOf turns a null exception message into text, and passing e also logs the
			// stack trace.
			Log.i("Error in Group", String.valueOf(e.getMessage()), e);
		} finally {
			dbAdapter.close();
		}
	}

	private void parseXML(XmlPullParser parser) throws XmlPullParserException, IOException, SQLException {
		int eventType = parser.getEventType();

		ArrayList<EmployeeTable> employeeList=null;
		while (eventType != XmlPullParser.END_DOCUMENT) {
			String name = null;
			switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					employeeList = new ArrayList<EmployeeTable>();
					break;
				case XmlPullParser.START_TAG:
					name = parser.getName();
					if (name.equals("Table")) {
						employeeTable= new EmployeeTable();
					}
					if (employeeTable != null) {


						if (name.equals("Department")) {
							// Each nextText call consumes the element through its end tag, so only
							// Table end tags reach the END_TAG case.
							employeeTable.setDept(parser.nextText());
						}

						if (name.equals("EmpMobileNo")) {
							employeeTable.setMobileNo(parser.nextText());
						}
						if (name.equals("RefMobileNo")) {
							employeeTable.setRefMno(parser.nextText());
						}

						if (name.equals("WardNo")) {
							employeeTable.setWardNo(parser.nextText());
						}

						if (name.equals("Name")) {
							employeeTable.setEmpname(parser.nextText());
						}
						if (name.equals("Designation")) {
							employeeTable.setDesg(parser.nextText());
						}

						if (name.equals("ImageStr")) {
							employeeTable.setImageString(parser.nextText());
						}

						if (name.equals("Council")) {
							employeeTable.setCouncil(parser.nextText());
						}if (name.equals("distId")) {
							employeeTable.setDistId(parser.nextText());
						}
						if (name.equals("villageId")) {
							employeeTable.setVillageId(parser.nextText());
						}
						if (name.equals("officeLevel")) {
							employeeTable.setOfficeLevel(parser.nextText());
						}

						if (name.equals("EID")) {
							// EID is the tag for the server ID in this response.
							employeeTable.setServerid(parser.nextText());
						}

						// These run on every start tag inside a record, not just once. The values
						// are fixed at "1", so repeating them only rewrites the same status and
						// record type.
						employeeTable.setStatus("1");
						employeeTable.setRecordtype("1");
					}

					break;
				case XmlPullParser.END_TAG:
					if (parser.getName()
							.equalsIgnoreCase("Table")&&employeeTable!=null) {
						employeeList.add(employeeTable);
						Log.i(" in End TAG", "==========================");
					}

					break;

			}// end switch
			eventType = parser.next();
		}
		// An empty response inserts nothing and gives no feedback.
		if (employeeList.size() > 0) {

			for (EmployeeTable et : employeeList) {
				dbAdapter.insertEmployee(et);

			}

		}
	}
}
