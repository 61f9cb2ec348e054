/*
 * Declares one no-argument callback, onVerifyCodeDone, for implementers to receive a notification.
 */
package com.ixtetro.lessthanlover.view;

public interface VerifyCodeListener {
    void onVerifyCodeDone();
}
