/*
 * Declares one no-argument callback, onDialogDismiss, for implementers to receive a notification.
 */
package com.ixtetro.lessthanlover.view;

/**
 * 对话框消失的监听器.
 */
public interface DialogDismissListener {
	public void onDialogDismiss();
}
