package com.ixtetro.lessthanlover.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The popup shown over the chat while a voice message is recorded.
 */
public class VoiceRecordPopup extends PopupWindow {

	public VoiceRecordPopup(View contentView, int width, int height) {
		super(contentView, width, height);
	}
}
