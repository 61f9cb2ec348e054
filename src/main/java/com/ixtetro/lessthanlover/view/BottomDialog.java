/*
 * Bottom-anchored dialog that spans the screen width and wraps its content height. Its dismiss()
 * override reports to a registered listener after the dialog closes, so back-press and
 * outside-touch cancels also reach the listener, because Dialog.cancel() goes through dismiss().
 */
package com.ixtetro.lessthanlover.view;

import android.app.Dialog;
import android.content.Context;

import com.ixtetro.lessthanlover.R;

public final class BottomDialog extends Dialog {
    private DialogDismissListener dismissCallback;

    public BottomDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and gravity 80 is
        // Gravity.BOTTOM.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(80);
    }

    public final void dismiss() {
        super.dismiss();
        if (this.dismissCallback != null) {
            this.dismissCallback.onDialogDismiss();
        }
    }

    public final void setDialogDismissCallback(DialogDismissListener dialogDismissListener) {
        this.dismissCallback = dialogDismissListener;
    }
}
