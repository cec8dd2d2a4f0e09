/*
 * Contains no state or behaviour; the type itself is the message.
 */
package com.dallelin.serlinkclient.event;

public class EventTellFinish {
}
