/*
 * Stores favourite games in a local SQLite table. Each DbUtils owns a helper that creates the
 * table on first open, and on a schema version change drops and recreates it, discarding saved
 * rows. add inserts a row, isExist looks a game up by name, findAll returns every row in insertion
 * order, and delete removes rows by game id.
 */
package com.ixriro.zhuan.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixriro.zhuan.bean.Total;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地收藏的游戏（SQLite）
 */
public class DbUtils {
	private static final String TABLE = "collection";
	private final DbHelper helper;

	public DbUtils(Context context) {
		helper = new DbHelper(context);
	}

	public void add(int id, String name, String des, String icon, String bg, String address) {
		ContentValues values = new ContentValues();
		values.put("gid", id);
		values.put("gamename", name);
		values.put("gamedec", des);
		values.put("gameimg", icon);
		values.put("gamebakimg", bg);
		values.put("gameurl", address);
		// The schema sets no unique constraint on gid or gamename, so calling add twice stores two
		// rows; isExist can be checked first.
		helper.getWritableDatabase().insert(TABLE, null, values);
	}

	public boolean isExist(String name) {
		Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[] { "gid" }, "gamename = ?",
				new String[] { String.valueOf(name) }, null, null, null);
		try {
			// True when at least one row matches; the finally block closes the cursor even if the
			// check throws.
			return cursor.moveToFirst();
		} finally {
			cursor.close();
		}
	}

	public List<Total> findAll() {
		List<Total> list = new ArrayList<Total>();
		Cursor cursor = helper.getReadableDatabase().query(TABLE,
				new String[] { "gid", "gamename", "gamedec", "gameimg", "gamebakimg", "gameurl" }, null, null, null, null,
				"_id");
		try {
			while (cursor.moveToNext()) {
				Total total = new Total();
				// Column indexes 0 to 5 follow the projection array above.
				total.setId(cursor.getInt(0));
				total.setGamename(cursor.getString(1));
				total.setGamedec(cursor.getString(2));
				total.setGameimg(cursor.getString(3));
				total.setGamebakimg(cursor.getString(4));
				total.setGameurl(cursor.getString(5));
				list.add(total);
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	public void delete(int gid) {
		// Removes every row with this gid, including duplicates.
		helper.getWritableDatabase().delete(TABLE, "gid = ?", new String[] { String.valueOf(gid) });
	}

	private static class DbHelper extends SQLiteOpenHelper {

		DbHelper(Context context) {
			// Database file zhuan.db at version 1; raising the number runs onUpgrade on existing
			// installs.
			super(context, "zhuan.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, gid INTEGER,"
					+ " gamename TEXT, gamedec TEXT, gameimg TEXT, gamebakimg TEXT, gameurl TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Upgrading drops the table, so saved favourites are lost rather than migrated.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE);
			onCreate(db);
		}
	}
}
