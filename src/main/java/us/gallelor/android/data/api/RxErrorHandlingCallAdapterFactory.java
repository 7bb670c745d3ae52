/*
 * Hands adapter lookup to RxJavaCallAdapterFactory and wraps every adapter it returns. At adapt
 * time, an Observable result gets onErrorResumeNext, which maps HttpException to an HTTP
 * RetrofitException carrying the request url and the Retrofit instance, maps IOException to a
 * NETWORK one, and passes other errors on unchanged. A result that is not an Observable, such as
 * an rx Single, is returned as is, so its errors are not mapped.
 */
package us.gallelor.android.data.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Func1;

/**
 * Wraps the RxJava call adapter so that an HTTP error status or an I/O failure reaches the
 * subscriber as a RetrofitException; other errors pass through as they are.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJavaCallAdapterFactory original;

    /**
     * Private, so create is the only way to obtain the factory.
     */
    private RxErrorHandlingCallAdapterFactory() {
        original = RxJavaCallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> wrapped = original.get(returnType, annotations, retrofit);
        // Null means the RxJava factory does not handle this return type, which lets Retrofit try
        // its next call adapter factory.
        if (wrapped == null) {
            return null;
        }
        return new RxCallAdapterWrapper<>(retrofit, wrapped);
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            // The response type comes from the wrapped adapter, so body conversion is unaffected
            // by the wrapping.
            return wrapped.responseType();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object adapt(Call<R> call) {
            Object adapted = wrapped.adapt(call);
            if (!(adapted instanceof Observable)) {
                return adapted;
            }
            return ((Observable) adapted).onErrorResumeNext(new Func1<Throwable, Observable>() {
                @Override
                public Observable call(Throwable throwable) {
                    // The mapped error is re-emitted as a failing Observable, so subscribers still
                    // receive onError, just with the mapped type.
                    return Observable.error(asRetrofitException(throwable));
                }
            });
        }

        private Throwable asRetrofitException(Throwable throwable) {
            if (throwable instanceof HttpException) {
                Response<?> response = ((HttpException) throwable).response();
                // The url comes from the OkHttp request behind the raw response.
                return RetrofitException.httpError(response.raw().request().url().toString(), response, retrofit);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }
            // Any other error, such as a RuntimeException from a converter, keeps its own type.
            return throwable;
        }
    }
}
