/* 桩：代替 gamemeng 广告控制服务的 AppInfo（上报给服务的应用信息） */
package com.gamemeng.sdk;

public class AppInfo {

    String imei;
    String channel;
    String apkName;
    String phoneType;
    String osVersion;
    int versionCode;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
