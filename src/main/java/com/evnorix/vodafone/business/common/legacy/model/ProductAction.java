/*
 * Actions on a product, which Moshi serializes as lowercase add, remove and modify.
 */
package com.evnorix.vodafone.business.common.legacy.model;

import com.squareup.moshi.Json;

public enum ProductAction {
    @Json(name = "add")
    ADD,
    @Json(name = "remove")
    REMOVE,
    @Json(name = "modify")
    MODIFY;

    ProductAction() {
    }
}
