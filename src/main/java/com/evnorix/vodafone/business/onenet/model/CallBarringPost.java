/*
 * Supplies a preset call-barring post for usage boost, with a 5-second query interval and no sales
 * transaction id.
 */
package com.evnorix.vodafone.business.onenet.model;

public class CallBarringPost extends OneNetStatusPost {

    public static CallBarringPost getForUsageBoost() {
        CallBarringPost result = new CallBarringPost();
        result.queryIntervalSeconds = 5;
        result.salesTransactionId = null;
        return result;
    }
}
