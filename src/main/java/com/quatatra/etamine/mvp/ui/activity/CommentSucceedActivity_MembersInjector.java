/*
 * Supplies CommentSucceedActivity's presenter: injectMembers takes a CommentSucceedPresenter from
 * the provider and stores it on the activity through BaseActivity_MembersInjector. The provider is
 * asked again on every call, so its scope decides whether instances are shared.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.CommentSucceedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentSucceedActivity_MembersInjector implements MembersInjector<CommentSucceedActivity> {
  private final Provider<CommentSucceedPresenter> mPresenterProvider;

  public CommentSucceedActivity_MembersInjector(
      Provider<CommentSucceedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentSucceedActivity> create(
      Provider<CommentSucceedPresenter> mPresenterProvider) {
    return new CommentSucceedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentSucceedActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
