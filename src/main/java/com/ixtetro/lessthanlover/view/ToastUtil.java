/*
 * Static helpers that show a short toast with the application context, either from a string
 * resource id or from text.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.widget.Toast;

import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.push.MiscUtils;

public final class ToastUtil {
    public static void Show(int strId)
    {
        // The application context is used, so a caller needs no Activity or other context.
        Context appC = MyApplication.getAppContext();
        Toast.makeText(appC, strId, Toast.LENGTH_SHORT).show();
    }
    public static void Show(String str)
    {
        // Text that MiscUtils judges empty shows no toast at all.
        if (!MiscUtils.IsEmptyString(str))
        {
            Context appC = MyApplication.getAppContext();
            Toast.makeText(appC, str, Toast.LENGTH_SHORT).show();
        }
    }

}
