/*
 * Declares no members, so implementers get no paths or methods from it.
 */
package com.dallelin.serlinkclient.net.api;

public interface  IServiceApi {

}
