package com.evnorix.vodafone.common.utils

import android.content.Context
import java.io.File

object FileUtils {

    private const val PROFILE_PICTURES_DIR = "profile_pictures"

    /**
     * The file that holds the profile picture of a service number, in the app's private files;
     * it need not exist.
     */
    fun getProfilePictureFile(context: Context, serviceNumber: String?): File =
        File(File(context.filesDir, PROFILE_PICTURES_DIR), "$serviceNumber.jpg")
}
