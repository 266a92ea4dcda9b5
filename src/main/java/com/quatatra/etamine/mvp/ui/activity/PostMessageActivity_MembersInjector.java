/*
 * Injects PostMessageActivity's presenter: injectMembers takes one instance from the provider on
 * each call and stores it through the base activity's mPresenter injector.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.PostMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostMessageActivity_MembersInjector implements MembersInjector<PostMessageActivity> {
  private final Provider<PostMessagePresenter> mPresenterProvider;

  public PostMessageActivity_MembersInjector(Provider<PostMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostMessageActivity> create(
      Provider<PostMessagePresenter> mPresenterProvider) {
    return new PostMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostMessageActivity instance) {
    // Each call asks the provider again, so the provider's scoping decides whether instances are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
