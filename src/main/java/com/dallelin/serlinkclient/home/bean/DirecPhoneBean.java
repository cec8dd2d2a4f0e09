package com.dallelin.serlinkclient.home.bean;

import java.io.Serializable;

/**
 * 直连电话 (DirectPhoneModelImpl); nothing reads its fields.
 */
public class DirecPhoneBean implements Serializable {
}
