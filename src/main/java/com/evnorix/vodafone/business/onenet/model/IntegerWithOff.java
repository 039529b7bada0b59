package com.evnorix.vodafone.business.onenet.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import m.j.a.h;

/**
 * A qualifier kept at runtime. It marks timeout values that go through IntegerWithOffJsonAdapter.
 */
@h
@Retention(RetentionPolicy.RUNTIME)
public @interface IntegerWithOff {
}
