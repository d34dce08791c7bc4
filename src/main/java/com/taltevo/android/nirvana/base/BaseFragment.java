package com.taltevo.android.nirvana.base;

/**
 * The app's fragment base under its older package name; everything is in
 * com.taltevo.android.base.BaseFragment.
 */
public class BaseFragment extends com.taltevo.android.base.BaseFragment {
}
