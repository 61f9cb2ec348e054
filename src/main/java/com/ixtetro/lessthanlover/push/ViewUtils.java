/*
 * View helpers that null-check their arguments and then change visibility, hide the soft keyboard,
 * or fill TextViews with letter avatars, highlighted keywords or plain text. setHideIme walks a
 * view tree recursively and attaches touch listeners that call hideSoftKeyboard, so touching
 * anywhere outside an EditText closes the keyboard. The visibility helpers call setVisibility only
 * when the state actually changes.
 */
package com.ixtetro.lessthanlover.push;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetro.lessthanlover.R;

public final class ViewUtils {

	/**
	 * Letter avatars pick one of these backgrounds by name hash, so a given name always gets the
	 * same colour.
	 */
	public static int[] avatarBackgrounds = { R.drawable.bg_avatar0, R.drawable.bg_avatar1, R.drawable.bg_avatar2,
			R.drawable.bg_avatar3 };

	public static final int dpToPx(int dp) {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		// Uses system display metrics and truncates instead of rounding: 3 dp at density 1.5 gives
		// 4, not 5.
		int px = (int) (dp * (displayMetrics.density));
		return px;
	}

	/**
	 * 返回view的可见可不可见，如果view为null，返回为不可见
	 */
	public static int getViewVisibility(View view) {
		// A null view reports GONE, so callers can treat a missing view as hidden.
		int visibility = View.GONE;
		if (view != null) {
			visibility = view.getVisibility();
		}
		return visibility;
	}

	public static void hideSoftKeyboard(Activity activity) {
		if (null != activity) {
			InputMethodManager inputMethodManager = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (null != inputMethodManager) {
				View currentFocus = activity.getCurrentFocus();
				if (null != currentFocus) {
					inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
				}
			}
		}
	}

	public static void hideView(View view) {
		if (view != null) {
			if (View.GONE != view.getVisibility()) {
				view.setVisibility(View.GONE);
			}
		}
	}

	public static void invisibleView(View view) {
		if (view != null) {
			if (View.INVISIBLE != view.getVisibility()) {
				view.setVisibility(View.INVISIBLE);
			}
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	public static void setHideIme(final Activity context, final View view) {
		if (context != null && view != null) {
			// EditText views get no listener, so touching an input field leaves the keyboard open.
			if (!(view instanceof EditText)) {
				view.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent event) {
						ViewUtils.hideSoftKeyboard(context);
						// Returning false leaves the touch unconsumed, so clicks and scrolling on
						// the view still work after the keyboard is hidden.
						return false;
					}
				});
			}
			if (view instanceof ViewGroup) {
				// Recursion covers only the children present at call time; views added later get
				// no listener.
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					View innerView = ((ViewGroup) view).getChildAt(i);
					setHideIme(context, innerView);
				}
			}
		}
	}

	/**
	 * 将文字以头像的样式显示出来，取名字的第一个字
	 */
	public static void showTextAsContactPhoto(TextView view, String name) {
		if (view != null && name != null) {
			// The absolute hash modulo 4 picks the background; the text shown is only the first
			// character, and an empty name gets a background but no text.
			int index = Math.abs(name.hashCode()) % avatarBackgrounds.length;
			view.setBackgroundResource(avatarBackgrounds[index]);
			if (name.length() > 0) {
				view.setText(name.substring(0, 1));
			}
		}
	}

	public static void showTextHighlight(TextView textView, String text, String keyword) {
		if (textView != null && text != null && keyword != null) {
			StringBuilder stringBuffer = new StringBuilder();
			// Only the first occurrence is wrapped: text "hello world" with keyword "wor" gives
			// index 6, producing "hello <font color=#FF8C00 >wor</font>ld", which is rendered
			// through Html.fromHtml.
			int index = text.indexOf(keyword);
			if (index < 0) {
				textView.setText(text);
			} else {
				int size = keyword.length();
				stringBuffer.append(text.substring(0, index)).append("<font color=#FF8C00 >")
						.append(text.substring(index, index + size)).append("</font>")
						.append(text.substring((index + size), text.length()));
				textView.setText(Html.fromHtml(stringBuffer.toString()));
			}
		}
	}

	/**
	 * 将文字直接显示在文字显示控件中
	 */
	public static void showTextNormal(TextView view, String value) {
		if (view != null && value != null) {
			view.setText(value);
		}
	}

	public static void showView(View view) {
		if (view != null) {
			if (View.VISIBLE != view.getVisibility()) {
				view.setVisibility(View.VISIBLE);
			}
		}
	}

}
