/*
 * Keeps one certificate in a static field, so any code in the process can set it and read it back.
 */
package com.ai.ui;

import com.dalleria.ksw.RSKSWCertificate;

public class CertificateHolder {
	private static RSKSWCertificate certificate;

	public static RSKSWCertificate getCertificate() {
		return certificate;
	}

	public static void setCertificate(RSKSWCertificate cert) {
		certificate = cert;
	}
}
