/*
 * Dagger members injector for the registration activity. It holds a presenter provider, and on
 * each injectMembers call it gets an instance from it and passes it to the base activity's
 * injector, which sets mPresenter.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.FinanceRegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceRegisterActivity_MembersInjector
                    implements MembersInjector<FinanceRegisterActivity> {
    private final Provider<FinanceRegisterPresenter> mPresenterProvider;

    public FinanceRegisterActivity_MembersInjector(Provider<FinanceRegisterPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FinanceRegisterActivity> create(
                    Provider<FinanceRegisterPresenter> mPresenterProvider) {
        return new FinanceRegisterActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FinanceRegisterActivity instance) {
        // Calls get() on each injection; whether that yields a new or a shared presenter depends
        // on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
