/*
 * Assembles a BottomDialog around one inflated view_dialog layout that holds a title, a message, a
 * replaceable content area and up to two text buttons. Setters store their values in fields and,
 * once the root view exists, also patch the live views, so they can be called before or after
 * create(). Whichever of create() or the two background setters runs first inflates the root view,
 * and create() reuses it. create() binds text and click handlers, then updateButtons() and a final
 * check decide what is hidden. show() and dismiss() do nothing until create() has made a dialog.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.lessthanlover.R;

/**
 * 自定义的Dialog，可设置标题，内容，按钮文本
 */
public final class CustomDialogBuilder {

	/**
	 * Used both to get the layout inflater and to resolve string resources in the int overloads.
	 */
	private Context context;

	private String title;
	private String positiveText;
	private String negativeText;
	private String message;

	/**
	 * Holds the positive TextView only after create() or a live setPositiveButton() has bound it;
	 * until then setPositiveButtonEnabled() does nothing.
	 */
	private TextView positiveButton;
	
	/**
	 * Inflated once and shared by every dialog this builder creates; null until create() or a
	 * background setter runs, and every live-update branch checks it first.
	 */
	private View rootView;
	private View contentView;
	
	/**
	 * Replaced by each create(); the click handlers read this field at click time, so they act on
	 * the most recently created dialog.
	 */
	BottomDialog dialog;

	DialogInterface.OnClickListener negativeListener;
	DialogInterface.OnClickListener positiveListener;

	public CustomDialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Inflates the root view if needed so the background can be set before create(), which then
	 * reuses the same view.
	 */
	public final void setBackGroud(int id) {
		if (this.rootView == null)
			this.rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.view_dialog, null);
		((ViewGroup) (this.rootView.findViewById(R.id.content_area))).setBackgroundResource(id);
	}

	public final void setBackGroudColor(int color) {
		if (this.rootView == null)
			this.rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.view_dialog, null);
		((ViewGroup) (this.rootView.findViewById(R.id.content_area))).setBackgroundColor(color);
	}

	/**
	 * 创建dialog并设置属性
	 * 
	 * @return dialog
	 */
	public final BottomDialog create() {
		this.dialog = new BottomDialog(this.context);
		if (this.rootView == null)
			this.rootView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.view_dialog, null);
		((TextView) this.rootView.findViewById(R.id.title)).setText(this.title);
		// A second create() would find the shared root view still attached to the previous dialog;
		// detaching it first avoids adding a view that already has a parent, which Android
		// rejects.
		if (this.rootView.getParent() instanceof ViewGroup)
			((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
		this.dialog.addContentView(this.rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		if (this.positiveText != null) {
			TextView buttonView = ((TextView) this.rootView.findViewById(R.id.positive));
			buttonView.setText(this.positiveText);
			this.positiveButton = buttonView;
			// With a listener the positive button only calls it and leaves the dialog open;
			// without one, a tap just dismisses.
			if (this.positiveListener != null) {
				buttonView.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View arg0) {
						CustomDialogBuilder.this.positiveListener.onClick(CustomDialogBuilder.this.dialog,
								DialogInterface.BUTTON_POSITIVE);
					}
				});
			}else{
				((TextView) rootView.findViewById(R.id.positive)).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
		} else {
			this.rootView.findViewById(R.id.positive).setVisibility(View.GONE);

		}
		if (this.negativeText != null) {
			TextView buttonView = ((TextView) this.rootView.findViewById(R.id.negative));
			buttonView.setText(this.negativeText);
			// Unlike the positive button, the negative handler always dismisses after calling the
			// listener.
			if (this.negativeListener != null) {
				buttonView.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View arg0) {
						CustomDialogBuilder.this.negativeListener.onClick(CustomDialogBuilder.this.dialog,
								DialogInterface.BUTTON_NEGATIVE);
						CustomDialogBuilder.this.dialog.dismiss();
					}
				});
			}else{
				((TextView) rootView.findViewById(R.id.negative)).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
		} else {
			this.rootView.findViewById(R.id.negative).setVisibility(View.GONE);
		}
		// Runs after both texts are handled, so visibility is decided from the final text fields.
		this.updateButtons();
		if (this.message != null) {
			((TextView) this.rootView.findViewById(R.id.message)).setText(this.message);
		}
		// The custom view replaces everything in content_area, which these casts require to be a
		// RelativeLayout; here it fills the width and is centred, unlike the wrap-content params
		// setView() uses on a live root view.
		if (this.contentView != null) {
			((RelativeLayout) rootView.findViewById(R.id.content_area)).removeAllViews();
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			contentView.setLayoutParams(lp);
			((RelativeLayout) rootView.findViewById(R.id.content_area)).addView(contentView);
		}
		this.dialog.setContentView(this.rootView);
		// Hides the whole button row only when both texts are null or empty and neither listener
		// is set. Example: setPositiveButton("", null) leaves positiveText non-null, so
		// updateButtons() shows the positive view, but this check still hides the row.
		if (((this.positiveText == null) || (this.positiveText.equals("")))
				&& ((this.negativeText == null) || (this.negativeText.equals("")))
				&& (this.positiveListener == null) && (this.negativeListener == null)) {
			this.rootView.findViewById(R.id.dialog_button_container).setVisibility(View.GONE);
		} else {
			this.rootView.findViewById(R.id.dialog_button_container).setVisibility(View.VISIBLE);
		}
		return this.dialog;
	}

	/**
	 * 关闭dialog
	 */
	public final void dismiss() {
		// Returns quietly when no dialog has been created yet or it is already hidden.
		if ((this.dialog == null) || (!this.dialog.isShowing()))
			return;
		this.dialog.dismiss();
	}

	/**
	 * 设置所要显示的内容
	 * 
	 * @param stringId
	 *            内容的id
	 * @return CustomDialogBuilder
	 */
	public final CustomDialogBuilder setMessage(int stringId) {
		// Resolves the resource through the context and hands the text to the String overload.
		return setMessage((String) this.context.getText(stringId));
	}

	/**
	 * 设置所要显示的内容
	 * 
	 * @param string
	 *            内容的字符串
	 * @return CustomDialogBuilder
	 */
	public final CustomDialogBuilder setMessage(String string) {
		// Only stored; the message view is filled in by the next create(), so calling this
		// afterwards does not change a dialog already built.
		this.message = string;
		return this;
	}

	/**
	 * 设置negativeButton按钮的内容文本
	 * 
	 * @param stringId
	 *            按钮文本的Id号
	 * @param onClickListener
	 *            按钮的点击响应事件
	 * @return CustomDialogBuilder
	 */
	public final CustomDialogBuilder setNegativeButton(int stringId, DialogInterface.OnClickListener onClickListener) {
		return setNegativeButton((String) this.context.getText(stringId), onClickListener);
	}

	/**
	 * 设置negativeButton按钮的内容文本
	 * 
	 * @param string
	 *            按钮文本的字符串
	 * @param onClickListener
	 *            按钮的点击响应事件
	 * @return CustomDialogBuilder
	 */
	public final CustomDialogBuilder setNegativeButton(String string, DialogInterface.OnClickListener onClickListener) {
		// Text and listener are stored for create(); when the root view already exists, the label,
		// button visibility and click handler are also updated in place.
		this.negativeText = string;
		this.negativeListener = onClickListener;
		if (this.rootView != null) {
			((TextView) this.rootView.findViewById(R.id.negative)).setText(string);
			updateButtons();
			if (this.negativeListener != null) {
				((TextView) rootView.findViewById(R.id.negative)).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CustomDialogBuilder.this.negativeListener.onClick(CustomDialogBuilder.this.dialog,
								DialogInterface.BUTTON_NEGATIVE);
						CustomDialogBuilder.this.dialog.dismiss();
					}
				});
			}else{
				((TextView) rootView.findViewById(R.id.negative)).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
			// The row is made visible here even for a null text, because create()'s hide check is
			// not rerun.
			this.rootView.findViewById(R.id.dialog_button_container).setVisibility(View.VISIBLE);
		}
		return this;
	}

	/**
	 * 设置positiveButton按钮的内容文本
	 * 
	 * @param stringId
	 *            按钮文本的Id号
	 * @param onClickListener
	 *            按钮的点击响应事件
	 * @return CustomDialogBuilder
	 */
	public final CustomDialogBuilder setPositiveButton(int stringId, DialogInterface.OnClickListener onClickListener) {
		return setPositiveButton((String) this.context.getText(stringId), onClickListener);
	}

	/**
	 * 设置positiveButton按钮的内容文本
	 * 
	 * @param p_positiveText
	 *            按钮文本的字符串
	 * @param onClickListener
	 *            按钮的点击响应事件
	 * @return CustomDialogBuilder
	 */
	public final CustomDialogBuilder setPositiveButton(final String p_positiveText,
			DialogInterface.OnClickListener onClickListener) {
		this.positiveText = p_positiveText;
		this.positiveListener = onClickListener;
		if (this.rootView != null) {
			TextView buttonView = ((TextView) this.rootView.findViewById(R.id.positive));
			this.positiveButton = buttonView;
			buttonView.setText(p_positiveText);
			updateButtons();
			// As in create(), a positive listener is called without dismissing the dialog.
			if (this.positiveListener != null)
				buttonView.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View arg0) {
						CustomDialogBuilder.this.positiveListener.onClick(CustomDialogBuilder.this.dialog,
								DialogInterface.BUTTON_POSITIVE);
					}
				});
			else{
				((TextView) rootView.findViewById(R.id.positive)).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
			this.rootView.findViewById(R.id.dialog_button_container).setVisibility(View.VISIBLE);
		}
		return this;
	}

	public final void setPositiveButtonEnabled(boolean enabled){
		if(positiveButton!=null){
			positiveButton.setEnabled(enabled);
		}
	}
	
	/**
	 * 设置title文本
	 * 
	 * @param stringId
	 *            文本的id
	 * @return CustomDialogBuilder
	 */
	public final CustomDialogBuilder setTitle(int stringId) {
		return setTitle((String) this.context.getText(stringId));
	}

	/**
	 * 设置title文本
	 * 
	 * @param string
	 *            文本字符串
	 * @return CustomDialogBuilder
	 */
	public final CustomDialogBuilder setTitle(String string) {
		// On a live root view the title and its container are also forced visible; create() sets
		// the text but leaves their visibility as the layout declares it.
		this.title = string;
		if (this.rootView != null) {
			this.rootView.findViewById(R.id.title_container).setVisibility(View.VISIBLE);
			this.rootView.findViewById(R.id.title).setVisibility(View.VISIBLE);
			((TextView) this.rootView.findViewById(R.id.title)).setText(string);
		}
		return this;
	}

	/**
	 * 显示dialog
	 */
	public final void show() {
		// Returns without effect before create() or while the dialog is already showing.
		if ((this.dialog == null) || (this.dialog.isShowing()))
			return;
		this.dialog.show();
	}

	/**
	 * 更新按钮属性
	 */
	private void updateButtons() {
		// Needs the root view: it is called only from create() and from setters inside their
		// root-view check.
		TextView positiveTV = (TextView) this.rootView.findViewById(R.id.positive);
		LinearLayout.LayoutParams positiveP = (LinearLayout.LayoutParams) positiveTV.getLayoutParams();

		TextView netagtiveTV = (TextView) this.rootView.findViewById(R.id.negative);
		LinearLayout.LayoutParams netagtiveP = (LinearLayout.LayoutParams) netagtiveTV.getLayoutParams();

		// Chooses one of four layouts from which texts are non-null; the spacer shows only when
		// both are. Example: positive "OK" and negative null gives positive visible, negative and
		// spacer gone. In the both-null case the spacer is left as it was.
		if ((this.positiveText == null) && (this.negativeText == null)) {
			positiveTV.setVisibility(View.GONE);
			netagtiveTV.setVisibility(View.GONE);
		} else if ((this.positiveText != null) && (this.negativeText == null)) {
			positiveTV.setVisibility(View.VISIBLE);
			netagtiveTV.setVisibility(View.GONE);
			this.rootView.findViewById(R.id.button_spacer).setVisibility(View.GONE);
		} else if ((this.positiveText == null) && (this.negativeText != null)) {
			netagtiveTV.setVisibility(View.VISIBLE);
			positiveTV.setVisibility(View.GONE);
			this.rootView.findViewById(R.id.button_spacer).setVisibility(View.GONE);
		} else {
			positiveTV.setVisibility(View.VISIBLE);
			netagtiveTV.setVisibility(View.VISIBLE);
			this.rootView.findViewById(R.id.button_spacer).setVisibility(View.VISIBLE);
		}

		// Reapplies the unchanged layout params, which makes each view request a new layout pass.
		positiveTV.setLayoutParams(positiveP);
		netagtiveTV.setLayoutParams(netagtiveP);
	}

	/**
	 * Changes only the stored and shown label; visibility, listener and the button row stay as
	 * they were.
	 */
	public final void uptNegativeButtonText(int resId) {
		this.negativeText = (String) this.context.getText(resId);
		if (this.rootView != null) {
			((TextView) this.rootView.findViewById(R.id.negative)).setText(resId);
		}
	}

	/**
	 * As with the negative variant, only the label and stored text change.
	 */
	public final void uptPositiveButtonText(int resId) {
		this.positiveText = (String) this.context.getText(resId);
		if (this.rootView != null) {
			((TextView) this.rootView.findViewById(R.id.positive)).setText(resId);
		}
	}

	/**
	 * Before create() the view is only stored; with a live root view it replaces content_area's
	 * children at once with wrap-content params, and create() later re-adds it with full-width
	 * centred params.
	 */
	public final CustomDialogBuilder setView(View contentView) {
		this.contentView = contentView;
		if (this.rootView != null) {
			RelativeLayout ll = (RelativeLayout) rootView.findViewById(R.id.content_area);
			ll.removeAllViews();
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			ll.addView(this.contentView, lp);
			ll.setVisibility(View.VISIBLE);
		}
		return this;
	}
}
