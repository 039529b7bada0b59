package com.tm.transmission.service

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ResponseParserTest {

    private val parser = ResponseParser()

    @Test
    fun answerNamesConfigIdAndRemoteTasks() {
        val json = parser.parseJson("""{"status":200,"length":12,"id":42,"tasks":[{"id":7,"campaignId":"c1"},{"id":9}]}""")

        assertTrue(parser.isSuccessfulResponse("", json))
        assertEquals(42L, parser.parseId(json))
        assertEquals(listOf(7L, 9L), parser.parseTasks(json).map { it.id })
        assertEquals("c1", parser.parseTasks(json)[0].campaignId)
    }

    @Test
    fun answerWithoutLengthOrWithIoErrorFails() {
        assertFalse(parser.isSuccessfulResponse("", parser.parseJson("""{"status":200}""")))
        assertFalse(parser.isSuccessfulResponse("java.io.IOException", parser.parseJson("""{"status":200,"length":5}""")))
    }
}
