package com.tm.monitoring

/** The QoS figures of one time slot; a breakdown maps each slot's start time to one of these. */
class QOSBreakdown
