/*
 * Callback that receives the user whose block the person asked to remove.
 */
package com.ixtetro.lessthanlover.adapt;

import com.ixtetro.lover.model.ImUser;

public interface UserShieldListener {
    public void delUserShield(ImUser user);
}
