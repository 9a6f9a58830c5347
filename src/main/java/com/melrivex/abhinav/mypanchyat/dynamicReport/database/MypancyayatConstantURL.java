/*
 * Holds the web service addresses for report data as two base addresses plus endpoints built by
 * appending a path to one of them. Two endpoints append to SUB_URL and the other eight append to
 * BASE_URL.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.database;

public class MypancyayatConstantURL {


    /**
     * Ends in a slash, so each appended path starts without one.
     */
    public static final String BASE_URL = "http://reports.example/DynamicReports/DynamicReportServices.svc/";
    public static final String SUB_URL = "http://reports.example/MainServices.svc/";
    public static final String DOWNLOAD_REPORT_FORMATE=BASE_URL+"DownloadReportFormat";
    /**
     * Ends with "?", so callers append "Role=..." directly, as ActiveDownloadReportFormat does.
     */
    public static final String DOWNLOAD_REPORT_FORMAT_ACTIVE=BASE_URL+"DownloadReportFormatActive?";
    public static final String UPLOAD_REPORT_FORMAT=BASE_URL+"UploadReportFormat/ReportData";
    public static final String DOWNLOAD_REPORT_ID_VALUENEW=BASE_URL+"DownloadReportIdValueNew";
    /**
     * Uses SUB_URL rather than BASE_URL, as does UPLOAD_REPORT_FIELDS_DATA.
     */
    public static final String UPLOAD_REPORT_ID_VALUE=SUB_URL+"UploadReportIdValues/BigData";
    public static final String DOWNLOAD_REPORTFIELD=BASE_URL+"DownloadReportFieldNew";
    public static final String UPLOAD_REPORT_FIELDS_DATA=SUB_URL+"UploadReportField/ReportFieldData";
    public static final String DOWNLOAD_ID_VALUE=BASE_URL+"DownloadReportIdValue";
    public static final String DOWNLOAD_ITEM_MASTER=BASE_URL+"DownloadItemMaster";
    public static final String UPLOAD_ITEM_MASTER_DATA=BASE_URL+"UploadItemMaster/ItemMasterData";
}
