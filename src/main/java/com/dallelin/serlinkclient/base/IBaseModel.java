/*
 * Model contract with one entry point taking an untyped request argument.
 */
package com.dallelin.serlinkclient.base;

public interface IBaseModel {

    void requestDefault(Object data);

}
