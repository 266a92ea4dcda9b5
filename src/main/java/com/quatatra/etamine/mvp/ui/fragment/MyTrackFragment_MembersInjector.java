/*
 * Injects MyTrackFragment's dependencies. Each injectMembers call takes a presenter from the
 * provider and passes it to BaseFragment_MembersInjector.injectMPresenter with the fragment. The
 * fragment reaches this through inject(this) in setupFragmentComponent.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.mvp.presenter.MyTrackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTrackFragment_MembersInjector implements MembersInjector<MyTrackFragment> {
  private final Provider<MyTrackPresenter> mPresenterProvider;

  public MyTrackFragment_MembersInjector(Provider<MyTrackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyTrackFragment> create(
      Provider<MyTrackPresenter> mPresenterProvider) {
    return new MyTrackFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyTrackFragment instance) {
    // get() is called once per injection, so whether fragments share a presenter depends on the
    // provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
