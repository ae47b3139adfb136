// Stand-in for the OneSignal push SDK: start-up only; the settings are kept and nothing is sent.
package com.onesignal;

import android.content.Context;

public final class OneSignal {

    private static Builder settings;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void init(Builder builder) {
        settings = builder;
    }

    public enum OSInFocusDisplayOption {
        Notification
    }

    /** Start-up settings; the field names are as the app sets them. */
    public static final class Builder {
        public boolean g;
        public boolean i;
        public OSInFocusDisplayOption j;
    }
}
