/*
 * Empty marker type with no state; only its class identifies it.
 */
package com.dallelin.serlinkclient.event;

public class EventSearch {
}
