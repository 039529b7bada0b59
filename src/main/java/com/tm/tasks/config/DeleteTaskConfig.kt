/*
 * Describes which stored tasks to remove: by type, name, id, a start and end time range and a
 * states value. It carries its own status and scheduling data in a wrapped BaseTaskConfig and
 * forwards every TaskConfig member to it. The selector fields are plain values that are only held
 * here.
 */
package com.tm.tasks.config

import org.json.JSONObject

data class DeleteTaskConfig(
    val typeToDelete: String,
    val nameToDelete: String,
    val idToDelete: String,
    val startTsToDelete: Long,
    val endTsToDelete: Long,
    val statesToDelete: Int,
    private val config: BaseTaskConfig
) : TaskConfig {
    /**
     * The type comes from the base config, not from typeToDelete, which names the tasks to remove.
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
     * The delete selectors are not handed to the base, so they only reach the JSON if the base
     * holds them too.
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
