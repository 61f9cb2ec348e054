/*
 * One-method callback that is handed an ECMessageForDb message record.
 */
package com.ixtetro.lessthanlover.view;

import com.ixtetro.lessthanlover.bean.ECMessageForDb;

public interface MessageDeleteListener {
    void deleteMsg(ECMessageForDb msg);
}
