package com.tm.transmission

/**
 * Holds the transmission flags
 */
internal data class TxFlags(
    /**
     * The message number of the transmission
     */
    var messageNumber:Int = 0,

    /**
     * Increments at each transmission attempt
     */
    var txAttempted : Int = 0) {

    companion object {

        @JvmStatic
        fun fromBitMask(bitMask:Int):TxFlags {
            return TxFlags().apply {
                txAttempted = bitMask and 0xFF
                // messageNumber is determined by the 16 bits after discarding
                // first 8 bits of the tx attempted parameter
                messageNumber = (bitMask shr 8) and 0xFFFF
            }
        }
    }

    /**
     * Moves to the next transmission attempt and returns the
     * previous number
     */
    fun nextTxAttempt(): Int {
        val attemps = txAttempted
        // The counter stops at 255 so it never spills into the message-number bits.
        if (attemps < 0xFF) {
            ++txAttempted
        }
        return attemps
    }


    /**
     * Inverse of fromBitMask: message 291 with 5 attempts packs to 0x012305.
     */
    fun toBits() = messageNumber shl 8 or txAttempted

}
