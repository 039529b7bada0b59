package com.evnorix.vodafone.business.onenet.model;

/**
 * GCLI counterpart of OneNetStatusPost, adding no fields of its own.
 */
public class GcliStatusPost extends OneNetStatusPost {
}
