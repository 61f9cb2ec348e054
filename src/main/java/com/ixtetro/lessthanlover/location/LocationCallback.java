/*
 * Receives the result of one locate request; LocationHelper passes null when it got no fix or
 * could not turn the fix into a usable LocationInfo.
 */
package com.ixtetro.lessthanlover.location;

public interface LocationCallback {
    void onLocated(LocationInfo locationInfo);
}
