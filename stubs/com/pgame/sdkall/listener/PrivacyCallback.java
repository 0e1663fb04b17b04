/*
 * Stand-in for the channel SDK's privacy prompt answer.
 */
package com.pgame.sdkall.listener;

public interface PrivacyCallback {

    void Agree(int code, String agreement, String privacy);

    void disAgree();
}
