package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.MCareApplication
import module.network.api.feature.base.request.PragmaHeaderProvider

/**
 * The private constructor means instances come only from forApp or forWidget, never from arbitrary
 * strings.
 */
class PragmaHeaderValue private constructor(private val value: String) {

  /**
   * Returns the raw value, so it can be placed directly into a header.
   */
  override fun toString(): String = value

  companion object {
    fun forApp(): PragmaHeaderValue = PragmaHeaderValue(PragmaHeaderProvider.appHeaderValue(MCareApplication.instance))

    fun forWidget(): PragmaHeaderValue = PragmaHeaderValue(PragmaHeaderProvider.widgetHeaderValue(MCareApplication.instance))
  }
}
