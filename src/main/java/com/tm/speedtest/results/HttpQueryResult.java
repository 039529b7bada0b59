/*
 * Reads a device's plain-text HTTP status page into the shared QueryResult fields. parseResponse
 * looks for three labelled values, each ending at the next "</p>": the hardware version goes into
 * deviceModel, and the upstream and downstream numbers go into the bitrate fields.
 */
package com.tm.speedtest.results;

import androidx.annotation.Nullable;

import com.tm.monitoring.Monitor;
import com.tm.wifi.WifiConnectionInfo;

/**
 * Query result parsed from an HTTP response.
 *
 */
@SuppressWarnings("unused")
public class HttpQueryResult extends QueryResult
{

    public HttpQueryResult(@Nullable WifiConnectionInfo wifiInfo)
    {
        super(wifiInfo, QueryType.HTTP_QUERY);
    }

    @Override
    public boolean parseResponse(String responseBody)
    {
        // The raw body is stored before any check, so response holds even a null or unparseable
        // body.
        this.response = responseBody;
        boolean result = false;
        try
        {
            if (responseBody != null && responseBody.length() > 0)
            {
                int pos1 = -1, pos2 = -1;
                // Parse HardwareVersion of target STB
                pos1 = responseBody.indexOf("IAD.1.EasyBox.1.HardwareVersion:");
                pos2 = responseBody.indexOf("</p>", pos1);
                // Success means at least one marker was found, even if its value could not be
                // extracted.
                result |= (pos1 >= 0);
                if (pos2 > pos1 && pos1 >= 0)
                {
                    deviceModel = responseBody.substring(pos1 + "IAD.1.EasyBox.1.HardwareVersion:".length(), pos2).trim();
                }

                // Parse UpStream of target STB
                pos1 = responseBody.indexOf("IAD.1.DSLBandwidth.1.UpStream:");
                pos2 = responseBody.indexOf("</p>", pos1);
                result |= (pos1 >= 0);
                if (pos2 > pos1 && pos1 >= 0)
                {
                    // The number between the marker and "</p>" is scaled by 1000, so a reported
                    // 640 is stored as 640000. A non-numeric value throws NumberFormatException,
                    // which the catch block handles.
                    uplinkBitrate = Long.parseLong(responseBody.substring(pos1 + "IAD.1.DSLBandwidth.1.UpStream:".length(), pos2).trim()) * 1000;
                }

                // Parse DownStream of target STB
                pos1 = responseBody.indexOf("IAD.1.DSLBandwidth.1.DownStream:");
                pos2 = responseBody.indexOf("</p>", pos1);
                result |= (pos1 >= 0);
                if (pos2 > pos1 && pos1 >= 0)
                {
                    downlinkBitrate = Long.parseLong(responseBody.substring(pos1 + "IAD.1.DSLBandwidth.1.DownStream:".length(), pos2).trim()) * 1000;
                }
            }
        } catch (Exception e)
        {
            // On any exception the method returns false. Fields parsed before the failure keep
            // their new values.
            Monitor.logException(e);
            result = false;
        }
        return result;
    }
}
