/*
 * Callbacks for sending text, requesting image selection, and sending a prepared ECMessage voice
 * message.
 */
package com.ixtetro.lessthanlover.view;

import com.yuntongxun.ecsdk.ECMessage;

public interface MessageInputListener {

    void sendTxtMessage(String msgContent);

    void selectImage();

    void sendVoiceMessage(ECMessage ecMessage);

}
