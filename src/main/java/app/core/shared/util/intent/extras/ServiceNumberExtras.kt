package app.core.shared.util.intent.extras

import android.content.Intent
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import java.io.Serializable

/** Puts [number] as a Serializable extra, read back with getSerializableExtra(name). */
fun Intent.putServiceNumberExtra(name: String, number: ServiceNumber): Intent =
    putExtra(name, number as Serializable)
