// Stand-in for xUtils 2 DbUtils: Android SQLite with a table per bean class, its plain fields as columns and "id" as the auto key.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DbUtils {
	private final SQLiteDatabase db;
	private final Set<Class<?>> created = new HashSet<>();

	private DbUtils(SQLiteDatabase db) {
		this.db = db;
	}

	public static DbUtils create(Context context) {
		return new DbUtils(context.openOrCreateDatabase("xUtils.db", Context.MODE_PRIVATE, null));
	}

	/** Inserts the bean and writes the new row id into its id field. */
	public void saveBindingId(Object bean) throws ReflectiveOperationException {
		long rowId = db.insertOrThrow(table(bean.getClass()), null, values(bean));
		Field id = bean.getClass().getDeclaredField("id");
		id.setAccessible(true);
		if (id.getType() == int.class || id.getType() == Integer.class) {
			id.set(bean, (int) rowId);
		} else {
			id.set(bean, rowId);
		}
	}

	public void update(Object bean) throws ReflectiveOperationException {
		db.update(table(bean.getClass()), values(bean), "id = ?", new String[] { idOf(bean) });
	}

	public void delete(Object bean) throws ReflectiveOperationException {
		db.delete(table(bean.getClass()), "id = ?", new String[] { idOf(bean) });
	}

	public void delete(Class<?> type, WhereBuilder where) {
		db.delete(table(type), where.getSql(), where.getArgs());
	}

	public void deleteAll(Class<?> type) {
		db.delete(table(type), null, null);
	}

	/**
	 * Only the selector's type and order-by are used here, so every row of the table is returned;
	 * xUtils also applies the selector's where clause and limit.
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Selector selector) throws ReflectiveOperationException {
		Class<?> type = selector.getType();
		List<T> list = new ArrayList<>();
		try (Cursor c = db.query(table(type), null, null, null, null, null, selector.getOrderBy())) {
			while (c.moveToNext()) {
				Object bean = type.getDeclaredConstructor().newInstance();
				for (Field f : columns(type)) {
					int i = c.getColumnIndex(f.getName());
					if (c.isNull(i)) {
						continue;
					}
					Class<?> t = f.getType();
					if (t == String.class) {
						f.set(bean, c.getString(i));
					} else if (t == int.class || t == Integer.class) {
						f.set(bean, c.getInt(i));
					} else if (t == long.class || t == Long.class) {
						f.set(bean, c.getLong(i));
					} else if (t == boolean.class || t == Boolean.class) {
						f.set(bean, c.getInt(i) != 0);
					} else if (t == float.class || t == Float.class) {
						f.set(bean, c.getFloat(i));
					} else {
						f.set(bean, c.getDouble(i));
					}
				}
				list.add((T) bean);
			}
		}
		return list;
	}

	/** The table for a bean class, created on first use. */
	private String table(Class<?> type) {
		String name = type.getName().replace('.', '_');
		if (created.add(type)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
					.append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
			for (Field f : columns(type)) {
				if (!f.getName().equals("id")) {
					Class<?> t = f.getType();
					sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT"
							: t == float.class || t == double.class || t == Float.class || t == Double.class ? " REAL" : " INTEGER");
				}
			}
			db.execSQL(sql.append(')').toString());
		}
		return name;
	}

	private static final List<Class<?>> COLUMN_TYPES = Arrays.asList(String.class, int.class, Integer.class,
			long.class, Long.class, boolean.class, Boolean.class, float.class, Float.class, double.class, Double.class);

	/** Non-static, non-transient fields of a string, int, long, boolean, float or double type. */
	private static List<Field> columns(Class<?> type) {
		List<Field> fields = new ArrayList<>();
		for (Field f : type.getDeclaredFields()) {
			// Fields of any other type, such as dates or byte arrays, get no column here, whereas
			// xUtils stores them through its column converters.
			if (COLUMN_TYPES.contains(f.getType()) && (f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
				f.setAccessible(true);
				fields.add(f);
			}
		}
		return fields;
	}

	private static ContentValues values(Object bean) throws IllegalAccessException {
		ContentValues values = new ContentValues();
		for (Field f : columns(bean.getClass())) {
			Object v = f.get(bean);
			if (f.getName().equals("id")) {
				continue;
			}
			if (v == null) {
				values.putNull(f.getName());
			} else if (v instanceof Boolean) {
				values.put(f.getName(), (Boolean) v ? 1 : 0);
			} else if (v instanceof Float || v instanceof Double) {
				values.put(f.getName(), ((Number) v).doubleValue());
			} else if (v instanceof Number) {
				values.put(f.getName(), ((Number) v).longValue());
			} else {
				values.put(f.getName(), (String) v);
			}
		}
		return values;
	}

	private static String idOf(Object bean) throws ReflectiveOperationException {
		Field id = bean.getClass().getDeclaredField("id");
		id.setAccessible(true);
		return String.valueOf(id.get(bean));
	}
}
