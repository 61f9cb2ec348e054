/*
 * Callback receiving a result code and the new comment's id after commenting.
 */
package com.ixtetro.lover.api;

public interface CommentConfessionListener {
	void onCommentConfession(int resultCode,
		long commentId);
}
