/*
 * Full profile of a user as received in JSON: identity and token, contact and personal details,
 * counters such as charm, fans, marks and task counts, a TaskSummary of the latest task, recent
 * FlowerKeepRecord entries, a UserStatus flower entry, and education and work details. Every value
 * is a private field with a getter and a setter, and no method validates, converts or derives
 * anything, so the payload alone decides the content. Keys missing from the JSON leave numbers at
 * 0, the boolean false and objects null.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

import java.util.List;

public class Profile implements IJsonable {
    /**
     * 生日
     */
    @JSONField(name = "birthday")
    private java.util.Date birthday;
    /**
     * 魅力值
     */
    @JSONField(name = "charm")
    private int charm;
    /**
     * 性别
     */
    @JSONField(name = "gender")
    private int gender;
    /**
     * 粉丝人数
     */
    @JSONField(name = "fans_count")
    private int fansCount;
    /**
     * 用户手机号
     */
    @JSONField(name = "phone")
    private String phone;
    /**
     * 签名
     */
    @JSONField(name = "signature")
    private String signature;
    /**
     * 头像URL
     */
    @JSONField(name = "portrait")
    private String portrait;
    /**
     * 姓名
     */
    @JSONField(name = "name")
    private String name;
    /**
     * 用户心情
     */
    @JSONField(name = "mood")
    private String mood;
    /**
     * 应用token
     */
    @JSONField(name = "token")
    private String token;
    /**
     * 用户id
     */
    @JSONField(name = "user_id")
    private long userId;
    /**
     * 评分
     */
    @JSONField(name = "mark")
    private int mark;
    /**
     * 收到的互动
     */
    @JSONField(name = "interaction")
    private int interaction;
    /**
     * 最新任务
     */
    @JSONField(name = "last_task")
    private TaskSummary lastTask;
    /**
     * 上次活跃时间
     */
    @JSONField(name = "active_time")
    private java.util.Date activeTime;
    /**
     * 最近的养花记录
     */
    @JSONField(name = "keepers")
    private List<FlowerKeepRecord> keepers;
    /**
     * 发布任务数
     */
    @JSONField(name = "task_count")
    private int taskCount;
    /**
     * 被评分次数
     */
    @JSONField(name = "be_marked")
    private int beMarked;
    /**
     * 接取的任务数
     */
    @JSONField(name = "grab_task_count")
    private int grabTaskCount;
    /**
     * 花
     */
    @JSONField(name = "flower")
    private UserStatus flower;
    /**
     * 标记是否注册完
     */
    @JSONField(name = "registered")
    private boolean registered;
    /**
     * 城市
     */
    @JSONField(name = "city")
    private String city;
    //家乡
    @JSONField(name = "hometown")
    private String hometown;

    // 公司
    @JSONField(name = "company")
    private String company;

    //职位
    @JSONField(name = "position")
    private String position;

    // 高中
    @JSONField(name = "high_school")
    private String highSchool;

    // 中学
    @JSONField(name = "middle_school")
    private String middleSchool;

    // 收入
    @JSONField(name = "earning")
    private int earning;

    // 大学
    @JSONField(name = "college")
    private String college;

    // 年级
    @JSONField(name = "grade")
    private int grade ;

    /**
     * Returns the date parsed from active_time, or null when the payload lacked that key.
     */
    public java.util.Date getActive_time() {
        return activeTime;
    }

    /**
     * be_marked and mark are independent fields; nothing here computes an average or any relation
     * between them.
     */
    public int getBe_marked() {
        return beMarked;
    }

    public java.util.Date getBirthday() {
        return birthday;
    }

    /**
     * charm is returned as stored, with no bounds.
     */
    public int getCharm() {
        return charm;
    }

    public String getCity() {
        return city;
    }

    public String getCollege() {
        return college;
    }

    public String getCompany() {
        return company;
    }

    /**
     * earning is a plain int, so an omitted key reads back as 0 and cannot be told apart from a
     * real 0.
     */
    public int getEarning() {
        return earning;
    }

    public int getFans_count() {
        return fansCount;
    }

    /**
     * flower is a nested UserStatus parsed from its own JSON object, and null when that object is
     * absent.
     */
    public UserStatus getFlower() {
        return flower;
    }

    /**
     * gender is an int code passed through unchanged; this class defines no meaning for its
     * values.
     */
    public int getGender() {
        return gender;
    }

    /**
     * Kept apart from task_count; neither counter is derived from the other or from lastTask.
     */
    public int getGrab_task_count() {
        return grabTaskCount;
    }

    /**
     * grade is an int like earning, so an absent key also reads as 0.
     */
    public int getGrade() {
        return grade;
    }

    /**
     * high_school and middle_school are two separate string fields, and either one may be null on
     * its own.
     */
    public String getHigh_school() {
        return highSchool;
    }

    public String getHometown() {
        return hometown;
    }

    public int getInteraction() {
        return interaction;
    }

    /**
     * Returns the stored list reference itself, so a caller that edits the list changes this
     * profile's data.
     */
    public java.util.List<com.ixtetro.lover.model.FlowerKeepRecord> getKeepers() {
        return keepers;
    }

    /**
     * Holds a TaskSummary, so only the id, title, content and submit time are available here,
     * without the getter, assignees or completion data that Task has.
     */
    public TaskSummary getLastTask() {
        return lastTask;
    }

    public int getMark() {
        return mark;
    }

    public String getMiddle_school() {
        return middleSchool;
    }

    public String getMood() {
        return mood;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortrait() {
        return portrait;
    }

    /**
     * position and company are free strings with no link between them enforced here.
     */
    public String getPosition() {
        return position;
    }

    public String getSignature() {
        return signature;
    }

    public int getTask_count() {
        return taskCount;
    }

    public String getToken() {
        return token;
    }

    public long getUser_id() {
        return userId;
    }

    /**
     * registered defaults to false, so a profile parsed from JSON without that key reads as not
     * registered.
     */
    public boolean isRegistered() {
        return registered;
    }

    /**
     * Like every setter in this class, it stores the argument as given, with no null or range
     * check.
     */
    public void setActive_time(java.util.Date activeTime) {
        this.activeTime = activeTime;
    }

    public void setBe_marked(int beMarked) {
        this.beMarked = beMarked;
    }

    public void setBirthday(java.util.Date birthday) {
        this.birthday = birthday;
    }

    public void setCharm(int charm) {
        this.charm = charm;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEarning(int earning) {
        this.earning = earning;
    }

    /**
     * The parameter takes the JSON key's spelling, but the value goes into the camelCase field.
     */
    public void setFans_count(int fans_count) {
        this.fansCount = fans_count;
    }

    public void setFlower(UserStatus flower) {
        this.flower = flower;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrab_task_count(int grab_task_count) {
        this.grabTaskCount = grab_task_count;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setHigh_school(String high_school) {
        this.highSchool = high_school;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setInteraction(int interaction) {
        this.interaction = interaction;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setKeepers(java.util.List<com.ixtetro.lover.model.FlowerKeepRecord> keepers) {
        this.keepers = keepers;
    }

    /**
     * The parameter uses the JSON key spelling last_task, while the field is lastTask.
     */
    public void setLastTask(TaskSummary last_task) {
        this.lastTask = last_task;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setMiddle_school(String middle_school) {
        this.middleSchool = middle_school;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTask_count(int task_count) {
        this.taskCount = task_count;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * user_id is a long, so a missing key leaves it at 0.
     */
    public void setUser_id(long userId) {
        this.userId = userId;
    }
}
