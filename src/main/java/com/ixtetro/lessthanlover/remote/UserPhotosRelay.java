/*
 * Forwards the client's answer for a user's photos, an error code and the Avatar list, unchanged
 * to the caller's UserPhotosCallback.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lover.api.UserPhotosCallback;
import com.ixtetro.lover.model.Avatar;

import java.util.List;

final class UserPhotosRelay
    implements UserPhotosCallback
{

    final UserPhotosCallback callback;

    UserPhotosRelay(UserPhotosCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onUserPhotoGot(int errCode, List<Avatar> photos)
    {
        callback.onUserPhotoGot(errCode, photos);
    }
}
