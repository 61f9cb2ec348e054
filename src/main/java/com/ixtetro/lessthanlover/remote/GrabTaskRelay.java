/*
 * Forwards the task client's grab-task result code to the caller's GrabTaskCallback without
 * inspecting or altering it.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lover.api.GrabTaskCallback;

final class GrabTaskRelay
    implements GrabTaskCallback
{

    final GrabTaskCallback callback;

    GrabTaskRelay(GrabTaskCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onGrabTask(int errCode)
    {
        callback.onGrabTask(errCode);
    }
}
