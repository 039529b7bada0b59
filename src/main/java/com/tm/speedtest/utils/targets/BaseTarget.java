package com.tm.speedtest.utils.targets;

import androidx.annotation.NonNull;

/**
 * A speed test server: id, name, host and port. Subclasses pick the URL a test step uses, from the
 * configuration or else from {@link #getTargetBaseUrl()}.
 */
public class BaseTarget {
    private final int targetId;
    private final String targetName;
    private final String targetHost;
    private final int targetPort;

    public BaseTarget(int targetId, String targetName, String targetHost, int targetPort) {
        this.targetId = targetId;
        this.targetName = targetName;
        this.targetHost = targetHost;
        this.targetPort = targetPort;
    }

    /** A target with no server; its base URL is empty. */
    public BaseTarget() {
        this(0, "", "", 0);
    }

    public int getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetHost() {
        return targetHost;
    }

    public int getTargetPort() {
        return targetPort;
    }

    /**
     * The server's URL without a path: "" with no host, https for port 443, otherwise http with
     * the port unless it is 80 or unset. A host that already names a scheme is taken as is.
     */
    @NonNull
    public String getTargetBaseUrl() {
        if (targetHost == null || targetHost.isEmpty()) return "";
        if (targetHost.contains("://")) return targetHost;
        if (targetPort == 443) return "https://" + targetHost;
        if (targetPort <= 0 || targetPort == 80) return "http://" + targetHost;
        return "http://" + targetHost + ":" + targetPort;
    }

    /** The URL of this target's test step; the base target uses its base URL. */
    @NonNull
    public String getUrl() {
        return getTargetBaseUrl();
    }
}
