/*
 * Wraps greenDAO access to the local SQLite database "pigbaby-db", mostly for the MassageTable
 * table. createDB opens the database and returns a DaoSession, and every other method takes that
 * session as an argument, so callers must create it first and pass it along. Reads look up the DAO
 * by entity class. Writes are routed by the tableName string, and only "MassageTable" triggers any
 * write; any other name does nothing. The two lock methods change the status of the given rows in
 * memory and then persist them through replaceItemData and replaceAllData.
 */
package com.alnevia.pigbaby.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alnevia.pigbaby.greenDao.DaoMaster;
import com.alnevia.pigbaby.greenDao.DaoSession;
import com.alnevia.pigbaby.greenDao.MassageTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.EBean;

/**
 * Singleton scope makes AndroidAnnotations inject one shared instance; it has no fields, so all
 * state lives in the DaoSession callers pass in.
 */
@EBean(scope= EBean.Scope.Singleton)
public class GreenDaoUtils implements IGreenDaoUtils {

	/**
	 * 创建数据库和数据库管理实例
	 */
	@Override
	public DaoSession createDB(Context context) {
		// Each call builds a new helper and a new writable connection and returns a fresh session;
		// null selects the default cursor factory.
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context,"pigbaby-db", null);		
		SQLiteDatabase db = helper.getWritableDatabase();
		DaoMaster daoMaster = new DaoMaster(db);//数据库管理实例 
		return daoMaster.newSession();
	}

	/**
	 * 加载数据表中的所有数据并返回为List集合
	 */
	@Override
	public List<?> getAllData(DaoSession daoSes, Class<?> entity) {

		// entity must be an entity class registered with this session.
		return daoSes.getDao(entity).loadAll();
	}	
	
	/**
	 * 加载数据表中指定片段的数据并返回为List集合
	 */
	@Override
	public List<?> getItemData(DaoSession daoSes, Class<?> entity, int startLoc, int endLoc) {

		// Loads every row and then slices it, with startLoc inclusive and endLoc exclusive: with
		// 10 rows, (2, 5) returns indices 2, 3 and 4; endLoc above the size or startLoc above
		// endLoc throws IndexOutOfBoundsException.
		return daoSes.getDao(entity).loadAll().subList(startLoc, endLoc);
	}	

	/**
	 * 向指定表中覆盖数据(存在主键则覆盖，否则存储)
	 * <p>适用于List只含有一个数据的情况
	 */
	@Override
	public void replaceItemData(DaoSession daoSes, Class<?> entity, String tableName, MassageTable t) {
		// The entity argument is not used; a null tableName throws NullPointerException.
		if (tableName.equals("MassageTable")) {
			// Inserts the row, or overwrites the row that has the same primary key.
			daoSes.getMassageTableDao().insertOrReplace(t);
		}
	}	

	/**
	 * 向指定表中覆盖数据(存在主键则覆盖，否则存储)
	 * <p>适用于List多条数据的情况
	 */
	@Override
	public void replaceAllData(DaoSession daoSes, Class<?> entity, String tableName, List<MassageTable> msgList){
		if (tableName.equals("MassageTable")) {
			// All rows are written in one transaction; false tells greenDAO not to write generated
			// keys back into the entities.
			daoSes.getMassageTableDao().insertOrReplaceInTx(msgList, false);
		}
	}

	/**
	 * 删除指定表中指定主键的数据
	 */
	@Override
	public void deleteItemData(DaoSession daoSes, String tableName, String id){
		if (tableName.equals("MassageTable")) {
			// A key that matches no row deletes nothing.
			daoSes.getMassageTableDao().deleteByKey(id);;
		}
	}
	
	/**
	 * 删除指定表中所有数据
	 */
	@Override
	public void deleteAllData(DaoSession daoSes, String tableName){
		if (tableName.equals("MassageTable")) {
			daoSes.getMassageTableDao().deleteAll();
		}
	}

	/**
	 * 向指定表中插入单条数据
	 * <p>适用于List只含有一个数据的情况
	 */
	@Override
	public void insertItemData(DaoSession daoSes, String tableName, MassageTable t) {
		if (tableName.equals("MassageTable")) {
			// Plain insert: unlike replaceItemData, a primary key that already exists raises a
			// constraint error.
			daoSes.getMassageTableDao().insert(t);
		}
	}

	/**
	 * 向指定表中插入多条数据
	 * <p>适用于List含有多个数据的情况
	 */
	@Override
	public void insertData(DaoSession daoSes, String tableName, List<MassageTable> msgList) {
		if (tableName.equals("MassageTable")) {
			// Inserts the whole list inside one transaction.
			daoSes.getMassageTableDao().insertInTx(msgList);
		}
	}

	/**
	 * 桌面消息锁定全部
	 */
	@Override
	public void loackDesktopAllClick(DaoSession daoSes, Class<?> entity,List<MassageTable> msgTabList) {		
		// Holds the same objects, so the caller's list items are changed as well.
		List<MassageTable> msgList = new ArrayList<MassageTable>();		
		for (int i = 0; i < msgTabList.size(); i++) {
			MassageTable msg = msgTabList.get(i);
			// Every row gets status 1, whatever its current value.
			msg.setMassageStatus(1);					
			msgList.add(msg);
		}
		replaceAllData(daoSes, entity, "MassageTable",msgList);
	}

	/**
	 * 桌面消息,锁定某项，并解锁其他项
	 */
	@Override
	public void loackDesktopItemClick(DaoSession daoSes,Class<?> entity, List<MassageTable> msgTabList, String keyId) {
		// Collects only the non-matching rows whose status changes.
		List<MassageTable> msgList = new ArrayList<MassageTable>();
		for (Iterator<MassageTable> iterat = msgTabList.iterator(); iterat.hasNext();) {
			MassageTable msg = iterat.next();
			// A null id throws NullPointerException; if no row matches keyId, no row gets status
			// 2.
			if (msg.getMassageId().equals(keyId)) {
				msg.setMassageStatus(2);
				// The matched row is written on its own, apart from the batch below.
				replaceItemData(daoSes, entity, "MassageTable",msg);
			} else{
				// Items with status 0 or 2 move to status 1; items already at 1 keep their
				// status and are not rewritten.
				if (msg.getMassageStatus()==0 || msg.getMassageStatus()==2) {
					msg.setMassageStatus(1);
					msgList.add(msg);
				}
			}
		}		
		// Example: statuses [0, 1, 2] with keyId on the third row: the first becomes 1 and is
		// written in the batch, the second is untouched, and the third becomes 2 and was already
		// written alone.
		replaceAllData(daoSes, entity, "MassageTable",msgList);
	}	

}
