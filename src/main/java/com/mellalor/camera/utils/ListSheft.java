package com.mellalor.camera.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * Turns a list of Serializable items into Base64 text and back, so it fits in an Intent extra.
 * Both return null when the conversion fails.
 */
public class ListSheft {

    /**
     * Every item must be Serializable, or writeObject throws and null is returned.
     */
    public static String SceneList2String(List<?> list) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(list);
            oos.close();
            // Base64.DEFAULT breaks lines; decoding with the same flag accepts them, so both sides
            // must keep matching flags.
            return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<?> String2SceneList(String text) {
        try {
            // Malformed Base64 or a top object that isn't a List ends in the catch and gives null.
            // The element types are not checked.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            List<?> list = (List<?>) ois.readObject();
            ois.close();
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
