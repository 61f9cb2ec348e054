/*
 * Holds one user's background as several int values for schools, department, hometown, earning,
 * grade and city, plus a position and a company as text, all tied to user_id. Each value goes
 * through an unchecked getter and setter under the JSON key in its annotation.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public final class UserBackground implements IJsonable {

    @JSONField(name = "user_id")
    private long userId;

    /**
     * The school, college, department, hometown and city values are stored as ints, not text, so
     * this class holds no names for them; an unset one reads as zero.
     */
    @JSONField(name = "high_school")
    private int highSchool;

    @JSONField(name = "college")
    private int college;

    @JSONField(name = "department")
    private int department;

    @JSONField(name = "hometown")
    private int hometown;

    /**
     * earning and grade are plain ints with no range check, so negative values pass through
     * unchanged.
     */
    @JSONField(name = "earning")
    private int earning;

    /**
     * position and company are the only text fields here, and both start as null, not as empty
     * strings.
     */
    @JSONField(name = "position")
    private String position;

    @JSONField(name = "company")
    private String company;

    @JSONField(name = "middle_school")
    private int middleSchool;

    @JSONField(name = "grade")
    private int grade;

    @JSONField(name = "city")
    private int city;

    public final int getCity() {
        return city;
    }

    public final int getCollege() {
        return college;
    }

    public final String getCompany() {
        return company;
    }


    public final int getDepartment() {
        return department;
    }

    public final int getEarning() {
        return earning;
    }

    public final int getGrade() {
        return grade;
    }

    /**
     * Accessor names with underscores, such as getHigh_school and getMiddle_school, match the JSON
     * keys rather than the camel-case fields.
     */
    public final int getHigh_school() {
        return highSchool;
    }

    public final int getHometown() {
        return hometown;
    }


    public final int getMiddle_school() {
        return middleSchool;
    }


    public final String getPosition() {
        return position;
    }


    public final long getUser_id() {
        return userId;
    }

    public final void setCity(int city) {
        this.city = city;
    }

    public final void setCollege(int college) {
        this.college = college;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final void setDepartment(int department) {
        this.department = department;
    }

    public final void setEarning(int earning) {
        this.earning = earning;
    }

    public final void setGrade(int grade) {
        this.grade = grade;
    }

    public final void setHigh_school(int highSchool) {
        this.highSchool = highSchool;
    }

    public final void setHometown(int hometown) {
        this.hometown = hometown;
    }

    public final void setMiddle_school(int middleSchool) {
        this.middleSchool = middleSchool;
    }

    public final void setPosition(String position) {
        this.position = position;
    }

    public final void setUser_id(long userId) {
        this.userId = userId;
    }
}
