package com.tm.speedtest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the speed test: custom URLs that replace a target's own, path suffixes per network
 * class, page paths, ping parameters and transfer limits (in MiB).
 */
public class SpeedTestConfig {
    private boolean customUrlEnabled = false;
    private String customUrl = "";
    private boolean customDnsEnabled = false;
    private String customDnsUrl = "";
    /** Fallback host for DNS checks when no resolver address is known. */
    private String requestUrl = "";
    private boolean customDownlinkEnabled = false;
    private String customDownlinkUrl = "";
    /** Path suffixes added to the download URL per network class. */
    private String downlinkUrlWifi = "";
    private String downlinkUrl2g3g = "";
    private String downlinkUrl4g5g = "";
    private boolean customUplinkEnabled = false;
    private String customUplinkUrl = "";
    private boolean customHttpPingEnabled = false;
    private String httpPingUrl = "";
    private boolean customWebPageEnabled = false;
    private String customWebPage = "";
    /** Page paths under the target's base URL; the first one is loaded. */
    private List<String> pages = new ArrayList<>();
    /** Passed to ping as one single argument. */
    private String icmpPingParams = "-c 5";
    /** Transfer limits in MiB. */
    private int wifiDownloadLimit = 25;
    private int mobileDownloadLimit = 10;
    private int mobileDownloadLimit2G3G = 2;
    private int wifiUploadLimit = 10;
    private int mobileUploadLimit = 5;
    private int mobileUploadLimit2G3G = 1;
    /** Whether the download and the upload part run (an automatic test run without opt-in has neither). */
    private boolean downloadEnabled = true;
    private boolean uploadEnabled = true;

    public boolean isCustomUrlEnabled() {
        return customUrlEnabled;
    }

    public void setCustomUrlEnabled(boolean customUrlEnabled) {
        this.customUrlEnabled = customUrlEnabled;
    }

    public String getCustomUrl() {
        return customUrl;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }

    public boolean isCustomDnsEnabled() {
        return customDnsEnabled;
    }

    public void setCustomDnsEnabled(boolean customDnsEnabled) {
        this.customDnsEnabled = customDnsEnabled;
    }

    public String getCustomDnsUrl() {
        return customDnsUrl;
    }

    public void setCustomDnsUrl(String customDnsUrl) {
        this.customDnsUrl = customDnsUrl;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public boolean isCustomDownlinkEnabled() {
        return customDownlinkEnabled;
    }

    public void setCustomDownlinkEnabled(boolean customDownlinkEnabled) {
        this.customDownlinkEnabled = customDownlinkEnabled;
    }

    public String getCustomDownlinkUrl() {
        return customDownlinkUrl;
    }

    public void setCustomDownlinkUrl(String customDownlinkUrl) {
        this.customDownlinkUrl = customDownlinkUrl;
    }

    public String getDownlinkUrlWifi() {
        return downlinkUrlWifi;
    }

    public void setDownlinkUrlWifi(String downlinkUrlWifi) {
        this.downlinkUrlWifi = downlinkUrlWifi;
    }

    public String getDownlinkUrl2g3g() {
        return downlinkUrl2g3g;
    }

    public void setDownlinkUrl2g3g(String downlinkUrl2g3g) {
        this.downlinkUrl2g3g = downlinkUrl2g3g;
    }

    public String getDownlinkUrl4g5g() {
        return downlinkUrl4g5g;
    }

    public void setDownlinkUrl4g5g(String downlinkUrl4g5g) {
        this.downlinkUrl4g5g = downlinkUrl4g5g;
    }

    public boolean isCustomUplinkEnabled() {
        return customUplinkEnabled;
    }

    public void setCustomUplinkEnabled(boolean customUplinkEnabled) {
        this.customUplinkEnabled = customUplinkEnabled;
    }

    public String getCustomUplinkUrl() {
        return customUplinkUrl;
    }

    public void setCustomUplinkUrl(String customUplinkUrl) {
        this.customUplinkUrl = customUplinkUrl;
    }

    public boolean isCustomHttpPingEnabled() {
        return customHttpPingEnabled;
    }

    public void setCustomHttpPingEnabled(boolean customHttpPingEnabled) {
        this.customHttpPingEnabled = customHttpPingEnabled;
    }

    public String getHttpPingUrl() {
        return httpPingUrl;
    }

    public void setHttpPingUrl(String httpPingUrl) {
        this.httpPingUrl = httpPingUrl;
    }

    public boolean isCustomWebPageEnabled() {
        return customWebPageEnabled;
    }

    public void setCustomWebPageEnabled(boolean customWebPageEnabled) {
        this.customWebPageEnabled = customWebPageEnabled;
    }

    public String getCustomWebPage() {
        return customWebPage;
    }

    public void setCustomWebPage(String customWebPage) {
        this.customWebPage = customWebPage;
    }

    public List<String> getPages() {
        return pages;
    }

    public void setPages(List<String> pages) {
        this.pages = pages;
    }

    public String getIcmpPingParams() {
        return icmpPingParams;
    }

    public void setIcmpPingParams(String icmpPingParams) {
        this.icmpPingParams = icmpPingParams;
    }

    public int getWifiDownloadLimit() {
        return wifiDownloadLimit;
    }

    public void setWifiDownloadLimit(int wifiDownloadLimit) {
        this.wifiDownloadLimit = wifiDownloadLimit;
    }

    public int getMobileDownloadLimit() {
        return mobileDownloadLimit;
    }

    public void setMobileDownloadLimit(int mobileDownloadLimit) {
        this.mobileDownloadLimit = mobileDownloadLimit;
    }

    public int getMobileDownloadLimit2G3G() {
        return mobileDownloadLimit2G3G;
    }

    public void setMobileDownloadLimit2G3G(int mobileDownloadLimit2G3G) {
        this.mobileDownloadLimit2G3G = mobileDownloadLimit2G3G;
    }

    public int getWifiUploadLimit() {
        return wifiUploadLimit;
    }

    public void setWifiUploadLimit(int wifiUploadLimit) {
        this.wifiUploadLimit = wifiUploadLimit;
    }

    public int getMobileUploadLimit() {
        return mobileUploadLimit;
    }

    public void setMobileUploadLimit(int mobileUploadLimit) {
        this.mobileUploadLimit = mobileUploadLimit;
    }

    public int getMobileUploadLimit2G3G() {
        return mobileUploadLimit2G3G;
    }

    public void setMobileUploadLimit2G3G(int mobileUploadLimit2G3G) {
        this.mobileUploadLimit2G3G = mobileUploadLimit2G3G;
    }

    public boolean isDownloadEnabled() {
        return downloadEnabled;
    }

    public void setDownloadEnabled(boolean downloadEnabled) {
        this.downloadEnabled = downloadEnabled;
    }

    public boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public void setUploadEnabled(boolean uploadEnabled) {
        this.uploadEnabled = uploadEnabled;
    }

    /**
     * Applies the config's "core.st.config" object: each key is the name of a setting above; a
     * setting that the object does not name keeps its value.
     */
    public void parse(JSONObject json) {
        customUrlEnabled = json.optBoolean("customUrlEnabled", customUrlEnabled);
        customUrl = json.optString("customUrl", customUrl);
        customDnsEnabled = json.optBoolean("customDnsEnabled", customDnsEnabled);
        customDnsUrl = json.optString("customDnsUrl", customDnsUrl);
        requestUrl = json.optString("requestUrl", requestUrl);
        customDownlinkEnabled = json.optBoolean("customDownlinkEnabled", customDownlinkEnabled);
        customDownlinkUrl = json.optString("customDownlinkUrl", customDownlinkUrl);
        downlinkUrlWifi = json.optString("downlinkUrlWifi", downlinkUrlWifi);
        downlinkUrl2g3g = json.optString("downlinkUrl2g3g", downlinkUrl2g3g);
        downlinkUrl4g5g = json.optString("downlinkUrl4g5g", downlinkUrl4g5g);
        customUplinkEnabled = json.optBoolean("customUplinkEnabled", customUplinkEnabled);
        customUplinkUrl = json.optString("customUplinkUrl", customUplinkUrl);
        customHttpPingEnabled = json.optBoolean("customHttpPingEnabled", customHttpPingEnabled);
        httpPingUrl = json.optString("httpPingUrl", httpPingUrl);
        customWebPageEnabled = json.optBoolean("customWebPageEnabled", customWebPageEnabled);
        customWebPage = json.optString("customWebPage", customWebPage);
        JSONArray pageArray = json.optJSONArray("pages");
        if (pageArray != null) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < pageArray.length(); i++) {
                list.add(pageArray.optString(i));
            }
            pages = list;
        }
        icmpPingParams = json.optString("icmpPingParams", icmpPingParams);
        wifiDownloadLimit = json.optInt("wifiDownloadLimit", wifiDownloadLimit);
        mobileDownloadLimit = json.optInt("mobileDownloadLimit", mobileDownloadLimit);
        mobileDownloadLimit2G3G = json.optInt("mobileDownloadLimit2G3G", mobileDownloadLimit2G3G);
        wifiUploadLimit = json.optInt("wifiUploadLimit", wifiUploadLimit);
        mobileUploadLimit = json.optInt("mobileUploadLimit", mobileUploadLimit);
        mobileUploadLimit2G3G = json.optInt("mobileUploadLimit2G3G", mobileUploadLimit2G3G);
    }
}
