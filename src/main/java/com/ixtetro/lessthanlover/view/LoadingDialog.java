/*
 * Dialog that inflates the loading layout in either constructor, so its views exist right after
 * construction, and lets callers set a cancel listener and set the message text from a string
 * resource id.
 */
package com.ixtetro.lessthanlover.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.ixtetro.lessthanlover.R;

public final class LoadingDialog extends Dialog {
	private Context context = null;

	public LoadingDialog(Context context) {
		super(context);
		this.context = context;
		setContentView(R.layout.dialog_loading);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		setContentView(R.layout.dialog_loading);
	}

	public final void setCancelListener(DialogInterface.OnCancelListener listener)
	{
		setOnCancelListener(listener);
	}
	
	/**
	 * If the layout has no txtLoadingMessage view, findViewById returns null and the message is
	 * skipped without error.
	 */
	public final void setMessage(int ResId)
	{
		TextView textView = (TextView)this.findViewById(R.id.txtLoadingMessage);
		if(null != textView)
		{
			textView.setText(ResId);
		}
	}
}
