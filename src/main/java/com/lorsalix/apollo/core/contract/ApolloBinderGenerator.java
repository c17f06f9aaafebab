package com.lorsalix.apollo.core.contract;

import com.lorsalix.apollo.core.entity.Event;

/**
 * Made by the annotation processor (ApolloBinderGeneratorImpl): subscribes a bound object's
 * @Receive methods to their tags.
 */
public interface ApolloBinderGenerator {
    void broadcastEvent(Event event);

    ApolloBinder generate(Object bindObject);
}
