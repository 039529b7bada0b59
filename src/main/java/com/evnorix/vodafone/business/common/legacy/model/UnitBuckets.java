/*
 * A JSON-mapped list of usage allowance buckets. Each bucket gives a size with its measurement
 * unit, a charging schema, the usage types it covers, a price, and whether it is limited,
 * unbounded or unlimited.
 */
package com.evnorix.vodafone.business.common.legacy.model;

import com.evnorix.vodafone.data.remote.model.ChargingSchemaJson;
import com.evnorix.vodafone.data.remote.model.UnitOfMeasurementJson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.squareup.moshi.Json;

public class UnitBuckets extends ArrayList<UnitBuckets.UnitBucket> implements Serializable {

    /**
     * Moshi maps the capitalised wire values Limited, Unbounded and Unlimited to these constants.
     */
    public enum BucketType {
        @Json(name = "Limited")
        LIMITED,
        @Json(name = "Unbounded")
        UNBOUNDED,
        @Json(name = "Unlimited")
        UNLIMITED
    }

    public static class UnitBucket implements Serializable {
        public double size;
        public UnitOfMeasurementJson measureUnit;
        public ChargingSchemaJson chargingSchema;
        public List<String> usageTypes;
        public double price;
        public BucketType bucketType;

    }
}
