/*
 * Dagger members injector for CustomBaseFragment: create wraps a presenter Provider, and each
 * injectMembers call asks that provider for a presenter and passes it to the library's
 * BaseFragment injector, which sets the fragment's presenter field.
 */
package com.quatatra.etamine.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomBaseFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<CustomBaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public CustomBaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<CustomBaseFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new CustomBaseFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomBaseFragment<P> instance) {
    // A presenter is requested from the provider on every injection, not cached here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
