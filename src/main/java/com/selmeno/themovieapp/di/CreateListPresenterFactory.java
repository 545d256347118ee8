package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.lists.CreateListPresenter;
import com.selmeno.themovieapp.lists.UserListWriter;

import dagger.internal.Preconditions;

/**
 * Gets a CreateListPresenter from PresenterModule.provideCreateListPresenter and passes the result to
 * Preconditions.checkNotNull with the null message.
 */
public final class CreateListPresenterFactory {

    public static CreateListPresenter provideCreateListPresenter(PresenterModule instance, UserListWriter userListWriter) {
        return Preconditions
                .checkNotNull(instance.provideCreateListPresenter(userListWriter), "Cannot return null from a non-@Nullable @Provides method");
    }

}
