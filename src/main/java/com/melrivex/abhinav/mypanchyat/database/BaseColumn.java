/*
 * Collects string constants grouped into nested classes, one class per kind of record, so other
 * code can refer to a field instead of repeating its literal text. Almost every field is public
 * static but not final, so any code can reassign one and every later reader sees the new value;
 * only the Profile fields are final. Field names and their text often differ, so callers must go
 * through the field rather than the spelling they expect.
 */
package com.melrivex.abhinav.mypanchyat.database;

public class BaseColumn {
	 
	 public static String TABLE_ID = "TABLE_ID";

	 public BaseColumn(){
	 } 
	 
	 /**
	  * The same text recurs across classes: Role, Samiti and Department each map their local body
	  * type field to "Localbody_Type", yet each is a separate field, so reassigning one leaves the
	  * others unchanged.
	  */
	 public static class Role {
		 public static String RoleId = "Role_Id";
		 public static String RoleName = "Role_Name";
		 public static String ParentRoleId = "Parent_RoleId";
		 public static String DeprtmentId = "Department_Id";
		 public static String LocalBodyTYpe = "Localbody_Type";
		 public static String Grade = "Grade";
  
	 }
	 
	 
	 /**
	  * Samiti and Department share "Localbodytype_Grade" for their grade field, while Role above
	  * uses plain "Grade".
	  */
	 public static class Samiti {
		 public static String SamitiId = "SamitiId";
		 public static String LocalBodyTYpe = "Localbody_Type";
		 public static String LocalBodyTYpeGrade = "Localbodytype_Grade";
		 public static String Samiti = "Samiti";
	 }
	 
	 public static class Department {
		 public static String DepartmentId = "Department_Id";
		 public static String DepartmentName = "Department_Name";
		 public static String LocalBodyTYpe = "Localbody_Type";
		 public static String LocalBodyTYpeGrade = "Localbodytype_Grade";
	 }
	 
	 
	 
	 /**
	  * District and Taluka share the NAME_ENGLISH and NAME_MARATHI text, and Taluka repeats
	  * District's DIST_ID text.
	  */
	 public static class District {
		 public static String DIST_ID = "DIST_ID";
		 public static String NAME_ENGLISH = "NAME_ENGLISH";
		 public static String NAME_MARATHI = "NAME_MARATHI";
	 }
	 
	 public static class Taluka {
		 public static String TALUKA_ID = "TALUKA_ID";
		 public static String NAME_ENGLISH = "NAME_ENGLISH";
		 public static String NAME_MARATHI = "NAME_MARATHI";
		 public static String DIST_ID = "DIST_ID";
	 }
	 
	 
	 /**
	  * Villages carries a taluka id and taluka name beside its own id and name; its ID text "Id"
	  * matches AddJunior.ID and AddSamiti.ID.
	  */
	 public static class Villages {
		 public static String ID = "Id";
		 public static String tlkId = "talukaId";
		 public static String tlkName = "talukaName";
		 public static String villageId = "villageId";
		 public static String villageName = "villageName";
	 }
	 
	 
	 /**
	  * Readable field names map to differently spelled text here, for example districtId holds
	  * "MDDSDTC" and distName holds "DISTRICTNAME".
	  */
	 public static class GramPanchayatMaster {
		 public static String ROWId = "rowid";
		 public static String StateId = "MDDSSTC";
		 public static String stateName = "STATENAME";
		 public static String districtId = "MDDSDTC";
		 public static String distName = "DISTRICTNAME";
		 public static String talID = "MDDSSub_DT";
		 public static String talname = "SUB_DISTRICTNAME";
		 public static String villageId = "MDDSPLCN";
		 public static String VillageName = "Village";
	 }
	 
	 /**
	  * Field and text diverge in this class too: TYPE holds "Keyword" and TLKID holds "TakId".
	  */
	 public static class AddJunior {
		 public static String ID = "Id";
			public static String USERMOBILENO = "UserMobileNo";
			public static String USERNAME = "UserName";
			public static String WARDNO = "WardNo";
			public static String TYPE = "Keyword";
			public static String IMEI = "Imei";
			public static String APPMOBNO = "AppRegMoNo";
			public static String ACTIVE="IsActive";
			
			public static String ROLESID="RoleID";
			public static String ROLE="Role";
			public static String DISTID="DistID";
			public static String TLKID="TakId";
			public static String VILLAGEID="VillageID";
			public static String DISTNAME="DistName";
			public static String LBTYPE="LBType";
			public static String LBNAME="LBName";
			public static String PROJECTNAME="ProjectName";
			
			public static String STATUS="Status";
			public static String SERVERID="ServerId";
			public static String RECORDTYPE="RecordType";
	 }
	 
	 public static class AddSamiti {
		 public static String
		 ID = "Id",
		 OFFICELEVEL="OfficeLevel",
		 SAMITI="Samiti",
		 NAME="Name",
		 MOBILENO="MobileNo",
		 DESIGNATION="Designation",
		 ACTIVE="IsActive",
		 STATUS="Status",
		 SERVERID="ServerId",
		 RECORDTYPE="RecordType"
				;
	 }
	 
	 
	 /**
	  * Profile is declared without static, yet its fields can be read as BaseColumn.Profile.ID
	  * with no instance, because they are static final compile-time constants.
	  */
	 public class Profile {
			public static final String ID = "id",
					FIRSTNAME = "firstname",
					LASTNAME = "lastname", 
					HOUSENO = "houseno", 
					ADDRESS = "address",
					AREA = "area", 
					CATEGORY = "category",
					DISTRICTNAME = "districtname",
					DISTRICT = "district",
					STATE = "state",
					MOBILENO = "mobileno",
					ISOTPSENT = "isOTPSent",
					DEVICEID = "deviceid",
					SIMSERIALNO = "simserialno",
					EMAILID = "emailid",
					REFERRALMNO = "referralmno",
					IMAGESTRING = "imageString",
					LBTYPE = "lbType",
					LBID = "LocalbodynamelId",
					VillegeId = "VillegeID",
					LBNAME = "LocalbodynamelName",
					UserTypeId = "UserTypeId",
					UserTypeName = "UserTypeName",
					ParentId = "ParentId",
					RoleName = "RoleName",
					VillegeName = "VillegeName",
					deptId ="deptId",
					deptName ="deptName",
					desigId ="desigId",
					desigName ="desigName",
					STATUS="status",
					WARDNO="wardno",
					RECORDTYPE="recordtype",
					SERVERID="serverid",
					INSERTED_BY="inserted_by",
					REFERENCEMNO="referencemno",
					ISREGISTERED="isregistered";
		}
	 
	 
	 /**
	  * Every value here is lower-case text, unlike OfficerTreeReportTable below, which uses mixed
	  * case.
	  */
	 public static class FEEDBACKTABLE {
		 public static String 
		 ID="id",
		 USERMOBILE = "usermobile",
		 IMEI = "imei",
		 FEEDBACKTITLE = "feedbacktitle",
		 TYPEOFFEEDBACK = "typeoffeedback",
		 FEEDBACKCONTENT = "feedbackcontent",
		 STATUS = "status",
		 RECORDTYPE = "recordtype",
		 SERVERID = "serverid"
		 ;
	 }
	 
	 /**
	  * Most fields come in id and name pairs, such as ROLEID with ROLENAME and LOOKINGAFTERID with
	  * LOOKINGAFTERNAME.
	  */
	 public static class OfficerTreeReportTable {
		 public static String 
		 ID="Id",
		 CHIELDMOBILENUMBER="ChieldMobNo",
		 CHIELDNAME="ChieldName",
		 PARENTMOBILENUMBER="ParentMobNo",
		 PARENTNAME="ParentName",
		 ROLEID="RoleId",
		 ROLENAME="RoleName",
		 POST="Post",
		 DISTRICTID="DistrictId",
		 DISTRICTNAME="DistrictName",
		 LOCALBODYID="LocalBodyId",
		 LOCALBODYNAME="LBname",
		 LOOKINGAFTERID="LookingAfterId",
		 LOOKINGAFTERNAME="LookingAfterName",
		 ISACTIVE="IsActive",
		 STATUS="Status",
		 RECORDTYPE="RecordType"
		 ;
	 }
}
