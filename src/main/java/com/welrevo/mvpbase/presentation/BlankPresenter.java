/*
 * Presenter for MVP screens that need none: attachView and detachView do nothing and it holds no
 * state, so the single INSTANCE can be attached to any number of views at once.
 */
package com.welrevo.mvpbase.presentation;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * 空白Presenter，给不需要Presenter的页面使用；一个实例可同时挂在多个页面上
 */
public class BlankPresenter implements MvpPresenter<MvpView> {

    public static final BlankPresenter INSTANCE = new BlankPresenter();

    @Override
    public void attachView(MvpView view) {
    }

    @Override
    public void detachView(boolean retainInstance) {
    }
}
