/*
 * Every callback has an empty default body, so a presenter may call any of them on any view, and
 * the ones a view leaves out do nothing.
 */
package com.selmeno.themovieapp.base;

/**
 * What every presenter may tell its view; a view overrides only what it shows.
 */
public interface BaseView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showProgress() {
    }

    default void hideProgress() {
    }

    default void showError(String message) {
    }

    default void showMessage(String message) {
    }

    default void showToast(String message) {
    }
}
