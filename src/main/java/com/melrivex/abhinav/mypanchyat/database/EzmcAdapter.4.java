package com.melrivex.abhinav.mypanchyat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.beans.EnquiryTable;
import com.melrivex.abhinav.mypanchyat.beans.MemberTable;
import com.melrivex.abhinav.mypanchyat.beans.MemberWorkBean;
import com.melrivex.abhinav.mypanchyat.beans.ScheduleTable;
import com.melrivex.abhinav.mypanchyat.beans.SuggestionTable;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Reads and writes the app's SQLite tables for schedules, council members, enquiries, suggestions
 * and member work. Most methods call open() first.
 */
public class EzmcAdapter extends BaseColumn {

	/**
	 * Methods that do not call open() rely on this already pointing at an open database.
	 */
	private SQLiteDatabase db;
	
	

	/*-----------------------Schedule Table Block-------------------------------*/
	

	public ArrayList<ScheduleTable> getSchedule(String scheduleType) {
	    ArrayList<ScheduleTable> scheduleList = new ArrayList<ScheduleTable>();
		String query = "select * from schedule_table "
				+ "Where typeOfSchedule = ?"
				+ " ORDER BY ID DESC " ;
		
		Cursor scheduleCursor = db.rawQuery(query, new String[] {String.valueOf(scheduleType)});
		if (scheduleCursor != null && scheduleCursor.moveToFirst()) {

			scheduleCursor.moveToFirst();
			do {
			ScheduleTable scheduleTable = new ScheduleTable();
			scheduleTable.setId(scheduleCursor.getString(scheduleCursor
					.getColumnIndex("id")));
			scheduleTable.setTypeOfSchedule(scheduleCursor
					.getString(scheduleCursor
							.getColumnIndex("typeOfSchedule")));
			scheduleTable.setTopic(scheduleCursor.getString(scheduleCursor
					.getColumnIndex("topic")));
			scheduleTable.setDate(scheduleCursor.getString(scheduleCursor
					.getColumnIndex("date")));
			scheduleTable.setTime(scheduleCursor.getString(scheduleCursor
					.getColumnIndex("time")));
			scheduleTable.setDay(scheduleCursor.getString(scheduleCursor
					.getColumnIndex("day")));
			scheduleTable.setArea(scheduleCursor.getString(scheduleCursor
					.getColumnIndex("area")));
			scheduleTable.setDetails(scheduleCursor.getString(scheduleCursor
					.getColumnIndex("details")));
			
			scheduleList.add(scheduleTable);
				}while(scheduleCursor.moveToNext());
		}
		return scheduleList;
	}
	
	/**
	 * Fills the bean from the first row whose topic matches. If nothing matches, an empty bean is
	 * returned rather than null. The id field is not copied.
	 */
	public ScheduleTable get_sch(String topic) {
		try {	
		open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	
		ScheduleTable scheduleTable = new ScheduleTable();
		String query = "select * from schedule_table where topic = ?";
		Cursor sch_cursor = db.rawQuery(query, new String[] {String.valueOf(topic)});
		if (sch_cursor != null && sch_cursor.moveToFirst()) {
			scheduleTable.setTypeOfSchedule(sch_cursor
					.getString(sch_cursor
							.getColumnIndex("typeOfSchedule")));
			scheduleTable.setTopic(sch_cursor.getString(sch_cursor
					.getColumnIndex("topic")));
			scheduleTable.setDate(sch_cursor.getString(sch_cursor
					.getColumnIndex("date")));
			scheduleTable.setTime(sch_cursor.getString(sch_cursor
					.getColumnIndex("time")));
			scheduleTable.setDay(sch_cursor.getString(sch_cursor
					.getColumnIndex("day")));
			scheduleTable.setArea(sch_cursor.getString(sch_cursor
					.getColumnIndex("area")));
			scheduleTable.setDetails(sch_cursor.getString(sch_cursor
					.getColumnIndex("details")));
		}
		return scheduleTable;
	}
	
	/*-------------------- member table block starts--------------------*/
	public long insertMember(MemberTable memberTable) {
		
		try {

			open();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		ContentValues initialValues = new ContentValues();
		initialValues.put("samiti", memberTable.getSamiti());
		initialValues.put("mobileNo", memberTable.getMobileNo());
		initialValues.put("name", memberTable.getName());
		initialValues.put("designation", memberTable.getDesignation());
		initialValues.put("imageString", memberTable.getImageString());
        initialValues.put("refMobNo", memberTable.getRefMoNo());
        initialValues.put("council", memberTable.getCouncil());
        initialValues.put("distId", memberTable.getDistId());
        initialValues.put("villageId", memberTable.getVillageId());
        initialValues.put("officeLevel", memberTable.getOfficeLevel());
        initialValues.put("status" , memberTable.getStatus());
        initialValues.put("serverId" , memberTable.getServerId());
        initialValues.put("recordType", memberTable.getRecordType());
		return db.insert("memberOfCouncil", null, initialValues);
	}
	
	public long insertMemberAfterDonloaded(MemberTable memberTable)throws SQLException {

		try{
			open();
		} catch (SQLException e){
			e.printStackTrace();
		}
		long i = 0;
		ContentValues initialValues = new ContentValues();
		initialValues.put("samiti", memberTable.getSamiti());
		initialValues.put("mobileNo", memberTable.getMobileNo());
		initialValues.put("name", memberTable.getName());
		initialValues.put("designation", memberTable.getDesignation());
		initialValues.put("imageString", memberTable.getImageString());
        initialValues.put("refMobNo", memberTable.getRefMoNo());
        initialValues.put("council", memberTable.getCouncil());
        initialValues.put("distId", memberTable.getDistId());
        initialValues.put("villageId", memberTable.getVillageId());
        initialValues.put("officeLevel", memberTable.getOfficeLevel());
        initialValues.put("status" , "1");
        initialValues.put("serverId" , memberTable.getServerId());
        initialValues.put("recordType" , "1");
       // update the existing row for this server id, otherwise insert a new one
       if(isServeridPresent(memberTable.getServerId(), "memberOfCouncil")  > 0){
    	   
    	   i = db.update("memberOfCouncil", initialValues, "serverId = ? ",
                   new String[] {memberTable.getServerId()});
       }else
    	   i = db.insert("memberOfCouncil", null, initialValues);
       return i;
	}

	public long updateMemberOfCouncile(MemberTable memberTable){		
		try {

			open();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		ContentValues initialValues = new ContentValues();
		initialValues.put("status" , "1");
		initialValues.put("serverId" , memberTable.getServerId());
		initialValues.put("recordType", "1");
		// Marks every row with this serverId as downloaded. Returns the number of rows changed,
		// which is 0 when the serverId is unknown.
		return db.update("memberOfCouncil", initialValues, "serverId = ? ",
                new String[] {memberTable.getServerId()});
	}

	/**
	 * Returns the serverId of the last row the query yields for this samiti, or null when the
	 * samiti has no rows.
	 */
	public String getMemberSize(String samiti) {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String query = "select * from memberOfCouncil where samiti = ?";		
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(samiti)});
		String serverId = null;
		if(cursor.getCount()>0){
			int size = cursor.getCount();
			System.out.println(size);
			cursor.moveToLast();
			serverId = cursor.getString(cursor.getColumnIndex("serverId"));
		}
		
		return serverId;
	}
	
	/**
	 * Counts the rows for this samiti with recordType 1, the marker set on downloaded rows.
	 * Returns 0 when there are none.
	 */
	public int isDownloadedRecordAvailable(String samiti) {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		int value=0;
		String query = "select * from memberOfCouncil where samiti = ?"
						+" and recordType = 1 ";		
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(samiti)});
		if(cursor.getCount()>0){
			value =  cursor.getCount();
		}
		
		return value;
	}
	
	/**
	 * Counts every row for the department, with no recordType filter. Returns 0 when there are
	 * none.
	 */
	public int isDownloadedEmployeeAvailable(String deptName) {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		int value=0;
		String query = "select * from employeeofcouncils where department = ?"
						+" ";		
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(deptName)});
		if(cursor.getCount()>0){
			value =  cursor.getCount();
		}
		
		return value;
	}
	
	/**
	 * Counts downloaded notification rows for the department. Returns 0 when there are none.
	 */
	public int isDownloadedNewsAvailable(String deptName,String topic) {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		int value=0;
		String query = "select * from notifications where department = ?"
						+" and recordType = 1 ";		
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(deptName)});
		if(cursor.getCount()>0){
			value =  cursor.getCount();
		}
		
		return value;
	}
	
	/**
	 * Counts downloaded schedule rows of this type. Returns 0 when there are none.
	 */
	public int isDownloadedScheduleRecordAvailable(String scheduleName) {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		int value=0;
		String query = "select * from schedule_table where typeOfSchedule = ?"
						+" and recordType = 1 ";		
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(scheduleName)});
		if(cursor.getCount()>0){
			value =  cursor.getCount();
		}
		
		return value;
	}
	
	/**
	 * Same query as isDownloadedNewsAvailable: counts downloaded notification rows for the
	 * department.
	 */
	public int isDownloadedFacilitiesAvailable(String deptName) {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		int value=0;
		String query = "select * from notifications where department = ?"
						+" and recordType = 1 ";		
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(deptName)});
		if(cursor.getCount()>0){
			value =  cursor.getCount();
		}
		
		return value;
	}
	
	/**
	 * Returns a cursor over every member row without moving it. The caller is responsible for
	 * closing it.
	 */
	public Cursor getMemberSize() {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String query = "select * from memberOfCouncil";	
		Cursor cursor = db.rawQuery(query, null);
		
		
		return cursor;
	}
		

	/**
	 * Returns an empty list when no row matches all five filters. Only id, samiti, contact, name,
	 * designation, image, council, serverId and recordType are filled in.
	 */
	public ArrayList<MemberTable> getMember(String samiti,String officeLevel,String distId,String tlkId,String villageId) {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		ArrayList<MemberTable> membereList = new ArrayList<MemberTable>();
		String query = " select * from memberOfCouncil where samiti = ?"
				+" and officeLevel = ?"+" and council = ?"+" and villageId = ?" +" and distId = ?"
				+ " ORDER BY ID DESC " ;

		// The bind values must follow the placeholder order in the query: samiti, officeLevel,
		// council, villageId, distId. tlkId is the value matched against the council column.
		Cursor memberCursor = db.rawQuery(query, new String[] {String.valueOf(samiti),
				String.valueOf(officeLevel), String.valueOf(tlkId), String.valueOf(villageId),
				String.valueOf(distId)});
		if(memberCursor.getCount()>0){
			memberCursor.moveToFirst();
			
			do {
				MemberTable memberTable = new MemberTable();

				memberTable.setId(memberCursor.getString(memberCursor
						.getColumnIndex("id")));
				memberTable.setSamiti(memberCursor.getString(memberCursor
						.getColumnIndex("samiti")));

				memberTable.setMobileNo(memberCursor.getString(memberCursor
						.getColumnIndex("mobileNo")));

				memberTable.setName(memberCursor.getString(memberCursor
						.getColumnIndex("name")));

				memberTable.setDesignation(memberCursor.getString(memberCursor
						.getColumnIndex("designation")));

				memberTable.setImageString(memberCursor.getString(memberCursor
						.getColumnIndex("imageString")));
				
				memberTable.setCouncil(memberCursor.getString(memberCursor
						.getColumnIndex("council")));
				
				memberTable.setServerId(memberCursor.getString(memberCursor
						.getColumnIndex("serverId")));
				
				memberTable.setRecordType(memberCursor.getString(memberCursor.getColumnIndex("recordType")));
				

				membereList.add(memberTable);

			} while (memberCursor.moveToNext());
		}
		return membereList;
	
	}
	
	/**
	 * This unfiltered list leaves id, serverId and recordType unset on each bean.
	 */
	public ArrayList<MemberTable> getMember() {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		ArrayList<MemberTable> membereList = new ArrayList<MemberTable>();
		String query = "select * from memberOfCouncil" ;

		Cursor memberCursor = db.rawQuery(query, null);
		if (memberCursor != null && memberCursor.moveToFirst()) {
			
				memberCursor.moveToFirst();
			
			do {
				MemberTable memberTable = new MemberTable();
				
				memberTable.setSamiti(memberCursor.getString(memberCursor
						.getColumnIndex("samiti")));

				memberTable.setMobileNo(memberCursor.getString(memberCursor
						.getColumnIndex("mobileNo")));

				memberTable.setName(memberCursor.getString(memberCursor
						.getColumnIndex("name")));

				memberTable.setDesignation(memberCursor.getString(memberCursor
						.getColumnIndex("designation")));

				memberTable.setImageString(memberCursor.getString(memberCursor
						.getColumnIndex("imageString")));
				
				memberTable.setCouncil(memberCursor.getString(memberCursor
						.getColumnIndex("council")));
				

				membereList.add(memberTable);

			} while (memberCursor.moveToNext());
		}
		return membereList;
	
	}

	/**
	 * Uses the first row with this exact name. If none matches, an empty bean is returned rather
	 * than null.
	 */
	public MemberTable getSingleMember(String memberName) {

		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		MemberTable memberTable = new MemberTable();
		String query = "select * from memberOfCouncil where name = ?";
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(memberName)});
		if (cursor != null && cursor.moveToFirst()) {

				cursor.moveToFirst();

			
				memberTable.setSamiti(cursor.getString(cursor
						.getColumnIndex("samiti")));

				memberTable.setMobileNo(cursor.getString(cursor
						.getColumnIndex("mobileNo")));

				memberTable.setName(cursor.getString(cursor
						.getColumnIndex("name")));

				memberTable.setDesignation(cursor.getString(cursor
						.getColumnIndex("designation")));

				memberTable.setImageString(cursor.getString(cursor
						.getColumnIndex("imageString")));
				
				memberTable.setCouncil(cursor.getString(cursor
						.getColumnIndex("council")));
			
		}
		return memberTable;
	}
	
	/**
	 * db must already be open. When there are rows, the returned cursor is positioned on the first
	 * one. The caller receives the cursor and is responsible for closing it.
	 */
	public Cursor getNews(){
		String query = "select * from notifications" ;
		Cursor  news_cursor = db.rawQuery(query, null);
		
		
		Log.i("news query", query);
		if(news_cursor != null && news_cursor.moveToFirst()){
			news_cursor.moveToFirst();
		}
		
		Log.i("News cursor", "get news");
		return news_cursor;
	}
	
	/**
	 * db must already be open. When there are rows, the returned cursor is positioned on the first
	 * one, and the caller is responsible for closing it.
	 */
	public Cursor getEmployees(){
		String query = "select * from employeeofcouncils" ;
		Cursor emp_cursor = db.rawQuery(query, null);
		
		Log.i("news query", query);
		if(emp_cursor != null && emp_cursor.moveToFirst()){
			emp_cursor.moveToFirst();
			
			
		}else {
			
			Log.i("Employee cursor", "get employees");
		}
		return emp_cursor;
		
	}
	
	/* Enquiry Table */
	
	public long insertEnquiry(EnquiryTable enquiryTable) {
		long i = 0;
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
			
		}
		ContentValues initialValues = new ContentValues();
		initialValues.put("enquiry", enquiryTable.getEnquiry());
		initialValues.put("department", enquiryTable.getDepartment());
		initialValues.put("image", enquiryTable.getImage());
		initialValues.put("subject", enquiryTable.getSubject());
		initialValues.put("mobNo", enquiryTable.getMobNo());
		initialValues.put("role", enquiryTable.getRole());
		initialValues.put("council", enquiryTable.getCouncil());
		initialValues.put("status", enquiryTable.getStatus());
		initialValues.put("serverId", enquiryTable.getServerid());
		initialValues.put("recordType", enquiryTable.getRecordtype());
		
		// The key is the pair of subject and image. On the update branch i stays 0, so a caller
		// sees 0 when an existing enquiry was rewritten and the row id, or -1, when a new one was
		// inserted.
		try {
			 if(isDataAvailable(enquiryTable.getSubject(),enquiryTable.getImage()) >0){
				 db.update("enquiry", initialValues," subject = ? and image = ? ",
		                new String[] {enquiryTable.getSubject(),enquiryTable.getImage()});
			}else{
				i = db.insert("enquiry", null, initialValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return i;
	}

	public int isDataAvailable(String subject,String img){
		int num = 0;
		try {
			 open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String query = "select * from enquiry Where subject = ? and image = ?";
		// String.valueOf turns a null argument into the text "null". A null subject or image
		// therefore matches only rows that store that text, never rows holding SQL NULL.
		Cursor enquiryCursor = db.rawQuery(query, new String[] {String.valueOf(subject), String.valueOf(img)});
		if(enquiryCursor.getCount() > 0){
			num = enquiryCursor.getCount();
		}
		return num;
	}
	
	/* Suggestion Table */
	
	public long insertSuggestion(SuggestionTable suggestionTable) {
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
			
		}
		ContentValues initialValues = new ContentValues();
		initialValues.put("suggestion", suggestionTable.getSuggestion());
		initialValues.put("department", suggestionTable.getDepartment());
		initialValues.put("image", suggestionTable.getImage());
		initialValues.put("subject", suggestionTable.getSubject());
		initialValues.put("mobNo", suggestionTable.getMobNo());
		initialValues.put("role", suggestionTable.getRole());
		initialValues.put("council", suggestionTable.getCouncil());
		return db.insert("suggestions", null, initialValues);
	}
	
	/**
	 * Plain insert with no serverId check. Calling it twice stores two rows.
	 */
	public long insertMemberWork(MemberWorkBean memberWorkBean) throws SQLException{
		
		
		try {		
			open();
		} catch (SQLException e) {
			
			e.printStackTrace();
		}
		
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("mobileNo", memberWorkBean.getMobNo());
		contentValues.put("firstName", memberWorkBean.getMemberFName());
		contentValues.put("lastName", memberWorkBean.getMemberLName());
		contentValues.put("workHeading", memberWorkBean.getWorkHeading());
		contentValues.put("workDetails", memberWorkBean.getWorkDetails());
		contentValues.put("workImageString", memberWorkBean.getWorkImageString());
		contentValues.put("wardNo", memberWorkBean.getWardNo());
		contentValues.put("councilId",memberWorkBean.getCouncilId());
		contentValues.put("distId", memberWorkBean.getDistId());
		contentValues.put("villageId", memberWorkBean.getVillageId());
		contentValues.put("officeLevel", memberWorkBean.getOfficeLevel());
		contentValues.put("status", memberWorkBean.getStatus());
		contentValues.put("serverId", memberWorkBean.getServerId());
		contentValues.put("recordType", memberWorkBean.getRecodType());
				
		return db.insert("councilor_work", null, contentValues);

	}
	
	/**
	 * Here a failure from open() skips the whole write, and the method returns 0.
	 */
	public long insertMemberWorkafterdownload(MemberWorkBean memberWorkBean) throws SQLException{
		long i=0;
		
		try {		
			open();

		ContentValues contentValues = new ContentValues();
		
		contentValues.put("mobileNo", memberWorkBean.getMobNo());
		contentValues.put("firstName", memberWorkBean.getMemberFName());
		contentValues.put("lastName", memberWorkBean.getMemberLName());
		contentValues.put("workHeading", memberWorkBean.getWorkHeading());
		contentValues.put("workDetails", memberWorkBean.getWorkDetails());
		contentValues.put("workImageString", memberWorkBean.getWorkImageString());
		contentValues.put("wardNo", memberWorkBean.getWardNo());
		contentValues.put("councilId",memberWorkBean.getCouncilId());
		contentValues.put("distId", memberWorkBean.getDistId());
		contentValues.put("villageId", memberWorkBean.getVillageId());
		contentValues.put("officeLevel", memberWorkBean.getOfficeLevel());
		contentValues.put("status", memberWorkBean.getStatus());
		contentValues.put("serverId", memberWorkBean.getServerId());
		contentValues.put("recordType", memberWorkBean.getRecodType());
		
		// Upsert keyed on serverId: an existing row is overwritten in place, otherwise a new row
		// is added. The result is the number of rows updated in the first case and the new row id,
		// or -1, in the second.
		if(isOnlyServeridPresent(memberWorkBean.getServerId(), "councilor_work" )>0){
			// SQLite matches column names without regard to case, so "serverid" here matches the
			// serverId column written above.
			i = db.update("councilor_work",contentValues,"serverid"+" = ?",
					new String[]{memberWorkBean.getServerId()});
		}
		else{
			i = db.insert("councilor_work", null, contentValues);
		}
		
		} catch (SQLException e) {
			
			e.printStackTrace();
		}
		return i;
	}
	
	/**
	 * Returns only 0 or 1, never the number of matching rows.
	 */
	public int isOnlyServeridPresent(String serverId, String tableName) throws SQLException{
		open();
		int serverIdCount = 0;
		String sql = "select * from councilor_work Where serverId = ? ";
		Cursor pCurser = db.rawQuery(sql, new String[] {String.valueOf(serverId)});
		
		if(pCurser !=null){
			pCurser.moveToFirst();
			if(pCurser.getCount()>0){
				
				serverIdCount = serverIdCount+1;
			}
		}
		return serverIdCount;
	}
	/**
	 * SQLite cannot take a table name as a ? parameter, so the name is joined into the SQL text.
	 * It must be an exact table name.
	 */
	public Cursor getTablesData(String tableName) throws SQLException{
		open();
		String sql = "select * from "+tableName;
		return db.rawQuery(sql, null);
	}
	
	/**
	 * Matches on firstName only, so members sharing a first name are merged into one list. Only
	 * the heading, details and image are filled in.
	 */
	public ArrayList<MemberWorkBean> getSingleMembersWork(String fName) {

		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		ArrayList<MemberWorkBean> membersWorkList = new ArrayList<MemberWorkBean>();
		String query = "select * from councilor_work where firstName = ?";
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(fName)});
		if (cursor.getCount() > 0) {

				cursor.moveToFirst();
				
			do{
			
				MemberWorkBean memberWorkBean = new MemberWorkBean();
				
				memberWorkBean.setWorkHeading(cursor.getString(cursor
						.getColumnIndex("workHeading")));
				
				memberWorkBean.setWorkDetails(cursor.getString(cursor
						.getColumnIndex("workDetails")));
				
				memberWorkBean.setWorkImageString(cursor.getString(cursor
						.getColumnIndex("workImageString")));
				membersWorkList.add(memberWorkBean);

			}while (cursor.moveToNext());
			
		}
		return membersWorkList;
	}

}
