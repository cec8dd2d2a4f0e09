// Stand-in for LoggingInterceptor 3.x (com.ihsanbal.logging), not served by any registry.
package com.ihsanbal.logging;

public enum Level {
    NONE, BASIC, HEADERS, BODY
}
