package com.melrivex.abhinav.mypanchyat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.melrivex.abhinav.mypanchyat.beans.ComplaintsTable;
import com.melrivex.abhinav.mypanchyat.beans.CouncilInfoTable;
import com.melrivex.abhinav.mypanchyat.beans.EmployeeTable;
import com.melrivex.abhinav.mypanchyat.beans.EnquiryTable;
import com.melrivex.abhinav.mypanchyat.beans.MemberTable;
import com.melrivex.abhinav.mypanchyat.beans.MemberWorkBean;
import com.melrivex.abhinav.mypanchyat.beans.NotificationTable;
import com.melrivex.abhinav.mypanchyat.beans.ScheduleTable;
import com.melrivex.abhinav.mypanchyat.beans.SuggestionTable;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Keeps the local upload state of each table: rows with status 0 have not been sent yet, and the
 * update methods set status 1 and store the server's id in serverId. Each public method calls
 * open() itself and close() before it returns.
 */
public class EzmcAdapter extends BaseColumn {
	private SQLiteDatabase db;

	/**
	 * Method for getting the not uploaded records
	 * 
	 * @param tablename
	 * @return ArrayList
	 * @throws SQLException
	 */
	public ArrayList getNotuploadedRecord(String tablename) throws SQLException {
		// tablename is only put into the SQL after it equals one of the fixed names below, so the
		// query can only name those tables. Any other name gives an empty list, but the database
		// is still opened and closed.
		String query = "";
		open();
		// The element type depends on tablename, e.g. ComplaintsTable for "complaints" and
		// MemberWorkBean for "councilor_work". Callers must cast to the bean that matches the name
		// they passed.
		ArrayList arrayList = new ArrayList<>();
		if ("complaints".equals(tablename)) {
			query = "select * from " + tablename + " where status = 0 ";
			Cursor cursor = db.rawQuery(query, null);
			// The do-while reads the first row before it calls moveToNext, so this check keeps an
			// empty result from being read with no current row.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					ComplaintsTable complaintsTable = new ComplaintsTable();
					// Every column is read as a string whatever its stored type. The complaint key
					// comes from "com_id", the same column updateComplaintsResponse matches on.
					complaintsTable.setId(cursor.getString(cursor.getColumnIndex("com_id")));
					complaintsTable.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
					complaintsTable.setComplaint(cursor.getString(cursor.getColumnIndex("complaint")));
					complaintsTable.setComplainantName(cursor.getString(cursor.getColumnIndex("complainantName")));
					complaintsTable.setMobNo(cursor.getString(cursor.getColumnIndex("mobNo")));
					complaintsTable.setImage(cursor.getString(cursor.getColumnIndex("image")));
					complaintsTable.setSubject(cursor.getString(cursor.getColumnIndex("subject")));
					complaintsTable.setRole(cursor.getString(cursor.getColumnIndex("role")));
					complaintsTable.setDistId(cursor.getString(cursor.getColumnIndex("distId")));
					complaintsTable.setVillageId(cursor.getString(cursor.getColumnIndex("villageId")));
					complaintsTable.setOfficeLevel(cursor.getString(cursor.getColumnIndex("officeLevel")));
					complaintsTable.setCouncil(cursor.getString(cursor.getColumnIndex("council")));
					complaintsTable.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					complaintsTable.setServerid(cursor.getString(cursor.getColumnIndex("serverId")));
					complaintsTable.setRecordtype(cursor.getString(cursor.getColumnIndex("recordType")));
					arrayList.add(complaintsTable);
				} while (cursor.moveToNext());
			}
		}

		else if ("enquiry".equals(tablename)) {
			// Only enquiries are ordered, highest ID first. The other tables return rows in
			// whatever order SQLite gives.
			query = "select * from " + tablename + " where status = 0 ORDER BY ID DESC ";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					EnquiryTable enquiryTable = new EnquiryTable();
					enquiryTable.setId(cursor.getString(cursor.getColumnIndex("enq_id")));
					enquiryTable.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
					enquiryTable.setEnquiry(cursor.getString(cursor.getColumnIndex("enquiry")));
					enquiryTable.setMobNo(cursor.getString(cursor.getColumnIndex("mobNo")));
					enquiryTable.setImage(cursor.getString(cursor.getColumnIndex("image")));
					enquiryTable.setSubject(cursor.getString(cursor.getColumnIndex("subject")));
					enquiryTable.setRole(cursor.getString(cursor.getColumnIndex("role")));
					enquiryTable.setCouncil(cursor.getString(cursor.getColumnIndex("council")));
					enquiryTable.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					enquiryTable.setServerid(cursor.getString(cursor.getColumnIndex("serverId")));
					enquiryTable.setRecordtype(cursor.getString(cursor.getColumnIndex("recordType")));
					arrayList.add(enquiryTable);
				} while (cursor.moveToNext());
			}
		} 
		else if("suggestions".equals(tablename)){
			query = "select * from " + tablename + " where status = 0 ";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					SuggestionTable suggestionTable = new SuggestionTable();
					// The suggestion key is "sugg_id", the column updateSuggesionsResponse matches
					// on.
					suggestionTable.setId(cursor.getString(cursor.getColumnIndex("sugg_id")));
					suggestionTable.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
					suggestionTable.setSuggestion(cursor.getString(cursor.getColumnIndex("suggestion")));
					suggestionTable.setMobNo(cursor.getString(cursor.getColumnIndex("mobNo")));
					suggestionTable.setImage(cursor.getString(cursor.getColumnIndex("image")));
					suggestionTable.setSubject(cursor.getString(cursor.getColumnIndex("subject")));
					suggestionTable.setRole(cursor.getString(cursor.getColumnIndex("role")));
					suggestionTable.setCouncil(cursor.getString(cursor.getColumnIndex("council")));
					suggestionTable.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					suggestionTable.setServerid(cursor.getString(cursor.getColumnIndex("serverId")));
					suggestionTable.setRecordtype(cursor.getString(cursor.getColumnIndex("recordType")));
					arrayList.add(suggestionTable);
				} while (cursor.moveToNext());
			}
		}

		else if ("notifications".equals(tablename)) {
			query = "select * from " + tablename + " where status = 0 ";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					NotificationTable notificationTable = new NotificationTable();
					notificationTable.setId(cursor.getString(cursor.getColumnIndex("id")));
					notificationTable.setnID(cursor.getString(cursor.getColumnIndex("newsId")));
					notificationTable.setTopic(cursor.getString(cursor.getColumnIndex("topic")));
					notificationTable.setDept(cursor.getString(cursor.getColumnIndex("department")));
					notificationTable.setTitle(cursor.getString(cursor.getColumnIndex("title")));
					notificationTable.setLastDate(cursor.getString(cursor.getColumnIndex("lastDate")));
					notificationTable.setRadioBtn(cursor.getString(cursor.getColumnIndex("radioBtn")));
					notificationTable.setDetails(cursor.getString(cursor.getColumnIndex("details")));
					notificationTable.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileNo")));
					notificationTable.setCouncil(cursor.getString(cursor.getColumnIndex("council")));
					notificationTable.setDistrict(cursor.getString(cursor.getColumnIndex("distId")));
					notificationTable.setVillageId(cursor.getString(cursor.getColumnIndex("villageId")));
					notificationTable.setLbtype(cursor.getString(cursor.getColumnIndex("officeLevel")));
					notificationTable.setState(cursor.getString(cursor.getColumnIndex("state")));
					notificationTable.setCurrentDate(cursor.getString(cursor.getColumnIndex("currentDate")));
					notificationTable.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					notificationTable.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));
					notificationTable.setRecordType(cursor.getString(cursor.getColumnIndex("recordType")));
					arrayList.add(notificationTable);
				} while (cursor.moveToNext());
			}
		}

		else if ("employeeofcouncils".equals(tablename)) {
			query = "select * from " + tablename + " where status = 0 ";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					EmployeeTable employeeTable = new EmployeeTable();
					employeeTable.setId(cursor.getString(cursor.getColumnIndex("id")));
					employeeTable.setDept(cursor.getString(cursor.getColumnIndex("department")));
					// The employee table spells its columns "mobileno" and "refmobno", unlike
					// "mobileNo" and "refMobNo" in memberOfCouncil. Renaming them means changing
					// both the schema and these reads.
					employeeTable.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileno")));
					employeeTable.setEmpname(cursor.getString(cursor.getColumnIndex("name")));
					employeeTable.setWardNo(cursor.getString(cursor.getColumnIndex("wardNo")));
					employeeTable.setDesg(cursor.getString(cursor.getColumnIndex("designation")));
					employeeTable.setRefMno(cursor.getString(cursor.getColumnIndex("refmobno")));
					employeeTable.setImageString(cursor.getString(cursor.getColumnIndex("imageString")));
					employeeTable.setCouncil(cursor.getString(cursor.getColumnIndex("council")));
					employeeTable.setDistId(cursor.getString(cursor.getColumnIndex("distId")));
					employeeTable.setVillageId(cursor.getString(cursor.getColumnIndex("villageId")));
					employeeTable.setOfficeLevel(cursor.getString(cursor.getColumnIndex("officeLevel")));
					employeeTable.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					employeeTable.setServerid(cursor.getString(cursor.getColumnIndex("serverId")));
					employeeTable.setRecordtype(cursor.getString(cursor.getColumnIndex("recordType")));
					arrayList.add(employeeTable);
				} while (cursor.moveToNext());
			}
		}

		else if ("schedule_table".equals(tablename)) {
			query = "select * from " + tablename + " where status = 0 ";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					ScheduleTable scheduleTable = new ScheduleTable();
					scheduleTable.setId(cursor.getString(cursor.getColumnIndex("id")));
					scheduleTable.setTypeOfSchedule(cursor.getString(cursor.getColumnIndex("typeOfSchedule")));
					scheduleTable.setTopic(cursor.getString(cursor.getColumnIndex("topic")));
					scheduleTable.setDate(cursor.getString(cursor.getColumnIndex("date")));
					scheduleTable.setTime(cursor.getString(cursor.getColumnIndex("time")));
					scheduleTable.setCouncilId(cursor.getString(cursor.getColumnIndex("councilId")));
					scheduleTable.setDistId(cursor.getString(cursor.getColumnIndex("distId")));
					scheduleTable.setVillageId(cursor.getString(cursor.getColumnIndex("villageId")));
					scheduleTable.setOfficeLevel(cursor.getString(cursor.getColumnIndex("officeLevel")));
					scheduleTable.setDay(cursor.getString(cursor.getColumnIndex("day")));
					scheduleTable.setArea(cursor.getString(cursor.getColumnIndex("area")));
					scheduleTable.setDetails(cursor.getString(cursor.getColumnIndex("details")));
					arrayList.add(scheduleTable);
				} while (cursor.moveToNext());
			}
		}
		else if("memberOfCouncil".equals(tablename)){
			query = "select * from " + tablename + " where status = 0 ";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					MemberTable memberTable = new MemberTable();
					memberTable.setId(cursor.getString(cursor.getColumnIndex("id")));
					memberTable.setSamiti(cursor.getString(cursor.getColumnIndex("samiti")));
					memberTable.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileNo")));
					memberTable.setName(cursor.getString(cursor.getColumnIndex("name")));
					memberTable.setDesignation(cursor.getString(cursor.getColumnIndex("designation")));
					memberTable.setImageString(cursor.getString(cursor.getColumnIndex("imageString")));
					memberTable.setRefMoNo(cursor.getString(cursor.getColumnIndex("refMobNo")));
					memberTable.setCouncil(cursor.getString(cursor.getColumnIndex("council")));
					memberTable.setDistId(cursor.getString(cursor.getColumnIndex("distId")));
					memberTable.setVillageId(cursor.getString(cursor.getColumnIndex("villageId")));
					memberTable.setOfficeLevel(cursor.getString(cursor.getColumnIndex("officeLevel")));
					memberTable.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					memberTable.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));
					memberTable.setRecordType(cursor.getString(cursor.getColumnIndex("recordType")));
					arrayList.add(memberTable);
				} while (cursor.moveToNext());
			}
		}
		else if("council_info".equals(tablename))
		{

			query = "select * from " + tablename + " where status = 0 ";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					CouncilInfoTable councilInfoTable = new CouncilInfoTable();
					councilInfoTable.setId(cursor.getString(cursor.getColumnIndex("id")));
					// council_info keeps its own "council_id" and "council_name" beside the row
					// key "id". Only "id" is used by updateCouncilRecoredAfterResponse.
					councilInfoTable.setCouncilId(cursor.getString(cursor.getColumnIndex("council_id")));
					councilInfoTable.setDistId(cursor.getString(cursor.getColumnIndex("distId")));
					councilInfoTable.setImageString(cursor.getString(cursor.getColumnIndex("image")));
					councilInfoTable.setVillageId(cursor.getString(cursor.getColumnIndex("villageId")));
					councilInfoTable.setLbtype(cursor.getString(cursor.getColumnIndex("officeLevel")));
					councilInfoTable.setCouncilName(cursor.getString(cursor.getColumnIndex("council_name")));
					councilInfoTable.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
					councilInfoTable.setDeptId(cursor.getString(cursor.getColumnIndex("depaId")));
					councilInfoTable.setDetails(cursor.getString(cursor.getColumnIndex("councilDetails")));
					councilInfoTable.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					councilInfoTable.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));
					councilInfoTable.setRecordType(cursor.getString(cursor.getColumnIndex("recordType")));
					arrayList.add(councilInfoTable);
				} while (cursor.moveToNext());
			}
		}
		else if("councilor_work".equals(tablename)){

			query = "select * from " + tablename + " where status = 0 ";
			Cursor cursor = db.rawQuery(query, null);
			if(cursor.getCount()>0)
			{
				cursor.moveToFirst();
				do{
					MemberWorkBean memberWorkBean = new MemberWorkBean();
					memberWorkBean.setId(cursor.getString(cursor.getColumnIndex("id")));
					memberWorkBean.setMobNo(cursor.getString(cursor.getColumnIndex("mobileNo")));
					memberWorkBean.setMemberFName(cursor.getString(cursor.getColumnIndex("firstName")));
					memberWorkBean.setMemberLName(cursor.getString(cursor.getColumnIndex("lastName")));
					memberWorkBean.setWorkHeading(cursor.getString(cursor.getColumnIndex("workHeading")));
					memberWorkBean.setWorkDetails(cursor.getString(cursor.getColumnIndex("workDetails")));
					memberWorkBean.setWorkImageString(cursor.getString(cursor.getColumnIndex("workImageString")));
					memberWorkBean.setWardNo(cursor.getString(cursor.getColumnIndex("wardNo")));
					memberWorkBean.setCouncilId(cursor.getString(cursor.getColumnIndex("councilId")));
					memberWorkBean.setDistId(cursor.getString(cursor.getColumnIndex("distId")));
					memberWorkBean.setVillageId(cursor.getString(cursor.getColumnIndex("villageId")));
					memberWorkBean.setOfficeLevel(cursor.getString(cursor.getColumnIndex("officeLevel")));
					memberWorkBean.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					memberWorkBean.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));
					memberWorkBean.setRecodType(cursor.getString(cursor.getColumnIndex("recordType")));
					arrayList.add(memberWorkBean);
				}while (cursor.moveToNext());
			}
		}
		// The beans hold strings read from the cursor, so the returned list can still be used
		// after the database is closed.
		close();
		return arrayList;
	}

	/**
	 * Method for updating record after getting response from server for sending
	 * schedule
	 * 
	 * @param scheduleTable
	 * @throws SQLException
	 */
	public void updateScheduleRecoredAfterResponse(ScheduleTable scheduleTable) throws SQLException {
		// Holds the number of rows update changed. It stays 0 if update throws.
		long uploadStatus = 0;
		open();
		ContentValues contentValues = new ContentValues();

		// Setting status to "1" is what drops the row from the status = 0 query in
		// getNotuploadedRecord.
		contentValues.put("status", "1");
		// id is written back with the same value the WHERE clause matches, so the key does not
		// change. Only status and serverId change in effect.
		contentValues.put("id", scheduleTable.getId());
		contentValues.put("serverId", scheduleTable.getServerid());
		try {
			// The row is found by the bean's id. If no row has that id, nothing changes and
			// uploadStatus stays 0.
			uploadStatus = db.update("schedule_table", contentValues, " id = ? ", new String[] { scheduleTable.getId() });
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The message appears only when at least one row matched.
		if (uploadStatus > 0) // If record is uploaded
			System.out.println("Record uploaded...");
		close();
	}

	/**
	 * Method for updating record after getting response from server for sending
	 * councile info
	 * 
	 * @param councilInfoTable
	 * @throws SQLException
	 */
	public void updateCouncilRecoredAfterResponse(CouncilInfoTable councilInfoTable) throws SQLException {
		// Same steps as the schedule update, applied to council_info and keyed by id.
		long uploadStatus = 0;
		open();
		ContentValues contentValues = new ContentValues();

		contentValues.put("status", "1");
		contentValues.put("id", councilInfoTable.getId());
		contentValues.put("serverId", councilInfoTable.getServerId());
		try {
			// If this throws, the record stays at status 0 and will be offered for upload again.
			uploadStatus = db.update("council_info", contentValues, " id = ? ",
					new String[] { councilInfoTable.getId() });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (uploadStatus > 0) // If record is uploaded
			System.out.println("Record uploaded...");
		close();
	}

	/**
	 * Method for updating work
	 * @param memberWorkBean
	 * @throws SQLException
	 */
	public void updateCouncilWorkfterResponse(MemberWorkBean memberWorkBean)throws SQLException{
		// Same steps as the schedule update, applied to councilor_work and keyed by id.
		long uploadStatus = 0;
		open();
		ContentValues contentValues = new ContentValues();

		contentValues.put("status", "1");
		contentValues.put("id", memberWorkBean.getId());
		contentValues.put("serverId", memberWorkBean.getServerId());
		try {
			// The bean's id must match the councilor_work "id" column read in
			// getNotuploadedRecord, or no row is marked.
			uploadStatus = db.update("councilor_work", contentValues, " id = ? ",
					new String[] { memberWorkBean.getId() });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (uploadStatus > 0) // If record is uploaded
			System.out.println("Record uploaded...");
		close();
	}
	/**
	 * Method for updating record after getting response from server for sending
	 * memberOfCouncile
	 * 
	 * @param memberTable
	 * @throws SQLException
	 */
	public void updateMemberOfCouncileRecoredAfterResponse(MemberTable memberTable) throws SQLException {
		// Same steps as the schedule update, applied to memberOfCouncil and keyed by id.
		long uploadStatus = 0;
		open();
		ContentValues contentValues = new ContentValues();

		contentValues.put("status", "1");
		contentValues.put("id", memberTable.getId());
		contentValues.put("serverId", memberTable.getServerId());
		try {
			uploadStatus = db.update("memberOfCouncil", contentValues, " id = ? ",
					new String[] { memberTable.getId() });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (uploadStatus > 0) // If record is uploaded
			System.out.println("Record uploaded...");
		close();
	}

	/**
	 * Method for updating record after getting response from server for sending
	 * employee
	 * 
	 * @param employeeTable
	 * @throws SQLException
	 */
	public void updateEmployeRecoredAfterResponse(EmployeeTable employeeTable) throws SQLException {
		// Same steps as the schedule update, applied to employeeofcouncils and keyed by id.
		long uploadStatus = 0;
		open();
		ContentValues contentValues = new ContentValues();

		contentValues.put("status", "1");
		contentValues.put("id", employeeTable.getId());
		contentValues.put("serverId", employeeTable.getServerid());
		try {
			uploadStatus = db.update("employeeofcouncils", contentValues, " id = ? ",
					new String[] { employeeTable.getId() });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (uploadStatus > 0) // If record is uploaded
			System.out.println("Record uploaded...");
		close();
	}

	/**
	 * Method for updating record after getting response from server for news
	 * 
	 * @param notificationTable
	 * @throws SQLException
	 */
	public void updateNewsRecoredAfterResponse(NotificationTable notificationTable) throws SQLException {
		// Same steps as the schedule update, applied to notifications and keyed by id, not by
		// newsId.
		long uploadStatus = 0;
		open();
		ContentValues contentValues = new ContentValues();

		contentValues.put("status", "1");
		contentValues.put("id", notificationTable.getId());
		contentValues.put("serverId", notificationTable.getServerId());
		try {
			uploadStatus = db.update("notifications", contentValues, " id = ? ",
					new String[] { notificationTable.getId() });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (uploadStatus > 0) // If record is uploaded
			System.out.println("Record uploaded...");
		close();
	}

	/**
	 * Method for updating record after getting response from server for sending
	 * complaints
	 * 
	 * @param complaintsTable
	 * @throws SQLException
	 */
	public void updateComplaintsResponse(ComplaintsTable complaintsTable) throws SQLException {
		// Complaints are keyed by com_id, not id. This matches the column getNotuploadedRecord
		// puts into the bean's id.
		long uploadStatus = 0;
		open();
		ContentValues contentValues = new ContentValues();

		contentValues.put("status", "1");
		// com_id is rewritten with its own value, so the key does not change.
		contentValues.put("com_id", complaintsTable.getId());
		contentValues.put("serverId", complaintsTable.getServerid());
		try {
			// The WHERE clause must use com_id. Matching on id would mark no complaint as
			// uploaded.
			uploadStatus = db.update("complaints", contentValues, " com_id = ? ",
					new String[] { complaintsTable.getId() });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (uploadStatus > 0) // If record is uploaded
			System.out.println("Record uploaded...");
		close();
	}

	/**
	 * Method for updating record after getting response from server for sending
	 * suggesions
	 * 
	 * @param suggestionTable
	 * @throws SQLException
	 */
	public void updateSuggesionsResponse(SuggestionTable suggestionTable) throws SQLException {
		// Suggestions are keyed by sugg_id, not id. This matches the column getNotuploadedRecord
		// puts into the bean's id.
		long uploadStatus = 0;
		open();
		ContentValues contentValues = new ContentValues();

		contentValues.put("status", "1");
		// sugg_id is rewritten with its own value, so the key does not change.
		contentValues.put("sugg_id", suggestionTable.getId());
		contentValues.put("serverId", suggestionTable.getServerid());
		try {
			// The WHERE clause must use sugg_id to reach the row the bean was read from.
			uploadStatus = db.update("suggestions", contentValues, " sugg_id = ? ",
					new String[] { suggestionTable.getId() });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (uploadStatus > 0) // If record is uploaded
			System.out.println("Record uploaded...");
		close();
	}

	
}
