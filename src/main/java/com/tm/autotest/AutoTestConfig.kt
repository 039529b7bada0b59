/*
 * Holds one automated test sequence: its id, timing window, behaviour flags, optional bounding
 * area, optional remote task definition and ordered list of steps. save stores the config as
 * Base64-encoded JSON from toJson. load calls deserialize and then parseConfig, which reads the
 * same keys back through Builder and then appends each step. writeTo reports the same state under
 * a separate set of short keys. The toJson and parseConfig keys must stay in step, or persisted
 * configs lose fields when reloaded.
 */
package com.tm.autotest

import android.util.Base64
import androidx.annotation.VisibleForTesting
import com.tm.apis.TimeSource
import com.tm.location.BoundingArea
import com.tm.message.MessageBuilder
import com.tm.message.Reportable
import com.tm.monitoring.Monitor
import com.tm.prefs.local.AutoTestPrefs
import com.tm.tasks.id.RemoteTaskDef
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * <h1>AutoTestConfig</h1>
 *
 * Auto test config container class
 */
class AutoTestConfig(
    configId: Long = -1,
    isLogCatLoggingEnabled: Boolean = false,
    isQueuedTaskExecution: Boolean = false,
    isAcquireFullWakelockForSequence: Boolean = false,
    isRestartSequence: Boolean = false,
    isAllowedWithoutASTOptIn: Boolean = false,
    startTimestamp: Long = 0,
    duration: Long = 0,
    isAutoStartTasksEnabled: Boolean = false,
    boundingArea: BoundingArea? = BoundingArea(),
    tasks: MutableList<AutoTestStep> = ArrayList(),
    remoteTaskDef: RemoteTaskDef? = null,
    configInitTs: Long = TimeSource.now()
) : Reportable {

    /**
     * Sent as "v" in writeTo and included in equals and hashCode, but not written by toJson.
     */
    private val configVersion = 5
    /**
     * -1 marks a config without an id, and isDefault depends on it; parseConfig gives 0, not -1,
     * when the id key is missing.
     */
    var configId = configId
        private set
    /**
     * The JvmName annotations give Java callers is-prefixed getters instead of the Kotlin property
     * names.
     */
    @get:JvmName("isLoggingEnabled") val loggingEnabled = isLogCatLoggingEnabled
    @get:JvmName("isQueuedTaskExecution") var queuedTaskExecution = isQueuedTaskExecution
        private set
    @get:JvmName("isWakelockAcquired") val acquireFullWakelockForSequence = isAcquireFullWakelockForSequence
    @get:JvmName("isRestartSequence") val restartSequence = isRestartSequence
    val runWithoutASTOptIn = isAllowedWithoutASTOptIn
    val startTimestamp = startTimestamp

    // Sequence duration in minutes
    private val duration = duration

    @get:JvmName("isAutoStartTasks") var autoStartTasks = isAutoStartTasksEnabled
        private set
    val boundingArea = boundingArea
    private val tasks = tasks
    private val remoteTaskDef = remoteTaskDef

    // Timestamp of when the config was initialised or loaded
    private val configInitTs = configInitTs

    /**
     * Returns -1 unless both start and duration are positive. Example: start 1000 with duration 5
     * gives 1000 + 5 × 60000 = 301000.
     */
    val endTimestamp: Long
        get() {
            if (startTimestamp > 0 && duration > 0) {
                return startTimestamp + duration * 60 * 1000
            } else {
                return -1
            }
        }

    /**
     * Each step counts as the larger of durationMs() and durationSec × 1000, plus its delay.
     * Queued execution sums these values, while parallel execution takes the largest. Example:
     * steps of 60000+5000 and 30000+40000 give 135000 when queued and 70000 otherwise. An empty
     * list gives 0.
     */
    val sequenceDuration: Long
        get() {
            var maxDuration: Long = 0
            if (!tasks.isEmpty()) {
                for (task in tasks) {
                    val taskDurationMs = task.durationMs().coerceAtLeast(
                        task.durationSec * 1000
                    )
                    if (queuedTaskExecution) {
                        maxDuration += taskDurationMs + task.delayMs()
                    } else {
                        maxDuration = maxDuration.coerceAtLeast(taskDurationMs + task.delayMs())
                    }
                }
            }
            return maxDuration
        }

    /**
     * Exposes the backing list itself, so later addTask or reset calls are visible through a
     * reference taken earlier.
     */
    val taskList: List<AutoTestStep>
        get() = tasks

    /**
     * @return serialized config
     */
    private fun serializeToBase64(): String {
        // An empty string is returned on failure, and load treats an empty preference as absent,
        // so a failed save makes the next load return null.
        return try {
            val json = toJson().toString()
            val encoded1Bytes = json.toByteArray(Charsets.UTF_8)
            Base64.encodeToString(encoded1Bytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            Monitor.logException(e)
            ""
        }
    }

    fun setAutoStartTasksFlag(enable: Boolean) {
        autoStartTasks = enable
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        // A null other has a null javaClass and fails here.
        if (other?.javaClass != AutoTestConfig::class.java)
            return false

        other as AutoTestConfig


        if (configId != other.configId) return false

        if (loggingEnabled != other.loggingEnabled) return false

        if (queuedTaskExecution != other.queuedTaskExecution) return false

        if (acquireFullWakelockForSequence != other.acquireFullWakelockForSequence) return false

        if (restartSequence != other.restartSequence) return false

        if (runWithoutASTOptIn != other.runWithoutASTOptIn) return false

        if (startTimestamp != other.startTimestamp) return false

        if (duration != other.duration) return false

        if (autoStartTasks != other.autoStartTasks) return false

        if (boundingArea != other.boundingArea) return false

        if (tasks != other.tasks) return false

        if (remoteTaskDef != other.remoteTaskDef) return false

        // configInitTs takes part in equality, so two configs parsed from the same JSON without an
        // init timestamp compare unequal when each was built at a different moment.
        if (configInitTs != other.configInitTs) return false

        if (configVersion != other.configVersion) return false

        return true
    }

    fun hasBoundingArea(): Boolean {
        return boundingArea != null && boundingArea.isValid
    }

    /**
     * Only an id of -1 with no steps counts as default; other fields are ignored.
     */
    val isDefault: Boolean
        get() = tasks.isEmpty() && configId == -1L.toLong()

    /**
     * Mixes exactly the fields that equals compares, in the same order, so equal configs hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = configId.hashCode()
        result = 31 * result + loggingEnabled.hashCode()
        result = 31 * result + queuedTaskExecution.hashCode()
        result = 31 * result + acquireFullWakelockForSequence.hashCode()
        result = 31 * result + restartSequence.hashCode()
        result = 31 * result + runWithoutASTOptIn.hashCode()
        result = 31 * result + startTimestamp.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + autoStartTasks.hashCode()
        result = 31 * result + (boundingArea?.hashCode() ?: 0)
        result = 31 * result + tasks.hashCode()
        result = 31 * result + (remoteTaskDef?.hashCode() ?: 0)
        result = 31 * result + configInitTs.hashCode()
        result = 31 * result + configVersion
        return result
    }

    @VisibleForTesting
    @Throws(JSONException::class)
    internal fun toJson(): JSONObject {
        val result = JSONObject()
        result.put("core.auto.cfg.id", configId)
        result.put("core.auto.cfg.start", startTimestamp)
        result.put("core.auto.cfg.dur", duration)
        // Some flags are written as numbers and others as "1"/"0" strings; parseConfig reads all
        // of them with optInt, which accepts both forms.
        result.put("core.auto.cfg.autostart", if (autoStartTasks) 1 else 0)
        result.put("core.auto.cfg.allow.without.optin", if (runWithoutASTOptIn) 1 else 0)
        result.put("core.auto.cfg.intitts", configInitTs)

        // Bounds are written only when the area is valid; when they are absent, parseConfig
        // rebuilds the area from -1 defaults.
        if (boundingArea != null && boundingArea.isValid) {
            result.put("core.auto.cfg.bound.latcenter", boundingArea.latCenter())
            result.put("core.auto.cfg.bound.loncenter", boundingArea.lonCenter())
            result.put("core.auto.cfg.bound.latradius", boundingArea.latRadius())
            result.put("core.auto.cfg.bound.lonradius", boundingArea.lonRadius())
        }

        if (remoteTaskDef != null) {
            result.put("remoteTask", RemoteTaskDef.toJson(remoteTaskDef))
        }
        // queued, wakelock, log and restart are read back with == 1, whereas autostart and optin
        // are read back with > 0.
        result.put("core.auto.cfg.seq.queued", if (queuedTaskExecution) "1" else "0")
        result.put("core.auto.cfg.seq.wl", if (acquireFullWakelockForSequence) "1" else "0")
        result.put("core.auto.cfg.log", if (loggingEnabled) "1" else "0")
        result.put("core.auto.cfg.seq.restart", (if (restartSequence) "1" else "0"))

        // The steps key is omitted when the list is empty, and parseConfig then adds no steps.
        if (!tasks.isEmpty()) {
            val contJson = JSONArray()
            for (task in tasks) {
                contJson.put(task.toJson())
            }
            result.put("core.auto.cfg.seq.tasks", contJson)
        }
        return result
    }

    /**
     * Persist autoTestConfig value
     */
    fun save() {
        // Overwrites any stored config; an empty string stored here makes load return null.
        AutoTestPrefs.autoTestConfig = serializeToBase64()
    }

    override fun toString(): String {
        return ("AutoTestConfig{"
                + "queuedTaskExecution=" + queuedTaskExecution
                + ", acquireFullWakelockForSequence=" + acquireFullWakelockForSequence
                + ", tasks=" + tasks
                + ", loggingEnabled=" + loggingEnabled
                + ", configId='" + configId + '\''
                + ", startTimestamp=" + startTimestamp
                + ", duration=" + duration
                + ", autoStartTasks=" + autoStartTasks
                + ", boundingArea=" + boundingArea
                + ", configVersion=" + configVersion
                + ", configId=" + configId
                + ", configInitTs=" + configInitTs
                + ", isRestartSequence=" + restartSequence
                + ", runWithoutASTOptIn=" + runWithoutASTOptIn
                + ", remoteTaskDef=" + remoteTaskDef
                + '}')
    }

    /**
     * 'Resetting' AutoTestConfig variables
     */
    fun reset() {
        // Only the id, the queued flag and the steps are reset; the timing, the flags, the area
        // and the remote task keep their values.
        configId = -1L
        queuedTaskExecution = false

        if (!tasks.isEmpty()) {
            tasks.clear()
        }
    }

    /**
     * Adds task to tasks list
     */
    fun addTask(task: AutoTestStep) {
        tasks.add(task)
    }

    /**
     * Nests everything under "ATCFG". The remote task and the bounding area are added only when
     * present and valid, and each step is written through putList under "t".
     */
    override fun writeTo(message: MessageBuilder) {
        val contJson = MessageBuilder()
            .put("v", configVersion)
            .putLong("cits", configInitTs)
            .put("qe", queuedTaskExecution)
            .put("wl", acquireFullWakelockForSequence)
            .put("log", loggingEnabled)
            .put("restart", restartSequence)
            .put("id", configId)
            .putLong("sts", startTimestamp)
            .put("dur", duration)
            .put("as", autoStartTasks)
            .put("runWoOptIn", runWithoutASTOptIn)

        if (remoteTaskDef != null) {
            contJson.put(
                "remoteTask", MessageBuilder()
                    .put("id", remoteTaskDef.id)
                    .put("source", remoteTaskDef.source.value)
                    .put("campaignId", remoteTaskDef.campaignId)
                    .putLong("ts", remoteTaskDef.ts)
                    .putLong("tsLastProc", remoteTaskDef.tsLastProc)
                    .put("maxAge", remoteTaskDef.maxAge)
            )
        }

        if (hasBoundingArea()) {
            boundingArea!!.addToMessage(contJson)
        }
        contJson.putList("tasks", "t", tasks)
        message.put("ATCFG", contJson)
    }

    companion object Companion {

        /**
         * Returns null when nothing is stored, or when deserialize fails to decode or parse the
         * stored string.
         */
        @JvmStatic
        fun load(): AutoTestConfig? {
            val autoTestCfg = AutoTestPrefs.autoTestConfig
            if (autoTestCfg.isNotEmpty()) {
                return deserialize(autoTestCfg)
            }
            return null
        }

        /**
         * Deserialize from Base64
         *
         * @param serializedCfg base 64 coded string
         * @return new instance of AutoTestConfig
         */
        private fun deserialize(serializedCfg: String): AutoTestConfig? {
            var cfg: AutoTestConfig? = null
            try {
                // Decoding, UTF-8 conversion and JSON parsing share one try block, so any failure
                // is logged and yields null instead of throwing.
                val dataB64 = Base64.decode(serializedCfg, Base64.NO_WRAP)
                val data = String(dataB64, Charsets.UTF_8)
                val json = JSONObject(data)
                cfg = parseConfig(json)
            } catch (e: Exception) {
                Monitor.logException(e)
            }
            return cfg
        }

        @VisibleForTesting
        @Throws(JSONException::class)
        fun parseConfig(jsonObj: JSONObject): AutoTestConfig {
            // Missing flags read as 0 and become false here, which overrides Builder's true
            // defaults for queued execution and wakelock.
            val result = Builder()
                .setConfigId(jsonObj.optLong("core.auto.cfg.id"))
                .setStartTimestamp(jsonObj.optLong("core.auto.cfg.start", -1))
                .setDuration(jsonObj.optLong("core.auto.cfg.dur", -1))
                .setAutoStartTasks(jsonObj.optInt("core.auto.cfg.autostart", 0) > 0)
                .setRunWithoutASTOptIn(
                    jsonObj.optInt("core.auto.cfg.allow.without.optin", 0) > 0
                )
                .setQueuedTaskExecution(jsonObj.optInt("core.auto.cfg.seq.queued", 0) == 1)
                .setAcquireFullWakelockForSequence(jsonObj.optInt("core.auto.cfg.seq.wl", 0) == 1)
                .setLoggingEnabled(jsonObj.optInt("core.auto.cfg.log", 0) == 1)
                .setRestartSequence(jsonObj.optInt("core.auto.cfg.seq.restart", 0) == 1)
                .setBoundingArea(
                    BoundingArea(
                        jsonObj.optDouble("core.auto.cfg.bound.latcenter", -1.0),
                        jsonObj.optDouble("core.auto.cfg.bound.loncenter", -1.0),
                        jsonObj.optDouble("core.auto.cfg.bound.latradius", -1.0),
                        jsonObj.optDouble("core.auto.cfg.bound.lonradius", -1.0)
                    )
                )


            // A missing or non-positive init timestamp leaves Builder's value, which is the time
            // of parsing.
            if (jsonObj.optLong("core.auto.cfg.intitts", -1) > 0) {
                result.setConfigInitTs(jsonObj.optLong("core.auto.cfg.intitts", -1))
            }
            // getJSONObject throws JSONException when the value is not an object, and parseConfig
            // passes that exception on to its caller.
            if (jsonObj.has("remoteTask")) {
                result.setRemoteTask(
                    RemoteTaskDef.fromJson(
                        jsonObj.getJSONObject("remoteTask")
                    )
                )
            }
            // Steps are added after build, so they land in the list that the built config shares
            // with this Builder.
            val config = result.build()

            // optJSONObject gives null for absent keys; these shared header objects are handed to
            // every step's constructor.
            val globalStHeaderJson = jsonObj.optJSONObject("core.auto.cfg.global.st")
            val globalCallHeaderJson = jsonObj.optJSONObject("core.auto.cfg.global.call")
            val globalDataHeaderJson = jsonObj.optJSONObject("core.auto.cfg.global.data")
            val globalWlanHeaderJson = jsonObj.optJSONObject("core.auto.cfg.global.st")

            if (jsonObj.has("core.auto.cfg.seq.tasks")) {
                val arr = jsonObj.getJSONArray("core.auto.cfg.seq.tasks")
                for (index in 0 until arr.length()) {
                    val contJson = arr.getJSONObject(index)
                    config.addTask(
                        AutoTestStep(
                            contJson, globalStHeaderJson, globalCallHeaderJson,
                            globalDataHeaderJson
                        )
                    )
                }
            }
            return config
        }
    }

    /**
     * <h1>Builder class</h1>
     *
     * @see AutoTestConfig
     */
    @Suppress("MemberVisibilityCanBePrivate")
    class Builder {

        /**
         * Left internal and set directly by the JSON constructor below, unlike the other fields,
         * which go through setters.
         */
        internal var remoteTaskDef: RemoteTaskDef? = null
        private var configId: Long
        private var boundingArea: BoundingArea?
        private var configInitTs: Long
        private val tasks: MutableList<AutoTestStep>
        private var queuedTaskExecution: Boolean
        private var acquireFullWakelockForSequence: Boolean
        private var loggingEnabled: Boolean
        private var restartSequence: Boolean
        private var runWithoutASTOptIn: Boolean
        private var startTimestamp: Long
        private var duration: Long
        private var autoStartTasks: Boolean

        /**
         * Queued execution and the full wakelock default to true here, whereas the primary
         * constructor defaults both to false.
         */
        constructor() {
            configId = -1
            queuedTaskExecution = true
            acquireFullWakelockForSequence = true
            loggingEnabled = false
            restartSequence = false
            runWithoutASTOptIn = false
            startTimestamp = 0
            duration = 0
            autoStartTasks = false
            boundingArea = BoundingArea()
            tasks = ArrayList()
            configInitTs = TimeSource.now()
        }

        /**
         * Set auto test config from json
         *
         * @param jsonObject jsonObject to parse
         */
        @Throws(JSONException::class)
        constructor(jsonObject: JSONObject) {
            configId = -1
            queuedTaskExecution = true
            acquireFullWakelockForSequence = true
            loggingEnabled = false
            restartSequence = false
            runWithoutASTOptIn = false
            startTimestamp = 0
            duration = 0
            autoStartTasks = false
            boundingArea = BoundingArea()
            tasks = ArrayList()
            configInitTs = TimeSource.now()

            // Parses a complete config first and then copies each field into this builder. Steps
            // are copied into the builder's own list, so it does not share that list with the
            // parsed config.
            val autoTestConfig = parseConfig(jsonObject)
            setConfigId(autoTestConfig.configId)
            setLoggingEnabled(autoTestConfig.loggingEnabled)
            setQueuedTaskExecution(autoTestConfig.queuedTaskExecution)
            setAcquireFullWakelockForSequence(autoTestConfig.acquireFullWakelockForSequence)
            setRestartSequence(autoTestConfig.restartSequence)
            setRunWithoutASTOptIn(autoTestConfig.runWithoutASTOptIn)
            setStartTimestamp(autoTestConfig.startTimestamp)
            setDuration(autoTestConfig.duration)
            setAutoStartTasks(autoTestConfig.autoStartTasks)
            setConfigInitTs(autoTestConfig.configInitTs)
            setBoundingArea(autoTestConfig.boundingArea)
            remoteTaskDef = autoTestConfig.remoteTaskDef
            tasks.addAll(autoTestConfig.tasks)

        }

        /**
         * Sets auto test duration
         *
         * @param duration auto test duration
         * @return Builder class i.e this
         */
        fun setDuration(duration: Long): Builder {
            this.duration = duration
            return this
        }

        /**
         * Sets auto test config id
         *
         * @param configId auto test config id
         * @return Builder class i.e this
         */
        fun setConfigId(configId: Long): Builder {
            this.configId = configId
            return this
        }

        /**
         * Creation timestamp of the auto test config
         *
         * @param timestamp config init timestamp
         * @return Builder class i.e this
         */
        fun setConfigInitTs(timestamp: Long): Builder {
            this.configInitTs = timestamp
            return this
        }

        /**
         * Sets start timestamp of the test
         *
         * @param timestamp auto test start timestamp
         * @return Builder class i.e this
         */
        fun setStartTimestamp(timestamp: Long): Builder {
            this.startTimestamp = timestamp
            return this
        }

        /**
         * Enables/disables logging
         *
         * @param enabled auto test logging enabled
         * @return Builder class i.e this
         */
        fun setLoggingEnabled(enabled: Boolean): Builder {
            this.loggingEnabled = enabled
            return this
        }

        /**
         * If enabled tasks in sequence will be executed in row
         * otherwise start and finish are related to the start time of the test.
         *
         * @param queued queued task execution
         * @return Builder class i.e this
         */
        fun setQueuedTaskExecution(queued: Boolean): Builder {
            this.queuedTaskExecution = queued
            return this
        }

        /**
         * Set value to restart AutoTest Sequence once is finished
         *
         * @param restartSequence auto test restarting enabled
         * @return Builder class i.e this
         */
        fun setRestartSequence(restartSequence: Boolean): Builder {
            this.restartSequence = restartSequence
            return this
        }

        /**
         * If enabled a full wakelock is acquired for the sequence
         *
         * @param acquire Acquire wakelock for sequence
         * @return Builder class i.e this
         */
        fun setAcquireFullWakelockForSequence(acquire: Boolean): Builder {
            this.acquireFullWakelockForSequence = acquire
            return this
        }

        /**
         * If enabled AutoTest will run without opt in
         *
         * @param runWithoutOptIn Run AutoTest without opt in
         * @return Builder class i.e this
         */
        fun setRunWithoutASTOptIn(runWithoutOptIn: Boolean): Builder {
            this.runWithoutASTOptIn = runWithoutOptIn
            return this
        }

        /**
         * Enables/disables automatic start of tasks
         *
         * @param startTask autoStartTasks flag
         * @return Builder class i.e this
         */
        fun setAutoStartTasks(startTask: Boolean): Builder {
            this.autoStartTasks = startTask
            return this
        }

        /**
         * Setting bounding area where test will run
         *
         * @param boundingArea bounding area
         * @return Builder class i.e this
         */
        fun setBoundingArea(boundingArea: BoundingArea?): Builder {
            this.boundingArea = boundingArea
            return this
        }

        /**
         * Sets the remote task definition
         *
         * @param remoteTask remote task definition
         * @return Builder class i.e this
         */
        fun setRemoteTask(remoteTask: RemoteTaskDef): Builder {
            this.remoteTaskDef = remoteTask
            return this
        }

        /**
         * Builds AutoTestConfig
         *
         * @return instance of AutoTestConfig
         */
        fun build(): AutoTestConfig {
            // Passes the Builder's own task list rather than a copy, so configs built from one
            // Builder share a single step list.
            return AutoTestConfig(
                this.configId,
                this.loggingEnabled,
                this.queuedTaskExecution,
                this.acquireFullWakelockForSequence,
                this.restartSequence,
                this.runWithoutASTOptIn,
                this.startTimestamp,
                this.duration,
                this.autoStartTasks,
                this.boundingArea,
                this.tasks,
                this.remoteTaskDef,
                this.configInitTs
            )
        }
    }
}
