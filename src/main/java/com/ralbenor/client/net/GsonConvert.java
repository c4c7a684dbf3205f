/*
 * Lenient Gson adapters for String, Integer and Double. All of them read through readString, which
 * turns any scalar token into text, and the numeric adapters then parse that text.
 */
package com.ralbenor.client.net;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adapters for String, Integer and Double that read a JSON null as "", 0 and 0.0, and a numeric
 * value sent as a string ("" reading as 0) as the number.
 */
public final class GsonConvert {

    /**
     * Returns the raw text of the next token: numbers and strings as written, booleans as "true"
     * or "false", and JSON null as "".
     */
    private static String readString(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return "";
        }
        return token == JsonToken.BOOLEAN ? Boolean.toString(in.nextBoolean()) : in.nextString();
    }

    public static class NullStringAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            return readString(in);
        }
    }

    public static class NullIntegerTypeAdapter extends TypeAdapter<Integer> {
        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            out.value(value);
        }

        @Override
        public Integer read(JsonReader in) throws IOException {
            String s = readString(in);
            // For example, null gives "" and so 0, while both 42 and "42" give the text 42 and so
            // 42.
            return s.isEmpty() ? 0 : Integer.valueOf(s);
        }
    }

    public static class NullDoubleTypeAdapter extends TypeAdapter<Double> {
        @Override
        public void write(JsonWriter out, Double value) throws IOException {
            out.value(value);
        }

        @Override
        public Double read(JsonReader in) throws IOException {
            String s = readString(in);
            // Doubles take the same path: "2.5" and 2.5 both read as 2.5, and an empty string
            // reads as 0.0.
            return s.isEmpty() ? 0.0 : Double.valueOf(s);
        }
    }
}
