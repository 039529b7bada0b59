/*
 * Lists setting-change use cases, each tied to the task class that fetches the current setting,
 * with null for the agent-logon case. findByActivity maps a screen instance to its use case
 * through instanceof checks and gives null for any other screen. A caller can then read taskClass
 * to know which task to run for that screen.
 */
package com.evnorix.vodafone.business.onenet.model;

import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.AbsenceReasonGetTask;
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.CallBarringGetTask;
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.CallForwardGetTask;
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.ClirStatusGetTask;
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.GcliStatusGetTask;
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.WaitingStatusGetTask;
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.WelcomeStatusGetTask;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;
import com.evnorix.vodafone.ui.onenet.OneNetAbsenceReasonActivity;
import com.evnorix.vodafone.ui.onenet.OneNetBarringActivity;
import com.evnorix.vodafone.ui.onenet.OneNetCallForwardingActivity;
import com.evnorix.vodafone.ui.onenet.OneNetClirActivity;
import com.evnorix.vodafone.ui.onenet.OneNetGcliActivity;
import com.evnorix.vodafone.ui.onenet.OneNetWaitingActivity;
import com.evnorix.vodafone.ui.onenet.OneNetWelcomeActivity;

import app.mcare.core.data.remote.comm.task.AsyncCommTask;

public enum UseCaseCode {

    CALL_FORWARD_SETTING_CHANGE(CallForwardGetTask.class),
    CALL_WAITING_SETTING_CHANGE(WaitingStatusGetTask.class),
    BARRING_BY_CUSTOMER_SETTING_CHANGE(CallBarringGetTask.class),
    CLIR_SETTING_CHANGE(ClirStatusGetTask.class),
    ONW_SETTING_CHANGE(WelcomeStatusGetTask.class),
    GCLI_SETTING_CHANGE(GcliStatusGetTask.class),
    ONW_SETTING_AGENT_LOGON(null),
    ABSENCE_REASON_SETTING_CHANGE(AbsenceReasonGetTask.class),;

    /**
     * Null only for ONW_SETTING_AGENT_LOGON, so code reading this field must allow for null.
     */
    public Class<? extends AsyncCommTask> taskClass;

    UseCaseCode(Class<? extends AsyncCommTask> taskClass) {
        this.taskClass = taskClass;
    }

    /**
     * The checks run in order and the first matching type wins, which matters if one screen class
     * extends another. A null activity fails every instanceof check and gets null.
     * ONW_SETTING_AGENT_LOGON is never returned here.
     */
    public static UseCaseCode findByActivity(MCareActivity activity) {
        if (activity instanceof OneNetCallForwardingActivity)
            return CALL_FORWARD_SETTING_CHANGE;
        if (activity instanceof OneNetWelcomeActivity)
            return ONW_SETTING_CHANGE;
        if (activity instanceof OneNetWaitingActivity)
            return CALL_WAITING_SETTING_CHANGE;
        if (activity instanceof OneNetBarringActivity)
            return BARRING_BY_CUSTOMER_SETTING_CHANGE;
        if (activity instanceof OneNetClirActivity)
            return CLIR_SETTING_CHANGE;
        if (activity instanceof OneNetGcliActivity)
            return GCLI_SETTING_CHANGE;
        if (activity instanceof OneNetAbsenceReasonActivity)
            return ABSENCE_REASON_SETTING_CHANGE;

        return null;
    }
}
