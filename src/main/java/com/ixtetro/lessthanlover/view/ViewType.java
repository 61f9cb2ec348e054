package com.ixtetro.lessthanlover.view;

final class ViewType {
    protected ViewType(){}

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    /**
     * values() returns these in this order; add any new type here too.
     */
    private static final int[] valuesArray = {TYPE_ONE,TYPE_TWO};

    // Returns a copy so callers cannot change the constants
    public static int[] values() {
        return valuesArray.clone();
    }
}
