package com.velverex.configuration

import android.content.Context
import android.util.Base64
import com.tm.apis.TimeSource
import com.tm.monitoring.Monitor
import com.tm.util.ByteUtils
import com.tm.util.FileUtil
import org.json.JSONObject
import ixnebex.IxneBexContext.Environment

/**
 * Resolves the environment-specific config key for the host app's package and loads
 * the locally stored `ro_core_rem.cfg` core config.
 *
 * | Symbol | Signature | Description |
 * |--------|-----------|-------------|
 * | [getConfigKey] | `(context: Context, environment: Environment): String?` | Returns the production or pre-production config key for the host app, or null. |
 * | [loadCoreConfig] | `(context: Context): JSONObject?` | Reads `ro_core_rem.cfg` and decodes it via [PayloadDecoder.decodeLegacy], returning null on failure or absence. |
 */
class RemoteConfigSource {

    /**
     * Package-name codec. Registered package names are stored scrambled and Base64-encoded:
     * - [decode] — Base64-decodes the input and scrambles the bytes.
     * - [encode] — Scrambles the UTF-8 bytes of the input and Base64-encodes them.
     */
    companion object {
        private fun decode(input: String): String {
            val decoded = Base64.decode(input, Base64.NO_WRAP)
            ByteUtils.scramble(decoded, 4549173055460286868L)
            return String(decoded)
        }

        private fun encode(input: String): String {
            val bytes = input.toByteArray()
            ByteUtils.scramble(bytes, 4549173055460286868L)
            val encoded = Base64.encode(bytes, Base64.NO_WRAP)
            return String(encoded)
        }
    }

    // Config entries keyed by encoded package name.
    val countries = ConfigRegistry.ConfigEntry.getConfigs()

    /**
     * Returns the env-specific config key for the host app.
     *
     * Returns null if the package name is missing or empty, if no key is found,
     * or if an exception occurs.
     *
     * @param context Android Context.
     * @param environment Target environment (PRODUCTION or PRE_PRODUCTION).
     * @return The config key, or null.
     */
    fun getConfigKey(context: Context, environment: Environment): String?
    {
        try
        {
            val pkgName = context.applicationContext.packageName
            if (pkgName == null || pkgName.isEmpty()) return null
            return when (environment)
            {
                Environment.PRODUCTION -> getConfig(pkgName)
                Environment.PRE_PRODUCTION -> getPreProductionCountryConfig(context, pkgName)
            }
        }
        catch (e: Exception)
        {
            return null
        }
    }

    /** Production config key of the entry registered for exactly [pkgName], or null. */
    private fun getConfig(pkgName: String) : String?
    {
        val key = encode(pkgName)
        return countries[key]?.prodConfig
    }

    private fun getPreProductionCountryConfig(context: Context, pkgName: String): String?
    {
        val encodedAppPackageName = encode(pkgName)
        // Exactly registered packages only get a pre-production key when TimeSource allows it
        val isPreProdEnabled = TimeSource.isEnabled(context) || !countries.containsKey(encodedAppPackageName)

        if (isPreProdEnabled)
        {
            val foundConfig = getCountryByConfig(pkgName)
            if (foundConfig != null) return foundConfig.preProdConfig
            // Fallback when no registered package prefix matches
            return "AAEAA3hJcfltuWagtoO99/tnyjgifxwOVbs45VphO8y+UI02L+N9ON3EyqQSEUakmpJWUXGDq/boxL+1RU9mqInOJcpGjrG5Ih4AN0L//mrXoHaDouVfZeeeBMmIQK85ed9I3UGYdmp32IXnmAj8qPO2/S4G/oMx3CzMSyL12dJPxMOCoLlBoHg1CBS6CxaaClww3swmmA+K9Ai9a6kVZXo4IOTLxXXLaaPL6sUSVUQnoqopN61FX2lCdeip0T57K1IZtHHXUBjpNJPmsSeK+S8GpoQTGf5bVvz1YwtmPNhe/GqdVdhuvflX1IfYWwlfHO2QNQfyv4CpVeD+2HqNeyqxNa8OCiRJRzAY90OUKKcAt+mleduaaaUwjro45l+TcsPPlwxpBA0Uk5I27bsUV9SGrJW+zkB+kcIYZSQGwjxF0psKxRaEoMs7s/D04H6gNg+gIH8gN/kv0tdhVPZD0s2y6WvsxiThOEQFxST1x4KwPjvnQQvOL/xarunXox6iZmEPEHT2p41jFko+NXFJ39cCDsbImDljcFvzyLsQoMiqmecBBlBPzw2I1jUVk8CbU5Fs5BNxujoAJx2GplUDyHtdwjTlfd6zgX5JStCsrQ1/FGLTk1w5PF1YXfWahgad6YNVn1K4SWRH+jAAMAdXL+yDD9n9Ao6Mtk0TfjcBC4wEJDcfJVexG560HracMc8DEL6UbuTRTfVWl8AWSxNyDc80vPLZyrLgtzTFFx8sTynEuRmBTq61NbXSou9Gp5rM1MsI9sjU4gJDk7ZtmIhyMJDKR39CBLpCgIhjKi+TRDtuvILjZXBKmpCfWEtzz3burCk8gPjVvYjTgy0XpQLZyvHMsHTANoRdgXlBPVm/maJ7XRg01+MIYVTF75aiKAca1FDoqS66xxBt0VP65IOjRvJsKdPVk96TU4YNeYjD3F6VuhmcYPAn3MpshiC9bzvpdJBijnyQjtoAARjPqE5Jigh/8/b46s0VG/rLUXyqIOSToAcXbYui8DLlQkP0SlPS+9Eep2PBSQRTI1eiejn6byOj+S2pn/XRleOT+T0Y45S5yjsTUOJbHhf3cMKhTKrLyGSjAiK3eV2f/vwdIKOG6vhDdTfRQ+DzI23CDsjCiOpjaLSOvwUf7BSLdaTHbLDy/ofrt3DyOhe1hHJhb5/E2NDpnyeQwaOYQsA7GpdrjVFrYbGZyplLtkIj5/BsITqbWGr5HDNhiB+/j4KKCgXLpglo00fkdudme1o4rIs41R6bnoIt5LyIQNWRyIYm5qtC9iIX0VPkTNmzxxpCmZSZwF1lGG4PWU55VBdq4F5xJjbGP/iGkDL8pRxuJsNWEbW1nWGgJzSXC28ME0To1/Eg9PVPW01LFi3RiBrR0nib1lE3DRTRGqXC+8T1m7SKeqE+xDCJTDgdpvZCudDvLMSa9bnjgk5CLKijbhF7Azik4UVsfChCjCFOyL9odw/ChXGsJ9181JS8lvfYR79vFRivxXWKVx0l/AaMA0hdtF+itdO2Xtcbhnp+l6P8unoTs01uQZOKo31kADt+CO14pfhFT6p1H4+Wy1ZvFLGPTE1Ij98p80SLG2kZw3TlwiFsoUJ6bKlXNt7W45B3ilD/GzxYItvEKzXtR7KvJwHvfnR7nU0DnMPClUdcYsILp5/9Upj5h94BC/blqYnt1HcDrWvVA6lp0gukVFmVVmNo2fQc+PE6xornHtEgw7TvIFrLQLkcSMueUCTYT0gJhLCP1/pgWvlsdvM="
        }
        return null
    }

    /** Returns the first entry whose decoded package name is a prefix of [pkgName]. */
    private fun getCountryByConfig(pkgName: String): ConfigRegistry.ConfigEntry?
    {
        for (countryKey in countries.keys)
        {
            val decodedCountryKey = decode(countryKey)
            if (pkgName.startsWith(decodedCountryKey))
            {
                return countries[countryKey]
            }
        }
        return null
    }

    /**
     * Loads the "ro_core_rem.cfg" file as a JSONObject.
     *
     * If present, decodes the bytes via [PayloadDecoder.decodeLegacy] and returns
     * the resulting JSONObject. Returns null if the file is absent or decoding fails.
     *
     * @param context Android Context.
     * @return Decoded core config, or null.
     */
    fun loadCoreConfig(context: Context): JSONObject?
    {
        return try
        {
            val encodedBytes = FileUtil.readBytes(context, "ro_core_rem.cfg")
            return encodedBytes?.let{ PayloadDecoder.decodeLegacy(it) }
        }
        catch (e: Exception)
        {
            Monitor.logException(e)
            null
        }
    }
}
