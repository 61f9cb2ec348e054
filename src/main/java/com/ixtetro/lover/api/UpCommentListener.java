/*
 * Callback receiving only a result code after voting up a comment.
 */
package com.ixtetro.lover.api;

public interface UpCommentListener {
	void onUpComment(int resultCode);
}
