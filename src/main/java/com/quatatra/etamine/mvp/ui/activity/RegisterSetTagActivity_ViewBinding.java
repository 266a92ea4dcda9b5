/*
 * Connects a RegisterSetTagActivity to its layout. The constructor finds each required view by id,
 * casts it into the activity's fields and gives the next button a debounced listener that calls
 * onViewClicked. unbind undoes this by nulling the fields and removing the listener; a second call
 * throws because target is already null.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.ui.view.PagingTipsView;
import com.quatatra.frame.widget.ClearEditText;

public class RegisterSetTagActivity_ViewBinding implements Unbinder {
  private RegisterSetTagActivity target;

  private View tvNextView;

  public RegisterSetTagActivity_ViewBinding(RegisterSetTagActivity target) {
    // With no source view given, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSetTagActivity_ViewBinding(final RegisterSetTagActivity target, View source) {
    this.target = target;

    target.mCompanyEt = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'mCompanyEt'", ClearEditText.class);
    target.mTipsView = Utils.findRequiredViewAsType(source, R.id.pager_dots, "field 'mTipsView'", PagingTipsView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", ToolBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSetTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyEt = null;
    target.mTipsView = null;
    target.mRecyclerView = null;
    target.mToolBar = null;

    // tvNextView is kept only so this listener can be removed here.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
