/*
 * Saves search words to a SQLite table and reads them back. Each static method opens its own
 * DatabaseHelper on the same database file. insert2DB, isExistRecord2DB, delete2DB and
 * dropTable2DB each open and close their helper within one call. select2DB instead returns an open
 * cursor and keeps its helper in selectHelper, so the caller closes the cursor and then calls
 * closeDB, which closes the kept helper and clears the field.
 */
package com.talrevik.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 搜索历史记录 操作db
 */
public class SearchFootprintDB {

    
    //数据库相关常量
    public static final String search_words_db = "search_words.db";                //数据库名称
    public static final String searchwords = "searchwords";                     //表名

    /**
     * 获取数据库帮助类
     */
    public static DatabaseHelper getDatabaseHelper(Context mContext){
    	// A new helper is made on every call, and each caller closes the one it gets.
    	DatabaseHelper dbHelper = new DatabaseHelper(mContext, search_words_db);
        return dbHelper;
    }

   /**
    * 保存搜索记录
    */
   public static void insert2DB(Context mContext,String words) {

       ContentValues values = new ContentValues();
       values.put("words", words);
       DatabaseHelper dbHelper = getDatabaseHelper(mContext);
       SQLiteDatabase db = dbHelper.getWritableDatabase();     
       db.insert(searchwords, null, values);
       db.close();
       dbHelper.close();
   }

   /**
    * The helper behind the cursor that select2DB returned last, closed by closeDB.
    */
   private static DatabaseHelper selectHelper;

   /**
    * 读取搜索数据(最多6条)
    */
   public static Cursor select2DB(Context mContext) {
       // Replaces any helper kept by an earlier select2DB call that closeDB has not yet closed.
       DatabaseHelper dbHelper = selectHelper = getDatabaseHelper(mContext);
      SQLiteDatabase db = dbHelper.getReadableDatabase();
      // Returns at most 6 rows, newest id first. The cursor is returned open; the caller closes
      // it, then closeDB closes the database behind it.
      return db.query(searchwords, new String[] {"id", "words" }, null, null, null, null, "id desc", "6");

   }

   /**
    * 查找记录是否存在
    */
   public static boolean isExistRecord2DB(Context mContext,String words) {
    	DatabaseHelper dbHelper = getDatabaseHelper(mContext);
       SQLiteDatabase db = dbHelper.getReadableDatabase();
       // Matches the words column exactly; a word stored in several rows still counts as found.
       Cursor cursor =  db.query(searchwords, new String[] {"id", "words" }, "words=?", new String[]{words}, null, null, null);
       boolean exists = cursor.getCount() > 0;
       cursor.close();
       dbHelper.close();
       return exists;

   }

   /**
    * 删除整个表
    */
   public void dropTable2DB(Context mContext) {
       // Drops the table itself, not just its rows, and unlike the other methods it needs an
       // instance.
       DatabaseHelper dbHelper = getDatabaseHelper(mContext); 
        dbHelper.getWritableDatabase()
            .execSQL("drop table if exists " + searchwords); 
       dbHelper.close();
   }

   /**
    * 删除表里面的内容
    */
   public static void delete2DB(Context mContext) {
       DatabaseHelper dbHelper = getDatabaseHelper(mContext);
       dbHelper.getWritableDatabase()
           .delete(searchwords, null, null);
       dbHelper.close();
   }

   /**
    * 关闭数据库
    */
   public static void closeDB(Context mContext) {
        // If no select2DB helper is pending, a freshly created helper is closed instead.
        DatabaseHelper dbHelper = selectHelper != null ? selectHelper : getDatabaseHelper(mContext);
       // Cleared before closing, so a second closeDB call does not close the same helper again.
       selectHelper = null;
       dbHelper.close();
   }
}
