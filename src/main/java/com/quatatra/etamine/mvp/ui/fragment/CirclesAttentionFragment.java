package com.quatatra.etamine.mvp.ui.fragment;

/**
 * 我关注的信息 tab of the business circle. CirclesActivity only declares a field of this type and
 * shows no such tab, so it stays a plain circles list.
 */
public class CirclesAttentionFragment extends CirclesDemandFragment {
}
