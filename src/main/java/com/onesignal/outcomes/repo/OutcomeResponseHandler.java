/*
 * Callback that receives a JSON result together with an API response handler.
 */
package com.onesignal.outcomes.repo;

import com.onesignal.ApiResponseHandler;

import org.json.JSONObject;

public interface OutcomeResponseHandler {
    void onResult(JSONObject json, ApiResponseHandler responseHandler);
}
