/*
 * Declares a Retrofit service interface that has no endpoints.
 */
package com.dallelin.serlinkclient.net.server;

public interface IServiceApiServer {
}
