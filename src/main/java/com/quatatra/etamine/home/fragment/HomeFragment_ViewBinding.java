/*
 * ButterKnife binding for HomeFragment. The constructor looks up six views by id in the source
 * view and stores them in the fragment's fields, and unbind clears those fields so the fragment
 * does not keep destroyed views.
 */
package com.quatatra.etamine.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quatatra.etamine.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.home_search_bar, "field 'mSearchBar'", LinearLayout.class);
    target.mHomeTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top, "field 'mHomeTop'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.homeOutline = Utils.findRequiredViewAsType(source, R.id.home_outline, "field 'homeOutline'", ImageView.class);
    target.mVoiceIv = Utils.findRequiredViewAsType(source, R.id.search_voice_icon, "field 'mVoiceIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so adding a binding means adding a line
    // in both places.
    target.mRecyclerView = null;
    target.mSearchBar = null;
    target.mHomeTop = null;
    target.mRefreshLayout = null;
    target.homeOutline = null;
    target.mVoiceIv = null;
  }
}
