/*
 * Pairs a found user profile with a selection flag; both public fields start as null and false.
 */
package com.ixtetro.lessthanlover;

import com.ixtetro.lover.model.UserProfile;

public final class UserSearchResult {

    final SearchUserActivity activity;

    public UserProfile user;
    public boolean selected;

    public UserSearchResult(SearchUserActivity act) {
        super();
        this.activity = act;
    }

}
