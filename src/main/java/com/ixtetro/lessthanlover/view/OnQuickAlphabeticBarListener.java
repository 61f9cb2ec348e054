/*
 * Callback pair for press and release events, each carrying one character.
 */
package com.ixtetro.lessthanlover.view;

public interface OnQuickAlphabeticBarListener {
    void onQuickAlphabeticBarDown(char c);

    void onQuickAlphabeticBarUp(char c);
}
