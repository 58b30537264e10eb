/*
 * Converts between JSON text and Java objects with one Jackson ObjectMapper held by a singleton
 * bean. Each method creates the mapper on first use and then reads or writes. On failure a method
 * prints the stack trace and returns null instead of throwing, so callers must check results for
 * null. The read methods and toJSon catch every Exception; toListJson catches IOException and its
 * subtypes.
 */
package com.alnevia.pigbaby.utils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.StringWriter;

import org.androidannotations.annotations.EBean;

/**
 * <pre>
 * ==============================================
 *
 *         实现功能:对象和json之间的互转
 *
 * ==============================================
 * </pre>
 */

@EBean(scope = EBean.Scope.Singleton)
public class JacksonUtil {
    /**
     * Public and created lazily, so it holds null until one of the methods below has run.
     */
    public ObjectMapper objectMapper;

    /**
     * 从json字符串得到对应的实体对象
     */
    public <T> T readValue(String jsonStr, Class<T> valueType) {
        if (objectMapper == null) {
            objectMapper = new ObjectMapper();
        }
        T t = null;
        try {
            // With Jackson's default settings, a JSON field the target class lacks raises an
            // exception, so the method returns null.
            t = objectMapper.readValue(jsonStr, valueType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 从json字符串得到对应的实体对象
     */
    public <T> T readValue(String jsonStr, TypeReference<T> valueTypeRef) {
        if (objectMapper == null) {
            objectMapper = new ObjectMapper();
        }
        T t = null;
        try {
            // A TypeReference keeps generic types: new TypeReference<List<Foo>>(){} yields Foo
            // elements instead of maps.
            t = objectMapper.readValue(jsonStr, valueTypeRef);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 把对象转换为json
     */
    public String toJSon(Object object) {
        if (objectMapper == null) {
            objectMapper = new ObjectMapper();
        }
        String json = null;
        try {
            json = objectMapper.writeValueAsString(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 将obj直接转换为json
     */
    public String toListJson(Object obj) {
        StringWriter w = new StringWriter();
        String jsonValue = null;
        if (objectMapper == null) {
            objectMapper = new ObjectMapper();
        }
        try {
            // Writes through a StringWriter; for the same object the text matches what toJSon
            // produces.
            objectMapper.writeValue(w, obj);
            jsonValue = w.toString();
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonValue;
    }


}
