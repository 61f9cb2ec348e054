/*
 * Holds a user's name together with integer codes for hometown, schools, department and grade,
 * under the same JSON keys that UserProfile fills with strings. The class and every accessor are
 * final, and accessor names such as getHigh_school follow the underscored JSON keys rather than
 * the camel-case field names.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public final class ProfileCodes implements IJsonable {

	@JSONField(name = "name")
	private String name;
	
	/**
	 * Fastjson leaves a key that is missing from the input unset, so each code field then stays at
	 * the int default 0.
	 */
	@JSONField(name = "hometown")
	private int hometownCode;
	
	@JSONField(name = "middle_school")
	private int middleSchoolCode;
	
	@JSONField(name = "high_school")
	private int highSchoolCode;
	
	@JSONField(name = "college")
	private int collegeCode;
	
	@JSONField(name = "department")
	private int departmentCode;
	
	@JSONField(name = "grade")
	private int gradeCode;

	public final int getCollege() {
		return collegeCode;
	}

	public final int getDepartment() {
		return departmentCode;
	}
	
	public final int getGrade() {
		return gradeCode;
	}
	
	public final int getHigh_school() {
		return highSchoolCode;
	}

	public final int getHometown() {
		return hometownCode;
	}

	public final int getMiddle_school() {
		return middleSchoolCode;
	}

	public final String getName() {
		return name;
	}

	public final void setCollege(int college) {
		this.collegeCode = college;
	}

	public final void setDepartment(int department) {
		this.departmentCode = department;
	}
	
	public final void setGrade(int grade) {
		this.gradeCode = grade;
	}

	public final void setHigh_school(int high_school) {
		this.highSchoolCode = high_school;
	}

	public final void setHometown(int hometown) {
		this.hometownCode = hometown;
	}

	public final void setMiddle_school(int middle_school) {
		this.middleSchoolCode = middle_school;
	}

	public final void setName(String name) {
		this.name = name;
	}
	
	
}
