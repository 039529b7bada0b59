package com.tm.runtime.interfaces

/** Access to the telecom manager. */
interface NetworkProvider
