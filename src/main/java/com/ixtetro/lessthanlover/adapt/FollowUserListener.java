/*
 * Callback that receives the profile a person chose to follow.
 */
package com.ixtetro.lessthanlover.adapt;

import com.ixtetro.lover.model.UserProfile;

public interface FollowUserListener {
    void followUser(UserProfile user);
}
