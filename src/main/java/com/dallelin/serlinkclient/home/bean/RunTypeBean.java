/*
 * Declares an empty class whose instances carry no fields or behaviour.
 */
package com.dallelin.serlinkclient.home.bean;

public class RunTypeBean {
}
