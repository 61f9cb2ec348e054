package com.tellenor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A text to search (a contact name), split into pinyin units, with the buffer that QwertyUtil
 * fills with the matched part.
 */
public class TelleNorUnit {

	private String baseData;
	private final StringBuffer matchKeyWord = new StringBuffer();
	private final List<PinyinUnit> pinyinUnits = new ArrayList<>();

	public String getBaseData() {
		return baseData;
	}

	public StringBuffer getMatchKeyWord() {
		return matchKeyWord;
	}

	public List<PinyinUnit> getPinyinUnits() {
		return pinyinUnits;
	}
}
