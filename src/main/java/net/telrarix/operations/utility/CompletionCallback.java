/*
 * Serializable callback reporting an operation's success or failure along with its result object.
 */
package net.telrarix.operations.utility;

import java.io.Serializable;

public interface CompletionCallback<T> extends Serializable {
    enum status {
        COMPLETE_SUCCESS,
        COMPLETE_FAILURE
    }

    void onComplete(status status, T object);
}
