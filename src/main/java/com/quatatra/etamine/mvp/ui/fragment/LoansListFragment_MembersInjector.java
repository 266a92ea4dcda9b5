/*
 * Supplies the loan list fragment's presenter: each injectMembers call takes a presenter from the
 * provider and passes it, with the fragment instance, to the base fragment's presenter injector.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.mvp.presenter.QueryLoanRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoansListFragment_MembersInjector implements MembersInjector<LoansListFragment> {
  private final Provider<QueryLoanRecordPresenter> mPresenterProvider;

  public LoansListFragment_MembersInjector(Provider<QueryLoanRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Wraps the given provider; the provider is queried on each injection rather than here.
   */
  public static MembersInjector<LoansListFragment> create(
      Provider<QueryLoanRecordPresenter> mPresenterProvider) {
    return new LoansListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoansListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
