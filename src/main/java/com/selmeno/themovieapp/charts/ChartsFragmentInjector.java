/*
 * Gives a ChartsFragment its presenter by writing the package-private field directly.
 */
package com.selmeno.themovieapp.charts;

public final class ChartsFragmentInjector {
    public static void inject(ChartsFragment fragment, ChartsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
