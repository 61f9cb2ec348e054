// Stand-in for xUtils 2 WhereBuilder: one "column op ?" condition with its value as a parameter.
package com.lidroid.xutils.db.sqlite;

public final class WhereBuilder {
	private final String sql;
	private final String[] args;

	private WhereBuilder(String sql, String[] args) {
		this.sql = sql;
		this.args = args;
	}

	public static WhereBuilder b(String column, String op, Object value) {
		return new WhereBuilder(column + " " + ("==".equals(op) ? "=" : op) + " ?", new String[] { String.valueOf(value) });
	}

	public String getSql() {
		return sql;
	}

	public String[] getArgs() {
		return args;
	}
}
