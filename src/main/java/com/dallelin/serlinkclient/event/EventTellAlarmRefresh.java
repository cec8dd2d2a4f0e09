/*
 * Empty class; receivers can only distinguish it by its type.
 */
package com.dallelin.serlinkclient.event;

public class EventTellAlarmRefresh {
}
