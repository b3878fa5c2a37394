/*
 * Keeps certificates encrypted in a local SQLite database through a white-box controller tied to
 * the device's ANDROID_ID. Construction opens the controller and draws a random session id. While
 * the secure environment is not yet loaded, it also creates or refreshes the stored version, iv
 * and key, then prepares the encrypted master key (wbmk). setCert and getCert each load the
 * white-box with the session id, install the stored wbmk if the controller lacks one, encrypt or
 * decrypt, and unload in a finally block. deleteCert only removes a database row.
 */
package com.cyralia.omnica.security;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import com.melmemex.wbapi.WBException;
import com.melmemex.wbinterface.CertWbController;
import com.melmemex.wbinterface.CertWbException;
import com.melmemex.wbinterface.WbInfo;
import com.melmemex.wbsvc.SecureEnvironment;
import com.cyralia.omnica.network.OmniLogMgr;
import com.cyralia.omnica.util.SQLiteControl;
import com.cyralia.omnica.util.SQLiteHelper;

import java.security.SecureRandom;

public class SecurityMgr
{
	public static final String TAG = "[OmniCA-Security]";
	private static SecurityMgr securityMgr = null;
	private Context mContext;
	private CertWbController controller = null;
	/**
	 * Random session id drawn once per instance and passed to every loadWB call.
	 */
	private int tid;

	private SecurityMgr(Context context)
	{
		initialize(context);
	}

	public static void setLog(boolean bFlag)
	{
		CertWbController.logging(bFlag);
	}

	public static SecurityMgr getInstance(Context context)
	{
		// A null controller means CertWbController.getInstance threw during setup, so building a
		// new manager here retries that setup.
		if (securityMgr == null || securityMgr.controller == null)
		{
			securityMgr = new SecurityMgr(context);
		}
		return securityMgr;
	}

	private synchronized void initialize(Context context)
	{
		OmniLogMgr.AddLog(TAG, "initialize");
		try
		{
			mContext = context;
			// If this throws, controller stays null and tid keeps 0; generateWbmk, setCert,
			// getCert and deleteCert then all return early.
			controller = CertWbController.getInstance(context);
			SecureRandom random = new SecureRandom();
			tid = random.nextInt();
		}
		catch (WBException e)
		{
			e.printStackTrace();
		}

		SecureRandom random = new SecureRandom();

		if (SecureEnvironment.bLoad == false)
		{
			// true when the stored configuration has to be rewritten after initialization
			boolean updateCfg = false;
			String storedVersion = null;
			String iv = "";
			String key = "";
			String version = null;
			int length = 0;

			SQLiteHelper helper = new SQLiteHelper(mContext, "OmniCA.db", null, 1);
			SQLiteControl control = new SQLiteControl(helper);

			String ret[] = control.select_config();

			storedVersion = ret[0];
			iv = ret[1];
			key = ret[2];

			version = SecureEnvironment.getVersion();

			if (storedVersion == null && iv == null && key == null)
			{
				do
				{
					// Masking with 0xFF gives 0..255 and the loop rejects values below 16, so the
					// iv is 16 to 255 random bytes; a draw ending in 0x0A is retried, one ending
					// in 0x40 gives 64 bytes.
					length = random.nextInt() & 0xFF;
				} while (length < 16);

				byte[] m_attrRoot = new byte[length];

				random.nextBytes(m_attrRoot);
				iv = Base64.encodeToString(m_attrRoot, Base64.NO_WRAP | Base64.NO_PADDING);

				control.insert_version(version);

				key = "";
				updateCfg = true;
			}
			else if (storedVersion.equals(version) == false)
			{
				// A stored version that differs from the library version discards the old key and
				// moves the stored version forward, as on first run.
				key = "";
				control.update_version(storedVersion, version);
				updateCfg = true;
			}

			key = SecureEnvironment.initialize(key, iv);

			// A null key ends the whole process with exit code -9 instead of continuing
			// unconfigured.
			if (key == null)
			{
				System.exit(-9);
			}

			if (updateCfg == true)
			{
				control.update_cfg(version, iv, key);
			}

			generateWbmk(version);
		}
	}

	private String getDeviceUuid()
	{
		return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * A stored wbmk is handed straight to the controller without loading the white-box. Otherwise
	 * the method generates one bound to the ANDROID_ID and stores it with the node info. That new
	 * value is not set on the controller; setCert and getCert read it from the database when the
	 * controller reports none.
	 */
	private synchronized void generateWbmk(String version)
	{
		OmniLogMgr.AddLog(TAG, "generateWbmk");
		String wbmk = null;
		String node = null;

		if (controller == null)
		{
			return;
		}

		SQLiteHelper helper = new SQLiteHelper(mContext, "OmniCA.db", null, 1);
		SQLiteControl control = new SQLiteControl(helper);

		String nodeId = null;
		String ret[] = control.select_wb();

		wbmk = ret[1];

		if (wbmk != null)
		{
			byte[] wbmkBytes = Base64.decode(wbmk, Base64.NO_WRAP | Base64.NO_PADDING);
			controller.setEncWbmk(wbmkBytes);
			return;
		}

		if (controller.isWBLoaded() == false)
		{
			controller.loadWB(tid);
		}

		nodeId = getDeviceUuid();

		OmniLogMgr.AddLog(TAG, "NodeInfo : " + nodeId);

		// With no ANDROID_ID there is nothing to bind to, so the white-box is unloaded before
		// returning.
		if (nodeId == null)
		{
			controller.unloadWB();
			OmniLogMgr.AddLog(TAG, "cannot generate wbmk. because fail to access android id");
			return;
		}

		try
		{
			WbInfo wbInfo = controller.generateWB(nodeId.getBytes());
			wbmk = wbInfo.getEncWbmk();
			node = wbInfo.getNodeInfo();

			OmniLogMgr.AddLog(TAG, "ENC_WBMK generated");
			OmniLogMgr.AddLog(TAG, "NODE : " + node);

			boolean flag = control.update_node(version, node, wbmk);
			if (flag == false)
			{
				OmniLogMgr.AddLog(TAG, "node 생성이 이미 완료되었습니다.");
			}
		}
		catch (CertWbException e)
		{
			e.printStackTrace();
		}
		finally
		{
			controller.unloadWB();
		}
	}

	public synchronized void setCert(String serial, String cert)
	{
		OmniLogMgr.AddLog(TAG, "setCert");

		String ret[] = null;

		String wbmk = null;

		if (controller == null)
		{
			return;
		}

		if (controller.isWBLoaded() == false)
		{
			controller.loadWB(tid);
		}

		SQLiteHelper helper = new SQLiteHelper(mContext, "OmniCA.db", null, 1);

		SQLiteControl control = new SQLiteControl(helper);

		// A controller without a wbmk gets it from the database; if none is stored, the white-box
		// is unloaded and nothing is saved.
		if (controller.isExistWbmk() == false)
		{
			ret = control.select_wb();
			wbmk = ret[1];

			if (wbmk != null)
			{
				byte[] wbmkBytes = Base64.decode(wbmk, Base64.NO_WRAP | Base64.NO_PADDING);
				controller.setEncWbmk(wbmkBytes);
			}
			else
			{
				controller.unloadWB();
				return;
			}
		}

		try
		{
			boolean duplicate = false;
			String tempCert = null;

			// mode 1: encrypt
			byte[] enc = controller.encryptWB(cert.getBytes(), 1);

			tempCert = Base64.encodeToString(enc, Base64.NO_WRAP | Base64.NO_PADDING);

			OmniLogMgr.AddLog(TAG, "encrypt data");

			duplicate = control.duplicate_cert(serial);

			// The write happens only when duplicate_cert returns true for this serial; on false
			// the insert log line is still written.
			if (duplicate == true)
			{
				control.insert_cert(serial, tempCert);
			}

			OmniLogMgr.AddLog(TAG, "SecurityMgr : INSERT CERTFICATE STRING");
		}
		catch (CertWbException wbe)
		{
			wbe.printStackTrace();
		}
		catch (Exception e)
		{
			OmniLogMgr.AddLog(TAG, "SecurityMgr Exception" + e.getLocalizedMessage());
		}
		finally
		{
			controller.unloadWB();
		}
	}

	/**
	 * Returns the decrypted text for the serial, or null when the controller or stored wbmk is
	 * missing, no row matches, or decryption throws.
	 */
	public synchronized String getCert(String serial)
	{
		OmniLogMgr.AddLog(TAG, "getCert");
		String wbmk = null;
		String cert = null;

		if (controller == null)
		{
			return null;
		}

		if (controller.isWBLoaded() == false)
		{
			controller.loadWB(tid);
		}

		SQLiteHelper helper = new SQLiteHelper(mContext, "OmniCA.db", null, 1);

		SQLiteControl control = new SQLiteControl(helper);

		if (controller.isExistWbmk() == false)
		{
			String ret[] = control.select_wb();

			wbmk = ret[1];

			if (wbmk != null)
			{
				byte[] wbmkBytes = Base64.decode(wbmk, Base64.NO_WRAP | Base64.NO_PADDING);
				controller.setEncWbmk(wbmkBytes);
			}
			else
			{
				controller.unloadWB();
				return null;
			}
		}

		try
		{
			String encCert = control.selectCertByType(serial);

			if (encCert != null)
			{
				// mode 2: decrypt
				byte[] dec = controller.encryptWB(Base64.decode(encCert, Base64.NO_WRAP | Base64.NO_PADDING), 2);
				cert = new String(dec);
				OmniLogMgr.AddLog(TAG, "decrypt buffer");
			}
		}
		catch (CertWbException wbe)
		{
			wbe.printStackTrace();
		}
		finally
		{
			controller.unloadWB();
		}

		return cert;
	}

	/**
	 * Not synchronized and never loads the white-box; only needs a non-null controller to delete
	 * the row.
	 */
	public void deleteCert(String serial)
	{
		OmniLogMgr.AddLog(TAG, "deleteCert");
		if (controller == null)
		{
			return;
		}

		SQLiteHelper helper = new SQLiteHelper(mContext, "OmniCA.db", null, 1);

		SQLiteControl control = new SQLiteControl(helper);

		control.delete_cert(serial);
	}
}
