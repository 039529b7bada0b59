/*
 * Adds nothing to OneNetStatusPost; absence-reason posts use its inherited fields as they are.
 */
package com.evnorix.vodafone.business.onenet.model;

public class AbsenceReasonPost extends OneNetStatusPost {

}
