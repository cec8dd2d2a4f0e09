/*
 * Declares no fields or methods, so instances differ only by type.
 */
package com.dallelin.serlinkclient.event;

public class EventStationTop {
}
