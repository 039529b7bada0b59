/*
 * Sorts privilege values: BA_ADMIN and ADMIN count as admin, END_USER does not.
 */
@file:JvmName("PrivTypeJsonKt")

package com.evnorix.vodafone.data.remote.model

fun PrivTypeJson.isAdmin(): Boolean {
    return this == PrivTypeJson.BA_ADMIN || this == PrivTypeJson.ADMIN
}
