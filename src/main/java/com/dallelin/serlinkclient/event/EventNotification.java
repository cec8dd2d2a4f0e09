/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.dallelin.serlinkclient.event;

public class EventNotification {
}
