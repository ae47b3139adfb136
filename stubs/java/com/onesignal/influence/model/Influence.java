// Stand-in for the OneSignal push SDK: a notification's influence (named by com.onesignal.outcomes).
package com.onesignal.influence.model;

public class Influence {
}
