/*
 * Whether an order can be submitted, plus localised alert texts to show.
 */
package com.evnorix.vodafone.business.common.legacy.model;

import java.util.List;

public class OrderFeasibility extends MCareData {

    public boolean submitOrderFeasible;

    public List<LocalizationString> displayAlert;

}
