package com.garletro.modelhouses.base;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.BaseActivity;

/**
 * 登录页面基类，行为同BaseActivity
 */
public abstract class BaseCQActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseActivity<V, P> {
}
