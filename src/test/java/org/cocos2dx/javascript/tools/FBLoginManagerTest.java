/*
 * Drives Facebook login through the activity-result path: login starts an activity for result, and
 * the test answers it with a profile. A successful login is expected to give the game the user's
 * id and name. A cancel is expected to give a login error. Friends are expected after login, and
 * after logout, nothing reaches the game and a friends request starts a new login.
 */
package org.cocos2dx.javascript.tools;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.cocos2dx.javascript.AppStart.game;
import static org.cocos2dx.javascript.AppStart.launch;
import static org.cocos2dx.javascript.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FBLoginManagerTest {
    /**
     * The friends list sits in the profile, so a friends request has data to answer from.
     */
    private static final String PROFILE = "{\"id\":\"42\",\"name\":\"Ann\",\"friends\":{\"data\":[{\"id\":\"7\",\"name\":\"Bob\"}]}}";
    private Activity activity;

    @Before
    public void start() throws Exception {
        // Every test starts from a freshly launched and settled app.
        activity = launch().get();
        settle();
    }

    /** The Facebook app's part: it answers the login that the app started. */
    private void login(int resultCode) throws Exception {
        FBLoginManager.Login(activity);
        ShadowActivity shadow = shadowOf(activity);
        // Login has to have started an activity for result, or there is nothing to answer.
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(LoginManager.REQUEST_CODE, login.requestCode);
        // receiveResult delivers to the activity's onActivityResult, which hands it to
        // FBLoginManager.
        shadow.receiveResult(login.intent, resultCode, new Intent().putExtra(LoginManager.EXTRA_PROFILE, PROFILE));
        settle();
    }

    @Test
    public void loginGivesTheGameTheUserInfo() throws Exception {
        login(Activity.RESULT_OK);

        assertEquals("1", FBLoginManager.isLogin());
        // The friends field is expected to be left out of the user info.
        assertEquals(singletonList("getUserInfo({\"id\":\"42\",\"name\":\"Ann\"})"), game());
    }

    @Test
    public void cancelledLoginIsALoginError() throws Exception {
        login(Activity.RESULT_CANCELED);

        // A cancelled result is expected to end in loginError, not in user info.
        assertEquals(singletonList("loginError();"), game());
    }

    @Test
    public void friendsOfTheLoggedInUser() throws Exception {
        login(Activity.RESULT_OK);

        FBLoginManager.getUserFriends(activity);
        settle();

        // Index 1, because index 0 holds the getUserInfo script from the login.
        assertEquals("getFriends({\"id\":\"42\",\"friends\":{\"data\":[{\"id\":\"7\",\"name\":\"Bob\"}]}})", game().get(1));
    }

    @Test
    public void afterLogoutTheGraphAnswersAnErrorAndTheGameGetsNothing() throws Exception {
        login(Activity.RESULT_OK);

        FBLoginManager.Logout();
        settle();
        assertEquals("0", FBLoginManager.isLogin());
        FBLoginManager.getUserInfo();
        settle();

        // Still one script: after logout the Graph error is only logged, not sent to the game.
        assertEquals(1, game().size());
        assertTrue(ShadowLog.getLogsForTag("FBLoginManager").stream().anyMatch(item -> item.msg.startsWith("获取失败")));

        FBLoginManager.getUserFriends(activity);
        settle();

        // With no token, a friends request is expected to start a login instead of a Graph call.
        assertEquals(LoginManager.REQUEST_CODE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertEquals(1, game().size());
    }
}
