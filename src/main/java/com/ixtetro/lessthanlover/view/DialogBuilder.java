/*
 * Builds a ConfirmDialog from the dialog layout. Each setter stores its value in a field, and if
 * the layout is already inflated it also patches the matching views at once. create() inflates the
 * layout when needed and sizes the panel to 90% of the shorter screen side. It then copies every
 * stored value into the views, decides which buttons, borders and separators show, and keeps the
 * new dialog so that show(), dismiss() and the click handlers can reach it. Call create() before
 * show() or dismiss(), because both do nothing while no dialog exists.
 */
package com.ixtetro.lessthanlover.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.lessthanlover.R;

public final class DialogBuilder {
    private Context context = null;
    private View contentView = null;
    private String title = null;
    private String negativeText = null;
    private String message = null;
    private String positiveText = null;
    /**
     * -1 means "not set" for both resource-id fields; create() checks for it before applying
     * either one.
     */
    private int imageButtonBackgroundResId = -1;
    /**
     * When both an icon drawable and iconResId are set, create() uses the drawable.
     */
    private Drawable icon = null;
    private int iconResId = -1;
    /**
     * create() places the custom view only when message is null.
     */
    private View customView = null;
    DialogInterface.OnClickListener negativeListener;
    DialogInterface.OnClickListener positiveListener;
    private int themeResId;
    View.OnClickListener imageButtonClickListener;
    /**
     * Assigned by each create(). The click handlers read this field when the click happens, so
     * they always act on the most recently created dialog.
     */
    ConfirmDialog dialog;
    /**
     * Kept on the builder as well, so setPositiveButtonEnabled works whether or not create() has
     * run since the button was wired.
     */
    private Button positiveButton;

    public DialogBuilder(Context context) {
        this.context = context;
        this.imageButtonBackgroundResId = -1;
        this.iconResId = -1;
        this.themeResId = R.style.DialogBaseStyle;
    }

    public DialogBuilder(Context context, int theme) {
        this.context = context;
        this.imageButtonBackgroundResId = -1;
        this.iconResId = -1;
        this.themeResId = theme;
    }

    /**
     * Looks up views directly, so contentView must already be inflated. It picks one of four
     * states from which texts are null. With neither text, both buttons and both borders are
     * hidden. With one text, only that button and its border show, and separator line2 is hidden.
     * With both texts, everything shows, including line2.
     */
    private void updateButtonVisibility() {
        Button positive = (Button) contentView.findViewById(R.id.btnpositive);
        Button negative = (Button) contentView.findViewById(R.id.btnnegative);
        MaterialRippleLayout right_border_positive = (MaterialRippleLayout) contentView.findViewById(R.id.right_border_positive);
        MaterialRippleLayout left_border_negative = (MaterialRippleLayout) contentView.findViewById(R.id.left_border_negative);
        if (positiveText == null && negativeText == null) {
            positive.setVisibility(View.GONE);
            negative.setVisibility(View.GONE);
            right_border_positive.setVisibility(View.GONE);
            left_border_negative.setVisibility(View.GONE);
        } else if (positiveText != null && negativeText == null) {
            positive.setVisibility(View.VISIBLE);
            negative.setVisibility(View.GONE);
            right_border_positive.setVisibility(View.VISIBLE);
            left_border_negative.setVisibility(View.GONE);
            contentView.findViewById(R.id.line2).setVisibility(View.GONE);
        } else if (positiveText == null && negativeText != null) {
            positive.setVisibility(View.GONE);
            negative.setVisibility(View.VISIBLE);
            right_border_positive.setVisibility(View.GONE);
            left_border_negative.setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.line2).setVisibility(View.GONE);
        } else {
            positive.setVisibility(View.VISIBLE);
            negative.setVisibility(View.VISIBLE);
            right_border_positive.setVisibility(View.VISIBLE);
            left_border_negative.setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.line2).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a fresh ConfirmDialog on every call but reuses the same contentView, so any earlier
     * setter calls stay in effect.
     */
    public final ConfirmDialog create() {
        dialog = new ConfirmDialog(context, themeResId);
        if (contentView == null) {
            // Inflated only when absent, so a background set earlier through setBackGroud or
            // setBackGroudColor stays on the reused layout.
            contentView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.dialog, null);
        }
        // context must be an Activity, or the cast on the next statement throws
        // ClassCastException.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i;
        // Uses the shorter side so the panel keeps the same width in portrait and landscape.
        if (displayMetrics.widthPixels < displayMetrics.heightPixels) {
            i = displayMetrics.widthPixels;
        } else {
            i = displayMetrics.heightPixels;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((RelativeLayout) contentView.findViewById(R.id.dialog)).getLayoutParams();
        // Example: on a 1080x1920 display the shorter side is 1080, so the panel is 972 px wide.
        layoutParams.width = (int) (((double) i) * 0.9d);
        ((RelativeLayout) contentView.findViewById(R.id.dialog)).setLayoutParams(layoutParams);
        // A View can have only one parent. On a second create() the layout is still attached to
        // the previous dialog, and addContentView would throw IllegalStateException unless it is
        // detached first.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.addContentView(contentView, new ViewGroup.LayoutParams(-1, -2));
        ((TextView) contentView.findViewById(R.id.title)).setText(title);
        // A drawable wins over a resource id; with neither, the layout's own icon is left
        // unchanged.
        if (icon != null) {
            ((ImageView) contentView.findViewById(R.id.icon)).setImageDrawable(icon);
        } else if (iconResId != -1) {
            ((ImageView) contentView.findViewById(R.id.icon)).setImageResource(iconResId);
        }
        // The close button becomes visible only when a click listener or a background resource has
        // been supplied.
        if (imageButtonClickListener != null) {
            final ImageButton imageButton = (ImageButton) contentView.findViewById(R.id.ibclose);
            imageButton.setVisibility(View.VISIBLE);
            // The wrapper passes the close button itself to the caller's listener, not the view
            // the framework hands in.
            imageButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    imageButtonClickListener.onClick(imageButton);
                }
            });
        }
        if (imageButtonBackgroundResId != -1) {
            ((ImageButton) contentView.findViewById(R.id.ibclose)).setBackgroundResource(imageButtonBackgroundResId);
            ((ImageButton) contentView.findViewById(R.id.ibclose)).setVisibility(View.VISIBLE);
        }
        // The button is recorded on both the dialog and the builder so setPositiveButtonEnabled
        // works through either object.
        if (positiveText != null) {
            Button button = (Button) contentView.findViewById(R.id.btnpositive);
            dialog.positiveButton = button;
            this.positiveButton = button;
            button.setText(positiveText);
            // The listener receives the dialog and -1 (BUTTON_POSITIVE), and the dialog stays open
            // afterwards. Only the no-listener branch dismisses on click.
            if (positiveListener != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        positiveListener.onClick(dialog, -1);
                    }
                });
            } else {
                ((Button) contentView.findViewById(R.id.btnpositive)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        } else {
            // Hides the button and its border. updateButtonVisibility() below makes the final
            // decision for all four views and for line2.
            contentView.findViewById(R.id.btnpositive).setVisibility(View.GONE);
            contentView.findViewById(R.id.right_border_positive).setVisibility(View.GONE);
        }
        if (negativeText != null) {
            Button button2 = (Button) contentView.findViewById(R.id.btnnegative);
            button2.setText(negativeText);
            // The listener receives -2 (BUTTON_NEGATIVE), and the dialog is then always dismissed.
            if (negativeListener != null) {
                button2.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        negativeListener.onClick(dialog, -2);
                        dialog.dismiss();
                    }
                });
            } else {
                ((Button) contentView.findViewById(R.id.btnnegative)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        } else {
            contentView.findViewById(R.id.btnnegative).setVisibility(View.GONE);
            contentView.findViewById(R.id.left_border_negative).setVisibility(View.GONE);
        }
        // Runs after both branches so the combined state of the two texts also sets line2, which
        // the branches above never touch.
        updateButtonVisibility();
        // A message takes precedence. A custom view replaces everything in the content area and is
        // centred there, since rule 13 is CENTER_IN_PARENT.
        if (message != null) {
            ((TextView) contentView.findViewById(R.id.message)).setText(message);
        } else if (customView != null) {
            ((RelativeLayout) contentView.findViewById(R.id.content)).removeAllViews();
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams2.addRule(13);
            customView.setLayoutParams(layoutParams2);
            ((RelativeLayout) contentView.findViewById(R.id.content)).addView(customView);
        }
        // Called only after the content is filled in, and it installs contentView as the window's
        // sole content.
        dialog.setContentView(contentView);
        // The icon view is hidden only when both the icon drawable and the title are null.
        if (icon == null && title == null) {
            contentView.findViewById(R.id.icon).setVisibility(View.GONE);
        }
        // Here an empty string counts as no text. The whole bar, and line1 with it, hides only
        // when both texts are null or empty and neither listener is set; otherwise the bar is
        // forced visible.
        if ((positiveText == null || positiveText.equals("")) && ((negativeText == null || negativeText.equals("")) && positiveListener == null && negativeListener == null)) {
            contentView.findViewById(R.id.buttonBar).setVisibility(View.GONE);
            contentView.findViewById(R.id.line1).setVisibility(View.INVISIBLE);
        } else {
            contentView.findViewById(R.id.buttonBar).setVisibility(View.VISIBLE);
        }
        return dialog;
    }

    /**
     * Safe to call at any time: without a created, showing dialog it does nothing.
     */
    public final void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Inflates the layout early if needed so that create() reuses it and the content-area
     * background survives.
     */
    public final void setBackGroud(int i) {
        if (contentView == null) {
            contentView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.dialog, null);
        }
        ((ViewGroup) contentView.findViewById(R.id.content)).setBackgroundResource(i);
    }

    public final void setBackGroudColor(int i) {
        if (contentView == null) {
            contentView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.dialog, null);
        }
        ((ViewGroup) contentView.findViewById(R.id.content)).setBackgroundColor(i);
    }

    /**
     * If the layout exists, the icon view is made visible and updated at once; otherwise create()
     * applies the id later.
     */
    public final DialogBuilder setIcon(int i) {
        this.iconResId = i;
        if (contentView != null) {
            contentView.findViewById(R.id.icon).setVisibility(View.VISIBLE);
            ((ImageView) contentView.findViewById(R.id.icon)).setImageResource(i);
        }
        return this;
    }

    /**
     * When the content view exists, the icon view shows the drawable at once.
     */
    public final DialogBuilder setIcon(Drawable drawable) {
        // This drawable takes precedence over any icon resource id when create() runs.
        this.icon = drawable;
        if (contentView != null) {
            contentView.findViewById(R.id.icon).setVisibility(View.VISIBLE);
            ((ImageView) contentView.findViewById(R.id.icon)).setImageDrawable(drawable);
        }
        return this;
    }

    /**
     * Sets only the background here; create() additionally makes the close button visible when
     * this id is set.
     */
    public final DialogBuilder setImageButtonBackGround(int i) {
        this.imageButtonBackgroundResId = i;
        if (contentView != null) {
            ((ImageButton) contentView.findViewById(R.id.ibclose)).setBackgroundResource(i);
        }
        return this;
    }

    /**
     * If the layout exists, the close button is shown and wired now; otherwise create() does it.
     * The wrapper reads the field when the click happens, so a later call replaces the behaviour.
     */
    public final DialogBuilder setImageButtonClickListener(View.OnClickListener onClickListener) {
        this.imageButtonClickListener = onClickListener;
        if (contentView != null) {
            final ImageButton imageButton = (ImageButton) contentView.findViewById(R.id.ibclose);
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    DialogBuilder.this.imageButtonClickListener.onClick(imageButton);
                }
            });
        }
        return this;
    }

    /**
     * Resolves the resource text through the context and delegates to the String overload.
     */
    public final DialogBuilder setMessage(int i) {
        return setMessage((String) this.context.getText(i));
    }

    /**
     * Only stored: the message reaches the view at the next create().
     */
    public final DialogBuilder setMessage(String str) {
        this.message = str;
        return this;
    }

    public final DialogBuilder setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
        return setNegativeButton((String) this.context.getText(i), onClickListener);
    }

    /**
     * With the layout inflated, this updates the text, the visibility state and the click handler,
     * and forces the button bar visible. The handler dismisses the dialog after the listener runs,
     * or right away if there is no listener.
     */
    public final DialogBuilder setNegativeButton(String str, DialogInterface.OnClickListener onClickListener) {
        this.negativeText = str;
        this.negativeListener = onClickListener;
        if (contentView != null) {
            ((Button) contentView.findViewById(R.id.btnnegative)).setText(str);
            updateButtonVisibility();
            if (this.negativeListener != null) {
                ((Button) contentView.findViewById(R.id.btnnegative)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        DialogBuilder.this.negativeListener.onClick(dialog, -2);
                        dialog.dismiss();
                    }
                });
            } else {
                ((Button) contentView.findViewById(R.id.btnnegative)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
            contentView.findViewById(R.id.buttonBar).setVisibility(View.VISIBLE);
        }
        return this;
    }

    public final DialogBuilder setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        return setPositiveButton((String) this.context.getText(i), onClickListener);
    }

    /**
     * The dialog's button reference is updated only if create() has already run; otherwise
     * create() assigns it. As in create(), a listener does not dismiss the dialog, and without one
     * a click dismisses it.
     */
    public final DialogBuilder setPositiveButton(String str, DialogInterface.OnClickListener onClickListener) {
        this.positiveText = str;
        this.positiveListener = onClickListener;
        if (contentView != null) {
            Button button = (Button) contentView.findViewById(R.id.btnpositive);
            if (dialog != null) {
                dialog.positiveButton = button;
            }
            this.positiveButton = button;
            button.setText(str);
            updateButtonVisibility();
            if (this.positiveListener != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        DialogBuilder.this.positiveListener.onClick(dialog, -1);
                    }
                });
            } else {
                ((Button) contentView.findViewById(R.id.btnpositive)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
            contentView.findViewById(R.id.buttonBar).setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Does nothing until a positive button has been wired by create() or by setPositiveButton with
     * the layout inflated.
     */
    public final void setPositiveButtonEnabled(boolean z) {
        if (this.positiveButton != null) {
            this.positiveButton.setEnabled(z);
        }
    }

    public final DialogBuilder setTitle(int i) {
        return setTitle((String) this.context.getText(i));
    }

    /**
     * With the layout inflated, the icon view is made visible as well as the title.
     */
    public final DialogBuilder setTitle(String str) {
        this.title = str;
        if (contentView != null) {
            contentView.findViewById(R.id.icon).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.title).setVisibility(View.VISIBLE);
            ((TextView) contentView.findViewById(R.id.title)).setText(str);
        }
        return this;
    }

    /**
     * With the layout inflated, this clears the content area and adds the view centred (rule 13,
     * CENTER_IN_PARENT). Otherwise create() places it, but only if no message is set.
     */
    public final DialogBuilder setView(View view) {
        this.customView = view;
        if (contentView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) contentView.findViewById(R.id.content);
            relativeLayout.removeAllViews();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams.addRule(13);
            this.customView.setLayoutParams(layoutParams);
            relativeLayout.addView(this.customView);
            relativeLayout.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Does nothing before create() or while the dialog is already showing.
     */
    public final void show() {
        if (this.dialog != null && !this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    /**
     * Stores the resolved text so a later create() shows the same label. Button visibility and
     * listeners are left as they are.
     */
    public final void uptNegativeButtonText(int i) {
        this.negativeText = (String) this.context.getText(i);
        if (contentView != null) {
            ((Button) contentView.findViewById(R.id.btnnegative)).setText(i);
        }
    }

    public final void uptPositiveButtonText(int i) {
        this.positiveText = (String) this.context.getText(i);
        if (contentView != null) {
            ((Button) contentView.findViewById(R.id.btnpositive)).setText(i);
        }
    }
}
