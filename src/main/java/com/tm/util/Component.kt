package com.tm.util

/** A part of the monitoring that the SDK holds for a session and stops with it. */
interface Component
