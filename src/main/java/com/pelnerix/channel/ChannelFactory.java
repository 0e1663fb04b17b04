/*
 * Supplies the channel implementation, always building a new QianyouChannel per call.
 */
package com.pelnerix.channel;

import com.pelnerix.sdk.server.ChannelSdk;

/**
 * 创建渠道sdk工厂
 */
public class ChannelFactory {

    public static ChannelSdk create(){
        return new QianyouChannel();
    }

}
