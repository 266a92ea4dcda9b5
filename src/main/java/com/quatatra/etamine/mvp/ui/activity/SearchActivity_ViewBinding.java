/*
 * Wires SearchActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each view by id in the given root, or in the window's decor view when no
 * root is given, and ButterKnife's required-view checks fail if a view is missing or has the wrong
 * type. Four clickable views get a debouncing listener that forwards to SearchActivity.onClick,
 * and they are also kept in fields so unbind can detach those listeners. unbind then clears every
 * bound field and can succeed only once. mEditText is not set here.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private SearchActivity target;

  /**
   * Each of these view fields holds a clickable view only so that unbind can remove its listener.
   */
  private View view2131297381;

  private View view2131297379;

  private View view2131296574;

  private View view2131297806;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the whole window as the search root, so this form works only after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the view is missing or is not a
    // RecyclerView.
    target.mHistoryList = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'mHistoryList'", RecyclerView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
    // The lookup and the cast are separate steps because the same view is also stored for
    // unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'searchDelete' and method 'onClick'");
    target.searchDelete = Utils.castView(view, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    view2131297381 = view;
    // Debouncing drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.searchVoiceIcon = Utils.findRequiredViewAsType(source, R.id.search_voice_icon, "field 'searchVoiceIcon'", ImageView.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", LinearLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.search_top_bar, "field 'mTopBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'mCancelBtn' and method 'onClick'");
    target.mCancelBtn = Utils.castView(view, R.id.search_cancel, "field 'mCancelBtn'", TextView.class);
    view2131297379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_more, "field 'mHistoryMore' and method 'onClick'");
    target.mHistoryMore = Utils.castView(view, R.id.history_more, "field 'mHistoryMore'", TextView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a plain View, so no type check is done.
    target.contentView = Utils.findRequiredView(source, R.id.rl_content, "field 'contentView'");
    view = Utils.findRequiredView(source, R.id.view_voice, "field 'mVioceView' and method 'onClick'");
    target.mVioceView = view;
    view2131297806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call throws instead of clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistoryList = null;
    target.searchIcon = null;
    target.searchText = null;
    target.searchDelete = null;
    target.searchVoiceIcon = null;
    target.mSearchBar = null;
    target.mTopBar = null;
    target.mCancelBtn = null;
    target.mHistoryMore = null;
    target.contentView = null;
    target.mVioceView = null;

    // The listeners are removed so the views no longer call back into the released activity.
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
    view2131297379.setOnClickListener(null);
    view2131297379 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131297806.setOnClickListener(null);
    view2131297806 = null;
  }
}
