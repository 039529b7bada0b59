package mobile.core.app.framework.network.request.task.listener;

/**
 * A {@link ResultListener} that does nothing by default; callers override the outcomes they need.
 */
public abstract class TaskCallback<TaskType> implements ResultListener<TaskType> {

    @Override
    public void onSuccess(TaskType task) {
    }

    @Override
    public void onFailure(TaskType task) {
    }

    @Override
    public void onException(TaskType task, Exception e) {
    }
}
