/*
 * Passes the task client's post-task result code unchanged to the caller's PostTaskCallback.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lover.api.PostTaskCallback;

final class PostTaskRelay
    implements PostTaskCallback
{

    final PostTaskCallback callback;

    PostTaskRelay(PostTaskCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onPostTask(int errCode)
    {
        callback.onPostTask(errCode);
    }
}
