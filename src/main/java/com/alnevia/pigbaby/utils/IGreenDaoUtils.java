/*
 * Declares the database helper contract: opening a DaoSession, loading rows by entity class,
 * inserting, replacing and deleting MassageTable rows chosen by a table-name string, and two
 * status-locking operations. Every data method takes the session returned by createDB.
 */
package com.alnevia.pigbaby.utils;

import android.content.Context;

import com.alnevia.pigbaby.greenDao.DaoSession;
import com.alnevia.pigbaby.greenDao.MassageTable;

import java.util.List;

/**
 * In GreenDaoUtils, write methods act only when tableName equals "MassageTable", and the entity
 * argument of the replace and lock methods is unused.
 */
public interface IGreenDaoUtils {
	
	/**
	 * 创建数据库和数据库管理实例
	 */
	public DaoSession createDB(Context context);

	/**
	 * 加载数据表中的所有数据并返回为List集合
	 */
	public List<?> getAllData(DaoSession daoSes, Class<?> entity);	
	
	/**
	 * 加载数据表中指定片段的数据并返回为List集合
	 */
	public List<?> getItemData(DaoSession daoSes, Class<?> entity, int startLoc, int endLoc);
	

	/**
	 * 向指定表中覆盖数据(存在主键则覆盖，否则存储)
	 * <p>适用于List只含有一个数据的情况
	 */
	public void replaceItemData(DaoSession daoSes, Class<?> entity, String tableName, MassageTable t) ;
	

	/**
	 * 向指定表中覆盖数据(存在主键则覆盖，否则存储)
	 * <p>适用于List多条数据的情况
	 */
	public void replaceAllData(DaoSession daoSes, Class<?> entity, String tableName, List<MassageTable> msgList);


	/**
	 * 删除指定表中指定主键的数据
	 */
	public void deleteItemData(DaoSession daoSes, String tableName, String id);


	/**
	 * 删除指定表中所有数据
	 */
	public void deleteAllData(DaoSession daoSes, String tableName);


	/**
	 * 向指定表中插入单条数据
	 * <p>适用于List只含有一个数据的情况
	 */
	public void insertItemData(DaoSession daoSes, String tableName, MassageTable t);


	/**
	 * 向指定表中插入多条数据
	 * <p>适用于List含有多个数据的情况
	 */
	public void insertData(DaoSession daoSes, String tableName, List<MassageTable> msgList);

	/**
	 * 桌面消息锁定全部
	 */
	public void loackDesktopAllClick(DaoSession daoSes, Class<?> entity,
			List<MassageTable> msgTabList);

	/**
	 * 桌面消息,锁定某项，并解锁其他项
	 */
	public void loackDesktopItemClick(DaoSession daoSes, Class<?> entity,
			List<MassageTable> msgTabList, String keyId);

}
