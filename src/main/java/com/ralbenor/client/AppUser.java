/*
 * Keeps the app's current user behind static methods that forward to one lazily created instance.
 * start reads the saved user JSON from shared preferences. If none is stored or it fails to parse,
 * a tourist login is requested; otherwise the user is posted to LiveData and then refreshed from
 * the server. Later changes go through updateUser, which holds the class lock, saves or clears the
 * stored JSON and posts to the user and uid LiveData. Server callbacks that get the fail code
 * retry after a delay instead of reporting an error.
 */
package com.ralbenor.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralbenor.client.data.entity.User;
import com.ralbenor.client.net.ApiManager;
import com.ralbenor.client.net.callback.ResponseCallback;
import com.ralbenor.client.net.entity.LoginResult;
import com.ralbenor.client.net.response.BasicResponse;
import com.ralbenor.client.net.response.DataResponse;
import com.ralbenor.client.utils.GsonUtils;
import com.ralbenor.client.utils.ThreadUtils;

public class AppUser {

    public static boolean isLogin() {
        return AppUserImpl.getInstance().getUser() != null;
    }

    public static User getUser() {
        return AppUserImpl.getInstance().getUser();
    }

    public static String getUID() {
        // A missing user gives "-1" here, while updateUser uses "" for a null user, so the two
        // values never match.
        if (!isLogin()) return "-1";
        return AppUserImpl.getInstance().getUser().userId;
    }

    public static void refreshUserInfo() {
        AppUserImpl.getInstance().refreshUserInfo();
    }

    public static String getToken() {
        return AppUserImpl.getInstance().getToken();
    }

    public static void setUser(User user) {
        AppUserImpl.getInstance().setUser(user);
    }

    public static LiveData<User> getUserLiveData() {
        return AppUserImpl.getInstance().mUserLiveData;
    }

    public static LiveData<String> getUIDLiveData() {
        return AppUserImpl.getInstance().mUidLiveData;
    }

    public static void start() {
        AppUserImpl.getInstance().start();
    }

    public static boolean isTourist() {
        return isLogin() && getUser().isTourist;
    }

    public static void logout() {
        // Tourists cannot log out. For anyone else, setting null clears the saved user and starts
        // a tourist login, so the app ends with a tourist session rather than none.
        if (isTourist()) return;
        AppUserImpl.getInstance().setUser(null);
    }

    /**
     * Unlike the tourist login started on load, this replaces the current user even when one is
     * already held.
     */
    public static void loginTimeoutRefresh() {
        AppUserImpl.getInstance().touristLoginRefresh();
    }

    private static class AppUserImpl {
        /**
         * volatile is needed for the double-checked locking in getInstance, so other threads never
         * see a half-built instance.
         */
        private static volatile AppUserImpl sInstance;
        private volatile User mUser;
        private volatile String token;
        private final MutableLiveData<User> mUserLiveData = new MutableLiveData<>();
        private final MutableLiveData<String> mUidLiveData = new MutableLiveData<>();
        /**
         * The user is stored as JSON under the key "user". A logout clears the whole file.
         */
        private final SharedPreferences mUserSp =
                App.application.getSharedPreferences("ralbenor_user", Context.MODE_PRIVATE);

        public static AppUserImpl getInstance() {
            if (sInstance == null) {
                synchronized (AppUserImpl.class) {
                    if (sInstance == null) {
                        sInstance = new AppUserImpl();
                    }
                }
            }
            return sInstance;
        }


        public void start() {
            loadUser();
            // Only a stored user is refreshed here; the tourist login path sets its own user when
            // the response arrives.
            if (mUser != null)
                refreshUserInfo();
        }

        private void loadUser() {
            synchronized (AppUserImpl.class) {
                // Reset first so that a missing or unparseable entry leaves null and falls through
                // to a tourist login.
                mUser = null;
                String userSource = mUserSp.getString("user", "");
                if (!TextUtils.isEmpty(userSource)) {
                    mUser = GsonUtils.fromJson(userSource, User.class);
                    if (mUser != null) {
                        this.token = mUser.token;
                    }
                }
                if (mUser == null) {
                    touristLogin();
                } else {
                    mUserLiveData.postValue(mUser);
                }
            }
        }

        private void updateUser(User newUser) {
            synchronized (AppUserImpl.class) {
                String uid = newUser != null ? newUser.userId : "";
                // Compared against getUID, so replacing "42" with null compares "" with "42" and
                // posts "". Going from no user to "7" compares "7" with "-1", which also counts as
                // a change.
                boolean changed = !TextUtils.equals(uid, AppUser.getUID());
                // Only an empty, non-null token qualifies. For example, a refresh whose token is
                // "" while "abc" is held keeps "abc" and the old tourist flag.
                if (newUser != null
                        && newUser.token != null
                        && TextUtils.isEmpty(newUser.token)
                        && mUser != null
                        && !TextUtils.isEmpty(mUser.token)) {
                    newUser.token = this.mUser.token;
                    newUser.isTourist = this.mUser.isTourist;
                }
                this.mUser = newUser;
                this.token = newUser != null ? newUser.token : "";
                if (newUser == null) {
                    mUserSp.edit().clear().apply();
                } else {
                    String userSource = GsonUtils.toJson(newUser);
                    mUserSp.edit().putString("user", userSource).apply();
                }
                // The request is asynchronous, so it does not run while the lock is still held.
                if (newUser == null)
                    touristLogin();
                if (changed)
                    mUidLiveData.postValue(newUser != null ? newUser.userId : "");
                this.mUserLiveData.postValue(mUser);
            }
        }

        private void refreshUserInfo() {
            ApiManager.refreshUserInfo(new ResponseCallback<LoginResult.UserInfo>() {
                @Override
                public void onResponse(DataResponse<LoginResult.UserInfo> rsp) {
                    if (rsp.isSuccessful() && rsp.data != null) {
                        User user = User.parseUserInfo(rsp.data);
                        updateUser(user);
                    } else if (rsp.code == BasicResponse.CODE_FAIL) {
                        ThreadUtils.runOnUiThread(() -> {
                            refreshUserInfo();
                        }, 1000L);
                    }
                }
            });
        }

        private void touristLogin() {
            // Polls every 300 ms until the ad id is available, because the tourist login is not
            // sent before then.
            if (App.getGoogleADId().isEmpty()) {
                ThreadUtils.runOnUiThread(this::touristLogin, 300L);
                return;
            }
            ApiManager.touristLogin(new ResponseCallback<LoginResult>() {
                @Override
                public void onResponse(DataResponse<LoginResult> rsp) {
                    // Drops the result if a user was set while the request was in flight, so a
                    // real login is never overwritten by a tourist.
                    if (mUser != null) return;
                    if (rsp.data != null) {
                        User user = User.parseUserInfo(rsp.data);
                        if (user != null && mUser == null) {
                            setUser(user);
                        }
                    } else if (rsp.code == BasicResponse.CODE_FAIL) {
                        // After 2 seconds this reloads from preferences, which starts another
                        // tourist login if nothing has been saved by then.
                        ThreadUtils.runOnUiThread(() -> {
                            loadUser();
                        }, 2000L);
                    }
                }
            });
        }

        private void touristLoginRefresh() {
            if (App.getGoogleADId().isEmpty()) {
                ThreadUtils.runOnUiThread(this::touristLoginRefresh, 300L);
                return;
            }
            ApiManager.touristLogin(new ResponseCallback<LoginResult>() {
                @Override
                public void onResponse(DataResponse<LoginResult> rsp) {
                    if (rsp.data != null) {
                        User user = User.parseUserInfo(rsp.data);
                        if (user != null) {
                            setUser(user);
                        }
                    } else if (rsp.code == BasicResponse.CODE_FAIL) {
                        ThreadUtils.runOnUiThread(() -> {
                            loadUser();
                        }, 2000L);
                    }
                }
            });
        }

        public User getUser() {
            return this.mUser;
        }

        public String getToken() {
            // Maps a null token to "" so callers never get null.
            return TextUtils.isEmpty(token) ? "" : token;
        }

        public void setUser(User user) {
            updateUser(user);
        }
    }
}
