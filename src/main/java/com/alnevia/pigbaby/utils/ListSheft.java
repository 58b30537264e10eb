/*
 * Turns a List into Base64 text with Java serialization and back again, so a list can be kept as a
 * string. SceneList2String writes the list through an ObjectOutputStream and encodes the bytes,
 * and String2SceneList decodes and reads them back. Both log the error and return null on any
 * failure.
 */
package com.alnevia.pigbaby.utils;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class ListSheft {
	/**
	 * list-->String
	 */
	public String SceneList2String(List<?> SceneList) {
		/* 把 SceneList 对象序列化成 String 对象，这样就可以存放到 SharedPreferences 中了 */
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// Every element must be Serializable, or writeObject throws and null is returned.
			oos.writeObject(SceneList);
			// Base64.DEFAULT inserts line breaks into long output; decode accepts them.
			String SceneListString = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
			oos.close();
			return SceneListString;
		}catch (Exception e) {
			Log.e("list转换错误",e.toString());
			return null;
		}
	}
	
	/**
	 * String-->list
	 */
	public List<?> String2SceneList(String SceneListString)  {
		/* 得到序列化了的 SceneListString 对象，将其反序列化，得到原来的 SceneList 类对象 */
		List<?> ScenelList ;
		try  {
			// Flag 0 is Base64.DEFAULT; a null string throws inside the try, so the method returns
			// null.
			byte[]  mobileBytes = Base64.decode(SceneListString.getBytes(), 0);
			ByteArrayInputStream  bais  = new ByteArrayInputStream(mobileBytes);
			ObjectInputStream  ois = new ObjectInputStream(bais);
			ScenelList = (List<?>) ois.readObject();
			ois.close();
			return ScenelList;
		}catch (Exception e) {
			Log.e("list转换错误",e.toString());
			return null;
		}
	}

}
