/*
 * Holds the source, status, code, reason and tag of one ad report outcome, and writes the first
 * four into a JSONObject; the tag is never included.
 */
package com.vivo.mobilead.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告上报状态
 */
public class ReportStatus {

    private String source;
    private String status;
    /**
     * Code and reason default to empty strings, so they appear in the JSON even when never set.
     */
    private String code = "";
    private String reason = "";
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     *
     * @param status 状态
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * @param source 来源
     */
    public void setSource(String source) {
        this.source = source;
    }



    /**
     * Under Android's JSONObject, a null source or status leaves that key out; on JSONException
     * the method returns null rather than a partial object.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("source", source);
            jsonObject.put("status", status);
            jsonObject.put("code", code);
            jsonObject.put("reason", reason);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }
}
