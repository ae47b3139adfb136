/*
 * Holds the data for one outcome event: its id, the source that influenced it, a weight and a
 * timestamp. toString prints all four fields.
 */
package com.onesignal.outcomes.model;

public final class OutcomeEventParams {
    public String outcomeId;
    public OutcomeSource outcomeSource;
    public Float weight;
    public long timestamp;

    /**
     * Passes 0L as the timestamp, so callers that need a real time must use the four-argument
     * constructor.
     */
    public OutcomeEventParams(String outcomeId, OutcomeSource outcomeSource, float weight) {
        this(outcomeId, outcomeSource, weight, 0L);
    }

    public OutcomeEventParams(String outcomeId, OutcomeSource outcomeSource, float weight, long timestamp) {
        this.outcomeId = outcomeId;
        this.outcomeSource = outcomeSource;
        this.weight = weight;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        return "OSOutcomeEventParams{outcomeId='" + this.outcomeId + '\'' + ", outcomeSource=" + this.outcomeSource + ", weight=" + this.weight + ", timestamp=" + this.timestamp + '}';
    }
}
