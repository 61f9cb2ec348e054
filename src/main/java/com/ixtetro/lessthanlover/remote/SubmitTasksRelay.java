/*
 * Relays the submitted-tasks reply, an error code and the Task list, straight to the caller's
 * SubmitTasksCallback with no checks or changes.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lover.api.SubmitTasksCallback;
import com.ixtetro.lover.model.Task;

import java.util.List;

final class SubmitTasksRelay
    implements SubmitTasksCallback
{

    final SubmitTasksCallback callback;

    SubmitTasksRelay(SubmitTasksCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onGetSubmitTasks(int errCode, List<Task> tasks)
    {
        callback.onGetSubmitTasks(errCode, tasks);
    }
}
