/*
 * Lets flatMapIterable split one emitted list of user lists into one emission per list by handing
 * back the same list as its Iterable, through one shared instance.
 */
package com.selmeno.themovieapp.movieDetails;

import com.selmeno.themovieapp.common.beans.UserList;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListFlattener implements Function<List<UserList>, Iterable<UserList>> {
  public static final ListFlattener INSTANCE = new ListFlattener();

  private ListFlattener() {
  }

  @Override
  public final Iterable<UserList> apply(List<UserList> it) throws Exception {
    MovieDetailsPresenter.asIterable(it);
    return it;
  }
}
