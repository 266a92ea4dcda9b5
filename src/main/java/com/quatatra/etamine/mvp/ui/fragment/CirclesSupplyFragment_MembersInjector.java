/*
 * Supplies the presenter to a CirclesSupplyFragment. A Provider of CirclesListPresenter is held,
 * and each injectMembers call takes one presenter from it and hands it to
 * BaseFragment_MembersInjector.injectMPresenter. create is a static factory equal to the
 * constructor.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.mvp.presenter.CirclesListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirclesSupplyFragment_MembersInjector implements MembersInjector<CirclesSupplyFragment> {
  private final Provider<CirclesListPresenter> mPresenterProvider;

  public CirclesSupplyFragment_MembersInjector(Provider<CirclesListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CirclesSupplyFragment> create(
      Provider<CirclesListPresenter> mPresenterProvider) {
    return new CirclesSupplyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CirclesSupplyFragment instance) {
    // One get() per injection, so sharing a presenter depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
