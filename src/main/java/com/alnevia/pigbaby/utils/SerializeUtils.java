package com.alnevia.pigbaby.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.androidannotations.annotations.EBean;

/**
 * Turns a Serializable object (or list of them) into a string that fits in an Intent extra, and
 * back.
 */
@EBean(scope = EBean.Scope.Singleton)
public class SerializeUtils {

	/** Java serialization, Base64-encoded; null gives null. */
	public String serialize(Object object) {
		if (object == null) {
			return null;
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(object);
			out.close();
			return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalArgumentException("not serializable: " + object.getClass(), e);
		}
	}

	/** Reverse of serialize; null or empty text gives null. */
	public Object deSerialization(String str) {
		if (str == null || str.length() == 0) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(
					new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("not a serialized object", e);
		}
	}
}
