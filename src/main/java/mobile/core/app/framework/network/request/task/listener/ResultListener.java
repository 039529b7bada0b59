package mobile.core.app.framework.network.request.task.listener;

/**
 * Told how a task ended: success, failure (an answer that is no success), or an exception.
 */
public interface ResultListener<TaskType> {

    void onSuccess(TaskType task);

    void onFailure(TaskType task);

    void onException(TaskType task, Exception e);
}
