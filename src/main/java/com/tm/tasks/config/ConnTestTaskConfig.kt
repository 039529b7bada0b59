/*
 * Wraps a BaseTaskConfig with a connection-test interval and a GPS location flag, and forwards
 * every TaskConfig member to the base. Only the two extra checks read this class's own fields.
 * Since it is a data class, the private flag and the base config take part in equals, hashCode and
 * copy even though callers cannot read them directly.
 */
package com.tm.tasks.config

import org.json.JSONObject

data class ConnTestTaskConfig(
    val connTestInterval: Long,
    private val isConnTestGpsLocationEnabled: Boolean,
    private val config: BaseTaskConfig
) : TaskConfig {
    /**
     * A zero or negative interval counts as unset, so 0 gives false and 60000 gives true.
     */
    fun hasConnTestInterval(): Boolean { return connTestInterval > 0}
    /**
     * This is the only read access to the private GPS flag.
     */
    fun isGpsLocationEnabled(): Boolean { return isConnTestGpsLocationEnabled}
    override val taskType get() = config.taskType
    override fun setStatus(status: Int){
        config.setStatus(status)
    }
    override fun hasGeoFencing(): Boolean {
        return config.hasGeoFencing()
    }
    override val messageDelayMinutes get() = config.messageDelayMinutes
    override fun hasRedialTimeSpan(): Boolean {
        return config.hasRedialTimeSpan()
    }
    override val rule get() = config.rule
    /**
     * The base config's reset runs, so any rescheduling works on the base config and not on this
     * wrapper.
     */
    override fun reset(){
        config.reset()
    }
    override val startTs get() = config.startTs
    override val endTs get() = config.endTs
    override val redialTimeSpanSeconds get() = config.redialTimeSpanSeconds
    override val networkType get() = config.networkType
    override fun hasActionElement(): Boolean {
        return config.hasActionElement()
    }
    override val geoFencing get() = config.geoFencing
    override fun hasRule(): Boolean {
        return config.hasRule()
    }
    override val name get() = config.name
    override val description get() = config.description
    override fun toJson(): JSONObject? {
        return config.toJson()
    }
    override val actionElement get() = config.actionElement
    override fun hasMessageDelayOne(): Boolean {
        return config.hasMessageDelayOne()
    }
    override fun hasTimeWindow(): Boolean {
        return config.hasTimeWindow()
    }
}
