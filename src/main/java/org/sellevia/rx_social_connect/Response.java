/*
 * Immutable pair that carries a target UI object of any type with a scribejava Token subtype, both
 * read back through accessors.
 */
package org.sellevia.rx_social_connect;

import com.github.scribejava.core.model.Token;

public final class Response<T, D extends Token> {

  private final T     targetUI;
  private final D token;

  public Response(T targetUI, D token) {
    this.targetUI = targetUI;
    this.token = token;
  }

  public T targetUI() {
    return targetUI;
  }

  public D token() {
    return token;
  }
}
