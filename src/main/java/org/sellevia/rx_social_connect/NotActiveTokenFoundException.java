/*
 * Unchecked exception for when no active token exists for the requested provider.
 */
package org.sellevia.rx_social_connect;

public class NotActiveTokenFoundException extends RuntimeException {

    public NotActiveTokenFoundException() {
        super("There is no active token for the provider requested");
    }

}
