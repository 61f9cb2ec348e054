/*
 * Plain holder for one contact entry: an id, a display name, a TelleNorUnit kept for that name, a
 * phone number and a sort key. Every field starts null and is filled through its setter.
 */
package com.ixtetro.lessthanlover.bean;

import com.tellenor.model.TelleNorUnit;

public final class ContactItem {

    private String id;

    private String name;

    /**
     * Set on its own; setting name does not change it, and neither does setting sortKey, so
     * callers must keep the three in step themselves.
     */
    private TelleNorUnit nameTelleNorUnit;

    private String phoneNum;

    private String sortKey;


    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final TelleNorUnit getNameTelleNorUnit() {
        return nameTelleNorUnit;
    }

    public final String getPhoneNum() {
        return phoneNum;
    }

    public final String getSortKey() {
        return sortKey;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNameTelleNorUnit(TelleNorUnit nameTelleNorUnit) {
        this.nameTelleNorUnit = nameTelleNorUnit;
    }

    public final void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public final void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

}
