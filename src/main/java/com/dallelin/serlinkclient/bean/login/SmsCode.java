package com.dallelin.serlinkclient.bean.login;

/**
 * Data of the SMS-code requests; the callers use only the reply's message.
 */
public class SmsCode {
}
