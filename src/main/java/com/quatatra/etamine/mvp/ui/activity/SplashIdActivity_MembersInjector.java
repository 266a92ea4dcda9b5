/*
 * Dagger members injector for SplashIdActivity. It takes a presenter from its provider and stores
 * it through the base activity's injector.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashIdActivity_MembersInjector implements MembersInjector<SplashIdActivity> {
    private final Provider<SplashPresenter> mPresenterProvider;

    public SplashIdActivity_MembersInjector(Provider<SplashPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that gives the same result as the constructor.
     */
    public static MembersInjector<SplashIdActivity> create(Provider<SplashPresenter> mPresenterProvider) {
        return new SplashIdActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SplashIdActivity instance) {
        // Calls get on every injection, so each injected activity receives whatever instance the
        // provider returns at that moment.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
