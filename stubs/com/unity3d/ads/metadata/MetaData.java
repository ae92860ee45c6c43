// Stand-in for the Unity Ads SDK's MetaData (not served here): keeps entries in a map.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    private final Map<String, Object> entries = new HashMap<String, Object>();
    private boolean committed;

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        entries.put(key, value);
        return true;
    }

    public void commit() {
        committed = true;
    }

    public Object get(String key) {
        return entries.get(key);
    }
}
