/*
 * Data holder for a user's public profile, mapped to and from JSON by fastjson through the
 * JSONField key on each field. ProfileCodes uses the same keys for hometown, schools and
 * department, but this class keeps those as strings, while gender and grade stay integers. The
 * getters and setters only read and write the fields, with no checks.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

import java.util.Date;

public class UserProfile implements IJsonable {

    /**
     * This is a primitive long, so a profile parsed without a user_id key reads as 0 rather than
     * null.
     */
    @JSONField(name = "user_id")
    private long user_id;

    @JSONField(name = "name")
    private String name;

    @JSONField(name = "gender")
    private int gender;

    /**
     * A Date is mutable, and the getter and setter hand the same instance in and out, so changing
     * a returned birthday alters this profile.
     */
    @JSONField(name = "birthday")
    private Date birthday;

    @JSONField(name = "signature")
    private String signature;

    @JSONField(name = "portrait")
    private String portrait;

    @JSONField(name = "hometown")
    private String hometown;

    @JSONField(name = "middle_school")
    private String middle_school;

    @JSONField(name = "high_school")
    private String high_school;

    @JSONField(name = "college")
    private String college;

    @JSONField(name = "department")
    private String department;

    /**
     * Unlike the string school fields above, grade is an int, matching the integer grade in
     * ProfileCodes; input without this key leaves it at 0.
     */
    @JSONField(name = "grade")
    private int grade;

    public Date getBirthday() {
        return birthday;
    }

    public String getCollege() {
        return college;
    }

    public String getDepartment() {
        return department;
    }

    public int getGender() {
        return gender;
    }

    public int getGrade() {
        return grade;
    }

    public String getHigh_school() {
        return high_school;
    }

    public String getHometown() {
        return hometown;
    }

    public String getMiddle_school() {
        return middle_school;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getSignature() {
        return signature;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setHigh_school(String high_school) {
        this.high_school = high_school;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setMiddle_school(String middle_school) {
        this.middle_school = middle_school;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

}
