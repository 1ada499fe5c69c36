/* Stand-in for the downloader library's failure reason (not served): the error that ended a download. */
package com.stark.downloader;

public class FailCause {

    public final Exception error;

    public FailCause(Exception error) {
        this.error = error;
    }
}
