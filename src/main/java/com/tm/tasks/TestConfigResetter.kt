/*
 * Turns off download and upload in every step of an auto test config, in place, when that config
 * may run without opt-in; TaskParser applies it to each built config.
 */
package com.tm.tasks

import com.tm.autotest.AutoTestConfig

class TestConfigResetter {
    private fun disableSpeedTests(testConfig: AutoTestConfig) {
        val taskList = testConfig.taskList
        for (step in taskList) {
            val speedTestConfig = step.speedTestConfig
            speedTestConfig.setDownloadEnabled(false)
            speedTestConfig.setUploadEnabled(false)
        }
    }

    fun resetIfNeeded(testConfig: AutoTestConfig) {
        if (testConfig.runWithoutASTOptIn) {
            disableSpeedTests(testConfig)
        }
    }
}
