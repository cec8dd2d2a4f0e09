/*
 * Empty type with no fields, used purely by its class identity.
 */
package com.dallelin.serlinkclient.event;

public class EventTellOverRefresh {
}
