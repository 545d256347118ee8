package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.UserListDao;
import com.selmeno.themovieapp.movieDetails.userlist.ListMembershipRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ListMembershipRepository that AppModule.provideMovieDetailsViewModel builds from a
 * UserListDao. Nothing is cached between get() calls.
 */
public final class MovieDetailsFactory2 implements Provider<ListMembershipRepository> {
  private final AppModule module;

  private final Provider<UserListDao> provider;

  public MovieDetailsFactory2(AppModule module, Provider<UserListDao> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MovieDetailsFactory2 create(AppModule module, Provider<UserListDao> provider) {
    return new MovieDetailsFactory2(module, provider);
  }

  public static ListMembershipRepository provideFromProvider(AppModule module,
      Provider<UserListDao> provider) {
    // The DAO provider is consulted on every call, not at construction.
    return provideNonNull(module, provider.get());
  }

  public static ListMembershipRepository provideNonNull(AppModule module, UserListDao dao) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMovieDetailsViewModel(dao), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ListMembershipRepository get() {
    return provideFromProvider(module, provider);
  }
}
