/*
 * Callback receiving only a result code after voting down a comment.
 */
package com.ixtetro.lover.api;

public interface DownCommentListener {
	void onDownComment(int resultCode);
}
