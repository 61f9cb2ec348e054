/*
 * Passes the task client's grabbed-tasks reply, an error code plus the Task2 list, to the caller's
 * callback exactly as received.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lover.api.GrabbedTasksCallback;
import com.ixtetro.lover.model.Task2;

import java.util.List;

final class GrabbedTasksRelay
    implements GrabbedTasksCallback
{

    final GrabbedTasksCallback callback;

    GrabbedTasksRelay(GrabbedTasksCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onGetGrabbedTasks(int errCode, List<Task2> tasks)
    {
        callback.onGetGrabbedTasks(errCode, tasks);
    }
}
