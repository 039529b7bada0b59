/*
 * Moshi qualifier for an integer encoded as a string, where "OFF" stands for zero.
 */
package com.evnorix.vodafone.business.onenet.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.squareup.moshi.JsonQualifier;

@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IntegerWithOff {
}
