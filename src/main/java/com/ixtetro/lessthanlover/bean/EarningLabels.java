/*
 * Maps a one-based earning level to a label string taken from the app resources.
 */
package com.ixtetro.lessthanlover.bean;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.app.MyApplication;

public final class EarningLabels {

    public static final int[] earningLevelResIds = {R.string.earn_level_great, R.string.earn_level_good, R.string.earn_level_not, R.string.earn_level_bad, R.string.earn_level_rich};


    /**
     * Level 1 picks the first resource and level 5 the last. Zero, negative levels and levels
     * above 5 give an empty string. The application context must be available for the resource
     * lookup.
     */
    public static String getEarningStrByLevel(int level) {

        if (level <= 0) {
            return "";
        }

        if (level - 1 < earningLevelResIds.length) {
            return MyApplication.getAppContext().getResources().getString(earningLevelResIds[level - 1]);
        }
        return "";
    }
}
