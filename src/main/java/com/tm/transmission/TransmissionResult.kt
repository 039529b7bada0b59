package com.tm.transmission

/** Outcome of one transmission; [message] tells the server's answer or the failure. */
class TransmissionResult(val message: String)
