/*
 * Callback receiving only a result code after giving a flower.
 */
package com.ixtetro.lover.api;

public interface FlowerKeepListener {
	void onFlowerKeep(int resultCode);
}
