/*
 * A mutable record of one speed test run. It holds the server used, the network it ran on, status
 * flags, measured speeds, latency, byte and task counts, an optional device query result and a
 * tally. The fields are public, and each getter or setter reads or writes the same field directly,
 * so both routes see the same state. Six boolean flags can be packed into one bitmask with
 * getFlags and unpacked with setFlags. getBestLatency chooses between the two ping fields, and the
 * tally methods pass through to the current Tally object.
 */
package com.tm.speedtest.history;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tm.speedtest.results.QueryResult;
import com.tm.speedtest.utils.Tally;

import speedtest.engine.base.api.Aggregation;

/**
 * Every field starts with a non-null default: empty strings, zeros, false, AVERAGE aggregation and
 * a fresh Tally. Only queryResult starts as null.
 */
@SuppressWarnings({"unused", "CanBeFinal"})
public class HistoryItem {

    //region Basics
    public long timestamp;
    public String label = "";
    // Set by the constructor. The one-argument constructor sets it to USER_INITIATED, and
    // setResult can change it later.
    public ResultType result;
    public String serverUrl = "";
    public String serverName = "";
    public String serverAddress = "";
    // Plain counters with no checks here. Any int, including a negative one, is stored as given.
    public int attemptCount = 0;
    public int retryCount = 0;
    public int errorCount = 0;
    public int taskCount = 0;
    public int skipCount = 0;
    //endregion

    //region Network
    public String networkName = "";
    // These network booleans and the flag fields below are the six bits that getFlags packs and
    // setFlags unpacks.
    public boolean roaming = false;
    public boolean mobileData = false;
    public boolean wifi = false;
    public int networkType = 0;
    //endregion

    //region Flags
    public boolean vpn = false;
    public boolean background = false;
    public boolean cancelled = false;
    //endregion

    //region Speeds
    public double downloadMbps = 0;
    public double uploadMbps = 0;
    public double minSpeed = 0;
    public double maxSpeed = 0;
    //endregion

    //region Aggregations
    public double peakSpeed = 0;
    // The item reports AVERAGE until setAggregation replaces it.
    public Aggregation aggregation = Aggregation.AVERAGE;
    //endregion

    //region Latency and Jitter
    public double pingMs = 0;
    public double pingFallbackMs = 0;
    public double packetLossRate = 0;
    public double jitterMs = 0;
    public double avgLatencyMs = 0;
    //endregion

    //region Sizes, Connection and Link Quality
    public long downloadBytes = 0;
    public long uploadBytes = 0;
    public long sessionStart = 0;
    public long endTime = 0;
    public int connectionCount = 0;
    public long elapsedTime = 0;
    public int uploadTasks = 0;
    public int downloadTasks = 0;
    public int pingTasks = 0;
    public int signalStrength = 0;
    public int linkQuality = 0;
    //endregion

    //region Composites and Extras
    public final HistoryExtras extras = new HistoryExtras();

    // Stays null until setQueryResult is called, which is why getQueryResult is marked @Nullable.
    public QueryResult queryResult = null;

    // Replaced as a whole by setTally. The tally getters and adders always act on whichever Tally
    // is stored at the moment of the call.
    @NonNull
    public Tally tally = new Tally();

    // Written by setLastUpdate and read through getLastUpdateValue, not through a getter named
    // after the field.
    public long lastUpdate = 0;
    //endregion

    /**
     * Construct with {@link ResultType#USER_INITIATED USER_INITIATED} as result type.
     */
    public HistoryItem(long timestamp) {

        // Delegates so that both constructors share one assignment path.
        this(timestamp, ResultType.USER_INITIATED);
    }

    /**
     * Construct with the specified speed test result category.
     *
     * @param timestamp Timestamp of the speed test.
     * @param result   Category of the speed test result.
     */
    public HistoryItem(long timestamp, ResultType result) {

        // Only the timestamp and result are set here. Every other field keeps its declared default
        // until a setter or a direct write changes it.
        this.timestamp = timestamp;
        this.result = result;
    }

    public long getTimestamp() {
        return timestamp;
    }

    // These tally accessors read from the current Tally object rather than keeping a copy, so a
    // later setTally changes what they return.
    public String getTallyLabel() {
        return tally.getLabel();
    }

    public int getTallyCount() {
        return tally.getCount();
    }

    public int getTallyTotal() {
        return tally.getTotal();
    }

    /**
     * Gets the best latency of the speed test.<br>
     * If both ping values are positive, the smaller one is returned, otherwise the positive one.
     *
     * @return The minimum positive ping value or zero if nothing was measured.
     */
    public double getBestLatency() {
        // Takes the smaller value when both pings are positive, otherwise the one positive value,
        // otherwise 0. Example: ping 20 and fallback 15 gives 15, ping 0 and fallback 12 gives 12,
        // and 0 with -1 gives 0.0.
        return pingMs > 0 && pingFallbackMs > 0 ? Math.min(pingMs, pingFallbackMs) :
                pingMs > 0 ? pingMs : pingFallbackMs > 0 ? pingFallbackMs : 0.0;
    }

    /**
     * @return Get the address of the Speed Test server.
     */
    public String getServerAddress() {
        return serverAddress;
    }

    /**
     * @return Get the URL of the Speed Test server.
     */
    public String getServerUrl() {
        return serverUrl;
    }

    public int getNetworkType() {
        return networkType;
    }

    public ResultType getResult() {
        return result;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public int getConnectionCount() {
        return connectionCount;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public Aggregation getAggregation() {
        return aggregation;
    }

    public long getDownloadBytes() {
        return downloadBytes;
    }

    public String getServerName() {
        return serverName;
    }

    public int getUploadTasks() {
        return uploadTasks;
    }

    public int getDownloadTasks() {
        return downloadTasks;
    }

    public String getNetworkName() {
        return networkName;
    }

    public int getPingTasks() {
        return pingTasks;
    }

    public int getLinkQuality() {
        return linkQuality;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    // Adds the label to the current Tally. It does not touch the item's own label field.
    public void addTallyLabel(String label) {
        tally.addLabel(label);
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setAttemptCount(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setDownloadMbps(double downloadMbps) {
        this.downloadMbps = downloadMbps;
    }

    public void setDownloadBytes(long downloadBytes) {
        this.downloadBytes = downloadBytes;
    }

    public void setUploadMbps(double uploadMbps) {
        this.uploadMbps = uploadMbps;
    }

    public long getSessionStart() {
        return sessionStart;
    }

    public void setUploadTasks(int uploadTasks) {
        this.uploadTasks = uploadTasks;
    }

    public void setDownloadTasks(int downloadTasks) {
        this.downloadTasks = downloadTasks;
    }

    public void setPingTasks(int pingTasks) {
        this.pingTasks = pingTasks;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public int getSkipCount() {
        return skipCount;
    }

    public double getMinSpeed() {
        return minSpeed;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public double getPingFallbackMs() {
        return pingFallbackMs;
    }

    public double getPacketLossRate() {
        return packetLossRate;
    }

    @Nullable
    public QueryResult getQueryResult() {
        return queryResult;
    }

    public double getPeakSpeed() {
        return peakSpeed;
    }

    public double getDownloadMbps() {
        return downloadMbps;
    }

    public double getPingMs() {
        return pingMs;
    }

    public double getUploadMbps() {
        return uploadMbps;
    }

    public double getAvgLatencyMs() {
        return avgLatencyMs;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getJitterMs() {
        return jitterMs;
    }

    public void setMinSpeed(double minSpeed) {
        this.minSpeed = minSpeed;
    }

    public void setSessionStart(long sessionStart) {
        this.sessionStart = sessionStart;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setPacketLossRate(double packetLossRate) {
        this.packetLossRate = packetLossRate;
    }

    public void setPeakSpeed(double peakSpeed) {
        this.peakSpeed = peakSpeed;
    }

    // Writes the count into the current Tally, not into any field of this item.
    public void setTallyCount(int count) {
        tally.setCount(count);
    }

    public void setPingMs(double pingMs) {
        this.pingMs = pingMs;
    }

    public long getUploadBytes() {
        return uploadBytes;
    }

    public void setConnectionCount(int connectionCount) {
        this.connectionCount = connectionCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getLastUpdateValue() {
        return lastUpdate;
    }

    public void setLinkQuality(int linkQuality) {
        this.linkQuality = linkQuality;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    // Reads one bit per flag: bit 0 mobileData, 1 wifi, 2 roaming, 3 vpn, 4 cancelled, 5
    // background. Example: 34 (binary 100010) turns on only wifi and background. Bits above 5 are
    // ignored, and every flag is overwritten, including those whose bit is clear.
    public void setFlags(int flags) {
        mobileData = (flags & 1) > 0;
        wifi = ((flags >> 1) & 1) > 0;
        roaming = ((flags >> 2) & 1) > 0;
        vpn = ((flags >> 3) & 1) > 0;
        cancelled = ((flags >> 4) & 1) > 0;
        background = ((flags >> 5) & 1) > 0;
    }

    public void setQueryResult(QueryResult queryResult) {
        this.queryResult = queryResult;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    // Passes the value to the current Tally. The effect on count and total depends on Tally's own
    // logic.
    public void addTallyValue(int value) {
        tally.addValue(value);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public void setAvgLatencyMs(double avgLatencyMs) {
        this.avgLatencyMs = avgLatencyMs;
    }

    public void setJitterMs(double jitterMs) {
        this.jitterMs = jitterMs;
    }

    // Swaps out the whole tally object. Values added to the previous tally are not carried over.
    public void setTally(@NonNull Tally tally) {
        this.tally = tally;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public void setPingFallbackMs(double pingFallbackMs) {
        this.pingFallbackMs = pingFallbackMs;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    // Writes the same field that bit 4 of setFlags sets and that getFlags reads.
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    // Builds the inverse of setFlags from the six boolean getters, so setFlags(getFlags()) leaves
    // the flags unchanged. Example: wifi and cancelled true gives 2 | 16 = 18.
    public int getFlags() {
        return (byte) ((isMobileData() ? 1 : 0) << 0) |
                ((isWifi() ? 1 : 0) << 1) |
                ((isRoaming() ? 1 : 0) << 2) |
                ((isVpn() ? 1 : 0) << 3) |
                ((isCancelled() ? 1 : 0) << 4) |
                ((isBackground() ? 1 : 0) << 5);
    }

    public void setUploadBytes(long uploadBytes) {
        this.uploadBytes = uploadBytes;
    }

    public boolean isRoaming() {
        return roaming;
    }

    public boolean isVpn() {
        return vpn;
    }

    public boolean isWifi() {
        return wifi;
    }

    public boolean isBackground() {
        return background;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setRoaming(boolean roaming) {
        this.roaming = roaming;
    }

    public void setVpn(boolean vpn) {
        this.vpn = vpn;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public boolean isMobileData() {
        return mobileData;
    }

    public void setMobileData(boolean mobileData) {
        this.mobileData = mobileData;
    }

    public void setAggregation(Aggregation aggregation) {
        this.aggregation = aggregation;
    }

    public void setResult(ResultType result) {
        this.result = result;
    }
}
