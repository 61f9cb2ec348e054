package com.tellenor.model;

/**
 * One reading of a PinyinUnit, in lower case.
 */
public class PinyinBaseUnit {

	private String pinyin;

	public String getPinyin() {
		return pinyin;
	}
}
