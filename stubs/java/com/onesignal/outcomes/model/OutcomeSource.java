// Stand-in for the OneSignal push SDK: an outcome's source (named by com.onesignal.outcomes).
package com.onesignal.outcomes.model;

public class OutcomeSource {
}
