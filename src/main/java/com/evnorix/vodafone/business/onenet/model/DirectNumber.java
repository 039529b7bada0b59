package com.evnorix.vodafone.business.onenet.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import m.j.a.h;

/**
 * A qualifier kept at runtime. It marks Forward values that go through DirectNumberJsonAdapter.
 */
@h
@Retention(RetentionPolicy.RUNTIME)
public @interface DirectNumber {
}
