/*
 * Adds Facebook login to a billing activity. onCreate initialises the SDK and registers one login
 * callback with a CallbackManager, and onActivityResult forwards activity results to that manager
 * so the callback can fire. performFbLogin stores a one-shot listener and starts a login. A
 * successful login sets the joined flag, then passes the token either to that listener or, when
 * none is set, to an OauthLoader. populateFacebookProfile separately fetches the first name and
 * gender for the current token and writes nickname, gender and avatar into InfoPlayer.
 */
package com.fenritro.games.kr.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.fenritro.games.kr.client.data.user.UserEntity;
import com.fenritro.games.kr.client.data.validator.NicknameValidator;
import com.fenritro.games.kr.client.dialog.SelectGoodsDialog;
import com.fenritro.games.kr.client.dialog.loaders.OauthLoader;
import com.fenritro.games.kr.client.util.GameSettings;

import java.util.Collections;

import org.json.JSONObject;

import unnamed.InfoPlayer;

public abstract class FbSocialActivity extends BillingActivity implements View.OnClickListener, View.OnTouchListener {
    public static final String FB_JOINED_KEY = "fb_joined";
    public static final String FB_SOCIAL_CODE = "fb";
    public static final String MALE = "male";

    private CallbackManager callbackManager;
    private OnFbLoginPerformedListener mFbLoginListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialised before the callback manager and login manager below are created and used.
        FacebookSdk.sdkInitialize(getApplicationContext());

        callbackManager = CallbackManager.Factory.create();
        // Registered once per activity creation; every login started through LoginManager from
        // this activity reports here.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        String accessToken = loginResult.getAccessToken().getToken();
                        // The joined flag is stored before the token is dispatched, whichever path
                        // then handles it.
                        GameSettings.getInstance().setBooleanParam(FbSocialActivity.this, FB_JOINED_KEY, true);

                        if (mFbLoginListener != null) {
                            mFbLoginListener.onLogin(accessToken);
                            // The listener is one-shot: clearing it makes a later login with no
                            // listener go to the OauthLoader branch.
                            mFbLoginListener = null;
                        } else {
                            new OauthLoader(FbSocialActivity.this, accessToken, FB_SOCIAL_CODE, null).load();
                        }

                    }

                    @Override
                    public void onCancel() {
                        // Cancel only logs; the stored listener is not cleared, so it still
                        // receives the token of the next successful login.
                        System.out.println("Cancel");
                    }

                    @Override
                    public void onError(FacebookException e) {

                    }
                });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the login result never reaches the callback registered in
        // onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void performFbLogin(OnFbLoginPerformedListener listener) {
        // Replaces any listener from an earlier call that has not yet been consumed.
        mFbLoginListener = listener;
        LoginManager.getInstance()
                .logInWithReadPermissions(FbSocialActivity.this, Collections.singletonList("public_profile"));
    }

    /**
     * Static and asynchronous: it returns at once, and InfoPlayer is updated only when the Graph
     * response arrives.
     */
    public static void populateFacebookProfile() {
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // the profile object is null when the request failed
                        if (object == null) {
                            return;
                        }
                        // opt returns null for a missing field, and String.valueOf turns that into
                        // the text "null", which then goes through makeValid.
                        String nickname = String.valueOf(object.opt("first_name"));
                        String gender = String.valueOf(object.opt("gender"));
                        InfoPlayer.getInstance().setNickname(NicknameValidator.makeValid(nickname));
                        // Only the exact value "male" gives MALE; any other value, including a
                        // missing gender ("null"), gives FEMALE and a female avatar below.
                        InfoPlayer.getInstance().setGender((MALE.equals(gender) ? UserEntity.Gender.MALE : UserEntity.Gender.FEMALE));
                        InfoPlayer.getInstance().setAvatarUrl((MALE.equals(gender) ? SelectGoodsDialog.getRandomMaleAvatarUrl() : SelectGoodsDialog.getRandomFemaleAvatarUrl()));
                        InfoPlayer.getInstance().save();
                    }
                });


        Bundle parameters = new Bundle();
        // Only these two fields are requested, matching the two read in onCompleted.
        parameters.putString("fields", "first_name,gender");
        request.setParameters(parameters);
        request.executeAsync();

    }

    public interface OnFbLoginPerformedListener {
        void onLogin(String accessToken);
    }

}
