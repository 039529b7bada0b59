/*
 * Needs a survey URL, then makes a fresh random draw on every call.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.SurveyData

import java.util.Random

fun SurveyData.isEnabled() =
    this.surveyUrl.isNotNull() && Random().nextFloat() <= this.sampling
