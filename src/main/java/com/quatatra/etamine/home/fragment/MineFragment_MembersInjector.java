/*
 * Dagger members injector for MineFragment. It holds a provider of the presenter; on injectMembers
 * it asks the provider for a presenter and passes it to the base fragment injector, which assigns
 * the fragment's mPresenter field.
 */
package com.quatatra.etamine.home.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.mvp.presenter.MeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MeFragmentPresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MeFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MeFragmentPresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
