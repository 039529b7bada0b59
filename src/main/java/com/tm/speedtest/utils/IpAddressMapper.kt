/*
 * Maps each address string to a message with a single ip field.
 */
package com.tm.speedtest.utils

import com.tm.message.MessageBuilder
import com.tm.message.ValueMapper

class IpAddressMapper : ValueMapper<String> {
    override fun map(address: String): MessageBuilder =
        MessageBuilder().put("ip", address)
}
