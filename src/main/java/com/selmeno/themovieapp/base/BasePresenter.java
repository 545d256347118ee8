package com.selmeno.themovieapp.base;

/**
 * Holds the attached view and the activity's navigation; both are null while detached.
 * Subclasses read the navigation under the name they were written with: component,
 * activityComponent or navigator all hold the same ActivityComponent.
 */
public abstract class BasePresenter<V extends BaseView> {
    protected V view;
    protected ActivityComponent component;
    protected ActivityComponent activityComponent;
    protected ActivityComponent navigator;

    public void attachView(V view, ActivityComponent component) {
        this.view = view;
        this.component = component;
        this.activityComponent = component;
        this.navigator = component;
    }

    public void attach(V view, ActivityComponent component) {
        attachView(view, component);
    }

    // Clears the fields directly: subclasses' attachView overrides start loads.
    public void detachView() {
        this.view = null;
        this.component = null;
        this.activityComponent = null;
        this.navigator = null;
    }

    public void detach() {
        detachView();
    }

    public void onDestroy() {
        detachView();
    }
}
