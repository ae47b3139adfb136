// Stand-in for the OneSignal push SDK: a handler for server responses (named by com.onesignal.outcomes).
package com.onesignal;

public interface ApiResponseHandler {
}
