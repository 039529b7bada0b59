/*
 * A JSON-mapped list of unit tariffs. Each entry holds a price and a unit amount with its
 * measurement unit, its charging schema and the usage types it applies to.
 */
package com.evnorix.vodafone.business.common.legacy.model;

import com.evnorix.vodafone.data.remote.model.ChargingSchemaJson;
import com.evnorix.vodafone.data.remote.model.UnitOfMeasurementJson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnitPrices extends ArrayList<UnitPrices.UnitPrice> implements Serializable {

    public static class UnitPrice implements Serializable {
        public List<String> usageTypes;
        public ChargingSchemaJson chargingSchema;
        public double price;
        public double unitAmount;
        public UnitOfMeasurementJson measureUnit;
    }
}
