package com.tm.permission

/** A request with the defaults of [PermissionRequest]. */
class DefaultPermissionRequest : PermissionRequest()
