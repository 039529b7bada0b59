/*
 * A common base for device query results. It holds a device model, the raw response, uplink and
 * downlink bitrates, a query type and optional Wi-Fi info. Each subclass fills these fields by
 * parsing its own response format in parseResponse. createResult rebuilds a result of the right
 * subclass from stored values without parsing anything. QueryType maps each kind to an int code
 * and back.
 */
package com.tm.speedtest.results;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tm.wifi.WifiConnectionInfo;

/**
 * Base Class for objects used for holding STBQueryResult.
 *
 */

@SuppressWarnings("unused")
public abstract class QueryResult
{
    public String deviceModel  = "";
    public String response     = "";

    /**
     * Result of stat query. Contains delivered results where <br>
     * uplinkBitrate : Uplink bitrate reported by the queried device.<br>
     * downlinkBitrate : Downlink bitrate reported by the queried device.
     */
    public long uplinkBitrate  = 0L, downlinkBitrate = 0L;

    /**
     * Final, so a result can't change its type after construction. Each subclass constructor
     * passes in its own fixed type.
     */
    public final  QueryType       queryType;
    @Nullable
    public        WifiConnectionInfo wifi;

    public enum QueryType
    {
        UPNP_QUERY(0),
        HTTP_QUERY(1);

        public int code;
        QueryType(int code)
        {
            this.code = code;
        }
        public int getCode()
        {
            return code;
        }
        /**
         * Returns the first type whose code matches. Any unknown code falls back to UPNP_QUERY, so
         * 5 gives UPNP_QUERY and 1 gives HTTP_QUERY.
         */
        public static QueryType fromCode(int code)
        {
            for (QueryType type : values())
            {
                if (type.code == code)
                {
                    return type;
                }
            }
            return UPNP_QUERY;
        }
    }

    @NonNull
    public static QueryResult createResult(QueryType type, String deviceModel, long downlinkBitrate, long uplinkBitrate)
    {
        // Each of the two enum values gets its own case. The result has null Wi-Fi info and keeps
        // an empty response string, because no body is parsed here.
        QueryResult result = null;
        switch (type)
        {
            case UPNP_QUERY:
                result = new UpnpQueryResult(null);
                break;

            case HTTP_QUERY:
                result = new HttpQueryResult(null);
                break;
        }

        result.deviceModel = deviceModel;
        result.downlinkBitrate = downlinkBitrate;
        result.uplinkBitrate = uplinkBitrate;
        return result;
    }

    public QueryResult(@Nullable WifiConnectionInfo wifiInfo, QueryType type)
    {
        wifi = wifiInfo;
        queryType = type;
    }
    public abstract boolean parseResponse(String responseBody);

    public long getUplinkBitrate()
    {
        return uplinkBitrate;
    }
    public long getDownlinkBitrate()
    {
        return downlinkBitrate;
    }

    public QueryType getQueryType()
    {
        return queryType;
    }

    public String getDeviceModel()
    {
        return deviceModel;
    }

    @NonNull
    @Override
    public String toString()
    {
        // Includes the full raw response, so the output can be as long as the body that was
        // parsed.
        return "STIADQueryResult{" +
                "deviceModel='" + deviceModel + '\'' +
                ", response='" + response + '\'' +
                ", uplinkBitrate=" + uplinkBitrate +
                ", downlinkBitrate=" + downlinkBitrate +
                ", queryType=" + queryType +
                '}';
    }
}
