/*
 * Checks files in the app's private files directory against RSA signatures stored beside them. The
 * static entry points build index-aligned lists of data files and signature files, then require
 * the full-file digest of one gate file to equal an expected value before anything else is
 * checked. After that, computeAllHashes fills computedHashes with a sampled digest per data file,
 * and each digest is checked against its signature file through verifySignature, which returns 0
 * on success. Any failed read, wrong length or failed verification ends the check with false;
 * writeFile is a separate helper that replaces a file's contents with a string.
 */
package com.solrelia.smartmedic;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.dalleria.mvaccine.crypto.ByteCodec;
import com.dalleria.mvaccine.crypto.HsmException;
import com.dalleria.mvaccine.crypto.ResponseListener;
import com.dalleria.mvaccine.crypto.RsaDataFormatter;
import com.dalleria.mvaccine.crypto.StringDecoder;
import com.dalleria.mvaccine.crypto.TextDecoder;
import com.solrelia.smartmedic.core.Constants;
import com.solrelia.smartmedic.core.Util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

public final class CheckIntegrity {

	/**
	 * One digest string per filePaths entry at the same index, with "" for a file that could not
	 * be read or hashed; null until computeAllHashes runs.
	 */
	public String[] computedHashes;
	public String[] filePaths;
	/**
	 * Signature file for the filePaths entry at the same index; the verification loops read it by
	 * that index, so it must be at least as long as filePaths.
	 */
	public String[] signaturePaths;

	/**
	 * Builds a new array one slot longer and copies the old entries into it, so the array passed
	 * to the constructor is left unchanged; callers pair it with addSignaturePath so the two lists
	 * stay aligned.
	 */
	private void addFilePath(String filePath) {
		String[] newCheckList = new String[filePaths.length + 1];
		for (int i = 0; i < filePaths.length; i++) {
			newCheckList[i] = filePaths[i];
		}
		newCheckList[filePaths.length] = filePath;

		filePaths = newCheckList;
	}

	/**
	 * Throws NullPointerException when signaturePaths is null, as it is after the single-argument
	 * constructor.
	 */
	private void addSignaturePath(String signaturePath) {
		String[] newCheckList = new String[signaturePaths.length + 1];
		for (int i = 0; i < signaturePaths.length; i++) {
			newCheckList[i] = signaturePaths[i];
		}
		newCheckList[signaturePaths.length] = signaturePath;

		signaturePaths = newCheckList;
	}

	/**
	 * Stores the caller's arrays as they are; only the add methods replace them with new arrays.
	 */
	public CheckIntegrity(String[] checkingFilePaths, String[] checkingSignaturePaths) {
		filePaths = checkingFilePaths;
		signaturePaths = checkingSignaturePaths;
	}

	/**
	 * Leaves signaturePaths null, so such an instance can hash files but cannot be used with
	 * addSignaturePath or the verification loops.
	 */
	public CheckIntegrity(String[] checkingFilePaths) {
		filePaths = checkingFilePaths;
	}

	/**
	 * Deletes any existing file, creates it again, and writes the string's bytes in the platform
	 * default charset; returns false if the create, the open or the write fails.
	 */
	public static boolean writeFile(String path, String calcHash) {
		FileOutputStream fileOutputStream = null;
		File integrity = new File(path);
		if (integrity != null) {
			integrity.delete();
			try {
				integrity.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}

		try {
			fileOutputStream = new FileOutputStream(integrity);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		
		if (fileOutputStream == null) {
			return false;
		}
		
		try {
			fileOutputStream.write(calcHash.getBytes());
			fileOutputStream.flush();
		} catch (IOException e) {
			return false;
		} finally {
			Util.closeStream(fileOutputStream);
		}
		
		return true;
	}

	/**
	 * Replaces computedHashes with a fresh array sized to filePaths and hashes each file in order;
	 * it returns true even when some entries come back as "".
	 */
	public boolean computeAllHashes() {
		computedHashes = new String[filePaths.length];
		for (int i = 0; i < filePaths.length; i++) {
			String fileHash = computeSampledHash(filePaths[i]);
			computedHashes[i] = new String(fileHash);
		}
		return true;
	}

	// Small files are hashed whole; larger ones from 40 KB samples at the start, middle and end.
	public String computeSampledHash(String fileName) {
		new ByteCodec();
		MessageDigest messageDigest = null;
		FileInputStream fileInputStream = null;

		// A missing file or a stream that cannot be opened yields "" instead of an exception.
		File file = new File(fileName);
		if (file.exists()) {
			try {
				fileInputStream = new FileInputStream(file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			return "";
		}

		if (fileInputStream == null) {
			return "";
		}

		byte[] buffer = new byte[1024 * 40];

		try {
			messageDigest = MessageDigest.getInstance(TextDecoder.decode(""));

			// Files up to 122,880 bytes, three 40 KB samples, are read to the end in one digest;
			// for example, a 100,000-byte file takes this branch.
			if (file.length() <= (1024 * 40 * 3)) {
				int numRead = 0;

				while ((numRead=fileInputStream.read(buffer)) != -1) {
					if (numRead == 0) {
						continue;
					} else {
						messageDigest.update(buffer, 0, numRead);
					}
				}
			} else {
				int need = 1024 * 40;
				int total = 0;
				int numRead = 0;

				// The digest is updated only when the running total reaches exactly 40 KB, and the
				// loop then stops, so each sample contributes one 40 KB block.
				while ((numRead=fileInputStream.read(buffer, 0, need)) != -1) {
					total += numRead;
					need = -total;
					if (total == 1024 * 40) {
						messageDigest.update(buffer, 0, numRead);
					}

					if (total == 1024 * 40) {
						break;
					}

				}

				// The cast applies to the length before the division; for a 1,000,000-byte file
				// this gives 500,000 - 20,480 = 479,520 bytes skipped forward from the end of the
				// first sample.
				int skip = (int)file.length() / 2 - 20480; 

				fileInputStream.skip(skip);
				need = 1024 * 40;
				total = 0;
				numRead = 0;

				while ((numRead=fileInputStream.read(buffer, 0, need)) != -1) {
					total += numRead;
					need = -total;
					if (total == 1024 * 40) {
						messageDigest.update(buffer, 0, numRead);
					}

					if (total == 1024 * 40) {
						break;
					}
				}

				long size = file.length();

				// With the stream at skip + 80 KB after two full samples, this skip lands exactly
				// 40 KB before the end. For the 1,000,000-byte file: 1,000,000 - 520,480 - 81,920
				// = 397,600, and 561,440 + 397,600 = 959,040, leaving the final 40,960 bytes.
				skip = (int)(size - (skip + 1024 * 40)

						- (1024 * 80));

				fileInputStream.skip(skip);
				need = 1024 * 40;
				total = 0;
				numRead = 0;

				while ((numRead=fileInputStream.read(buffer, 0, need)) != -1) {
					total += numRead;
					need = -total;
					if (total == 1024 * 40) {
						messageDigest.update(buffer, 0, numRead);
					}

					if (total == 1024 * 40) {
						break;
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		} finally {
			Util.closeStream(fileInputStream);
		}

		return ByteCodec.toHex(messageDigest.digest());
	}

	/**
	 * Returns null when the file is missing or cannot be opened; otherwise it allocates one buffer
	 * of the file's length and fills it with a single read call.
	 */
	public byte[] readFileBytes(String fileString) {
		File file = new File(fileString);

		FileInputStream fileInputStream = null;

		if (file.exists()) {
			try {
				fileInputStream = new FileInputStream(file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			return null;
		}

		if (fileInputStream == null) {
			return null;
		}
		byte[] inSbBuffers = null;

		try {
			inSbBuffers = new byte[(int)file.length()];
			fileInputStream.read(inSbBuffers, 0, (int)file.length());
			return inSbBuffers;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			Util.closeStream(fileInputStream);
		}

		return inSbBuffers;
	}

    /**
     * Hashes the whole file in memory, unlike computeSampledHash, and returns "" when the file
     * cannot be read or the algorithm is unavailable.
     */
    public String computeFullHash(String path) {
        byte[] buf = readFileBytes(path);
        if (buf == null) {
            return "";
        }

        MessageDigest mdSH256 = null;
        byte[] mdbytesSH256 = null;

        try {
            mdSH256 = MessageDigest.getInstance(StringDecoder.decode(""));
            mdSH256.update(buf);
            mdbytesSH256 = mdSH256.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        if (mdbytesSH256 == null) {
            return "";
        }

        return ByteCodec.toHex(mdbytesSH256);
    }

	/**
	 * Returns 0 when a signature verifies and -1 otherwise, or the ResponseListener result when
	 * the fallback path runs; arr must hold at least 256 bytes, or the first arraycopy throws.
	 */
	public int verifySignature(String computedHash, byte[] arr, Context context) {
		int check = -1;

		String dataPath = context.getFilesDir().getAbsolutePath();
		dataPath += "";

		String filePath = dataPath + TextDecoder.decode("");
		byte[] sig1 = new byte[256];
		byte[] sig2 = new byte[256];

		// The first 256 bytes always go to sig1; sig2 is filled only when arr is exactly 512
		// bytes, so a 256-byte input can only pass through the fallback.
		System.arraycopy(arr, 0, sig1, 0, 256);

		if (arr.length == (256 + 256)) {
			System.arraycopy(arr, 256, sig2, 0, 256);
		}

		try {
			// The built-in RSA path runs only for a 512-byte input on API level 24 or later, and
			// it checks sig2, not sig1.
			if (arr.length == (256 + 256) && Build.VERSION.SDK_INT >= 24) {
				// Modulus and exponent are parsed as base-16 text to build the public key.
				BigInteger modulus = new BigInteger(StringDecoder.decode(""), 16);
				BigInteger exponent = new BigInteger(TextDecoder.decode(""), 16);

				RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, exponent);
				RSAPublicKey keyPublic = (RSAPublicKey)KeyFactory.getInstance(StringDecoder.decode("")).generatePublic(rsaPublicKeySpec);

				Signature signature = Signature.getInstance(TextDecoder.decode(""));
				signature.initVerify(keyPublic);
				// The signed message is the digest string's default-charset bytes, so its exact
				// letters and case must match what was signed.
				signature.update(computedHash.getBytes());
				boolean bool = signature.verify(sig2);

				if (bool) {
					check = 0;
				}

			} else {
				check = -1;
			}
		} catch(Exception e) {
			e.printStackTrace();
			check = -1;
		}

		// Fall back to verifying the first signature block with the stored key file.
		if (check != 0) {
			// The key file is read whole from the files directory into x2.
			File f = new File(filePath);
			FileInputStream in = null;
			try {
				in = new FileInputStream(f);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			
			DataInputStream inputFile = new DataInputStream(in);
			byte x2[] = new byte[(int)f.length()];
			try {
				inputFile.readFully(x2);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				inputFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			RsaDataFormatter rsaDataFormatter = null;

			try {
				rsaDataFormatter = new RsaDataFormatter(x2);
			} catch (HsmException e) {
				e.printStackTrace();
				// A key file that RsaDataFormatter rejects ends the method with the current check
				// value, which is -1 here.
				return check;
			}

			if (rsaDataFormatter != null) {
				ResponseListener responseListener = new ResponseListener();

				try {
					// The fallback result is returned as it is, so a caller treats any non-zero
					// value as failure.
					check = responseListener.verify(rsaDataFormatter.getKeyData(), computedHash.getBytes(), sig1);
				} catch (HsmException e) {
					e.printStackTrace();
				}
			}
		}
		
		new ByteCodec();
		
		return check;
	}

    /**
     * Picks one of two file sets by checkUpdate, gates on the full-file digest, then checks each
     * sampled digest against its signature file, returning false at the first problem.
     */
    public static boolean verifyNamedFile(Context context, String processComponentName, boolean checkUpdate) {
        String dataPath = context.getFilesDir().getAbsolutePath();
        dataPath += "";

        String[] paths;
        String[] signatures;

        // arch stays empty unless the CPU ABI string contains the decoded marker; it only affects
        // the second signature path of the update set.
        String cpu = Build.CPU_ABI;
        String arch = "";
        if (cpu.contains(StringDecoder.decode(""))) {
            arch = TextDecoder.decode("");
        }

        paths = new String[2];
        paths[0] = dataPath + StringDecoder.decode("");
        paths[1] = dataPath + TextDecoder.decode("") + processComponentName + StringDecoder.decode("");

        signatures = new String[2];
        signatures[0] = dataPath + TextDecoder.decode("");
        signatures[1] = dataPath + StringDecoder.decode("") + arch + TextDecoder.decode("");

        String[] paths2 = new String[2];
        paths2[0] = dataPath + StringDecoder.decode("");
        paths2[1] = dataPath + TextDecoder.decode("") + processComponentName + StringDecoder.decode("");

        String[] signatures2 = new String[2];
        signatures2[0] = dataPath + TextDecoder.decode("");
        signatures2[1] = dataPath + StringDecoder.decode("") + processComponentName+ TextDecoder.decode("");

        String[] checkFiles = new String[1];
        checkFiles[0] = dataPath + StringDecoder.decode("");

        String[] checkSignatures = new String[1];
        checkSignatures[0] = dataPath + TextDecoder.decode("");

        String[] checkFiles2 = new String[1];
        checkFiles2[0] = dataPath + StringDecoder.decode("");

        String[] checkSignatures2 = new String[1];
        checkSignatures2[0] = dataPath + TextDecoder.decode("");

        final CheckIntegrity CheckIntegrity;

        // checkUpdate chooses both the base lists and the optional extra file list, so the two
        // always come from the same set.
        if (checkUpdate) {
            CheckIntegrity = new CheckIntegrity(paths, signatures);
        } else {
            CheckIntegrity = new CheckIntegrity(paths2, signatures2);
            checkFiles = checkFiles2;
            checkSignatures = checkSignatures2;
        }

        // Extra files are only checked when present and non-empty.
        for (int i = 0; i < checkFiles.length; i++) {
            File f = new File(checkFiles[i]);
            if (f.exists() && f.length() > 0) {
                CheckIntegrity.addFilePath(checkFiles[i]);
                CheckIntegrity.addSignaturePath(checkSignatures[i]);
            }
        }

        // Nothing else is checked unless this file's full digest equals the expected text,
        // ignoring case; a missing file gives "" and fails here.
        if (!CheckIntegrity.computeFullHash(dataPath + StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""))) {
            if (Constants.debug) Log.d("", StringDecoder.decode("") + CheckIntegrity.computeFullHash(dataPath + TextDecoder.decode("")));
            return false;
        }

        if (Constants.debug) Log.d("", StringDecoder.decode(""));
        // Must run before the loop below, which reads computedHashes by index.
        CheckIntegrity.computeAllHashes();
        if (Constants.debug) Log.d("", TextDecoder.decode(""));

        for (int i = 0; i < CheckIntegrity.computedHashes.length; i++) {
            if (Constants.debug) Log.d("", StringDecoder.decode("") + CheckIntegrity.signaturePaths[i]);

            byte[] signature = CheckIntegrity.readFileBytes(CheckIntegrity.signaturePaths[i]);

            if (Constants.debug) Log.d("", TextDecoder.decode("") + signature);
            // Signature files must be 1024 bytes in update mode and 512 bytes otherwise, and their
            // unwrapped form 512 or 256 bytes.
            if (signature == null) {
                return false;
            } else if (checkUpdate && signature.length != (256 + 256 + 256 + 256)) {
                return false;
            } else if (!checkUpdate && signature.length != (256 + 256)) {
                return false;
            }

            byte[] copySignature = ByteCodec.unwrap(signature);

            if (copySignature == null) {
                return false;
            } else if (checkUpdate
                    && copySignature.length != (256 + 256)) {
                return false;
            } else if (!checkUpdate
                    && copySignature.length != 256) {
                return false;
            }

            // In update mode the 512 unwrapped bytes allow the built-in RSA path before the
            // fallback; otherwise the 256 bytes reach only the key-file fallback.
            if (CheckIntegrity.verifySignature(CheckIntegrity.computedHashes[i], ByteCodec.unwrap(signature),context) != 0) {
                if (Constants.debug) Log.d("", StringDecoder.decode("") + signature);
                if (Constants.debug) Log.d("", TextDecoder.decode("") + i + StringDecoder.decode("") + CheckIntegrity.computedHashes[i]);
                return false;
            } else {
                if (Constants.debug) Log.d("", TextDecoder.decode("") + signature);
                if (Constants.debug) Log.d("", StringDecoder.decode("") + i + TextDecoder.decode("") + CheckIntegrity.computedHashes[i]);
            }
        }

        return true;
    }

	/**
	 * Same flow as verifyNamedFile, but each set names one base file and its paths do not depend
	 * on a component name or the CPU ABI.
	 */
	public static boolean verifyAppFiles(Context context, boolean checkUpdate) {
		String dataPath = context.getFilesDir().getAbsolutePath();
		dataPath += "";

		String cpu = Build.CPU_ABI;
		if (cpu.contains(StringDecoder.decode(""))) {
			TextDecoder.decode("");
		}

		String[] paths;
		String[] signatures;

		paths = new String[1];
		paths[0] = dataPath + StringDecoder.decode("");

		signatures = new String[1];
		signatures[0] = dataPath + TextDecoder.decode("");

		String[] paths2 = new String[1];
		paths2[0] = dataPath + StringDecoder.decode("");

		String[] signatures2 = new String[1];
		signatures2[0] = dataPath + TextDecoder.decode("");

		String[] checkFiles = new String[1];
		checkFiles[0] = dataPath + StringDecoder.decode("");

		String[] checkSignatures = new String[1];
		checkSignatures[0] = dataPath + TextDecoder.decode("");

		String[] checkFiles2 = new String[1];
		checkFiles2[0] = dataPath + StringDecoder.decode("");

		String[] checkSignatures2 = new String[1];
		checkSignatures2[0] = dataPath + TextDecoder.decode("");

		final CheckIntegrity CheckIntegrity;

		if (checkUpdate) {
			CheckIntegrity = new CheckIntegrity(paths, signatures);
		} else {
			CheckIntegrity = new CheckIntegrity(paths2, signatures2);
			checkFiles = checkFiles2;
			checkSignatures = checkSignatures2;
		}

		// Extra files are only checked when present and non-empty.
		for (int i = 0; i < checkFiles.length; i++) {
			File f = new File(checkFiles[i]);
			if (f.exists() && f.length() > 0) {
				CheckIntegrity.addFilePath(checkFiles[i]);
				CheckIntegrity.addSignaturePath(checkSignatures[i]);
			}
		}

        if (!CheckIntegrity.computeFullHash(dataPath + StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""))) {
            if (Constants.debug) Log.d("", StringDecoder.decode("") + CheckIntegrity.computeFullHash(dataPath + TextDecoder.decode("")));
            return false;
        }

        if (Constants.debug) Log.d("", StringDecoder.decode(""));
		CheckIntegrity.computeAllHashes();
        if (Constants.debug) Log.d("", TextDecoder.decode(""));
		
		// Returns false at the first signature that is missing, of the wrong length, or fails
		// verification.
		for (int i = 0; i < CheckIntegrity.computedHashes.length; i++) {
            if (Constants.debug) Log.d("", StringDecoder.decode("") + CheckIntegrity.signaturePaths[i]);
			byte[] signature = CheckIntegrity.readFileBytes(CheckIntegrity.signaturePaths[i]);
            if (Constants.debug) Log.d("", TextDecoder.decode("") + signature);
			if (signature == null) {
				return false;
			} else if (checkUpdate && signature.length != (256 + 256 + 256 + 256)) {
				return false;
			} else if (!checkUpdate && signature.length != (256 + 256)) {
				return false;
			}
			
			byte[] copySignature = ByteCodec.unwrap(signature);

			if (copySignature == null) {
				return false;
			} else if (checkUpdate
					&& copySignature.length != (256 + 256)) {
				return false;
			} else if (!checkUpdate
					&& copySignature.length != (256)) {
				return false;
			}

			if (CheckIntegrity.verifySignature(CheckIntegrity.computedHashes[i], ByteCodec.unwrap(signature),context) != 0) {
                if (Constants.debug) Log.d("", StringDecoder.decode("") + signature);
                if (Constants.debug) Log.d("", TextDecoder.decode("") + i + StringDecoder.decode("") + CheckIntegrity.computedHashes[i]);
				return false;
			} else {
                if (Constants.debug) Log.d("", TextDecoder.decode("") + signature);
                if (Constants.debug) Log.d("", StringDecoder.decode("") + i + TextDecoder.decode("") + CheckIntegrity.computedHashes[i]);
			}
			
		}
		
		return true;
		
	}

    /**
     * Checks one caller-supplied file and signature pair after the same full-digest gate, using
     * the same length rules as the other entry points.
     */
    public static boolean verifyPrimary(Context context, String filePath, String signaturePath, boolean checkUpdate) {

        String dataPath = context.getFilesDir().getAbsolutePath();
        dataPath += "";

        // Built with the two-argument constructor, so signaturePaths lines up with filePaths for
        // the loop below.
        CheckIntegrity CheckIntegrity = new CheckIntegrity(new String[]{filePath}, new String[]{signaturePath});

        if (!CheckIntegrity.computeFullHash(dataPath + StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""))) {
            VLog.d("", StringDecoder.decode("") + CheckIntegrity.computeFullHash(dataPath + TextDecoder.decode("")));
            return false;
        } else {
            VLog.d("", StringDecoder.decode(""));
        }

        CheckIntegrity.computeAllHashes();

        VLog.d("", TextDecoder.decode(""));
        for (int i = 0; i < CheckIntegrity.computedHashes.length; i++) {
            VLog.d("", StringDecoder.decode("") + CheckIntegrity.signaturePaths[i]);

            byte[] signature = CheckIntegrity.readFileBytes(CheckIntegrity.signaturePaths[i]);
            VLog.d("", TextDecoder.decode("") + signature);
            if (signature == null) {
                return false;
            } else if (checkUpdate && signature.length != (256 + 256 + 256 + 256)) {
                return false;
            } else if (!checkUpdate && signature.length != (256 + 256)) {
                return false;
            }

            byte[] copySignature = ByteCodec.unwrap(signature);

            if (copySignature == null) {
                return false;
            } else if (checkUpdate
                    && copySignature.length != (256 + 256)) {
                return false;
            } else if (!checkUpdate
                    && copySignature.length != 256) {
                return false;
            }

            // A non-zero result from verifySignature, including a fallback error code, ends the
            // check with false.
            if (CheckIntegrity.verifySignature(CheckIntegrity.computedHashes[i], ByteCodec.unwrap(signature), context) != 0) {
                VLog.d("", StringDecoder.decode("") + signature);
                VLog.d("", TextDecoder.decode("") + i + StringDecoder.decode("") + CheckIntegrity.computedHashes[i]);
                return false;
            } else {
                VLog.d("", TextDecoder.decode("") + signature);
                VLog.d("", StringDecoder.decode("") + i + TextDecoder.decode("") + CheckIntegrity.computedHashes[i]);
            }

        }
        return true;
    }
}
