// Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library cannot load on the JVM: each mmapId is a
// key-value map kept in a file under the app's files dir, written on every change, so values survive a restart.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class MMKV {
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static File sRootDir;
    private static final Map<String, MMKV> sInstances = new HashMap<>();

    private final File mFile;
    private final HashMap<String, Object> mValues;

    /** No native library to load, so the loader is not called. Each call reopens the stores from their files. */
    public static synchronized String initialize(Context context, LibLoader loader) {
        File root = new File(context.getFilesDir(), "mmkv");
        sInstances.clear();
        sRootDir = root;
        root.mkdirs();
        return root.getAbsolutePath();
    }

    public static synchronized MMKV mmkvWithID(String mmapId) {
        if (sRootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = sInstances.get(mmapId);
        if (kv == null) {
            kv = new MMKV(new File(sRootDir, mmapId));
            sInstances.put(mmapId, kv);
        }
        return kv;
    }

    @SuppressWarnings("unchecked")
    private MMKV(File file) {
        mFile = file;
        HashMap<String, Object> values = new HashMap<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                values = (HashMap<String, Object>) in.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mValues = values;
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) mValues.remove(key);
        else mValues.put(key, value);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(mFile))) {
            out.writeObject(mValues);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private synchronized Object get(String key) {
        return mValues.get(key);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        Object v = get(key);
        return v instanceof byte[] ? (byte[]) v : null;
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }
}
