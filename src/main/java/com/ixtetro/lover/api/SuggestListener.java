/*
 * Callback receiving only a result code after a suggestion is submitted.
 */
package com.ixtetro.lover.api;

public interface SuggestListener {
	void onSuggestDone(int resultCode);
}
