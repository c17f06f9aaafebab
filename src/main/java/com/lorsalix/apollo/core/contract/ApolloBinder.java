package com.lorsalix.apollo.core.contract;

/**
 * What Apollo.bind returns: unbind() ends every subscription made for the bound object.
 */
public interface ApolloBinder {
    void unbind();
}
