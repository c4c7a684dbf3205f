/*
 * Room type-converter pair that stores List<String> columns as JSON text and reads them back,
 * using one shared Gson instance.
 */
package com.ralbenor.client.data.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a list of strings in one text column as a JSON array; null stays NULL.
 */
public class StringListConverter {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public String toString(List<String> list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public List<String> fromString(String value) {
        // The TypeToken keeps the element type, so ["a","b"] reads back as a List<String> of two
        // items.
        return value == null ? null : GSON.fromJson(value, new TypeToken<List<String>>() {}.getType());
    }
}
