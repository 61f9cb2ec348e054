/*
 * Lists the three row kinds; their ordinals serve as the adapter's view types.
 */
package com.ixtetro.lessthanlover.adapt;

public enum ContactsAdapter$ContactAdaptType {
    SeprateLine,
    ContactSelected,
    ContactedUnselected
}
