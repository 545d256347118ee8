/*
 * Builds the movie details client through ServiceModule against three kinds of server and checks
 * the message each failure carries. The shared replacement sends an error body whose status
 * message is passed on. A closed port yields the network message. A server of the test's own
 * returns bodies that can't be read, and each gives the generic message.
 */
package com.selmeno.themovieapp.common.network;

import static org.junit.Assert.assertEquals;

import com.selmeno.themovieapp.HostTestBase;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.di.ServiceModule;
import com.selmeno.themovieapp.movieDetails.MovieApi;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.observers.TestObserver;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * API errors become messages, through the clients that ServiceModule builds with ApiFactory.
 */
public class ApiErrorsTest extends HostTestBase {

  /**
   * Writes the URL first so the client built next uses it, then expects a failed call with no
   * value and returns the first error.
   */
  private static Throwable failure(String baseUrl, long movieId) {
    pointAppAt(baseUrl);
    MovieApi api = new ServiceModule().provideMovieDetailsService(RuntimeEnvironment.getApplication());
    TestObserver<Movie> observer = api.getMovie(movieId).test();
    // Blocks until the call ends with success or error, so the error list is complete when it is
    // read.
    observer.awaitTerminalEvent();
    observer.assertNoValues();
    return observer.errors().get(0);
  }

  @Test
  public void httpErrorShowsTheBodysStatusMessage() {
    assertEquals("The resource you requested could not be found.", failure(server.baseUrl(), 999).getMessage());
  }

  @Test
  public void unreachableServerShowsTheNetworkMessage() throws Exception {
    int closedPort;
    // Binding port 0 and then closing the socket leaves a port that was just free and now has no
    // listener.
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    assertEquals("There was a network problem\nPlease try again later",
        failure("http://127.0.0.1:" + closedPort + "/", 1).getMessage());
  }

  /**
   * A server that answers movie/1 with JSON that is no movie, movie/2 with an error body that is no
   * JSON and movie/3 with an empty error body.
   */
  @Test
  public void unreadableBodies() throws Exception {
    HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    broken.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      String text = path.endsWith("/1") ? "[1]" : path.endsWith("/2") ? "<html>oops</html>" : "";
      byte[] body = text.getBytes(StandardCharsets.UTF_8);
      // A length of -1 tells HttpServer there is no body, which the empty /3 answer needs; 0 would
      // mean a chunked body.
      exchange.sendResponseHeaders(path.endsWith("/1") ? 200 : 502, body.length == 0 ? -1 : body.length);
      // For the empty answer this writes zero bytes.
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    broken.start();
    String url = "http://127.0.0.1:" + broken.getAddress().getPort() + "/";
    try {
      assertEquals("An unexpected error has occurred", failure(url, 1).getMessage());
      // An error body that can't be read as an ErrorResponse gets the same message.
      assertEquals("An unexpected error has occurred", failure(url, 2).getMessage());
      assertEquals("An unexpected error has occurred", failure(url, 3).getMessage());
    } finally {
      // stop(0) closes the server without waiting for open exchanges.
      broken.stop(0);
    }
  }
}
