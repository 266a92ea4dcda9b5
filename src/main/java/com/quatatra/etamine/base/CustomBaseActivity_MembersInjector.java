/*
 * Dagger members injector for CustomBaseActivity: create wraps a presenter Provider, and each
 * injectMembers call asks that provider for a presenter and passes it to the library's
 * BaseActivity injector, which sets the activity's presenter field.
 */
package com.quatatra.etamine.base;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomBaseActivity_MembersInjector<P extends BasePresenter>
    implements MembersInjector<CustomBaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public CustomBaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<CustomBaseActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new CustomBaseActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomBaseActivity<P> instance) {
    // A presenter is requested from the provider on every injection, not cached here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
