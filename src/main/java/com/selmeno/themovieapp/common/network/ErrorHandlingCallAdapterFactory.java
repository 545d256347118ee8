package com.selmeno.themovieapp.common.network;

import com.google.gson.Gson;
import com.selmeno.themovieapp.common.beans.ErrorResponse;

import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

  private final RxJava2CallAdapterFactory rxAdapter;

  private ErrorHandlingCallAdapterFactory() {
    rxAdapter = RxJava2CallAdapterFactory.create();
  }

  public static CallAdapter.Factory create() {
    return new ErrorHandlingCallAdapterFactory();
  }

  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    // The wrapped Rx adapter does the adapting; this wrapper only rewrites the errors.
    return new ErrorHandlingCallAdapter(retrofit, rxAdapter.get(returnType, annotations, retrofit));
  }

  /**
   * Call is a raw type, so the adapter is not tied to one response body type.
   */
  private static class ErrorHandlingCallAdapter implements CallAdapter<Call, Single<?>> {

    private final Retrofit retrofit;
    private final CallAdapter<?, ?> delegate;
    /**
     * Static, so every adapter shares one Gson instance.
     */
    private static Gson gson = new Gson();

    public ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter<?, ?> delegate) {
      this.retrofit = retrofit;
      this.delegate = delegate;
    }

    // HTTP errors carry the server's status message; anything else gets a user-facing message
    private Throwable mapError(Throwable throwable) throws Exception {
      if (throwable instanceof HttpException) {
        String errorStr = ((HttpException) throwable).response().errorBody().string();
        // A malformed body makes this throw, and an empty body leaves errorResponse null; either
        // way mapResult gives the failure ErrorMapper's message.
        ErrorResponse errorResponse = gson.fromJson(errorStr, ErrorResponse.class);
        return new Throwable(errorResponse.statusMessage,throwable);
      }
      else return ErrorMapper.toUserError(throwable);
    }

    // if the error body cannot be read, the failure while mapping gets ErrorMapper's message
    private Object mapResult(Object result)throws Exception {
        try {
           return Single.error(mapError((Throwable) result));
        } catch (Exception e) {
          return Single.error(ErrorMapper.toUserError(e));
        }
    }

    @Override
    public Type responseType() {
      // Taken from the delegate, so the response body is converted as before.
      return delegate.responseType();
    }

    @Override
    public Single<?> adapt(Call call) {
      // mapResult casts its argument to Throwable, so only errors may be routed to it.
      return ((Single) delegate.adapt(call)).onErrorResumeNext(o -> mapResult(o));
    }
  }
}
