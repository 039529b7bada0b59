/*
 * Reads a UPnP response into device details. parseResponse looks for a fixed set of markers one
 * after another, and each value runs from its opening marker to the matching closing tag or the
 * next "CONNECTION". It fills server, deviceModel, the error code and description, the access
 * type, the raw upstream and downstream bitrates and the link status. A marker that is missing
 * leaves its field at the default. The method reports success if any marker was found, and it
 * reports failure after any parse exception.
 */
package com.tm.speedtest.results;

import androidx.annotation.Nullable;

import com.tm.monitoring.Monitor;
import com.tm.wifi.WifiConnectionInfo;

/**
 * Query result parsed from a UPnP response.
 *
 */
@SuppressWarnings("unused")
public class UpnpQueryResult extends QueryResult {

    public String accessType     = "";
    public String linkStatus     = "";
    public String server         = "";

    /**
     * hasError : set to true if a non-negative error code was parsed from the response.
     */
    public boolean hasError = false;
    /**
     * -1 means no error code was parsed. Together with hasError's default of false, a response
     * with no errorCode element reads as error-free.
     */
    public int errorCode = -1;
    public String errorDescription = "";

    public UpnpQueryResult(@Nullable WifiConnectionInfo wifiInfo)
    {
        super(wifiInfo, QueryType.UPNP_QUERY);
    }

    @Override
    public boolean parseResponse(String responseBody)
    {
        // The body is kept as given, even when it is null or empty, before any parsing.
        this.response = responseBody;
        boolean result = false;
        try
        {
            if (responseBody != null && responseBody.length() > 0)
            {
                int pos1 = -1, pos2 = -1;
                //Parse Server of Querying STBox
                pos1 = responseBody.indexOf("SERVER:");
                // The server value is the text between "SERVER:" and the first "CONNECTION" after
                // it. If there is no later "CONNECTION", server keeps its empty default.
                pos2 = responseBody.indexOf("CONNECTION", pos1);
                // One marker found anywhere is enough for a true result, even if no value next to
                // it could be extracted.
                result |= (pos1 >= 0);
                if (pos2 > pos1 && pos1 >= 0)
                {
                    server = responseBody.substring(pos1 + "SERVER:".length(), pos2).trim();
                }

                //Parse DeviceModel of targeted STBox
                pos1 = responseBody.indexOf("UPnP/1.0");
                // The device model is the text after the "UPnP/1.0" token, up to the next
                // "CONNECTION". This is usually the tail of the same SERVER header line.
                pos2 = responseBody.indexOf("CONNECTION", pos1);
                result |= (pos1 >= 0);
                if (pos2 > pos1 && pos1 >= 0)
                {
                    deviceModel = responseBody.substring(pos1 + "UPnP/1.0".length(), pos2).trim();
                }

                //Parse ErrorCode of Query target
                pos1 = responseBody.indexOf("<errorCode>");
                pos2 = responseBody.indexOf("</errorCode>", pos1);
                result |= (pos1 >= 0);
                if (pos2 > pos1 && pos1 >= 0)
                {
                    // A non-numeric code throws NumberFormatException, so the catch returns false,
                    // and the fields after this step are not parsed.
                    errorCode = Integer.parseInt(responseBody.substring(pos1 + "<errorCode>".length(), pos2).trim());
                    // Any code of 0 or more counts as an error. Example:
                    // "<errorCode>401</errorCode>" gives errorCode 401 and hasError true.
                    hasError = (errorCode >= 0);
                }

                //Parse ErrorDescription of Query target
                pos1 = responseBody.indexOf("<errorDescription>");
                pos2 = responseBody.indexOf("</errorDescription>", pos1);
                result |= (pos1 >= 0);
                if (pos2 > pos1 && pos1 >= 0)
                {
                    errorDescription = responseBody.substring(pos1 + "<errorDescription>".length(), pos2).trim();
                }

                //Parse access type of UPnP device
                pos1 = responseBody.indexOf("<NewWANAccessType>");
                pos2 = responseBody.indexOf("</NewWANAccessType>", pos1);
                result |= (pos1 >= 0);
                if (pos2 > pos1 && pos1 >= 0)
                {
                    accessType = responseBody.substring(pos1 + "<NewWANAccessType>".length(), pos2).trim();
                }

                //Parse UpStream of target STB
                pos1 = responseBody.indexOf("<NewLayer1UpstreamMaxBitRate>");
                pos2 = responseBody.indexOf("</NewLayer1UpstreamMaxBitRate>", pos1);
                result |= (pos1 >= 0);
                if (pos2 > pos1 && pos1 >= 0)
                {
                    // Unlike the HTTP parser, these bitrates are stored exactly as reported,
                    // without scaling.
                    uplinkBitrate = Long.parseLong(responseBody.substring(pos1 + "<NewLayer1UpstreamMaxBitRate>".length(), pos2).trim());
                }

                //Parse DownStream of target STB
                pos1 = responseBody.indexOf("<NewLayer1DownstreamMaxBitRate>");
                pos2 = responseBody.indexOf("</NewLayer1DownstreamMaxBitRate>", pos1);
                result |= (pos1 >= 0);
                if (pos2 > pos1 && pos1 >= 0)
                {
                    downlinkBitrate = Long.parseLong(responseBody.substring(pos1 + "<NewLayer1DownstreamMaxBitRate>".length(), pos2).trim());
                }

                //Parse Link status of target STB
                pos1 = responseBody.indexOf("<NewPhysicalLinkStatus>");
                pos2 = responseBody.indexOf("</NewPhysicalLinkStatus>", pos1);
                result |= (pos1 >= 0);
                if (pos2 > pos1 && pos1 >= 0)
                {
                    linkStatus = responseBody.substring(pos1 + "<NewPhysicalLinkStatus>".length(), pos2).trim();
                }
            }
        } catch (Exception ex)
        {
            // Fields assigned before the exception keep their parsed values, even though the
            // method returns false.
            Monitor.logException(ex);
            result = false;
        }
        return result;
    }
}
