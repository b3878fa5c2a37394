/*
 * Builds and parses ISO 7816-4 command APDUs held as byte arrays. The byte constructors copy a
 * finished command and run parse to recover Lc and Le. The field constructor encodes header, data
 * and Le in short or extended form. Getters then read header bytes and the stored lengths. Static
 * members offer command templates, helpers that append data or Le to a header, and builders for
 * the install, delete and register commands.
 */
package com.dorletec.hive.base.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class Apdu {
    /**
     * Byte offsets of the header fields. Offset 4 holds a short Lc, a short Le in a case 2
     * command, or the 0x00 marker that starts an extended length.
     */
    private static final int CLA = 0;
    private static final int INS = 1;
    private static final int P1 = 2;
    private static final int P2 = 3;
    private static final int Lc = 4;

    /**
     * Data length and expected response length; 0 means absent. An Le of 256 or 65536 is stored as
     * that number, though it is encoded as zero bytes.
     */
    private int lc = 0;
    private int le = 0;
    private byte[] apdu = null;

    /**
     * Shared, mutable templates; KonaSE clones them before sending. GP_AID equals the 8 bytes that
     * SELECT_GP_CM_COMMAND carries after its 5-byte header.
     */
    public static byte[] GET_RESPONSE_COMMAND = new byte[] { 0x00, (byte) 0xC0, 0x00, 0x00, 0x00 };
    public static byte[] MANAGE_CHANNEL_COMMAND = new byte[] { 0x00, 0x70, 0x00, 0x00, 0x01 };
    public static byte[] MANAGE_CHANNEL_CLOSE_COMMAND = new byte[] { 0x00, 0x70, (byte) 0x80, 0x00 };
    public static byte[] SELECT_COMMAND = new byte[] { 0x00, (byte) 0xA4, 0x04, 0x00, 0x00 };
    public static byte[] INITIALIZE_UPDATE_COMMAND = new byte[] { (byte) 0x80, 0x50, 0x00, 0x00, 0x00 };
    public static byte[] GP_AID = new byte[] { (byte) 0xA0, 0x00, 0x00, 0x00, 0x03, 0x00, 0x00, 0x00 };
    public static byte[] SELECT_GP_CM_COMMAND = new byte[] { 0x00, (byte) 0xA4, 0x04, 0x00, 0x08,
            (byte) 0xA0, 0x00, 0x00, 0x00, 0x03, 0x00, 0x00, 0x00 };
    public static byte[] VERIFY_COMMAND = new byte[] { 0x00, 0x20, 0x00, 0x01, 0x00};
    public static byte[] GET_IIN_COMMAND = new byte[] {(byte) 0x80, (byte) 0xCA, 0x00, 0x42, 0x00};
    public static byte[] GET_CIN_COMMAND = new byte[] {(byte) 0x80, (byte) 0xCA, 0x00, 0x45, 0x00};
    public static byte[] GET_CPLC_COMMAND = new byte[] {0x00, (byte) 0xCA, (byte) 0x9F, 0x7F, 0x2A};

    public Apdu(byte[] apdu) {
        if (apdu != null) {
            this.apdu = apdu.clone();
        }

        // Malformed input is not rejected: parse assigns lc and le only after a length matches, so
        // on failure both stay 0.
        try {
            parse();
        } catch (IllegalArgumentException e) {
        }
    }

    public Apdu(byte[] apdu, int apdu_offset, int apdu_length) {
        if (apdu != null) {
            this.apdu = new byte[apdu_length];
            System.arraycopy(apdu, apdu_offset, this.apdu, 0, apdu_length);
        }

        try {
            parse();
        } catch (IllegalArgumentException e) {
        }
    }

    public Apdu(ByteBuffer buffer) {
        if (buffer != null) {
            apdu = new byte[buffer.remaining()];
            // Consumes the buffer: its position moves past all remaining bytes.
            buffer.get(apdu);
        }

        try {
            parse();
        } catch (IllegalArgumentException e) {
        }
    }

    public Apdu(int cla, int ins, int p1, int p2, int le) {
        this(cla, ins, p1, p2, null, 0, 0, le);
    }

    public Apdu(int cla, int ins, int p1, int p2, byte[] data) {
        this(cla, ins, p1, p2, data, 0, arrayLength(data), 0);
    }

    public Apdu(int cla, int ins, int p1, int p2, byte[] data, int offset, int length) {
        this(cla, ins, p1, p2, data, offset, length, 0);
    }

    public Apdu(int cla, int ins, int p1, int p2, byte[] data, int offset, int length, int le) {
        // Only length and Le are range-checked. Le may run from 0 to 65536.
        if (length > 0xFFFF)
            throw new IllegalArgumentException("length is too large");
        if (le < 0)
            throw new IllegalArgumentException("Le should not be negative");
        if (le > 65536)
            throw new IllegalArgumentException("Le is too large");

        this.le = le;
        this.lc = length;

        if (length == 0) {
            if (le == 0) {
                apdu = new byte[4];
                setHeader(cla, ins, p1, p2);
            } else if (le <= 256) { // short encoding
                // Short Le 256 is written as 0x00, so le 256 gives CLA INS P1 P2 00.
                byte b = (byte) (le == 256 ? 0 : le);
                apdu = new byte[5];
                setHeader(cla, ins, p1, p2);
                apdu[Lc] = b; // encode le
            } else { // extended encoding
                byte b1, b2; // encode le
                if (le == 65536) {
                    b1 = 0;
                    b2 = 0;
                } else {
                    b1 = (byte) (le >> 8);
                    b2 = (byte) le;
                }
                // Byte 4 keeps its zero default as the extended marker, so le 300 gives CLA INS P1
                // P2 00 01 2C.
                apdu = new byte[7];
                setHeader(cla, ins, p1, p2);
                apdu[5] = b1;
                apdu[6] = b2;
            }
        } else if (le == 0) {
            // For example, 3 data bytes give 8 bytes in total. At 256 or more, Lc becomes 0x00
            // plus two bytes.
            if (length <= 255) { // short encoding
                apdu = new byte[length + 5];
                setHeader(cla, ins, p1, p2);
                apdu[Lc] = (byte) length; // encode lc
                System.arraycopy(data, offset, apdu, 5, length);
            } else { // extended encoding
                apdu = new byte[length + 7];
                setHeader(cla, ins, p1, p2);
                apdu[Lc] = 0x00; // indicator for extended encoding

                // encode lc as 2 byte quantity
                apdu[5] = (byte) (length >> 8);
                apdu[6] = (byte) length;
                System.arraycopy(data, offset, apdu, 7, length);
            }
        } else {
            // Short only if both fit: Lc at most 255 and Le at most 256. Otherwise both are
            // written extended, so 3 data bytes with le 300 give 3 + 9 = 12 bytes.
            if (length <= 255 && le <= 256) { // short encoding
                apdu = new byte[length + 6];
                setHeader(cla, ins, p1, p2);
                apdu[Lc] = (byte) length; // encode lc
                System.arraycopy(data, offset, apdu, 5, length);
                byte b = (byte) (le == 256 ? 0 : le);    // encode le
                apdu[apdu.length - 1] = b;
            } else { // extended encoding
                apdu = new byte[length + 9];
                setHeader(cla, ins, p1, p2);
                apdu[Lc] = 0x00; // indicator for extended encoding

                // encode lc as 2 byte quantity
                int index = 5;
                apdu[index++] = (byte) (length >> 8);
                apdu[index++] = (byte) length;
                System.arraycopy(data, offset, apdu, index, length);

                // encode le
                if (le != 65536) {
                    index = apdu.length - 2;
                    apdu[index++] = (byte) (le >> 8);
                    apdu[index++] = (byte) le;
                }
            }
        }
    }

    /**
     * Equality and hash depend only on the encoded bytes, not on the stored lc and le.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Apdu)) {
            return false;
        }

        Apdu orig = (Apdu) obj;
        return Arrays.equals(apdu, orig.apdu);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(apdu);
    }

    public byte[] getBytes() {
        return apdu.clone();
    }

    /**
     * Header getters return the unsigned byte value 0 to 255, or -1 when the array is missing or
     * shorter than 4 bytes.
     */
    public int getCLA() {
        return getByte(0);
    }

    public int getINS() {
        return getByte(1);
    }

    public int getP1() {
        return getByte(2);
    }

    public int getP2() {
        return getByte(3);
    }

    public int getLc() {
        return lc;
    }

    public int getLe() {
        return le;
    }

    /**
     * command header에 data를 붙여서 command apdu를 만든다. -> byte
     *
     * @param command command header
     * @param data 데이터
     * @return Apdu byte array
     */
    public static byte[] CommandApdu(byte[] command, byte[] data) {
        // command header 확인
        if (command == null || command.length < 4) return null;

        // copy함
        byte[] apdu = command.clone();

        // data를 붙일 경우에만.
        if (data != null && data.length != 0) {
            // Once data is appended, only the first 4 bytes of command are kept and no Le is
            // added. Without data, the clone is returned as it is, whatever its length.
            byte[] header;

            // lc짧으면
            if (data.length < 256) {
                // Up to 255 data bytes take a one-byte Lc. Longer data takes 0x00 plus two bytes,
                // so 300 bytes give 00 01 2C.
                header = new byte[5];
                header[Lc] = (byte) data.length;
            } else {
                header = new byte[7];
                header[Lc] = 0;
                header[Lc + 1] = (byte) (data.length >> 8);
                header[Lc + 2] = (byte) (data.length);
            }

            System.arraycopy(command, 0, header, 0, 4);
            apdu = Binary.mergeBytes(header, data);
        }

        return apdu;
    }

    /**
     * @param command APDU
     * @param Le expected response length
     */
    public static byte[] CommandApdu(byte[] command, int Le) {
        // Appends Le to command: from 0x100 up it takes three bytes 00 hi lo, so 0x120 gives 00 01
        // 20. Smaller values take one byte, and 0 is sent as 00.
        int command_size = command.length;
        byte[] apdu;

        if (Le >= 0x100) {
            apdu = new byte[command_size + 3];
            apdu[command_size + 0] = 0;
            apdu[command_size + 1] = (byte) (Le >> 8);
            apdu[command_size + 2] = (byte) Le;
        } else {
            apdu = new byte[command_size + 1];
            apdu[command_size] = (byte) (Le);
        }
        System.arraycopy(command, 0, apdu, 0, command_size);

        return apdu;
    }

    public byte[] getInstallForLoadAPDU(byte[] loadFileAID, byte[] securityDomainAID) {
        byte[] command;

        // Sized to exactly the bytes written below, with no trailing Le. A 5-byte load file AID
        // and an 8-byte security domain AID give 6 + 5 + 1 + 8 + 3 = 23 bytes.
        if (securityDomainAID != null) {
            command = new byte[6 + loadFileAID.length + 1 + securityDomainAID.length + 3];
        } else {
            command = new byte[6 + loadFileAID.length + 1 + 3];
        }

        command[0] = (byte) 0x84;
        command[1] = (byte) 0xE6;
        command[2] = (byte) 0x02;
        command[3] = (byte) 0x00;
        // Placeholder, overwritten at the end once the body length is known.
        command[4] = 0;
        command[5] = (byte) loadFileAID.length;

        int offset = 6;
        System.arraycopy(loadFileAID, 0, command, offset, loadFileAID.length);
        offset += loadFileAID.length;

        if (securityDomainAID != null) {
            command[offset++] = (byte) securityDomainAID.length;
            System.arraycopy(securityDomainAID, 0, command, offset, securityDomainAID.length);
            offset += securityDomainAID.length;
        } else {
            command[offset++] = (byte) 0x00;
        }

        command[offset++] = (byte) 0x00;
        command[offset++] = (byte) 0x00;
        command[offset++] = (byte) 0x00;

        // Lc counts every byte after the fifth: 23 - 5 = 18 in the example above. It is one byte,
        // so the body must stay within 255 bytes.
        command[4] = (byte) (offset - 5);

        return command;
    }

    public static byte[] getDeleteAPDU(byte[] packageAID) {
        // Body is a 0x4F byte, the AID length and the AID, so an 8-byte AID gives Lc 10 and 15
        // bytes in total.
        byte[] command = new byte[7 + packageAID.length];
        command[0] = (byte) 0x84;
        command[1] = (byte) 0xE4;
        command[2] = (byte) 0x00;
        command[3] = (byte) 0x00;
        command[4] = (byte) (2 + packageAID.length);
        command[5] = (byte) 0x4F;
        command[6] = (byte) packageAID.length;
        System.arraycopy(packageAID, 0, command, 7, packageAID.length);
        return command;
    }

    public static byte[] getRegisterAPDU(byte[] packageAID, byte[] appletAID, byte[] appletParam) {
        byte[] command = null;
        // A growing stream is used because the size depends on packageAID. appletAID and
        // appletParam must be non-null, since their lengths are read in every case.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            baos.write(0x84);
            baos.write(0xE6);
            baos.write(0x0C);
            baos.write(0x00);
            baos.write(0x00);

            if (packageAID != null) {
                baos.write((byte) packageAID.length);
                baos.write(packageAID);
                // With packageAID, the applet AID is written here and again below. Without it, two
                // zero bytes stand in for both fields.
                baos.write((byte) appletAID.length);
                baos.write(appletAID);
            } else {
                baos.write(0x00);
                baos.write(0x00);
            }

            baos.write((byte) appletAID.length);
            baos.write(appletAID);
            baos.write(0x01);
            baos.write(0x00);
            baos.write(appletParam.length + 2);
            baos.write(0xC9);
            baos.write(appletParam.length);
            baos.write(appletParam);
            baos.write(0x00);
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage());
        }

        command = baos.toByteArray();
        // Lc covers everything after the fifth byte, including the final 0x00. For example,
        // package AID 5, applet AID 6 and 2 parameter bytes give 33 bytes and Lc 28.
        command[4] = (byte) (command.length - 5);

        return command;
    }

    private static int arrayLength(byte[] array) {
        return (array == null) ? 0 : array.length;
    }

    private int getByte(int index) {
        if (apdu == null || apdu.length < 4) {
            return -1;
        }
        return apdu[index] & 0xff;
    }

    /**
     * Picks the ISO 7816-4 case from the total length and the byte at offset 4, then fills lc and
     * le. Any length matching no case throws.
     */
    private void parse() throws IllegalArgumentException {
        if (apdu == null) {
            throw new IllegalArgumentException("apdu should not be null");
        }

        if (apdu.length < 4) {
            throw new IllegalArgumentException("apdu must be at least 4 bytes long");
        }

        if (apdu.length == 4) { // case 1
            return;
        }

        int b1 = apdu[Lc] & 0xff;
        // GET_CPLC_COMMAND, for example, parses here to le 0x2A.
        if (apdu.length == 5) { // case 2S
            le = (b1 == 0) ? 256 : b1;
            return;
        }

        // SELECT_GP_CM_COMMAND has Lc 8 and 13 = 8 + 5 bytes, so it is case 3S with lc 8. One more
        // trailing byte would make it case 4S.
        if (b1 != 0) { // B1 != 00 => short encoding
            if (apdu.length == b1 + 5) {
                lc = b1; // case 3S
            } else if (apdu.length == b1 + 6) {
                lc = b1; // case 4S
                int b2 = apdu[apdu.length - 1] & 0xff;
                le = (b2 == 0) ? 256 : b2;
            } else {
                throw new IllegalArgumentException("invalid APDU length");
            }
            return;
        }

        // b1 == 00

        if (apdu.length < 7) {
            // With byte 4 zero the lengths must be extended, which needs bytes 5 and 6, so a
            // 6-byte array is rejected.
            throw new IllegalArgumentException("invalid APDU length");
        }

        int b2 = apdu[5] & 0xff;
        int b3 = apdu[6] & 0xff;
        b2 = (b2 << 8) | b3;

        if (apdu.length == 7) { // case 2E
            le = (b2 == 0) ? 65536 : b2;
            return;
        }

        // A zero extended Lc fits only a command without data, which case 2E already handled.
        if (b2 == 0) {
            throw new IllegalArgumentException("invalid APDU length");
        }

        if (apdu.length == b2 + 7) {
            lc = b2; // case 3E
        } else if (apdu.length == b2 + 9) {
            lc = b2; // case 4E
            // In case 4E the last two bytes are Le, 0x0000 again meaning 65536.
            b2 = apdu.length - 2; // offset of first Le byte
            b2 = ((apdu[b2] & 0xff) << 8) | (apdu[b2 + 1] & 0xff);
            le = (b2 == 0) ? 65536 : b2;
        } else {
            throw new IllegalArgumentException("invalid APDU length");
        }
    }

    private void setHeader(int cla, int ins, int p1, int p2) {
        apdu[CLA] = (byte) cla;
        apdu[INS] = (byte) ins;
        apdu[P1] = (byte) p1;
        apdu[P2] = (byte) p2;
    }
}
