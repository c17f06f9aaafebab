package com.lorsalix.apollo.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that receives the Apollo events emitted under the tag {@link #value()}.
 * The subscriptions are made by the generated ApolloBinderGenerator when the object is bound.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface Receive {
    String value();
}
