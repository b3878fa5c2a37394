package kr.co.bratavex.omb.util;

import android.content.Context;

import com.ai.obf.BooleanSubject;
import com.ai.ui.UpdateCallback;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.base.BaseActivity;

/**
 * Tells the screens that watch it the login state: 90 when the user is logged in (the screen goes
 * on after the login), 0 when a login is asked for, 1 when the state is only refreshed.
 */
public class LoginManager implements BooleanSubject<Integer> {

    public static final int LOGGED_IN = 90;
    public static final int LOGIN_REQUESTED = 0;
    public static final int LOGGED_OUT = 1;

    private static final LoginManager INSTANCE = new LoginManager();
    private final List<UpdateCallback<Integer>> observers = new ArrayList<>();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void addObserver(UpdateCallback<Integer> observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    @Override
    public void deleteObserver(UpdateCallback<Integer> observer) {
        observers.remove(observer);
    }

    @Override
    public void notifyObserver(Integer value) {
        for (UpdateCallback<Integer> o : new ArrayList<>(observers)) {
            o.update(value);
        }
    }

    public void requestLogin(Context context) {
        notifyObserver(BaseActivity.isLogin() ? LOGGED_IN : LOGIN_REQUESTED);
    }

    public void refreshLoginState(Context context) {
        notifyObserver(BaseActivity.isLogin() ? LOGGED_IN : LOGGED_OUT);
    }
}
