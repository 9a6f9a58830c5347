/*
 * Gathers the string keys used by the dynamic report code into one outer class and a set of nested
 * classes, one nested class per kind of record: report formats, report fields, graph fields,
 * filled values, shown filled reports, item master entries, images and row values. Each key is a
 * public static String whose value usually matches its Java name, but several do not, so code
 * should use the constant rather than retype the text. None of the keys is final, so an assignment
 * anywhere changes the key for every later reader.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.database;

/**
 * Every member is static, so keys are read through the class name without creating an instance.
 */
public class BaseColoumn {
    /**
     * Eight numbered keys whose values match their names; none of the nested classes below refers
     * to them.
     */
    public static String FIELD_1="FIELD_1";
    public static String FIELD_2="FIELD_2";
    public static String FIELD_3="FIELD_3";
    public static String FIELD_4="FIELD_4";
    public static String FIELD_5="FIELD_5";
    public static String FIELD_6="FIELD_6";
    public static String FIELD_7="FIELD_7";
    public static String FIELD_8="FIELD_8";




    /**
     * Keys for a report format record, covering the same kinds of data that
     * ActiveDownloadReportFormat reads into each ReportFormatBeans: name, type, mobile number,
     * district, department, dates, status, server id and role.
     */
    public static class ReportFormat{
     public static String ReportFormat_id="ReportFormat_id";
     public static String Report_Name="Report_Name";
     public static String Report_Type="Report_Type";
     public static String AppMobileNo="AppMobileNo";
     public static String ROLE="ROLE";
     /**
      * The value is "C_Date", not "Date", so any lookup must go through this constant.
      */
     public static String Date="C_Date";
     /**
      * Dept and DeptId carry the values "Department" and "DeptID"; ReportFields repeats the same
      * pair with identical values.
      */
     public static String Dept="Department";
     public static String DeptId="DeptID";
     /**
      * blockId carries the value "LBType", and every nested class that has blockId or blockIdG
      * uses this same value, while the server JSON read in ActiveDownloadReportFormat calls the
      * matching entry "BlockId".
      */
     public static String blockId="LBType";
     public static String tlkID="tlkID";
     public static String distId="distId";
     public static String RowValueFlage="RowValueFlage";
     /**
      * ISUPDATE has the value "ISUPDATE" here and in ReportFields, ReportFieldsGraph and
      * ItemMaster, whereas ReportFormatValue and ShowfillReport use "VALUE_ISUPDATE" instead.
      */
     public static String ISUPDATE="ISUPDATE";
     /**
      * SERVERID maps to "ServerId", the same spelling as the JSON key that
      * ActiveDownloadReportFormat reads for a format's server id.
      */
     public static String SERVERID="ServerId";
     public static String StartDate="StartDate";
     public static String LastDate="LastDate";
     public static String Status="Status";
    }

    /**
     * Keys for report field definitions, holding both a report-side pair (Report_Name,
     * ReportServerId) and a field-side pair (ReportField_Id, FieldServerId).
     */
    public static class ReportFields{
        public static String Report_Name="Report_Name";
        public static String ReportServerId="ReportServerId";
        public static String ReportField_Id="ReportField_Id";
        public static String Field_Name="Field_Name";
        public static String Field_Type="Field_Type";
        public static String hint="hint";
        public static String ROLE="ROLE";
        public static String Dept="Department";
        public static String DeptId="DeptID";
        public static String tlkID="tlkID";
        public static String AppMobileNo="AppMobileNo";
        public static String blockId="LBType";
        public static String distId="distId";
        public static String ISUPDATE="ISUPDATE";
        public static String FieldServerId="FieldServerId";
        /**
         * FGroup has the same value here as in ReportFieldsGraph, ReportFormatValue and
         * ShowfillReport.
         */
        public static String FGroup="FGroup";
        public static String ChkBox="ChkBox";
        public static String ImgChkBox="ImgChkBox";
    }
    /**
     * The graph variant's Java names end in G, but their values do not, so Report_NameG holds the
     * same "Report_Name" as ReportFields.Report_Name; tlkID is the one member without the suffix,
     * and Report_Count is a key that no other class defines.
     */
    public static class ReportFieldsGraph{
        public static String Report_NameG="Report_Name";
        public static String Report_CountG="Report_Count";
        public static String Field_TypeG="Field_Type";
        public static String ROLEG="ROLE";
        public static String AppMobileNoG="AppMobileNo";
        public static String blockIdG="LBType";
        public static String distIdG="distId";
        public static String tlkID="tlkID";
        public static String ISUPDATEG="ISUPDATE";
        public static String FieldServerIdG="FieldServerId";
        public static String FGroupG="FGroup";
    }

    /**
     * Keys for one filled value record: the report and field it belongs to, the entered VALUE,
     * location, image and sync keys, followed by twenty numbered FieldNId/FieldN pairs.
     */
    public static class ReportFormatValue{
        public static String VALUEID="VALUEID";
        public static String Report_Name="Report_Name";
        public static String Report_Id="Report_Id";
        public static String Field_Name="Field_Name";
        public static String Field_Type="Field_Type";
        public static String hint="hint";
        public static String VALUE="VALUE";
        public static String ROLE="ROLE";
        /**
         * LAT and LONG; the matching keys in ShowfillReport are Latitude and Longitude.
         */
        public static String LAT="LAT";
        public static String LONG="LONG";
        public static String REPORTIMAGE="REPORTIMAGE";
        public static String VALUE_ISUPDATE="VALUE_ISUPDATE";
        public static String VALUE_SERVERID="VALUE_SERVERID";
        public static String AppMobileNo="AppMobileNo";
        public static String FGroup="FGroup";
        public static String blockId="LBType";
        public static String tlkID="tlkID";
        public static String distId="distId";
        /**
         * Each FieldN is paired with a FieldNId key, and the pairs run from 1 to 20 with no gaps,
         * the same range ShowfillReport repeats.
         */
        public static String Field1Id="Field1Id";
        public static String Field1="Field1";
        public static String Field2Id="Field2Id";
        public static String Field2="Field2";
        public static String Field3Id="Field3Id";
        public static String Field3="Field3";
        public static String Field4Id="Field4Id";
        public static String Field4="Field4";
        public static String Field5Id="Field5Id";
        public static String Field5="Field5";
        public static String Field6Id="Field6Id";
        public static String Field6="Field6";
        public static String Field7Id="Field7Id";
        public static String Field7="Field7";
        public static String Field8Id="Field8Id";
        public static String Field8="Field8";
        public static String Field9Id="Field9Id";
        public static String Field9="Field9";
        public static String Field10Id="Field10Id";
        public static String Field10="Field10";
        public static String Field11Id="Field11Id";
        public static String Field11="Field11";
        public static String Field12Id="Field12Id";
        public static String Field12="Field12";
        public static String Field13Id="Field13Id";
        public static String Field13="Field13";
        public static String Field14Id="Field14Id";
        public static String Field14="Field14";
        public static String Field15Id="Field15Id";
        public static String Field15="Field15";
        public static String Field16Id="Field16Id";
        public static String Field16="Field16";
        public static String Field17Id="Field17Id";
        public static String Field17="Field17";
        public static String Field18Id="Field18Id";
        public static String Field18="Field18";
        public static String Field19Id="Field19Id";
        public static String Field19="Field19";
        public static String Field20Id="Field20Id";
        public static String Field20="Field20";

    }

    /**
     * Keys for showing a filled report. It largely mirrors ReportFormatValue, but uses Server_Id
     * instead of VALUE_SERVERID and Image/Latitude/Longitude instead of REPORTIMAGE/LAT/LONG, has
     * no VALUEID, and adds Name, Villege and FormId.
     */
    public static class ShowfillReport{
        public static String Report_Name="Report_Name";
        public static String Report_Id="Report_Id";
        public static String Field_Name="Field_Name";
        public static String Field_Type="Field_Type";
        public static String hint="hint";
        public static String VALUE="VALUE";
        public static String ROLE="ROLE";
        public static String VALUE_ISUPDATE="VALUE_ISUPDATE";
        public static String Server_Id="Server_Id";
        public static String AppMobileNo="AppMobileNo";
        public static String FGroup="FGroup";
        public static String Image="Image";
        public static String Latitude="Latitude";
        public static String Longitude="Longitude";
        public static String blockId="LBType";
        public static String tlkID="tlkID";
        public static String distId="distId";
        public static String Name="Name";
        /**
         * "Villege" is the exact stored spelling, so refer to it through the constant.
         */
        public static String Villege="Villege";
        public static String FormId="FormId";
        public static String Field1Id="Field1Id";
        public static String Field1="Field1";
        public static String Field2Id="Field2Id";
        public static String Field2="Field2";
        public static String Field3Id="Field3Id";
        public static String Field3="Field3";
        public static String Field4Id="Field4Id";
        public static String Field4="Field4";
        public static String Field5Id="Field5Id";
        public static String Field5="Field5";
        public static String Field6Id="Field6Id";
        public static String Field6="Field6";
        public static String Field7Id="Field7Id";
        public static String Field7="Field7";
        public static String Field8Id="Field8Id";
        public static String Field8="Field8";
        public static String Field9Id="Field9Id";
        public static String Field9="Field9";
        public static String Field10Id="Field10Id";
        public static String Field10="Field10";
        public static String Field11Id="Field11Id";
        public static String Field11="Field11";
        public static String Field12Id="Field12Id";
        public static String Field12="Field12";
        public static String Field13Id="Field13Id";
        public static String Field13="Field13";
        public static String Field14Id="Field14Id";
        public static String Field14="Field14";
        public static String Field15Id="Field15Id";
        public static String Field15="Field15";
        public static String Field16Id="Field16Id";
        public static String Field16="Field16";
        public static String Field17Id="Field17Id";
        public static String Field17="Field17";
        public static String Field18Id="Field18Id";
        public static String Field18="Field18";
        public static String Field19Id="Field19Id";
        public static String Field19="Field19";
        public static String Field20Id="Field20Id";
        public static String Field20="Field20";

    }

    /**
     * Keys for item master entries: IMID, IMValue, IMReport, IMField and IMSERVERID, alongside the
     * sync and location keys shared with the other classes.
     */
    public static class ItemMaster{
        public static String IMID="IMID";
        public static String IMValue="IMValue";
        public static String IMReport="IMReport";
        public static String IMField="IMField";
        public static String IMSERVERID="IMSERVERID";
        public static String ISUPDATE="ISUPDATE";
        public static String AppMobileNo="AppMobileNo";
        public static String ROLE="ROLE";
        /**
         * Dept maps to "Department" as in ReportFormat, but ItemMaster has no DeptId key.
         */
        public static String Dept="Department";
        public static String blockId="LBType";
        public static String tlkID="tlkID";
        public static String distId="distId";
    }
    /**
     * Image records carry ValueServerId beside their own ImageServerId, plus a Status key.
     */
    public static class ImageBaseTable{
        public static String ImgId="ImgId";
        public static String Image="Image";
        public static String ValueServerId="ValueServerId";
        public static String ImageServerId="ImageServerId";
        public static String Status="Status";
    }


    /**
     * Row value keys. The mobile number key here is "AppUserMobNo", not the "AppMobileNo" used
     * elsewhere, and ReportFormateServerId keeps that spelling; Imei and RecordType appear in no
     * other class.
     */
    public static class RowValueBase{
        public static String RowValueId="RowValueId";
        public static String RowValue="RowValue";
        public static String ReportFormateServerId="ReportFormateServerId";
        public static String AppUserMobNo="AppUserMobNo";
        public static String Imei="Imei";
        public static String RowValueServerId="RowValueServerId";
        public static String Status="Status";
        public static String RecordType="RecordType";
    }

}
