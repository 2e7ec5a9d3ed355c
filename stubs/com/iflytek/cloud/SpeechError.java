// Stand-in for the iFlytek speech SDK's SpeechError: the stand-in's speech never fails.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
