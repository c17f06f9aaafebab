/*
 * Gathers one bound object's subscriptions in a CompositeDisposable so a single unbind() call ends
 * them all.
 */
package com.lorsalix.apollo.core.entity;

import com.lorsalix.apollo.core.contract.ApolloBinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the subscriptions made for one bound object.
 */
public class ApolloBinderImpl implements ApolloBinder {
    private final Object mBindObject;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public ApolloBinderImpl(Object bindObject) {
        mBindObject = bindObject;
    }

    public void add(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void unbind() {
        // After this the composite disposes any disposable added later at once, so a binder cannot
        // be reused after unbind().
        mDisposables.dispose();
    }
}
