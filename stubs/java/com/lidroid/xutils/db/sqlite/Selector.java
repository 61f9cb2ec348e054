// Stand-in for xUtils 2 Selector: the bean class to read and its ORDER BY.
package com.lidroid.xutils.db.sqlite;

public final class Selector {
	private final Class<?> type;
	private String orderBy;

	private Selector(Class<?> type) {
		this.type = type;
	}

	public static Selector from(Class<?> type) {
		return new Selector(type);
	}

	public Selector orderBy(String column) {
		return orderBy(column, false);
	}

	public Selector orderBy(String column, boolean desc) {
		orderBy = column + (desc ? " DESC" : " ASC");
		return this;
	}

	public Class<?> getType() {
		return type;
	}

	public String getOrderBy() {
		return orderBy;
	}
}
