// Stands in for the Yuntongxun IM SDK's group notice (the app receives none: no groups here).
package com.yuntongxun.ecsdk.im.group;

public class ECGroupNoticeMessage {
}
