/*
 * Wraps failures in user-facing messages, keeping the original failure as the cause.
 */
package com.selmeno.themovieapp.common.network;

import java.io.IOException;

public class ErrorMapper {

  public static Throwable toUserError(Throwable source) {
    // Only IO failures get the network message.
    if (source instanceof IOException) {
      return new Exception("There was a network problem\nPlease try again later", source);
    }

    return new Exception("An unexpected error has occurred", source);
  }

}
