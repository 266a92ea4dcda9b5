package com.quatatra.etamine;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Where the views of a shown window lie: the controls and texts the code uses must have a size, lie on the screen and take a touch. */
public final class Layouts {

    private Layouts() {
    }

    /** The faults of the window's views that have an id: 0 px, off the window or its scroller, or a click that another view takes. */
    public static List<String> faults(View root) {
        List<String> out = new ArrayList<>();
        collect(root, root, out);
        return out;
    }

    private static void collect(View root, View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() != View.NO_ID && shows(v)) {
            Rect r = bounds(v);
            Rect area = area(root, v);
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                out.add(name(v) + " is " + v.getWidth() + "x" + v.getHeight() + " px");
            } else if (!area.contains(r) && Rect.intersects(area, r) && !clipped(v)) {
                out.add(name(v) + " at " + r.toShortString() + " leaves " + area.toShortString());
            } else if (!Rect.intersects(area, r) && area.equals(bounds(root))) {
                out.add(name(v) + " at " + r.toShortString() + " is off the screen");
            } else if (v.isClickable()) {
                Rect seen = seen(root, v);
                View hit = seen == null ? null : hit(root, seen.centerX(), seen.centerY());
                if (hit != null && hit != v && !isAncestor(v, hit) && !isAncestor(hit, v)) {
                    out.add(name(v) + " is covered by " + name(hit));
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(root, g.getChildAt(i), out);
        }
    }

    /** A control or a text: what a person reads or taps. */
    private static boolean shows(View v) {
        if (v.isClickable()) return true;
        if (v instanceof TextView) return ((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null;
        if (v instanceof ImageView) return ((ImageView) v).getDrawable() != null;
        return false;
    }

    /** A view inside a part of its parent that the parent itself clips on purpose (a ViewPager's other pages). */
    private static boolean clipped(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ViewPager) return true;
        }
        return false;
    }

    private static boolean scrolls(View v) {
        return v instanceof ScrollView || v instanceof NestedScrollView || v instanceof HorizontalScrollView
                || v instanceof RecyclerView || v instanceof AbsListView || v instanceof ViewPager;
    }

    /** The part of the screen the view can be seen in: its nearest scroller's, else the window's. */
    private static Rect area(View root, View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (scrolls((View) p)) {
                Rect r = bounds((View) p);
                if (p instanceof HorizontalScrollView || (p instanceof RecyclerView
                        && ((RecyclerView) p).getLayoutManager() != null && ((RecyclerView) p).getLayoutManager().canScrollHorizontally())) {
                    r.left = Integer.MIN_VALUE / 2;
                    r.right = Integer.MAX_VALUE / 2;
                } else if (!(p instanceof ViewPager)) {
                    r.top = Integer.MIN_VALUE / 2;
                    r.bottom = Integer.MAX_VALUE / 2;
                }
                return r;
            }
        }
        return bounds(root);
    }

    /** The part of the view shown now: inside the window and each scroller around it; null when it is scrolled away. */
    private static Rect seen(View root, View v) {
        Rect r = bounds(v);
        if (!r.intersect(bounds(root))) return null;
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (scrolls((View) p) && !r.intersect(bounds((View) p))) return null;
        }
        return r;
    }

    static Rect bounds(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The view that takes a touch at the point, as ViewGroup hands it on: the topmost child under it that handles touches. */
    private static View hit(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE || !bounds(v).contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View h = hit(g.getChildAt(i), x, y);
                if (h != null) return h;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean isAncestor(View a, View b) {
        for (ViewParent p = b.getParent(); p != null; p = p.getParent()) if (p == a) return true;
        return false;
    }

    private static String name(View v) {
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = "#" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException ignored) {
            // an id with no name
        }
        return v.getClass().getSimpleName() + id;
    }
}
