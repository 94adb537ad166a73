package de.teltenix.syncpermissions.global;

import io.netty.buffer.ByteBuf;
import lombok.AllArgsConstructor;

import java.nio.charset.StandardCharsets;

/**
 * Writes and reads values on a netty buffer
 */
@AllArgsConstructor
public class ByteBufSerelizer {
    private ByteBuf buf;

    /**
     * Write a boolean
     *
     * @param value the boolean
     */
    public void writeBoolean(boolean value) {
        buf.writeBoolean(value);
    }

    /**
     * Read a boolean
     *
     * @return the boolean
     */
    public boolean readBoolean() {
        return buf.readBoolean();
    }

    /**
     * Write an int in 7 bits a byte, lowest group first
     *
     * @param value the int
     */
    public void writeVarInt(int value) {
        // Loops while any bit above the low seven is set. The unsigned shift ends negative values
        // after five bytes. For example, 300 gives 0xAC, 0x02.
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    /**
     * Read an int written by writeVarInt
     *
     * @return the int
     */
    public int readVarInt() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = buf.readByte();
            // Masking drops the sign that the byte picks up when widened to int.
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    /**
     * Write a string as its UTF-8 byte count, then its bytes
     *
     * @param s the string
     */
    public void writeString(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // The length is the byte count, not the char count, so "ä" counts as 2.
        writeVarInt(bytes.length);
        buf.writeBytes(bytes);
    }

    /**
     * Read a string written by writeString
     *
     * @return the string
     */
    public String readString() {
        // The length is in bytes, and the reader index moves past exactly that many.
        return buf.readCharSequence(readVarInt(), StandardCharsets.UTF_8).toString();
    }
}
