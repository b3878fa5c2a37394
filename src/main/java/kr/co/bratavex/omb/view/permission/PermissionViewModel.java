/*
 * Builds the lists of essential and optional runtime permissions for the running Android version
 * and works out which of them are not yet granted. checkTotalPermission fills the lists on first
 * use. It then stores the missing permissions in three arrays, which PermissionActivity reads when
 * requesting permissions and when sorting the results.
 */
package kr.co.bratavex.omb.view.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.data.model.CustRewardInfo;
import kr.co.bratavex.omb.util.PrefUtil;
import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class PermissionViewModel extends CommonViewModel {

    //필수권한
    public ArrayList<String> essentialPermissions = null;

    //선택권한
    public ArrayList<String> optionalPermissions = null;

    //허용되지 않은 필수권한
    public String[] notAgree_essentialPermissions = null;

    //허용되지 않은 선택권한
    public String[] notAgree_optionalPermissions = null;

    //허용되지 않은 전체권한
    public String[] notAgree_totalPermission = null;

    //권한 체크함수
    public boolean checkTotalPermission(Context context) {

        // A null essentialPermissions marks that the lists have not been built yet, so later calls
        // reuse them. Optional permissions are only added during this first build.
        if (essentialPermissions == null) {
            addEssentialPermission();
            addOptionPermission(context);
        }

        ArrayList<String> notAgree_essential = new ArrayList<>();
        ArrayList<String> notAgree_option = new ArrayList<>();
        ArrayList<String> notAgree_total = new ArrayList<>();

        for (int i = 0; i < essentialPermissions.size(); i++) {
            // With a null context nothing counts as missing, so the method returns false.
            if (context != null) {
                if (context.checkSelfPermission(essentialPermissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                    //권한허용이 안되었으면 허용해야되는 필수권한목록에 추가
                    notAgree_essential.add(essentialPermissions.get(i));
                }
            }
        }

        for (int i = 0; i < optionalPermissions.size(); i++) {
            if (context != null) {
                if (context.checkSelfPermission(optionalPermissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                    //권한허용이 안되었으면 허용해야되는 선택권한목록에 추가
                    notAgree_option.add(optionalPermissions.get(i));
                }
            }
        }

        // Essential permissions come first in the combined request order.
        notAgree_total.addAll(notAgree_essential);
        notAgree_total.addAll(notAgree_option);

        notAgree_essentialPermissions = notAgree_essential.toArray(new String[notAgree_essential.size()]);
        notAgree_optionalPermissions = notAgree_option.toArray(new String[notAgree_option.size()]);
        notAgree_totalPermission = notAgree_total.toArray(new String[notAgree_total.size()]);

        //허용되지 않은 권한이 하나라도 있으면 true 반환
        return (notAgree_totalPermission != null && notAgree_totalPermission.length > 0);
    }

    /**
     * 필수권한 설정
     */
    public void addEssentialPermission() {
        essentialPermissions = new ArrayList<>();

        essentialPermissions.add(CustRewardInfo.decodeXor(""));
        // Worked count: on API 29 the list has 3 entries (1 plus 2 below API 33), on API 31 it has
        // 4 (1 plus 1 plus 2), and on API 33 or later it has 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30 이상
            essentialPermissions.add(HoldLoanAccList.xorDecode(""));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) { // API 33 미만
            essentialPermissions.add(CustRewardInfo.decodeXor(""));
            essentialPermissions.add(HoldLoanAccList.xorDecode(""));
        }
    }


    public void addOptionPermission(Context context) {
        if (optionalPermissions == null) {
            optionalPermissions = new ArrayList<>();
        }

        // OS 버전이 13(API레벨 33) 이상

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The flag is stored before the permission is added, so this optional permission is
            // offered only on the first build after the flag is clear, even if the user then
            // denies it. Below API 33 the optional list stays empty.
            if (PrefUtil.getBoolean(context, "PREF_FIRST_PUSH_AGREE_SHOW", "PREF_FIRST_PUSH_AGREE_SHOW", false) == false) { //최초 실행

                PrefUtil.putBoolean(context, "PREF_FIRST_PUSH_AGREE_SHOW", "PREF_FIRST_PUSH_AGREE_SHOW", true);
                optionalPermissions.add(CustRewardInfo.decodeXor(""));
            }

        }
    }
}
