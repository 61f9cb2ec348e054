/*
 * Holds a numbered position on a board with X and Y coordinates. The accessors use underscore
 * names such as getPosition_x, while the fields use camel case. Equality looks only at the number.
 */
package com.ixtetro.lessthanlover.bean;

import com.ixtetro.lover.common.IJsonable;

public final class BoardPosition implements IJsonable {

    int num;

    int positionX;

    int positionY;


    /**
     * Two positions are equal when their numbers match, whatever their coordinates: num 3 at (0,0)
     * equals num 3 at (5,7). Any object that is not a BoardPosition, including null, gives false.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BoardPosition)) {
            return false;
        }

        return ((BoardPosition) o).getNum() == this.num;
    }

    public final int getNum() {
        return num;
    }

    public final int getPosition_x() {
        return positionX;
    }

    public final int getPosition_y() {
        return positionY;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    public final void setPosition_x(int positionX) {
        this.positionX = positionX;
    }

    public final void setPosition_y(int positionY) {
        this.positionY = positionY;
    }

}
