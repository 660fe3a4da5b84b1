package com.mivenix.maxad.event;

/**
 * 广告的回调消息
 */
public class MaxAdEvent {
}
