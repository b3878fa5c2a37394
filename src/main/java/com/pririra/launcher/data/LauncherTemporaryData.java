package com.pririra.launcher.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.pririra.util.AES256Cipher;
import com.pririra.util.StringUtil;

import ocs.LauncherTemporaryDataHolder;
import ocs.v;

/**
 * \~korean 임시로 사용하는 데이터를 관리한다.
 * \~english Manage temporary data for the Launcher.
 *
 */
public class LauncherTemporaryData 
{
	private SharedPreferences prefs = null;
	private SharedPreferences.Editor editor = null;

	private static final String UNUSED_KEY_1 = v.c("");		// not used
	private static final String UNUSED_KEY_2 = v.c("");		// not used
	private static final String UNUSED_KEY_3 = v.c("");		// not used
	private static final String UNUSED_KEY_4 = v.c("");		// not used
	private static final String UNUSED_KEY_5 = v.c("");		// not used

	/**
     * \~korean 인스턴스 생성 \~english Instance creation
     * @return LauncherTemporaryData
     */
	public static LauncherTemporaryData getInstance()
	{
		return LauncherTemporaryDataHolder.getInstance();
	}
	
    /**
     * PNS Token을 임시 저장
     * @param token
     * @see #getTempPNSToken()
     */
	public void setTempPNSToken( String token )
	{
		if( editor == null )
		{
			return;
		}
		
		if( prefs == null )
		{
			return;
		}
		editor.putString( v.c(""), token );
	}
	
    /**
     * 임시저장된 PNS Token 반환
     * @see #setTempPNSToken(String)
     * @return PNS Token 
     */
	public String getTempPNSToken()
	{
		if( editor == null )
		{
			return null;
		}
		
		if( prefs == null )
		{
			return null;
		}

		return prefs.getString( v.c(""), null );
	}

    /**
     * 삭제 MDN 임시 저장
     * @param token
     * @see #getTempDeleteMdn()
     */
	public void setTempDeleteMdn(String token )
	{
		if( editor == null )
		{
			return;
		}
		
		if( prefs == null )
		{
			return;
		}
		
		// check AES
		if(  StringUtil.isBlank(token) == false && token.startsWith( v.c("") ) )
		{
			String savedMdn = AES256Cipher.AES_Encode( token, v.c(""), v.c(""), v.c(""), false );	// AES 암호화
			if( !StringUtil.isBlank(savedMdn) )
			{
				editor.putString( v.c(""), savedMdn );
				return;
			}
		}
		
		editor.putString( v.c(""), token );
	}

	/**
	 * 삭제 MDN 임시저장된 값 반환
	 * @see #setTempDeleteMdn(String)
	 * @return 삭제 MDN
	 */
	public String getTempDeleteMdn()
	{
		if(editor == null)
		{
			return null;
		}
		
		if(prefs == null)
		{
			return null;
		}
		
		String savedMdn = prefs.getString( v.c(""), null );
		
		// check AES
		if( StringUtil.isBlank(savedMdn) == false && savedMdn.startsWith( v.c("") ) == false )
		{
			String decMdn = AES256Cipher.AES_Decode( savedMdn, v.c(""), v.c(""), v.c("") );				// AES 복호화
			return decMdn;
		}
		
		return savedMdn;
	}

    /**
     * 임시저장하고 있는 Launcher ID를 설정한다.
     * @param id
     * @see #getTempLauncherID()
     */
	public void setTempLauncherID(String id )
	{
		if( editor == null )
		{
			return;
		}
		
		if( prefs == null )
		{
			return;
		}
		
		editor.putString( v.c(""), id );
	}

    /**
     * 임시저장하고 있는 Launcher ID를 반환
     * @see #setTempLauncherID(String)
     * @return Launcher ID
     */
	public String getTempLauncherID()
	{
		if( editor == null )
		{
			return null;
		}
		
		if( prefs == null )
		{
			return null;
		}

		return prefs.getString( v.c(""), null );
	}
	
	// Boinen Server 위치 저장
	public void setTempBoinenServer(String info )
	{
		if( editor == null )
		{
			return;
		}
		
		if( prefs == null )
		{
			return;
		}
		
		editor.putString( v.c(""), info );
	}
	
	// 임시저장하고 있는 Boinen Server 위치 반환
	public String getTempBoinenServer()
	{
		if( editor == null )
		{
			return null;
		}
		
		if( prefs == null )
		{
			return null;
		}

		return prefs.getString( v.c(""), null );
	}
	
	/**
	 * 임시 데이터를 저장한다.
	 */
	public void saveData()
	{
		if( editor == null )
		{
			return;
		}
		
		if( prefs == null )
		{
			return;
		}

		editor.apply();
	}

	/**
	 * 초기화한다.
	 * @param context Application Context
	 */
	public void init( Context context )
	{
		if( context == null )
		{
			return;
		}

		String packageName = context.getApplicationContext().getPackageName();
		String savedKey = packageName + v.c("") + v.c("");

		prefs = context.getSharedPreferences( savedKey, Context.MODE_PRIVATE );
		editor = prefs.edit();
	}
}
