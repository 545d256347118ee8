package com.selmeno.themovieapp.base;

/**
 * Holds the attached view and the activity's navigation; both are null while detached.
 */
public abstract class BasePresenter<V extends BaseView> {
    protected V view;
    protected ActivityComponent component;

    public void attachView(V view, ActivityComponent component) {
        this.view = view;
        this.component = component;
    }

    public void detachView() {
        view = null;
        component = null;
    }

    public void onDestroy() {
        detachView();
    }
}
