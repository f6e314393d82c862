/*
 * Read-only view of one frame: its final-fragment flag, opcode, payload buffer and masking flag.
 */
package com.dravator.analytics.java_websocket.framing;

import java.nio.ByteBuffer;

public interface Framedata {

    enum Opcode {
        CONTINUOUS, TEXT, BINARY, PING, PONG, CLOSING;

        /**
         * Builds a new array of the six opcodes, in declaration order, on every call.
         */
        public static Opcode[] allOpcodes() {
            return new Opcode[]{
                    CONTINUOUS, TEXT, BINARY, PING, PONG, CLOSING
            };
        }
    }

    public boolean isFin();

    public Opcode getOpcode();

    public ByteBuffer getPayloadData();

    public boolean isTransferMasked();

}
