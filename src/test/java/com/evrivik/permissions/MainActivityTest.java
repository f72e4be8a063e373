package com.evrivik.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void assertRequested(MainActivity activity) {
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
    }

    @Test
    public void useObbShowsDialogAndOkRequestsPermission() {
        MainActivity activity = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.permission_title), shadowOf(dialog).getTitle());
        assertEquals(activity.getString(R.string.permission_body), shadowOf(dialog).getMessage());
        assertEquals(activity.getString(R.string.permission_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertRequested(activity);
    }

    @Test
    public void cancellingTheDialogAlsoRequestsPermission() {
        MainActivity activity = launch();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        assertRequested(activity);
    }

    @Test
    public void noDialogWithoutUseObbOrWhenGranted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("com.evrivik.permissions.useObb");
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("com.evrivik.permissions.useObb", 1);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
