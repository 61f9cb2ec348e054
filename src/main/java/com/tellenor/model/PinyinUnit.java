package com.tellenor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One unit of a TelleNorUnit: a Chinese character with its readings (pinyin true), or a run of
 * other text with itself as the one reading. startPosition is where it starts in the base data.
 */
public class PinyinUnit {

	private boolean pinyin;
	private int startPosition;
	private final List<PinyinBaseUnit> pinyinBaseUnitIndex = new ArrayList<>();

	public boolean isPinyin() {
		return pinyin;
	}

	public int getStartPosition() {
		return startPosition;
	}

	public List<PinyinBaseUnit> getPinyinBaseUnitIndex() {
		return pinyinBaseUnitIndex;
	}
}
