// Stand-in for the Unity Ads SDK's MetaData (not served here): takes the entries, serves no ads to act on them.
package com.unity3d.ads.metadata;

import android.content.Context;

public class MetaData {
    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        return true;
    }

    public void commit() {
    }
}
