/*
 * Assigns the presenter to a HomeFragment from outside the class, as field injection.
 */
package com.selmeno.themovieapp.home;

public final class HomeFragmentInjector {

    public static void injectPresenter(HomeFragment instance,HomePresenter presenter){
        instance.presenter = presenter;
    }
}
