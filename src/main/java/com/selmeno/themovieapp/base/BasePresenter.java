/*
 * attach and detach only forward to attachView and detachView, and onDestroy detaches too, so a
 * subclass overriding attachView or detachView changes all three paths; after a detach, code must
 * check view and component for null.
 */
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

    public void attach(V view, ActivityComponent component) {
        attachView(view, component);
    }

    // Clears the fields directly: subclasses' attachView overrides start loads.
    public void detachView() {
        this.view = null;
        this.component = null;
    }

    public void detach() {
        detachView();
    }

    public void onDestroy() {
        detachView();
    }
}
