// Stand-in for the Fabric SDK (crash reporting service, not served by a registry): it only logs
// which kits the app starts.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    public static void with(Context context, Object... kits) {
        // Kits are only logged, not initialised as Fabric.with does.
        for (Object kit : kits) Log.i("Fabric", "started " + kit.getClass().getSimpleName());
    }
}
