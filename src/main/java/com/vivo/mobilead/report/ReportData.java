/*
 * Holds one report URL entry with its request and position ids, creation time, flags and retry
 * state. Apart from retryCount, its fields mirror the columns of the vivo_report_url table that
 * ReportDbHelper creates. A static helper builds the final URL from a parameter map.
 */
package com.vivo.mobilead.report;

import android.text.TextUtils;

import com.vivo.mobilead.manager.UrlManager;
import com.vivo.mobilead.util.VADLog;

import java.util.Map;

public class ReportData {
    private String url;
    private String reason;
    private String coop;
    private int level;
    /**
     * Starts at 0 in both constructors and is changed only through the setter.
     */
    private int retryCount = 0;
    private String reqId;
    private String posId;
    private long createTime;
    private int thirdReport;
    private int reportFlag;
    private long retryTime;

    /**
     * For a new entry: the creation time is now, thirdReport is 1, reportFlag is 0 and retryTime
     * is -1.
     */
    public ReportData(String reqId, String posId) {
        this.reqId = reqId;
        this.posId = posId;
        this.createTime = System.currentTimeMillis();
        thirdReport = 1;
        this.reportFlag = 0;
        retryTime = -1;
    }

    /**
     * Takes every value as given, with no defaults applied, so the full state of a stored entry
     * can be rebuilt.
     */
    public ReportData(String reqId, String posId, long createTime, int thirdReport, int reportFlag, long retryTime) {
        this.reqId = reqId;
        this.posId = posId;
        this.createTime = createTime;
        this.thirdReport = thirdReport;
        this.reportFlag = reportFlag;
        this.retryTime = retryTime;
    }

    public long getRetryTime() {
        return retryTime;
    }

    public void setRetryTime(long retryTime) {
        this.retryTime = retryTime;
    }

    public String getReqId() {
        return reqId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getThirdReport() {
        return thirdReport;
    }

    public int getReportFlag() {
        return reportFlag;
    }

    public void setReportFlag(int reportFlag) {
        this.reportFlag = reportFlag;
    }

    public String getPosId() {
        return posId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCoop() {
        return coop;
    }

    public void setCoop(String coop) {
        this.coop = coop;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }


    /**
     * Feeds each call's result into the next, skipping null or empty values; for example {a="1",
     * b=""} appends only a. Null params return the URL unchanged, and the order follows the map's
     * iteration order.
     */
    public static String buildUrl(String url, Map<String, String> params) {
        if (params != null) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                VADLog.d("ReportData", "buildUrl:" + key + ":" + value);
                if (!TextUtils.isEmpty(value)) {
                    url = UrlManager.appendParam(url, key, value);

                }
            }
            VADLog.d("ReportData", "The buildUrl:" + url);
        }
        return url;
    }
}
