/*
 * Runs a framed request and reply protocol over an HsmSocket to the host and port given at
 * construction, using payload builders and reply parsers inherited from SecureChannel. Each public
 * operation builds a payload, frames it through sendPacket with a numeric message type, reads one
 * reply frame with readPacket, and passes it to an inherited parser. The parser's results land in
 * superclass fields such as messageType, parts, payload, token and count, which the getters then
 * read. The socket is opened lazily by ensureSession or isPurpose and is reused by later calls
 * until closeHsmSocket clears it together with sessionReady. getAcceptableList, putEM and
 * putSignature turn exceptions into codes: -101 for IOException and -1 for anything else.
 */
package com.dalleria.mvaccine.crypto;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class KSHsmNet extends SecureChannel implements Parcelable {
   public static final String EMPTY2 = "";
   /**
    * Each constructor overwrites this, so it always refers to the most recently constructed
    * instance.
    */
   public static KSHsmNet currentInstance;
   public static final Creator CREATOR;
   public int port;
   public String address;
   /**
    * Set at the end of ensureSession and cleared by closeHsmSocket, so the status exchanges in
    * ensureSession run once per opened socket.
    */
   public boolean sessionReady;
   /**
    * Null until ensureSession or isPurpose connects. sendPacket and readPacket use it without a
    * null check, so callers that skip those two methods need a socket opened by an earlier call.
    */
   public HsmSocket hsmSocket = null;
   public boolean relayEnabled;
   public RelayCertificate relayCertificate;
   /**
    * Assigned the alias in putSignature's cryptoMode 1 path once HandshakeState.sign returns 0.
    */
   public String signatureCertPath;

   /**
    * Does not connect; the first networked call opens the socket.
    */
   public KSHsmNet(String address, int mtsServerport, Context context) {
      super(context);
      this.address = address;
      this.port = mtsServerport;
      this.sessionReady = false;
      currentInstance = this;
   }

   /**
    * Same as the other constructor, except that apiServerKey is passed to the SecureChannel
    * constructor.
    */
   public KSHsmNet(String address, int mtsServerPort, String apiServerKey, Context context) {
      super(apiServerKey, context);
      this.address = address;
      this.port = mtsServerPort;
      this.sessionReady = false;
      currentInstance = this;
   }

   /**
    * Sends a heartbeat request as a type-101 frame and has parseServerInfo store what the reply
    * carries. Returns -1 if the builder yields null, -200 if the reply payload is empty, and 0
    * otherwise.
    */
   private int sendHandshake() throws IOException, Exception, HsmException {
      this.ensureSession();
      byte[] msg = this.buildHeartbeatRequest();
      Logger2.log(Strings.decode(""), msg);
      if (msg == null) {
         return -1;
      } else {
         this.sendPacket(msg, 101);
         msg = this.readPacket();
         Logger2.log(TextCodec.decode(""), msg);
         if (msg.length == 0) {
            return -200;
         } else {
            this.parseServerInfo(msg);
            return 0;
         }
      }
   }

   /**
    * Follows the sendHandshake pattern with message type 111 and an alias-specific payload.
    * parseResult codes -501, -502 and -504 to -507 are passed through unchanged; any other code,
    * -503 included, becomes 0.
    */
   private int sendIdentify(String alias) throws IOException, Exception, HsmException {
      this.ensureSession();
      byte[] msg = this.buildIdentifyMessage(alias);
      Logger2.log(Strings.decode(""), msg);
      if (msg == null) {
         return -1;
      } else {
         this.sendPacket(msg, 111);
         msg = this.readPacket();
         Logger2.log(TextCodec.decode(""), msg);
         if (msg.length == 0) {
            return -200;
         } else {
            switch(this.parseResult(msg)) {
            case -507:
               return -507;
            case -506:
               return -506;
            case -505:
               return -505;
            case -504:
               return -504;
            case -502:
               return -502;
            case -501:
               return -501;
            default:
               return 0;
            }
         }
      }
   }

   /**
    * Connects if no socket exists. Then, only while sessionReady is false, it runs status
    * exchanges through buildDeviceId and logs their codes. The codes feed only the log messages,
    * and sessionReady ends up true whatever they are.
    */
   private void ensureSession() throws IOException, Exception, HsmException {
      if (this.hsmSocket == null) {
         this.hsmSocket = new HsmSocket(this.address, this.port);
      } else {
         String sessionState = TextCodec.decode("");
         Logger2.log(sessionState);
      }

      String message;
      if (!this.sessionReady) {
         message = Strings.decode("");
         Logger2.log(message);
         int result = this.buildDeviceId();
         message = new StringBuilder(EMPTY2).append(result).toString();
         Logger2.log(new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(message).toString());
         message = Strings.decode("");
         Logger2.log(message);
         result = this.buildDeviceId();
         message = new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(result).toString();
      } else {
         message = TextCodec.decode("");
      }

      Logger2.log(message);
      // From here on, calls on the same socket skip the status exchanges until closeHsmSocket
      // resets the flag.
      this.sessionReady = true;
   }

   /**
    * The type is cut to its low 8 bits and the length to 16 bits. For example, type 230 with a
    * 300-byte payload gives the header E6 01 2C, because 300 is 0x012C.
    */
   private void sendPacket(byte[] payload, int messageType) throws IOException, HsmException {
      // frame: type byte, big-endian 16-bit length, payload
      byte[] packet = new byte[payload.length + 3];
      packet[0] = (byte)messageType;
      int length = payload.length;
      packet[1] = (byte)(length >>> 8 & 255);
      packet[2] = (byte)(length & 255);
      System.arraycopy(payload, 0, packet, 3, payload.length);
      this.hsmSocket.write(packet);
   }

   /**
    * Chooses a directory from the tag that CertParser reads out of sessionId, and saves sessionId
    * and checksum there with Digest.save. It then zeroes both arrays and sets both fields to null.
    * Any exception is printed and yields false, which getCertificate turns into -100.
    */
   private boolean persistState() throws IOException {
      try {
         CertParser certParser = new CertParser(super.sessionId);
         String tag = new String(certParser.data.readId());
         String rootDir;
         // A fixed set of known tags each map straight to a preset directory. Any other tag gets a
         // tag-specific directory, which is created below if it is missing.
         if (tag.equals("")) {
            rootDir = "";
         } else if (tag.equals("")) {
            rootDir = "";
         } else if (tag.equals("")) {
            rootDir = "";
         } else if (tag.equals("")) {
            rootDir = "";
         } else if (tag.equals("")) {
            rootDir = "";
         } else if (tag.equals("")) {
            rootDir = "";
         } else {
            rootDir = new StringBuilder(EMPTY2).insert(0, Strings.decode("")).append(tag).append("").append("").toString();
            File tagDir = new File(new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(tag).toString());
            // mkdir creates a single directory level, and its return value is ignored here and
            // below.
            if (!tagDir.exists()) {
               tagDir.mkdir();
            }

            File rootDirObject = new File(rootDir);
            if (!rootDirObject.exists()) {
               rootDirObject.mkdir();
            }
         }

         RelayRegistry.prepare();
         // Appends the certificate's file name to get the final directory, which holds both saved
         // files.
         rootDir = new StringBuilder(EMPTY2).insert(0, rootDir).append("").append(certParser.getFileName()).toString();
         File fileObj = new File(rootDir);
         fileObj.mkdir();
         Logger2.log(Strings.decode(""), super.sessionId);
         Logger2.log(TextCodec.decode(""), super.checksum);
         Digest.save(new StringBuilder(EMPTY2).insert(0, rootDir).append(Strings.decode("")).toString(), super.sessionId, false);
         Digest.save(new StringBuilder(EMPTY2).insert(0, rootDir).append(TextCodec.decode("")).toString(), super.checksum, false);
         // Clears the session bytes in place before the reference is dropped, so the array no
         // longer holds them once they are saved; checksum is handled the same way below.
         int length = super.sessionId.length;

         for(int i = 0; i < length; ++i) {
            super.sessionId[i] = 0;
         }

         Logger2.log(Strings.decode(""), super.sessionId);
         super.sessionId = null;
         length = super.checksum.length;

         for(int i = 0; i < length; ++i) {
            super.checksum[i] = 0;
         }

         Logger2.log(TextCodec.decode(""), super.checksum);
         super.checksum = null;
         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   /**
    * Performs a status exchange: sends a type-1 status request and returns decodeStatus of the
    * reply. Returns -101 when no request could be built.
    */
   private int buildDeviceId() throws IOException, Exception, HsmException {
      byte[] statusMsg = this.buildStatusRequest();
      if (statusMsg == null) {
         return -101;
      } else {
         this.sendPacket(statusMsg, 1);
         byte[] responsePayload = this.readPacket();
         return this.decodeStatus(responsePayload);
      }
   }

   /**
    * Reads the 3-byte header that matches sendPacket's framing, then reads exactly as many payload
    * bytes as the header announces. Lengths above 8192 throw an Exception whose message ends with
    * the length.
    */
   private byte[] readPacket() throws EOFException, IOException, Exception, HsmException {
      byte[] header = new byte[3];
      this.hsmSocket.readFully(header);
      // platformCode is a static value on DeviceInfo. On any other platform, a type-15 header is
      // handled like every other header.
      if (DeviceInfo.platformCode == 76) {
         // skip frames of type 15 on this platform
         for(; header[0] == 15; this.hsmSocket.readFully(header)) {
         }
      }

      String pind = Strings.decode("");
      Logger2.log(pind, header);
      // Masking with 255 undoes Java's signed bytes. Header bytes 0x01 and 0xF4 give 1*256+244 =
      // 500. The sum always lies between 0 and 65535, so only the 8192 cap can reject it.
      int length = (255 & header[1]) * 256 + (255 & header[2]);
      if (length >= 0 && length <= 8192) {
         byte[] payload = new byte[length];
         this.hsmSocket.readFully(payload);
         Logger2.log(Strings.decode(""), payload);
         Logger2.log("", new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(payload).toString());
         return payload;
      } else {
         String detail = TextCodec.decode("");
         throw new Exception(new StringBuilder(EMPTY2).insert(0, detail).append(length).toString());
      }
   }

   public boolean shouldDoRelay() {
      return this.relayEnabled;
   }

   /**
    * Clears the socket and sessionReady so that the next ensureSession reconnects and reruns the
    * status exchanges. If close throws, including the NullPointerException raised when no socket
    * is open, both fields stay as they were and only a log line results.
    */
   public void closeHsmSocket() {
      try {
         this.hsmSocket.close();
         this.hsmSocket = null;
         this.sessionReady = false;
      } catch (Exception e) {
         Logger2.log(TextCodec.decode(""));
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Runs the heartbeat exchange, then counts the relays from RelayRegistry.findRelays whose
    * certificates are not revoked. A non-zero handshake code is returned as is. Every error code
    * is negative, so a result of zero or more is a count; for example, three relays with one
    * revoked give 2.
    */
   public int getAcceptableList() {
      try {
         int hand = this.sendHandshake();
         if (hand != 0) {
            return hand;
         } else {
            Vector reg = RelayRegistry.findRelays(this);
            int result = 0;
            int idx = 0;

            while(true) {
               if (idx >= reg.size()) {
                  if (hand != 0) {
                     result = hand;
                  }
                  break;
               }

               RelayCertificate rc = (RelayCertificate)reg.elementAt(idx);
               if (!rc.isRevoked()) {
                  ++result;
               }

               ++idx;
            }

            return result;
         }
      } catch (HsmException e) {
         Logger2.log(e.toString());
         return -1;
      } catch (IOException e) {
         Logger2.log(e.toString());
         return -101;
      } catch (Exception e) {
         Logger2.log(e.toString());
         return -1;
      }
   }

   /**
    * Same flow as the no-argument overload, but it starts with sendIdentify for alias, so the -50x
    * codes from parseResult can also be returned.
    */
   public int getAcceptableList(String alias) {
      try {
         int ident = this.sendIdentify(alias);
         Logger2.log(new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(ident).append(Strings.decode("")).toString());
         if (ident != 0) {
            Logger2.log(new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(ident).append(Strings.decode("")).toString());
            return ident;
         } else {
            Vector reg = RelayRegistry.findRelays(this);
            int result = 0;
            int idx = 0;

            while(true) {
               if (idx >= reg.size()) {
                  if (ident != 0) {
                     result = ident;
                  }
                  break;
               }

               RelayCertificate rc = (RelayCertificate)reg.elementAt(idx);
               if (!rc.isRevoked()) {
                  ++result;
               }

               ++idx;
            }

            return result;
         }
      } catch (HsmException e) {
         Logger2.log(e.toString());
         return -1;
      } catch (IOException e) {
         Logger2.log(e.toString());
         return -101;
      } catch (Exception e) {
         Logger2.log(e.toString());
         return -1;
      }
   }

   /**
    * Returns the superclass array itself, so a caller's changes to it are visible to the channel.
    */
   public byte[][] getAcceptablelist() {
      return super.fields;
   }

   public String getAlternationSignsource() {
      return new String(super.payload);
   }

   /**
    * Does not call ensureSession, so it needs a socket already opened by an earlier call. Sends a
    * nonce as a type-102 frame and takes verifySignature's code for the reply. persistState runs
    * whatever that code is, and its failure replaces the code with -100. Exceptions from the
    * exchange reach the caller.
    */
   public int getCertificate() throws IOException, Exception, HsmException {
      byte[] nonce = this.buildNonceMessage();
      this.sendPacket(nonce, 102);
      byte[] response = this.readPacket();
      Logger2.log(TextCodec.decode(""), response);
      int verdict = this.verifySignature(response);
      if (!this.persistState()) {
         verdict = -100;
      }

      return verdict;
   }

   public int getNumberOfPolicy() {
      return super.segmentCount;
   }

   /**
    * Formats fields left by the last parsed reply and sends nothing over the network. cryptoMode 2
    * returns token as a string, and any mode other than 1 or 2 returns null. In mode 1: types 1
    * and 17 return null; 2 and -1 return parts[0]; 3, 4, 19 and 20 return payload; 18 returns the
    * first count parts, each followed by a newline; any other type returns an empty string.
    */
   public String getPlainText() {
      StringBuffer sb = new StringBuffer();
      Logger2.log("", new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(super.messageType).toString());
      int i;
      if (super.cryptoMode != 1) {
         return super.cryptoMode == 2 ? new String(super.token) : null;
      } else {
         switch(super.messageType) {
         case 1:
         case 17:
            return null;
         case 2:
         case -1:
            try {
               // An encoding failure is printed, and that piece is left out of the result.
               sb.append(new String(super.parts[0], Strings.decode("")));
            } catch (UnsupportedEncodingException e) {
               e.printStackTrace();
            }

            Logger2.log("", new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(sb).toString());
            break;
         case 3:
         case 4:
         case 19:
         case 20:
            try {
               sb.append(new String(super.payload, Strings.decode("")));
               Logger2.log("", new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(sb).toString());
            } catch (UnsupportedEncodingException e) {
               e.printStackTrace();
            }
            break;
         case 18:
            for(i = 0; i < super.count; ++i) {
               try {
                  sb.append(new StringBuilder(EMPTY2).insert(0, new String(super.parts[i], Strings.decode(""))).append('\n').toString());
               } catch (UnsupportedEncodingException e) {
                  e.printStackTrace();
               }
            }
         }

         Logger2.log("", new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(sb.toString()).toString());
         return sb.toString();
      }
   }

   public RelayCertificate getRelayCertificate() {
      return this.relayCertificate;
   }

   public int getShouldShowSource() {
      Logger2.log(new StringBuilder(EMPTY2).insert(0, Strings.decode("")).append(super.messageType).toString());
      return super.messageType;
   }

   public String getSignatureCertPath() {
      return this.signatureCertPath;
   }

   /**
    * Unlike getPlainText, it first fetches fresh data. In mode 1 it sends a type-103 header
    * request and lets processReply refill the fields before formatting them. In mode 2 it sends a
    * type-10 sync message and returns the parsed token. In any other mode it returns null. Like
    * getCertificate, it relies on an open socket.
    */
   public String getSource() throws IOException, Exception, HsmException {
      if (super.cryptoMode == 1) {
         StringBuffer sbBlock = new StringBuffer();
         byte[] msg = this.buildHeaderRequest();
         Logger2.log("", new StringBuilder(EMPTY2).insert(0, Strings.decode("")).append(msg).toString());
         this.sendPacket(msg, 103);
         msg = this.readPacket();
         Logger2.log("", new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(msg).toString());
         this.processReply(msg);
         Logger2.log("", new StringBuilder(EMPTY2).insert(0, Strings.decode("")).append(super.messageType).toString());
         int i;
         // The grouping differs from getPlainText: types 1 and 17 produce text here. Encoding
         // failures are not caught, so an UnsupportedEncodingException reaches the caller.
         switch(super.messageType) {
         case -1:
         case 1:
         case 2:
            sbBlock.append(new String(super.parts[0]));
            Logger2.log("", new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(super.parts).toString());
            Logger2.log("", new StringBuilder(EMPTY2).insert(0, Strings.decode("")).append(sbBlock).toString());
            break;
         case 17:
         case 18:
            for(i = 0; i < super.count; ++i) {
               sbBlock.append(new StringBuilder(EMPTY2).insert(0, new String(super.parts[i], Strings.decode(""))).append('\n').toString());
            }

            Logger2.log("", new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(super.parts).toString());
            Logger2.log("", new StringBuilder(EMPTY2).insert(0, Strings.decode("")).append(sbBlock).toString());
            break;
         case 3:
         case 4:
         case 19:
         case 20:
            sbBlock.append(new String(super.payload, TextCodec.decode("")));
            Logger2.log("", new StringBuilder(EMPTY2).insert(0, Strings.decode("")).append(super.payload).toString());
            Logger2.log("", new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(sbBlock).toString());
         }

         return sbBlock.toString();
      } else if (super.cryptoMode == 2) {
         this.sendPacket(this.buildSyncMessage(), 10);
         byte[] msg = this.readPacket();
         this.parseToken(msg);
         return new String(super.token);
      } else {
         return null;
      }
   }

   /**
    * Opens the socket if needed but skips ensureSession's status exchanges. Sends a padded header
    * as a type-2 frame and returns the third byte of the reply payload. A reply shorter than three
    * bytes throws ArrayIndexOutOfBoundsException.
    */
   public byte isPurpose() throws IOException, Exception, HsmException {
      if (this.hsmSocket == null) {
         this.hsmSocket = new HsmSocket(this.address, this.port);
      } else {
         String message = Strings.decode("");
         Logger2.log(message);
      }

      byte[] msg = this.buildPaddedHeader();
      Logger2.log(TextCodec.decode(""), msg);
      this.sendPacket(msg, 2);
      msg = this.readPacket();
      Logger2.log(Strings.decode(""), msg);
      byte enumByte = msg[2];
      return enumByte;
   }

   /**
    * Sends a key-exchange payload as a type-102 frame on the existing socket and returns
    * validateEmpty's code for the reply.
    */
   public int putEM() {
      try {
         byte[] msg = this.buildKeyExchange();
         this.sendPacket(msg, 102);
         msg = this.readPacket();
         return this.validateEmpty(msg);
      } catch (HsmException e) {
         Logger2.log(e.toString());
         return -1;
      } catch (IOException e) {
         Logger2.log(e.toString());
         return -101;
      } catch (Exception e) {
         Logger2.log(e.toString());
         return -1;
      }
   }

   /**
    * Ensures the session, sends encryptPadded(pmsg) as a type-230 frame, and returns the decoded
    * reply. Failures are not turned into codes; they reach the caller.
    */
   public byte[] putMsgToBill(byte[] pmsg) throws IOException, Exception, HsmException {
      this.ensureSession();
      Logger2.log(Strings.decode(""));
      this.sendPacket(this.encryptPadded(pmsg), 230);
      Logger2.log(TextCodec.decode(""));
      byte[] pawnsign = this.decodeMessage(this.readPacket());
      Logger2.log(Strings.decode(""));
      return pawnsign;
   }

   /**
    * HandshakeState.sign checks alias and mint first, and a non-zero code returns before any
    * network traffic. In modes other than 1, a type-12 sign request and its reply come before the
    * signed data. In mode 1 the signed data is sent straight away. Either way the signed data goes
    * out as type 105, and the error flag of its reply decides the result.
    */
   public int putSignature(String alias, byte[] mint) {
      HandshakeState ksKeySign = new HandshakeState();

      try {
         if (super.cryptoMode != 1) {
            int errorCode = ksKeySign.sign(alias, mint);
            Logger2.log(Strings.decode(""), new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(errorCode).toString());
            if (errorCode != 0) {
               return errorCode;
            } else {
               this.sendPacket(this.buildSignRequest(alias), 12);
               byte[] msg = this.readPacket();
               this.handleResponse(msg);
               byte[] cont = this.signData(alias, mint);

               // Cleared only after signData has used it, so an exception inside signData leaves
               // the caller's bytes intact.
               for(int i = 0; i < mint.length; ++i) {
                  mint[i] = 0;
               }

               this.sendPacket(cont, 105);
               msg = this.readPacket();
               return this.checkErrorFlag(msg);
            }
         } else {
            int rcvFrameType = ksKeySign.sign(alias, mint);
            Logger2.log(Strings.decode(""), new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(rcvFrameType).toString());
            if (rcvFrameType != 0) {
               return rcvFrameType;
            } else {
               // Recorded before signing, so it holds the alias even if signData then fails.
               this.signatureCertPath = alias;
               byte[] cont = this.signData(alias, mint);

               for(int i = 0; i < mint.length; ++i) {
                  mint[i] = 0;
               }

               // When signData returns null, the inherited errorCode is returned and nothing is
               // sent.
               if (cont == null) {
                  Logger2.log(Strings.decode(""), new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(super.errorCode).toString());
                  return super.errorCode;
               } else {
                  this.sendPacket(cont, 105);
                  byte[] msg = this.readPacket();
                  rcvFrameType = this.checkErrorFlag(msg);
                  Logger2.log(Strings.decode(""), new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(rcvFrameType).toString());
                  if (rcvFrameType != 0) {
                     Logger2.log(Strings.decode(""), new StringBuilder(EMPTY2).insert(0, TextCodec.decode("")).append(rcvFrameType).toString());
                     return rcvFrameType;
                  }
                  return 0;
               }
            }
         }
      } catch (HsmException e) {
         Logger2.log(e.toString());
         return -1;
      } catch (IOException e) {
         Logger2.log(e.toString());
         return -101;
      } catch (Exception e) {
         Logger2.log(e.toString());
         return -1;
      }
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {}

   static {
      // The Android platform looks up CREATOR by name to rebuild Parcelable instances.
      CREATOR = new HsmCreator();
   }
}
