// Stand-in for the Baidu trace SDK's PushMessage: the stand-in sends no push messages.
package com.baidu.trace.model;

public class PushMessage {
}
