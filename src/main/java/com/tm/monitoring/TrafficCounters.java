/*
 * Accumulates byte counts per network class plus a running total and reports each class as a
 * percentage of that total.
 */
package com.tm.monitoring;

import com.tm.android.network.NetworkClass;

public class TrafficCounters {
    public long totalBytes = 0L;
    public long bytes2G = 0L;
    public long bytes3G = 0L;
    public long bytes4G = 0L;
    public long bytes5G = 0L;
    public long bytesWifi = 0L;

    public void addBytes(NetworkClass networkClass, long bytes) {
        // UNKNOWN is excluded from the total as well. Any other class not matched by the switch
        // still adds to totalBytes, which lowers the shares of the listed classes.
        if (networkClass == NetworkClass.UNKNOWN) {
            return;
        }
        this.totalBytes += bytes;
        switch (networkClass) {
            case CLASS_2G:
                this.bytes2G += bytes;
                break;
            case CLASS_3G:
                this.bytes3G += bytes;
                break;
            case CLASS_4G:
                this.bytes4G += bytes;
                break;
            case CLASS_5G:
                this.bytes5G += bytes;
                break;
            case CLASS_WIFI:
                this.bytesWifi += bytes;
                break;
        }
    }

    public double get2GPercentage() {
        return percentOf(this.bytes2G);
    }

    public double get3GPercentage() {
        return percentOf(this.bytes3G);
    }

    public double get4GPercentage() {
        return percentOf(this.bytes4G);
    }

    public double get5GPercentage() {
        return percentOf(this.bytes5G);
    }

    public double getWifiPercentage() {
        return percentOf(this.bytesWifi);
    }

    // share of the total in percent, -1 if nothing was counted yet
    private double percentOf(double bytes) {
        long total = this.totalBytes;
        // E.g. a total of 400 with 100 bytes on 4G gives 100 * 100.0 / 400 = 25.0 before
        // NumberUtils.round.
        return total > 0L ? NumberUtils.round(bytes * 100.0d / total) : -1.0d;
    }
}
