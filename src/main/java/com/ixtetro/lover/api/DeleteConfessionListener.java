/*
 * Callback receiving only a result code after deleting a confession.
 */
package com.ixtetro.lover.api;

public interface DeleteConfessionListener {
	void onDeleteConfession(int resultCode);
}
