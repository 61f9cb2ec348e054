/*
 * Plain JSON-able item with an id, a type and a name. The accessors use the short names getId,
 * getType and getName for the itemId, itemType and itemName fields.
 */
package com.ixtetro.lessthanlover.bean;

import com.ixtetro.lover.common.IJsonable;

public class IdentifiedItem implements IJsonable {

    private int itemId;

    private int itemType;

    private String itemName;


    public IdentifiedItem() {
        super();
    }


    /**
     * Fills all three fields at once. The no-arg constructor leaves them at 0, 0 and null, to be
     * filled later through the setters.
     */
    public IdentifiedItem(int itemId, int itemType, String itemName) {
        super();
        this.itemId = itemId;
        this.itemType = itemType;
        this.itemName = itemName;
    }


    public int getId() {
        return itemId;
    }

    public String getName() {
        return itemName;
    }

    public int getType() {
        return itemType;
    }

    public void setId(int itemId) {
        this.itemId = itemId;
    }

    public void setName(String itemName) {
        this.itemName = itemName;
    }

    public void setType(int itemType) {
        this.itemType = itemType;
    }

}
