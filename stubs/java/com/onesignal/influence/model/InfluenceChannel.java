// Stand-in for the OneSignal push SDK: an influence channel (named by com.onesignal.outcomes).
package com.onesignal.influence.model;

public enum InfluenceChannel {
}
