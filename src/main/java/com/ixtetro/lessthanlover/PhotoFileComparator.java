/*
 * Orders files by modification time, newest first.
 */
package com.ixtetro.lessthanlover;

import java.io.File;
import java.util.Comparator;

public final class PhotoFileComparator implements Comparator<File> {

    final PhotoSelectActivity activity;

    public PhotoFileComparator(PhotoSelectActivity act) {
        super();
        this.activity = act;
    }

    // Newest files first
    @Override
    public final int compare(File lhs, File rhs) {

        // Only the sign is used, which avoids an int cast. For example, 2000 minus 1000 gives
        // 1000, so -1 puts lhs first.
        long result = lhs.lastModified() - rhs.lastModified();
        if (result < 0) {
            return 1;
        }
        else if (result > 0) {
            return -1;
        }
        else {
            return 0;
        }
    }

}
