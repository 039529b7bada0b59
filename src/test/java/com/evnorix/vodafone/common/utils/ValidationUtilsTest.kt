package com.evnorix.vodafone.common.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValidationUtilsTest {

    @Test
    fun phoneNumberPrefixIsOptionalUnlessMandatory() {
        assertTrue(ValidationUtils.isPhoneNumberValid("777 123 456", false))
        assertFalse(ValidationUtils.isPhoneNumberValid("777 123 456", true))
        assertTrue(ValidationUtils.isPhoneNumberValid("420777123456", true))
        assertFalse(ValidationUtils.isPhoneNumberValid("177123456", false))
        assertFalse(ValidationUtils.isPhoneNumberValid(null, false))
    }

    @Test
    fun emailIsCheckedByAndroidPattern() {
        assertTrue(ValidationUtils.isEmailValid("jan.novak@example.cz"))
        assertFalse(ValidationUtils.isEmailValid("jan.novak"))
        assertFalse(ValidationUtils.isEmailValid(""))
    }
}
