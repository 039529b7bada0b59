package com.evnorix.vodafone.business.common.legacy.model;

import m.j.a.d;

/**
 * ProductToChange.isEnabled and ProductGroup.isEnabled test eligibleActions for these values.
 */
public enum ProductAction {
    @d(name = "add")
    ADD,
    @d(name = "remove")
    REMOVE,
    @d(name = "modify")
    MODIFY;

    ProductAction() {
    }
}
