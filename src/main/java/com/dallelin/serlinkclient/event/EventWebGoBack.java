/*
 * Empty class with no fields or methods; only its type conveys meaning.
 */
package com.dallelin.serlinkclient.event;

public class EventWebGoBack {
}
