/*
 * Wraps a BaseTaskConfig and adds an optional AutoTestConfig. Every TaskConfig member is forwarded
 * unchanged to the wrapped config, so status, scheduling data and serialization all come from the
 * base. The only state of its own is autoTestConfig. Because it is a data class, equals and
 * hashCode also compare the private base config, not only autoTestConfig.
 */
package com.tm.tasks.config

import com.tm.autotest.AutoTestConfig
import org.json.JSONObject

data class AutoTestTaskConfig(
    val autoTestConfig: AutoTestConfig?,
    private val config: BaseTaskConfig
) : TaskConfig {
    /**
     * The type is read from the base config, so wrapping does not set it to AutoTestTask.
     */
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
    /**
     * autoTestConfig is not passed to the base, so it can only appear in the JSON if the base
     * already holds it.
     */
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
