// Stand-in for the OneSignal push SDK (its SDK needs Google Play services, not served): init()
// logs the settings it was given and registers nothing.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private OSInFocusDisplayOption display;
        private boolean flag;

        public Builder inFocusDisplaying(OSInFocusDisplayOption display) {
            this.display = display;
            return this;
        }

        public Builder a(boolean flag) {
            this.flag = flag;
            return this;
        }

        public void init() {
            Log.i("OneSignal", "init: in focus " + display + ", a(" + flag + ")");
        }
    }
}
