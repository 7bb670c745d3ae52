/*
 * Holds a failed call's url, Response, Kind and Retrofit instance. httpError uses "code message"
 * as the message, while networkError keeps the IOException as the cause and leaves url, response
 * and retrofit null. The error body and its parsed APIError are read lazily under the instance
 * lock and cached. getErrorBodyAsAPIError builds on getBody, so the body stream is read at most
 * once.
 */
package us.gallelor.android.data.api;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

import us.gallelor.android.data.dto.APIError;

/**
 * A failed API call: NETWORK when the server could not be reached, HTTP when it answered with an
 * error status, whose body then holds the API's error description.
 */
public class RetrofitException extends RuntimeException {

    public static RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
        // For example, status 404 with reason "Not Found" gives the message "404 Not Found".
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    public static RetrofitException networkError(IOException exception) {
        // With response and retrofit null, getBody returns empty and getErrorBodyAsAPIError
        // returns null for this kind.
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public enum Kind {
        NETWORK,
        HTTP
    }

    private final String url;
    private final Response<?> response;
    private final Kind kind;
    private final Retrofit retrofit;

    /**
     * The error body can be read only once, so its text and the parsed error are kept.
     */
    private String body;
    private APIError apiError;
    /**
     * A separate flag is needed because null is also a cached result, meaning there was no body or
     * it did not parse.
     */
    private boolean apiErrorRead;

    RetrofitException(String message, String url, Response<?> response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    public String getUrl() {
        return url;
    }

    public Response<?> getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }

    /**
     * The text of the HTTP error body; empty when there is none.
     */
    public synchronized String getBody() {
        if (body == null) {
            // Set before reading, so a missing or unreadable body also caches empty and the read
            // is never retried.
            body = "";
            ResponseBody errorBody = response == null ? null : response.errorBody();
            if (errorBody != null) {
                try {
                    body = errorBody.string();
                } catch (IOException e) {
                    body = "";
                }
            }
        }
        return body;
    }

    /**
     * The HTTP error body converted with the app's converter, or null when there is no body or it
     * does not parse.
     */
    public synchronized APIError getErrorBodyAsAPIError() {
        if (!apiErrorRead) {
            apiErrorRead = true;
            // Goes through getBody, so calling both methods still reads the body stream once.
            String text = getBody();
            // Empty text or a NETWORK error, which has no Retrofit instance, skips conversion and
            // leaves apiError null.
            if (!text.isEmpty() && retrofit != null) {
                try {
                    Converter<ResponseBody, APIError> converter =
                            retrofit.responseBodyConverter(APIError.class, new Annotation[0]);
                    // Builds a new ResponseBody from the cached text because getBody already
                    // consumed the original. errorBody is non-null here, since non-empty text
                    // could only have come from it.
                    apiError = converter.convert(ResponseBody.create(response.errorBody().contentType(), text));
                } catch (IOException | RuntimeException e) {
                    apiError = null;
                }
            }
        }
        return apiError;
    }

    /**
     * The same error for callers that name the type, as in getErrorBodyAsAPIError<APIError>().
     */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public final <T> T getErrorBodyAsAPIError(T... none) {
        // The argument is never read; T is inferred at the call site and the result is cast
        // without a check.
        return (T) getErrorBodyAsAPIError();
    }
}
