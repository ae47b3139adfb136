/*
 * Declares storage operations for outcome events: reading, saving, removing and updating cached
 * events, and saving an event for a notification with a response handler. It also filters
 * influences by a notification id and saves or reads a set of notification ids.
 */
package com.onesignal.outcomes.repo;

import com.onesignal.ApiResponseHandler;
import com.onesignal.influence.model.Influence;
import com.onesignal.outcomes.model.OutcomeEventParams;

import java.util.List;
import java.util.Set;

public interface OutcomeRepository {

    List<OutcomeEventParams> getSavedOutcomeEvents();
    List<Influence> filterInfluences(String notId, List<Influence> inf);
    void saveOutcomeEvent(OutcomeEventParams event);
    void saveOutcomeEventForNotification(String notId, int oid, OutcomeEventParams event, ApiResponseHandler response);

    void saveNotificationIds(Set<String> notIds);

    Set<String> getNotificationIds();

    void removeEvent(OutcomeEventParams event);

    void updateCachedEvent(OutcomeEventParams event);
}
