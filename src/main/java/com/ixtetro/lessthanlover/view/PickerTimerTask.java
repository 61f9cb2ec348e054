package com.ixtetro.lessthanlover.view;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Timer task whose every run sends an empty message through the stored handler, moving each tick
 * onto that handler's thread.
 */
final class PickerTimerTask extends TimerTask {
    final PickerView pickerView;
    Handler handler;

    public PickerTimerTask(PickerView pickerView, Handler handler) {
        this.pickerView = pickerView;
        this.handler = handler;
    }

    public final void run() {
        this.handler.sendMessage(this.handler.obtainMessage());
    }
}
