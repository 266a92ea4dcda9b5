/*
 * Fills the presenter field of an InquiryManageFragment. Each injectMembers call takes a value
 * from the provider and hands it to the base-fragment injector; create does the same as the
 * constructor.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.mvp.presenter.InquiryManageFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class InquiryManageFragment_MembersInjector implements MembersInjector<InquiryManageFragment> {
  private final Provider<InquiryManageFragmentPresenter> mPresenterProvider;

  public InquiryManageFragment_MembersInjector(
      Provider<InquiryManageFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InquiryManageFragment> create(
      Provider<InquiryManageFragmentPresenter> mPresenterProvider) {
    return new InquiryManageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InquiryManageFragment instance) {
    // The provider is asked again on every call, so whether presenters are shared depends on its
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
