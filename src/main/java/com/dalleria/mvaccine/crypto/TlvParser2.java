/*
 * Parses one DER-encoded structure from a byte array at a given offset into public fields. The
 * constructor clears the fields and calls parseSequence, which reads the outer tag and length
 * through derReader and then calls parseField until the outer element's bytes are used up. Each
 * parseField call compares the bytes after its own header against the PbkdfUtil prefixes, stores
 * the following value in the matching field, and returns how many bytes it consumed so
 * parseSequence can advance. Fields absent from the input stay null or false.
 */
package com.dalleria.mvaccine.crypto;

public final class TlvParser2 {
   // StringTableC 객체 (DER 해석용)
   public StringTableC derReader;
   // 각 필드 값
   public PublicKeyBlob basicConstraints;
   public byte[] subject;
   public byte[] issuer;
   public byte[] serialNumber;
   public byte[] publicKey;
   public byte[] signature;
   // 파싱된 전체 길이
   public int totalLength;
   // 확장 정보 및 용도 정보
   public byte[] extensions;
   public byte[] keyUsage;
   // 필드 앞의 BOOLEAN 플래그 값
   public boolean serialNumberFlag;
   public boolean basicConstraintsFlag;

   public TlvParser2(byte[] data, int offset) throws HsmException {
      this.derReader = new StringTableC();
      this.basicConstraints = null;
      this.subject = null;
      this.issuer = null;
      this.serialNumber = null;
      this.publicKey = null;
      this.signature = null;
      this.extensions = null;
      this.keyUsage = null;
      this.serialNumberFlag = false;
      this.basicConstraintsFlag = false;
      // totalLength counts the bytes consumed from offset, including the outer header.
      this.totalLength = this.parseSequence(data, offset);
   }

   /**
    * The first prefix that matches decides which field is filled, so the order of these checks
    * matters.
    */
   public int parseField(byte[] data, int offset) throws HsmException {
      // TLV 형식에서 Tag + Length 읽기
      StringTableA header = this.derReader.readTlv(data, offset);
      // pos now points just past this field's tag and length bytes, where the prefix is expected;
      // matchBytes returning 0 counts as a match.
      int pos = offset + header.length;

      // Subject 필드 처리
      if (this.derReader.matchBytes(PbkdfUtil.SUBJECT, 0, data, pos, PbkdfUtil.SUBJECT.length) == 0) {
         pos += PbkdfUtil.SUBJECT.length;  // Tag 길이만큼 이동
         StringTableA value = this.derReader.readBytes(data, pos);  // 값 읽기
         pos += value.length;
         this.subject = new byte[value.value.length];
         System.arraycopy(value.value, 0, this.subject, 0, value.value.length); // 값 저장
      }  // Issuer 필드 처리
      else if (this.derReader.matchBytes(PbkdfUtil.ISSUER, 0, data, pos, PbkdfUtil.ISSUER.length) == 0) {
         pos += PbkdfUtil.ISSUER.length;
         StringTableA value = this.derReader.readBytes(data, pos);
         pos += value.length;
         this.issuer = new byte[value.value.length];
         System.arraycopy(value.value, 0, this.issuer, 0, value.value.length);
      }
      // Serial Number 처리
      else if (this.derReader.matchBytes(PbkdfUtil.SERIAL_NUMBER, 0, data, pos, PbkdfUtil.SERIAL_NUMBER.length) == 0) {
         pos += PbkdfUtil.SERIAL_NUMBER.length;

         // Boolean 플래그가 있으면 처리
         if (data[pos] == 1) {
            // A leading byte of 1 is treated as a BOOLEAN tag; only this branch and the basic
            // constraints branch keep its value, while the later branches read it and drop it.
            StringTableA flag = this.derReader.readBoolean(data, pos);
            this.serialNumberFlag = flag.flag;
            pos += flag.length;
         }

         // The value is read whether or not a flag came first, and pos moves past it so the
         // returned count includes it.
         StringTableA value = this.derReader.readBytes(data, pos);
         pos += value.length;
         this.serialNumber = new byte[value.value.length];
         System.arraycopy(value.value, 0, this.serialNumber, 0, value.value.length);
      }  // Basic Constraints 처리
      else if (this.derReader.matchBytes(PbkdfUtil.BASIC_CONSTRAINTS, 0, data, pos, PbkdfUtil.BASIC_CONSTRAINTS.length) == 0) {
         pos += PbkdfUtil.BASIC_CONSTRAINTS.length;

         if (data[pos] == 1) {
            StringTableA flag = this.derReader.readBoolean(data, pos);
            this.basicConstraintsFlag = flag.flag;
            pos += flag.length;
         }

         StringTableA value = this.derReader.readBytes(data, pos);
         pos += value.length;
         // Unlike the other fields, this value is wrapped in a PublicKeyBlob rather than copied
         // into a byte array.
         this.basicConstraints = new PublicKeyBlob(value.value); // PublicKeyBlob 생성
      }  // Public Key 처리
      else if (this.derReader.matchBytes(PbkdfUtil.PUBLIC_KEY, 0, data, pos, PbkdfUtil.PUBLIC_KEY.length) == 0) {
         pos += PbkdfUtil.PUBLIC_KEY.length;

         if (data[pos] == 1) {
            StringTableA flag = this.derReader.readBoolean(data, pos);
            pos += flag.length;
         }

         StringTableA value = this.derReader.readBytes(data, pos);
         pos += value.length;
         this.publicKey = new byte[value.value.length];
         System.arraycopy(value.value, 0, this.publicKey, 0, value.value.length);
      }  // Signature 처리
      else if (this.derReader.matchBytes(PbkdfUtil.SIGNATURE, 0, data, pos, PbkdfUtil.SIGNATURE.length) == 0) {
         pos += PbkdfUtil.SIGNATURE.length;

         if (data[pos] == 1) {
            StringTableA flag = this.derReader.readBoolean(data, pos);
            pos += flag.length;
         }

         StringTableA value = this.derReader.readBytes(data, pos);
         pos += value.length;
         this.signature = new byte[value.value.length];
         System.arraycopy(value.value, 0, this.signature, 0, value.value.length);
      }  // Extensions 처리
      else if (this.derReader.matchBytes(PbkdfUtil.EXTENSIONS, 0, data, pos, PbkdfUtil.EXTENSIONS.length) == 0) {
         pos += PbkdfUtil.EXTENSIONS.length;

         if (data[pos] == 1) {
            StringTableA flag = this.derReader.readBoolean(data, pos);
            pos += flag.length;
         }

         StringTableA value = this.derReader.readBytes(data, pos);
         pos += value.length;
         this.extensions = new byte[value.value.length];
         System.arraycopy(value.value, 0, this.extensions, 0, value.value.length);
      }  // Key Usage 처리
      else if (this.derReader.matchBytes(PbkdfUtil.KEY_USAGE, 0, data, pos, PbkdfUtil.KEY_USAGE.length) == 0) {
         pos += PbkdfUtil.KEY_USAGE.length;

         if (data[pos] == 1) {
            StringTableA flag = this.derReader.readBoolean(data, pos);
            pos += flag.length;
         }

         StringTableA value = this.derReader.readBytes(data, pos);
         pos += value.length;
         this.keyUsage = new byte[value.value.length];
         System.arraycopy(value.value, 0, this.keyUsage, 0, value.value.length);
      }
      else {
         // 알 수 없는 필드는 헤더만 이동
         pos += header.headerLength;
      }

      // For an unknown field, pos has moved by header.length plus header.headerLength, skipping
      // the whole element; for a matched field, the count is header, prefix, any flag and the
      // value.
      return pos - offset; // 이 필드가 차지한 바이트 수 반환
   }

   /**
    * header.headerLength is used as the content length. For example, a header with length 2 and
    * headerLength 10 makes the loop run until at least 12 bytes past offset are consumed.
    */
   public int parseSequence(byte[] data, int offset) throws HsmException {
      StringTableA header = this.derReader.readTlv(data, offset);  // 최상위 SEQUENCE 시작
      int contentLength = header.headerLength;
      int pos = offset + header.length;

      // Because this is a do-while, at least one inner field is parsed even when the declared
      // content length is zero.
      do {
         // 시퀀스 내부 필드를 반복적으로 파싱
         pos += this.parseField(data, pos);

         // A negative position, for example after int overflow, stops parsing with HsmException.
         if(pos < 0) {
            throw new HsmException(StringTableC.decodeString(""));
         }
      } while (pos - offset < header.length + contentLength);

      // The result can exceed header length plus content length, because the bound is only checked
      // after each whole field.
      return pos - offset; // 전체 길이 반환
   }
}
