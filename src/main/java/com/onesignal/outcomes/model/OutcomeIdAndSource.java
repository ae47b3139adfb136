/*
 * Pairs an outcome id with the influence channel it came from, as two public, mutable fields.
 */
package com.onesignal.outcomes.model;

import com.onesignal.influence.model.InfluenceChannel;

public final class OutcomeIdAndSource {
    public String id;
    public InfluenceChannel source;

    public OutcomeIdAndSource(String id, InfluenceChannel source) {
        this.id = id;
        this.source = source;
    }
}
