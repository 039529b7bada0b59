/*
 * Declares no members; all of its content comes from its parent type.
 */
package com.evnorix.vodafone.business.onenet.model;

public class PersonalNumberListPost extends OneNetStatusPost {
}
