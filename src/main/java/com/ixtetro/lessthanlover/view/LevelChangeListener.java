/*
 * Declares one callback that receives an int level for implementers to react to.
 */
package com.ixtetro.lessthanlover.view;

public interface LevelChangeListener {
    void LevelChange(int level);
}
