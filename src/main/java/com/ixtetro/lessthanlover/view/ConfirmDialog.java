/*
 * Dialog whose positive button is handed in by DialogBuilder, which lets callers enable or disable
 * that button.
 */
package com.ixtetro.lessthanlover.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.ixtetro.lessthanlover.R;

public final class ConfirmDialog extends Dialog {
    Button positiveButton;

    public ConfirmDialog(Context context) {
        this(context, R.style.DialogBaseStyle);
    }

    public ConfirmDialog(Context context, int i) {
        super(context, i);
    }

    /**
     * Does nothing until DialogBuilder has assigned positiveButton, which happens only when a
     * positive text is set.
     */
    public final void setPositiveButtonEnabled(boolean z) {
        if (this.positiveButton != null) {
            this.positiveButton.setEnabled(z);
        }
    }
}
