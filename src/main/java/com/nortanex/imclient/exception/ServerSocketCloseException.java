package com.nortanex.imclient.exception;

import java.io.IOException;

/**
 * An IOException subtype carrying only a message, so callers can catch it apart from other IO
 * failures.
 */
public class ServerSocketCloseException extends IOException {
    public ServerSocketCloseException(String message) {
        super(message);
    }
}
