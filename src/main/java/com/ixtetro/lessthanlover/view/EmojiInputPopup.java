/*
 * Shows a popup of emoji pages at the bottom of the window that contains the given view, and
 * returns it so the caller can dismiss it. The full emoji list is split into grid pages of up to
 * 20 items, each with an EmojiAdapter that forwards taps to the callback. The pages feed a
 * ViewPager adapter, and a dot indicator is sized to the page count and follows page changes.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.adapt.EmojiAdapter;
import com.ixtetro.lessthanlover.adapt.EmojiClickCallback;
import com.ixtetro.lessthanlover.emoji.EmojiData;

import java.util.ArrayList;
import java.util.List;

public final class EmojiInputPopup {
    public static PopupWindow showEmojiInput(Context context, View view, EmojiClickCallback emojiClickCallback, int i) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getApplicationContext().getSystemService("layout_inflater");
        View inflate = layoutInflater.inflate(R.layout.emoji_input_view, null, false);
        // A height of zero or less leaves the minimum height as the layout defines it.
        if (i > 0) {
            inflate.setMinimumHeight(i);
        }
        final CCPDotView dotView = (CCPDotView) inflate.findViewById(R.id.dot_lay);
        final AutoFitViewPager autoFitViewPager = (AutoFitViewPager) inflate.findViewById(R.id.emoji_viewpager);
        List allEmojis = EmojiData.getAllEmojis();
        final List list = new ArrayList();
        // one grid page per 20 emojis
        for (int start = 0; start < allEmojis.size(); start += 20) {
            int size;
            // end is clamped to the list size. Example: with 45 emojis the pages cover 0–20, 20–40
            // and 40–45, giving three pages.
            int end = start + 20;
            if (allEmojis.size() < end) {
                size = allEmojis.size();
            } else {
                size = end;
            }
            View page = layoutInflater.inflate(R.layout.emoji_gridview_item, null);
            ((GridView) page.findViewById(R.id.emoji_vp_gridview)).setAdapter(new EmojiAdapter(context, allEmojis.subList(start, size), emojiClickCallback));
            list.add(page);
        }
        // Pages are built in advance. instantiateItem adds the prebuilt view and returns that same
        // view as the page key, which is why isViewFromObject compares by identity. destroyItem
        // only detaches the view, so it can be added back later.
        final PagerAdapter pagerAdapter = new PagerAdapter() {
            public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
                viewGroup.removeView((View) list.get(i));
            }

            public final int getCount() {
                return list.size();
            }

            public final int getItemPosition(Object obj) {
                return super.getItemPosition(obj);
            }

            public final CharSequence getPageTitle(int i) {
                return "";
            }

            public final Object instantiateItem(ViewGroup viewGroup, int i) {
                viewGroup.addView((View) list.get(i));
                return list.get(i);
            }

            public final boolean isViewFromObject(View view, Object obj) {
                return view == obj;
            }
        };
        autoFitViewPager.setAdapter(pagerAdapter);
        // The indicator's dot count is taken once, after the adapter is set, and matches the
        // number of pages built above.
        dotView.setDotCount(pagerAdapter.getCount());
        autoFitViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public final void onPageScrollStateChanged(int i) {
            }

            public final void onPageScrolled(int i, float f, int i2) {
            }

            public final void onPageSelected(int i) {
                dotView.setSelectedDot(i);
            }
        });
        PopupWindow popupWindow = new PopupWindow(inflate, -1, -2);
        // A background drawable is set together with setOutsideTouchable so touches outside the
        // popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Full width and wrapped height from the constructor. Gravity 81 is BOTTOM |
        // CENTER_HORIZONTAL, with no offset.
        popupWindow.showAtLocation(view, 81, 0, 0);
        return popupWindow;
    }
}
