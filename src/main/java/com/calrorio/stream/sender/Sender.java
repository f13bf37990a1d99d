/*
 * Contract for an outlet that receives byte payloads tagged with an integer type, and can be
 * started and stopped.
 */
package com.calrorio.stream.sender;

public interface Sender {

    void onData(byte[] body, int type);

    void start();

    void stop();
}
