/*
 * Supplies the presenter to a CirclesDemandFragment. It holds a Provider of CirclesListPresenter,
 * and each injectMembers call takes one presenter from it and passes it to
 * BaseFragment_MembersInjector.injectMPresenter with the fragment. create is a static factory that
 * does the same as the constructor.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.mvp.presenter.CirclesListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirclesDemandFragment_MembersInjector implements MembersInjector<CirclesDemandFragment> {
  private final Provider<CirclesListPresenter> mPresenterProvider;

  public CirclesDemandFragment_MembersInjector(Provider<CirclesListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CirclesDemandFragment> create(
      Provider<CirclesListPresenter> mPresenterProvider) {
    return new CirclesDemandFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CirclesDemandFragment instance) {
    // get() is called once per injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
